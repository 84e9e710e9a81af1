// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/** Saved data as a plain map of values. */
public class CompoundTag {
    private final Map<String, Object> values = new TreeMap<>();

    public Map<String, Object> values() { return values; }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        values.forEach((k, v) -> out.append(out.length() > 1 ? ", " : "").append(k).append('=')
                .append(v instanceof int[] a ? Arrays.toString(a) : v));
        return out.append('}').toString();
    }
}
