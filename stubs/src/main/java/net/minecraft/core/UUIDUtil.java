// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.core;

import java.util.UUID;

import com.mojang.serialization.Codec;

public final class UUIDUtil {
    private UUIDUtil() {}

    public static final Codec<UUID> CODEC = Codec.of(UUID::toString, s -> UUID.fromString((String) s));
}
