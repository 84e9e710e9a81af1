/*
 * The till: the heart of a shop. It shows whether it is open and how many stars its rating gives,
 * keeps its state in a TillBlockEntity that ticks on the server, belongs to the player who placed
 * it, and shows its panel to whoever uses it.
 */
package com.beldalio.cosycafe;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/** The till. Its owner opens and closes the shop from its panel. */
public class TillBlock extends FacingBlock implements EntityBlock {

    public static final BooleanProperty OPEN = BooleanProperty.create("open");
    public static final IntegerProperty STARS = IntegerProperty.create("stars", 1, 5);

    public TillBlock(BlockBehaviour.Properties props) {
        super(props, Block.box(1, 0, 2, 15, 12, 14));
        // Placed closed, at the three stars a new rating starts from.
        registerDefaultState(defaultBlockState().setValue(OPEN, false).setValue(STARS, 3));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(OPEN, STARS);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TillBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return level.isClientSide() || type != CosyCafe.TILL_BE ? null
                : (l, pos, s, till) -> ((TillBlockEntity) till).serverTick((ServerLevel) l);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        if (placer instanceof Player p && level.getBlockEntity(pos) instanceof TillBlockEntity till) till.setOwner(p);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        if (player instanceof ServerPlayer p && level.getBlockEntity(pos) instanceof TillBlockEntity till) till.show(p);
        return InteractionResult.SUCCESS;
    }
}
