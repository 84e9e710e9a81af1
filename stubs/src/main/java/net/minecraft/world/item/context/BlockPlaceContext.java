// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Player player, Direction clickedFace, BlockPos clickedPos) {
    public Direction getClickedFace() { return clickedFace; }
    public BlockPos getClickedPos() { return clickedPos; }
    public Player getPlayer() { return player; }
    public Level getLevel() { return player.level(); }

    /** The way the player faces, level. */
    public Direction getHorizontalDirection() { return player.getDirection(); }
}
