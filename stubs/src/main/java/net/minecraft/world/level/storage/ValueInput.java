// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;

/** Reads what a ValueOutput saved. */
public class ValueInput {
    private final Map<String, Object> values;

    /**
     * Reads straight from the tag's map, unlike Minecraft, where ValueInput is an interface that
     * the host creates.
     */
    public ValueInput(CompoundTag tag) { values = tag.values(); }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        return values.containsKey(key) ? Optional.of(codec.decode(values.get(key))) : Optional.empty();
    }

    public String getStringOr(String key, String fallback) {
        return values.get(key) instanceof String s ? s : fallback;
    }

    public int getIntOr(String key, int fallback) {
        return values.get(key) instanceof Integer i ? i : fallback;
    }

    public Optional<int[]> getIntArray(String key) {
        return values.get(key) instanceof int[] a ? Optional.of(a.clone()) : Optional.empty();
    }
}
