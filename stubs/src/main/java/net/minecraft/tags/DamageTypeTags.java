// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;

public final class DamageTypeTags {
    private DamageTypeTags() {}

    /**
     * The key names DamageSource here, whereas Minecraft's damage-type tags are keyed on
     * DamageType.
     */
    public static final TagKey<DamageSource> BYPASSES_INVULNERABILITY = TagKey.create(
            ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("damage_type")),
            Identifier.withDefaultNamespace("bypasses_invulnerability"));
}
