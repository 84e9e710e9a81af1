// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;

/** A hit, with the damage-type tags it carries. */
public record DamageSource(Set<TagKey<DamageSource>> tags) {
    public boolean is(TagKey<DamageSource> tag) { return tags.contains(tag); }
}
