// Stand-in for the host, written from Cosy Cafe's calls alone.
package com.mojang.serialization;

import java.util.function.Function;

/** Turns a value into a plain saved value and back. */
public interface Codec<A> {
    Object encode(A value);

    A decode(Object saved);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            @Override public Object encode(A value) { return encoder.apply(value); }
            @Override public A decode(Object saved) { return decoder.apply(saved); }
        };
    }
}
