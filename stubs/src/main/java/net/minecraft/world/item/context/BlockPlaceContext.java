// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

public record BlockPlaceContext(Player player, Direction clickedFace, BlockPos clickedPos) {
    public Direction getClickedFace() { return clickedFace; }

    /** The way the player faces, level. */
    public Direction getHorizontalDirection() { return player.getDirection(); }
}
