// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;

/** A byte buffer written to the end and read from the front. */
public class RegistryFriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private byte[] bytes = new byte[0];
    private int read;

    private int next() {
        if (read >= bytes.length) bytes = written.toByteArray();
        if (read >= bytes.length) throw new IllegalStateException("Read past the end of the buffer");
        return bytes[read++] & 0xFF;
    }

    public RegistryFriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            written.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        written.write(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = next();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
            if (shift >= 28) throw new IllegalStateException("VarInt too big");
        }
    }

    public RegistryFriendlyByteBuf writeBoolean(boolean b) { written.write(b ? 1 : 0); return this; }
    public boolean readBoolean() { return next() != 0; }

    public RegistryFriendlyByteBuf writeUtf(String s, int maxLength) {
        if (s.length() > maxLength) throw new IllegalArgumentException("String too long: " + s.length() + " > " + maxLength);
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(b.length);
        written.writeBytes(b);
        return this;
    }

    /**
     * Reads every byte before checking the length, and counts the limit in chars. The game refuses
     * a byte count above three times maxLength before it reads any of the string.
     */
    public String readUtf(int maxLength) {
        byte[] b = new byte[readVarInt()];
        for (int i = 0; i < b.length; i++) b[i] = (byte) next();
        String s = new String(b, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalStateException("String too long: " + s.length() + " > " + maxLength);
        return s;
    }

    /**
     * Writes the three coordinates as separate VarInts, where the game packs the position into one
     * long, so these bytes won't match the game's.
     */
    public void writeBlockPos(BlockPos p) { writeVarInt(p.getX()).writeVarInt(p.getY()).writeVarInt(p.getZ()); }
    public BlockPos readBlockPos() { return new BlockPos(readVarInt(), readVarInt(), readVarInt()); }
}
