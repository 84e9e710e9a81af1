// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.core;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/** Values keyed by id; tags read from data/<ns>/tags/<registry>/<path>.json on the classpath. */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new HashMap<>();
    private final Map<Identifier, Set<Identifier>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id);
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.location(), value);
    }

    public Identifier getKey(T value) { return ids.get(value); }
    public T getValue(Identifier id) { return byId.get(id); }
    public Collection<T> values() { return byId.values(); }

    public boolean isInTag(TagKey<T> tag, T value) {
        Identifier id = getKey(value);
        return id != null && members(tag.location()).contains(id);
    }

    /**
     * Reads a tag from the classpath on first use and caches it, empty if no file; Minecraft loads
     * all tags from data packs up front.
     */
    private Set<Identifier> members(Identifier tag) {
        Set<Identifier> known = tags.get(tag);
        if (known != null) return known;
        Set<Identifier> out = new HashSet<>();
        tags.put(tag, out);
        String file = "data/" + tag.getNamespace() + "/tags/" + key.location().getPath() + "/" + tag.getPath() + ".json";
        var in = Registry.class.getClassLoader().getResourceAsStream(file);
        if (in == null) return out;
        try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement e : json.getAsJsonArray("values")) {
                // Only string entries are read; Minecraft also accepts objects with an id and a
                // required flag, which fail here.
                String v = e.getAsString();
                if (v.startsWith("#")) out.addAll(members(Identifier.parse(v.substring(1))));
                else out.add(Identifier.parse(v));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad tag file " + file, e);
        }
        return out;
    }
}
