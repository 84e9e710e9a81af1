// Stand-in for the furniture mod (cosyfurniture), written from Cosy Cafe's calls alone.
package com.beldalio.cosyfurniture;

/** The one member of the furniture mod that Cosy Cafe uses: a block that may be sat on. */
public interface Seatable {
    boolean isSeat();

    double seatHeight();
}
