// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.network.syncher;

import java.util.Map;
import java.util.TreeMap;

/** An entity's synced values by id; one process, so clients read the same values. */
public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values;

    private SynchedEntityData(Map<Integer, Object> values) { this.values = values; }

    /**
     * Ignores owner and numbers every id from one counter shared by all classes, where the game
     * counts ids per class hierarchy.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) { return (T) values.get(key.id()); }

    public <T> void set(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Undefined data " + key.id());
        values.put(key.id(), value);
    }

    @Override public String toString() { return values.toString(); }

    public static class Builder {
        private final Map<Integer, Object> values = new TreeMap<>();

        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            values.put(key.id(), value);
            return this;
        }

        public SynchedEntityData build() { return new SynchedEntityData(values); }
    }
}
