// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.core;

public interface HolderLookup {
    /** The registries that saved data is read and written with; the stand-in's codecs need none. */
    interface Provider {}
}
