// Stand-in for the host, written from Cosy Cafe's calls alone.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) { this.literal = literal; }

    @Override protected LiteralArgumentBuilder<S> getThis() { return this; }
    @Override public Object parse(String word) { return literal.equals(word) ? word : null; }
    @Override public String getName() { return literal; }
}
