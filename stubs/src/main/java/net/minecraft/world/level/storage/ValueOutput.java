// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.level.storage;

import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;

/** Writes saved data into a tag. */
public class ValueOutput {
    private final Map<String, Object> values;

    public ValueOutput(CompoundTag tag) { values = tag.values(); }

    public void putString(String key, String value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putIntArray(String key, int[] value) { values.put(key, value.clone()); }
    public <T> void store(String key, Codec<T> codec, T value) { values.put(key, codec.encode(value)); }
}
