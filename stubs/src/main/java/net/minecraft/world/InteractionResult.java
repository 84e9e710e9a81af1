// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, SUCCESS_SERVER, PASS, TRY_WITH_EMPTY_HAND }
