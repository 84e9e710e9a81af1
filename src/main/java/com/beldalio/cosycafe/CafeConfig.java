/*
 * Holds four server settings as public static fields that other code reads directly. load replaces
 * each field from a JSON file, clamped to a range, and then rewrites the file with the values now
 * in effect, creating it on the first run. A key that is missing or not a number keeps the
 * field's current value, so a reload does not reset that field to its default.
 */
package com.beldalio.cosycafe;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;

/** The cafe's server settings, kept in a JSON file. */
public final class CafeConfig {

    /** How many customers one open till can draw - at most. */
    public static int perTill = 6;

    /** The cap across the whole server. */
    public static int serverMax = 24;

    /** How long customers take between arriving. */
    public static int spawnSeconds = 30;

    /** How long a customer stands waiting before giving up. */
    public static int patienceSeconds = 60;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private CafeConfig() {}

    /**
     * Read the file, clamping each value into its range, then write the settings back out -
     * with the defaults when there isn't a file yet.
     */
    public static void load(Path file) {
        try {
            if (Files.exists(file)) {
                JsonObject o = GSON.fromJson(Files.readString(file), JsonObject.class);
                // Each value is forced into [lo, hi]: a perTill of 10 is stored as 6, while a
                // serverMax of 0 stays 0.
                perTill = clamp(o, "perTill", perTill, 1, 6);
                serverMax = clamp(o, "serverMax", serverMax, 0, 200);
                spawnSeconds = clamp(o, "spawnSeconds", spawnSeconds, 5, 600);
                patienceSeconds = clamp(o, "patienceSeconds", patienceSeconds, 15, 600);
            }

            // The file is written even when nothing changed, so it always ends up listing all four
            // keys.
            JsonObject out = new JsonObject();
            out.addProperty("perTill", perTill);
            out.addProperty("serverMax", serverMax);
            out.addProperty("spawnSeconds", spawnSeconds);
            out.addProperty("patienceSeconds", patienceSeconds);
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(out) + "\n");
        } catch (Exception e) {
            CosyCafe.LOG.error("Cosy Cafe: couldn't read {} ({}); keeping the current settings", file, e.toString());
        }
    }

    private static int clamp(JsonObject o, String key, int fallback, int lo, int hi) {
        try {
            return o.has(key) && o.get(key).isJsonPrimitive() ? Math.clamp(o.get(key).getAsInt(), lo, hi) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
