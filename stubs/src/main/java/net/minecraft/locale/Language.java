// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Component;

/** en_us translations from assets/<ns>/lang/en_us.json of the game and each loaded mod. */
public final class Language {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s|%%");
    private static Language instance;
    private final Map<String, String> lines = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            Set<String> namespaces = new LinkedHashSet<>();
            namespaces.add("minecraft");
            namespaces.addAll(FabricLoader.getInstance().modIds());
            // Reads only the en_us files, taking every copy the class loader finds for the game
            // and each mod, and a file that fails to read throws. The game instead loads the
            // language the player has chosen, from its resource packs.
            for (String ns : namespaces) instance.read("assets/" + ns + "/lang/en_us.json");
        }
        return instance;
    }

    private void read(String file) {
        try {
            var urls = Language.class.getClassLoader().getResources(file);
            while (urls.hasMoreElements()) {
                try (var in = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(in).getAsJsonObject().entrySet()
                            .forEach(e -> lines.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad language file " + file, e);
        }
    }

    /** The line for key with %s and %1$s filled from args; the key itself when there is no line. */
    public String format(String key, Object... args) {
        Matcher m = ARG.matcher(lines.getOrDefault(key, key));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String with = "%";
            if (!m.group().equals("%%")) {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                Object a = i < args.length ? args[i] : "";
                with = a instanceof Component c ? c.getString() : String.valueOf(a);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(with));
        }
        m.appendTail(out);
        return out.toString();
    }
}
