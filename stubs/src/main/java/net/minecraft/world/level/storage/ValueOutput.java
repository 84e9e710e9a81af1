// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.TreeMap;

import com.mojang.serialization.Codec;

/** Saved data as a plain map of values. */
public class ValueOutput {
    private final Map<String, Object> values = new TreeMap<>();

    public void putString(String key, String value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putIntArray(String key, int[] value) { values.put(key, value.clone()); }
    public <T> void store(String key, Codec<T> codec, T value) { values.put(key, codec.encode(value)); }

    public Map<String, Object> values() { return values; }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        values.forEach((k, v) -> out.append(out.length() > 1 ? ", " : "").append(k).append('=')
                .append(v instanceof int[] a ? java.util.Arrays.toString(a) : v));
        return out.append('}').toString();
    }
}
