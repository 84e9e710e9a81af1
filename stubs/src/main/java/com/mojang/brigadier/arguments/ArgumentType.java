// Stand-in for the host, written from Cosy Cafe's calls alone.
package com.mojang.brigadier.arguments;

/** Turns one word of a command into a value, or null when the word does not fit. */
@FunctionalInterface
public interface ArgumentType<T> {
    T parse(String word);
}
