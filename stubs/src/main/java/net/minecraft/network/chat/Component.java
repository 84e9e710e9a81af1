// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.network.chat;

public interface Component {
    /** The text as a player reads it, translations filled in. */
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
    static MutableComponent empty() { return literal(""); }
}
