// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.fabricmc.loader.api;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Reads every fabric.mod.json on the classpath. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Set<String> modIds = new LinkedHashSet<>();
    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (var in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
                    mods.add(mod);
                    modIds.add(mod.get("id").getAsString());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad fabric.mod.json", e);
        }
    }

    public static FabricLoader getInstance() { return INSTANCE; }

    /**
     * Only classpath fabric.mod.json ids count; Fabric also reports built-in ones such as
     * minecraft.
     */
    public boolean isModLoaded(String id) { return modIds.contains(id); }

    public Set<String> modIds() { return modIds; }

    public Path getConfigDir() { return Path.of("config"); }

    /** A new instance of each class named under that entrypoint key, mod by mod. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement e : entrypoints.getAsJsonArray(key)) {
                try {
                    // Takes only plain class names built through a no-argument constructor; Fabric
                    // also accepts object entries and Class::member references.
                    out.add(type.cast(Class.forName(e.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("Cannot start entrypoint " + e.getAsString(), ex);
                }
            }
        }
        return out;
    }
}
