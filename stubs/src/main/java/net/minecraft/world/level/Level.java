// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.server.Console;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

/** Block states over a stone floor under y = 64, block entities, and entities. */
public abstract class Level implements BlockGetter {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {};
    private final RandomSource random = RandomSource.create();
    private long gameTime;

    public boolean isClientSide() { return false; }
    public RandomSource getRandom() { return random; }
    public HolderLookup.Provider registryAccess() { return REGISTRIES; }
    public long getGameTime() { return gameTime; }
    /**
     * Every position counts as loaded here, unlike Minecraft, which answers by whether the chunk
     * holding it is loaded.
     */
    public boolean isLoaded(BlockPos pos) { return true; }
    /**
     * No fluids exist in this stub, while Minecraft reports the fluid held at the position.
     */
    public FluidState getFluidState(BlockPos pos) { return FluidState.EMPTY; }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : (pos.getY() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public Map<BlockPos, BlockEntity> blockEntities() { return blockEntities; }

    /** A block entity stays, with its state updated, while its block stays; otherwise it is told and goes. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored here, while in Minecraft they choose neighbour updates and sending
        // the change to clients.
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        BlockEntity be = blockEntities.get(pos);
        if (be != null && old.getBlock() != state.getBlock()) {
            be.preRemoveSideEffects(pos, old);
            blockEntities.remove(pos);
            be = null;
        }
        blocks.put(pos, state);
        if (be != null) {
            be.setBlockState(state);
        } else if (state.getBlock() instanceof EntityBlock eb) {
            BlockEntity made = eb.newBlockEntity(pos, state);
            if (made != null) {
                made.setLevel(this);
                blockEntities.put(pos, made);
            }
        }
        return true;
    }

    /** Puts back a block entity read from saved data. */
    public void putBlockEntity(BlockEntity be) {
        be.setLevel(this);
        blockEntities.put(be.getBlockPos(), be);
    }

    /**
     * Does nothing here, while a Minecraft server level sends the changed block to clients.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public boolean addFreshEntity(Entity e) {
        entities.add(e);
        return true;
    }

    /** The live entities; removed ones leave at once. */
    public List<Entity> entities() {
        entities.removeIf(Entity::isRemoved);
        return entities;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box)) out.add(type.cast(e));
        return out;
    }

    public List<Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !p.isRemoved()) out.add(p);
        return out;
    }

    public boolean hasNearbyAlivePlayer(double x, double y, double z, double range) {
        for (Player p : players()) {
            double dx = p.getX() - x, dy = p.getY() - y, dz = p.getZ() - z;
            if (dx * dx + dy * dy + dz * dz < range * range) return true;
        }
        return false;
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        // Prints a line instead of playing, ignoring the excluded player, source, volume and
        // pitch, which Minecraft uses when it sends the sound to nearby players.
        Console.print(String.format("[sound] %s at %.1f %.1f %.1f", sound.location(), x, y, z));
    }

    /** One tick: block entity tickers, then entities; removed entities leave, riders follow their mounts. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = getBlockState(be.getBlockPos());
            if (getBlockEntity(be.getBlockPos()) != be || !(state.getBlock() instanceof EntityBlock eb)) continue;
            BlockEntityTicker ticker = eb.getTicker(this, state, (BlockEntityType) be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
        for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) e.tick();
        entities.removeIf(Entity::isRemoved);
        for (Entity e : entities) if (e.getVehicle() != null) e.getVehicle().positionRider(e);
    }

    /** The world as saved and loaded: block entities through their saved data; unsaved entities are unloaded. */
    public void reload() {
        for (Map.Entry<BlockPos, BlockEntity> e : new ArrayList<>(blockEntities.entrySet()))
            putBlockEntity(e.getValue().getType().load(e.getKey(), getBlockState(e.getKey()),
                    e.getValue().saveCustomOnly(registryAccess())));
        for (Entity e : new ArrayList<>(entities))
            if (!e.shouldBeSaved() && !(e instanceof Player)) e.remove(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        entities.removeIf(Entity::isRemoved);
    }

}
