// Stand-in for the host, written from Cosy Cafe's calls alone.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    @Override protected RequiredArgumentBuilder<S, T> getThis() { return this; }
    /**
     * A misfit word gives null; Brigadier's ArgumentType throws CommandSyntaxException instead.
     */
    @Override public Object parse(String word) { return type.parse(word); }
    @Override public String getName() { return name; }
}
