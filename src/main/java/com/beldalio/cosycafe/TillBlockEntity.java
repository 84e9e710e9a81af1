/*
 * Runs one cafe till on the server: a scan of the box around it collects seats, the nearest menu
 * board, a decor score and a customer spawn point, and serverTick rescans each minute and spawns
 * customers on a jittered timer while players are close. Customers read back through queueSpot,
 * queueIndex and freeSeat, and report through served and walkedOut, which move the balance and a
 * rating kept in tenths that is mirrored into the block state's stars. Player requests arrive
 * through the static action method, which checks distance and ownership before toggling,
 * collecting or buying upgrades, then replies with a fresh show. Balance, rating, counters and
 * upgrade levels persist; seats, board, spawn and customers are rebuilt at runtime.
 */
package com.beldalio.cosycafe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.UUIDUtil;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/** State of one till: scans the surrounding building for seats, decor, the menu board and a spawn
 *  spot, spawns customers, tracks the rating and pays out coins when someone is served. */
public class TillBlockEntity extends BlockEntity {
    public static final int RADIUS = 8;
    public static final int DOWN = 2;
    public static final int UP = 5;
    public static final int DECOR_CAP = 40;
    /**
     * A new arrival needs a player within SPAWN_RANGE blocks, but customers are only dismissed
     * once no player is within LEAVE_RANGE, so a player 40 blocks away keeps existing customers
     * without attracting new ones. CROWD is the mob count within 16 blocks that stops spawning.
     */
    public static final int SPAWN_RANGE = 32, LEAVE_RANGE = 48, CROWD = 40;
    public static final int VIEW = 0, TOGGLE = 1, COLLECT = 2, UPGRADE = 10; // then + upgrade ordinal

    private @Nullable UUID owner;
    private String ownerName = "";
    /**
     * Kept at 0 or more by setBalance and loading; served adds to it, while buy and COLLECT take
     * from it.
     */
    private int balance;
    private int rating = 30; // tenths of a star: 30 = 3.0
    private int served, walkouts;
    /**
     * Upgrade levels indexed by ordinal, each kept within 0..Upgrade.max() by buy's cost check and
     * by loading.
     */
    private final int[] levels = new int[Upgrade.values().length];

    /**
     * Live customers of this till in spawn order; removed entities are pruned lazily by
     * customers() and serverTick rather than at removal.
     */
    private final List<Customer> customers = new ArrayList<>();
    /**
     * Seat positions from the last scan, sorted nearest first; board and spawn are likewise only
     * refreshed by scan.
     */
    private final List<BlockPos> seats = new ArrayList<>();
    private @Nullable BlockPos board;
    private @Nullable BlockPos spawn;
    /**
     * spawnTimer and scanTimer count down once per server tick; nearTimer counts up to 20 so the
     * player-presence check runs once a second. scanTimer starts at 0, so the first tick scans.
     */
    private int decor, spawnTimer, scanTimer, nearTimer;

    public TillBlockEntity(BlockPos pos, BlockState state) {
        super(CosyCafe.TILL_BE, pos, state);
    }

    // --- facts --------------------------------------------------------------------------------

    public int balance() { return balance; }
    /**
     * Converts tenths to stars, so 35 becomes 3.5.
     */
    public float rating() { return rating / 10f; }
    public int level(Upgrade u) { return levels[u.ordinal()]; }
    /** number of menu lines offered: 3 base + the Menu upgrade level */
    public int menuSlots() { return 3 + level(Upgrade.MENU); }
    public int decor() { return decor; }
    public int served() { return served; }
    public int walkouts() { return walkouts; }
    /**
     * Prunes removed entities and returns the live list itself, not a copy, so callers see the
     * same list serverTick works on.
     */
    public List<Customer> customers() { customers.removeIf(Entity::isRemoved); return customers; }
    public List<BlockPos> seats() { return seats; }
    public @Nullable UUID owner() { return owner; }
    public boolean isOpen() { return getBlockState().getValue(TillBlock.OPEN); }
    public Direction facing() { return getBlockState().getValue(FacingBlock.FACING); }

    public void setOwner(Player p) {
        this.owner = p.getUUID();
        this.ownerName = p.getName().getString();
        setChanged();
    }

    /** may this player run the till? ownerless till = anyone */
    public boolean mayRun(Player p) {
        return owner == null || owner.equals(p.getUUID());
    }

    // --- setters ------------------------------------------------------------------------------

    public void setBalance(int copper) { balance = Math.max(0, copper); setChanged(); }

    public void setRating(float stars) {
        // Clamps to 1..5 stars before converting to tenths, so 4.26 becomes 43 and 7 becomes 50.
        rating = Math.round(Math.clamp(stars, 1f, 5f) * 10);
        updateStars();
        setChanged();
    }

    // --- menu ---------------------------------------------------------------------------------

    public @Nullable ShelfBlockEntity board() {
        // Returns the block entity only while the scanned position still holds a shelf flagged as
        // a board; a board broken since the last scan yields null.
        return board != null && level != null
                && level.getBlockEntity(board) instanceof ShelfBlockEntity b && b.isBoard() ? b : null;
    }

    /** the items on the menu board, limited to this till's menu slots; empty without a board */
    public List<ItemStack> menu() {
        ShelfBlockEntity b = board();
        return b == null ? List.of() : b.menu(menuSlots());
    }

    /**
     * Derived afresh from the current menu on every call.
     */
    public ShopType type() {
        return ShopType.of(menu());
    }

    /** the nearest till around pos, or null */
    public static @Nullable TillBlockEntity near(Level level, BlockPos pos) {
        TillBlockEntity best = null;
        double bestD = Double.MAX_VALUE;
        // The vertical range is the scan box mirrored (UP below, DOWN above), so this finds tills
        // whose own scan box would contain pos; on a tie the first till met is kept.
        for (BlockPos p : BlockPos.betweenClosed(pos.offset(-RADIUS, -UP, -RADIUS), pos.offset(RADIUS, DOWN, RADIUS))) {
            if (level.getBlockEntity(p) instanceof TillBlockEntity t && p.distSqr(pos) < bestD) {
                best = t;
                bestD = p.distSqr(pos);
            }
        }
        return best;
    }

    // --- lifecycle ----------------------------------------------------------------------------

    public void setOpen(ServerLevel level, boolean open) {
        BlockState s = getBlockState();
        // A request matching the current state is ignored, so opening twice does not rescan,
        // restart the timers or ring again.
        if (s.getValue(TillBlock.OPEN) == open) return;
        level.setBlock(worldPosition, s.setValue(TillBlock.OPEN, open), 3);
        if (open) {
            scan(level);
            spawnTimer = 60; // first customer about 3 s after opening
            scanTimer = 1200;
            level.playSound(null, worldPosition, CosyCafe.BELL, SoundSource.BLOCKS, 0.8f, 1f);
        } else {
            dismissAll();
        }
    }

    /** sends every customer of this till away */
    public void dismissAll() {
        // Iterates a copy so changes to the list during poof cannot break the loop, then clears
        // the list regardless.
        for (Customer c : new ArrayList<>(customers)) c.poof();
        customers.clear();
    }

    void serverTick(ServerLevel level) {
        customers.removeIf(Entity::isRemoved);
        if (--scanTimer <= 0) {
            scan(level);
            scanTimer = 1200; // rescan the building once a minute
        }
        // With no player within LEAVE_RANGE all customers leave and the tick ends before any spawn
        // attempt.
        if (++nearTimer >= 20) {
            nearTimer = 0;
            Vec3 c = Vec3.atCenterOf(worldPosition);
            if (!level.hasNearbyAlivePlayer(c.x, c.y, c.z, LEAVE_RANGE)) {
                dismissAll();
                spawnTimer = Math.max(spawnTimer, 60); // at least 3 s before the next customer once someone returns
                return;
            }
        }
        // The timer is reset before the attempt, so a blocked or unattended till still waits a
        // full interval before trying again; spawnCustomer's blocked check also covers a closed
        // till.
        if (--spawnTimer <= 0) {
            spawnTimer = interval(level.getRandom());
            Vec3 c = Vec3.atCenterOf(worldPosition);
            if (level.hasNearbyAlivePlayer(c.x, c.y, c.z, SPAWN_RANGE)) spawnCustomer(level);
        }
    }

    /** ticks until the next arrival: the configured base, shortened by a higher rating and by the Busy
     *  upgrade, ±20 % jitter; 2 s floor */
    int interval(RandomSource random) {
        // Example with a base of 30 seconds: rating 30 and no Busy give 600 ticks; rating 50
        // divides by 5/3 to 360, and Busy level 2 divides again by 1.5 to 240.
        double base = CafeConfig.spawnSeconds * 20.0 / (rating / 30.0) / (1 + 0.25 * level(Upgrade.BUSY));
        // Jitter multiplies by 0.8 up to 1.2, so 600 becomes 480..720 ticks; anything under 40
        // ticks is raised to 40.
        return (int) Math.max(40, base * (0.8 + random.nextDouble() * 0.4));
    }

    /** why this till is not spawning right now, or null if it may */
    public @Nullable String blocked(ServerLevel level) {
        // Checks run in this order and the first failing one names the reason, so a closed till
        // reports closed even when its menu is also empty.
        if (!isOpen()) return "closed";
        if (menu().isEmpty()) return "no_menu";
        if (customers().size() >= CafeConfig.perTill) return "till_full";
        if (Customer.liveCount() >= CafeConfig.serverMax) return "server_full";
        // Counts every Mob, customers included, in a box reaching 16 blocks around the till.
        if (level.getEntitiesOfClass(Mob.class,
                new AABB(worldPosition).inflate(16)).size() >= CROWD) return "crowded";
        return null;
    }

    public @Nullable Customer spawnCustomer(ServerLevel level) {
        if (blocked(level) != null) return null;
        // The scanned spawn is reused while still standable; otherwise the spots in front of the
        // till are searched again, and finding none means no customer.
        BlockPos at = spawn != null && standable(level, spawn) ? spawn : findSpawn(level);
        if (at == null) return null;
        Customer c = CosyCafe.CUSTOMER.create(level, EntitySpawnReason.EVENT);
        if (c == null) return null;
        List<ItemStack> menu = menu();
        // The menu cannot be empty here because blocked rejects an empty menu; one random entry is
        // copied as a single item.
        ItemStack want = menu.get(level.getRandom().nextInt(menu.size())).copyWithCount(1);
        // Once Regulars is bought, about one customer in three is a regular.
        boolean regular = level(Upgrade.REGULARS) > 0 && level.getRandom().nextInt(3) == 0;
        // Patience in ticks is patienceSeconds × 20, plus 20 % per Patience level, ×1.25 for
        // regulars; 60 seconds at level 1 gives 1440 ticks, or 1800 for a regular.
        int patience = (int) (CafeConfig.patienceSeconds * 20
                * (1 + 0.2 * level(Upgrade.PATIENCE)) * (regular ? 1.25 : 1));
        Vec3 v = Vec3.atBottomCenterOf(at);
        // Yaw from the spawn spot toward the till in Minecraft's convention, where yaw 0 faces +Z;
        // a till 3 blocks to the +X side gives atan2(-3, 0), which is -90 degrees.
        float yaw = (float) Math.toDegrees(Math.atan2(-(worldPosition.getX() - at.getX()), worldPosition.getZ() - at.getZ()));
        c.snapTo(v.x, v.y, v.z, yaw, 0);
        c.setup(worldPosition, at, want, patience, regular, level.getRandom().nextInt(Customer.LOOKS));
        level.addFreshEntity(c);
        customers.add(c);
        Customer.LIVE.add(c);
        level.playSound(null, at, CosyCafe.BELL, SoundSource.NEUTRAL, 0.5f, 1.2f);
        return c;
    }

    // --- where people stand --------------------------------------------------------------------

    /** queue spot i: i steps out in front of the till, clamped to the last standable spot */
    public BlockPos queueSpot(Level level, int i) {
        BlockPos front = worldPosition.relative(facing());
        BlockPos last = front;
        // Walks outward and stops at the first spot that cannot be stood on, so with a wall two
        // blocks out every index from 1 up lands on the first spot past the front; index 0 is the
        // front spot, which is never checked.
        for (int k = 1; k <= i; k++) {
            BlockPos p = front.relative(facing(), k);
            if (!standable(level, p)) break;
            last = p;
        }
        return last;
    }

    /** position among the queueing customers, 0 = first; -1 if not queueing */
    public int queueIndex(Customer c) {
        int i = 0;
        for (Customer o : customers()) {
            // Only queueing customers ahead in spawn order count, so a seated customer earlier in
            // the list does not shift the index.
            if (o == c) return o.inQueue() ? i : -1;
            if (o.inQueue()) i++;
        }
        return -1;
    }

    /** nearest seat that still exists, is not occupied and is not claimed by another customer */
    public @Nullable BlockPos freeSeat(Level level, Customer who) {
        for (BlockPos s : seats) {
            if (Seats.height(level.getBlockState(s)) < 0) continue; // no longer a seat
            if (SeatEntity.taken(level, s)) continue;
            boolean claimed = false;
            // A seat already held by who stays available to it; since seats are sorted nearest
            // first, the first match is the nearest.
            for (Customer o : customers()) claimed |= (o != who && s.equals(o.seat()));
            if (!claimed) return s;
        }
        return null;
    }

    // --- events -------------------------------------------------------------------------------

    /** pays price + a tip from speed and decor (×1.5 for regulars) and blends the stars from the same two
     *  numbers into the rating. Returns the total paid */
    public int served(ServerLevel level, Customer c, ItemStack item) {
        int price = Coins.price(item);
        float speed = c.patienceLeft();
        float nice = decor / (float) DECOR_CAP;
        // Example: price 10, speed 0.5 and decor 20 of 40 (nice 0.5) give a tip of round(10 × 0.5)
        // = 5, or 8 for a regular.
        int tip = Math.round(price * (0.5f * speed + 0.5f * nice) * (c.regular() ? 1.5f : 1f));
        balance += price + tip;
        served++;
        float stars = 1f + 2f * speed + 2f * nice;
        // Keeps 80 % of the old rating and adds 20 % of the new stars in tenths: with the numbers
        // above stars is 3.0, so a rating of 40 moves to 32 + 6 = 38, kept within 10..50.
        rating = Math.round(Math.clamp(rating * 0.8f + stars * 2f, 10f, 50f));
        updateStars();
        setChanged();
        level.playSound(null, worldPosition, CosyCafe.COINS, SoundSource.BLOCKS, 0.7f, 1f);
        return price + tip;
    }

    /** walked out unserved: only non-regulars pull the rating down */
    public void walkedOut(Customer c) {
        walkouts++;
        if (!c.regular()) {
            // Counts as a one-star visit in the same blend: a rating of 50 drops to 42, then 35.6
            // rounds to 36.
            rating = Math.round(Math.clamp(rating * 0.8f + 2f, 10f, 50f));
            updateStars();
        }
        setChanged();
    }

    /** mirror the rating into the block state's stars, only on change */
    private void updateStars() {
        if (level == null || level.isClientSide()) return;
        // Rounds tenths to whole stars, half up: a rating of 25 shows 3 stars, 24 shows 2.
        int stars = Math.clamp(Math.round(rating / 10f), 1, 5);
        BlockState s = getBlockState();
        if (s.getValue(TillBlock.STARS) != stars)
            level.setBlock(worldPosition, s.setValue(TillBlock.STARS, stars), 3);
    }

    // --- scanning ------------------------------------------------------------------------------

    public void scan(ServerLevel level) {
        seats.clear();
        board = null;
        BlockPos door = null;
        double boardD = Double.MAX_VALUE;
        double doorD = Double.MAX_VALUE;
        int points = 0;
        // The box reaches RADIUS sideways, DOWN below and UP above the till, 17 × 8 × 17 blocks.
        for (BlockPos p : BlockPos.betweenClosed(worldPosition.offset(-RADIUS, -DOWN, -RADIUS),
                worldPosition.offset(RADIUS, UP, RADIUS))) {
            BlockState s = level.getBlockState(p);
            if (s.isAir()) continue;
            double d = p.distSqr(worldPosition);
            // The nearest menu board wins, and a board counts as nothing else.
            if (s.getBlock() instanceof MenuBoardBlock) {
                if (d < boardD) {
                    boardD = d;
                    board = p.immutable();
                }
                continue;
            }
            // counters and stalls count neither as doors, seats nor decor
            if (s.getBlock() instanceof CounterBlock || s.getBlock() instanceof StallBlock) continue;
            // Only the lower half is considered so a two-block door is seen once; the nearest such
            // door is kept.
            if (s.is(BlockTags.DOORS) && s.hasProperty(DoorBlock.HALF)
                    && s.getValue(DoorBlock.HALF) == DoubleBlockHalf.LOWER && d < doorD) {
                doorD = d;
                door = p.immutable();
            }
            if (Seats.height(s) >= 0) {
                seats.add(p.immutable()); // every sittable block is a seat and also counts as decor
                points++;
            } else if (s.is(BlockTags.FLOWERS) || s.is(BlockTags.FLOWER_POTS) || s.is(BlockTags.SAPLINGS)
                    || s.is(BlockTags.CANDLES) || s.is(BlockTags.BANNERS) || s.is(BlockTags.WOOL_CARPETS)
                    || s.is(CosyCafe.DECOR) || s.getLightEmission() > 0
                    || BuiltInRegistries.BLOCK.getKey(s.getBlock()).getNamespace().startsWith("cosy")) {
                // Each qualifying block adds one point whatever its kind; the total is capped at
                // DECOR_CAP below.
                points++;
            }
        }
        // The cap keeps nice in served within 0..1; 55 points count as 40.
        decor = Math.min(DECOR_CAP, points);
        // Nearest first, which freeSeat relies on to hand out the closest free seat.
        seats.sort((a, b) -> Double.compare(a.distSqr(worldPosition), b.distSqr(worldPosition)));
        // Prefers the inner side of the nearest door and falls back to the spots in front of the
        // till when there is no door or that side is blocked.
        spawn = door == null ? null : insideOf(level, door);
        if (spawn == null) spawn = findSpawn(level);
    }

    /** the side of the door nearer the till, if someone can stand there */
    private @Nullable BlockPos insideOf(Level level, BlockPos door) {
        Direction f = level.getBlockState(door).getValue(DoorBlock.FACING);
        BlockPos a = door.relative(f);
        BlockPos b = door.relative(f.getOpposite());
        // Of the two cells on either side of the door along its facing, the one closer to the till
        // is taken as inside.
        BlockPos in = a.distSqr(worldPosition) < b.distSqr(worldPosition) ? a : b;
        return standable(level, in) ? in : null;
    }

    /** no usable door: the farthest standable spot up to 6 blocks straight out in front of the till */
    private @Nullable BlockPos findSpawn(Level level) {
        BlockPos best = null;
        // Every distance is tried and later finds overwrite earlier ones, so the result is the
        // farthest standable spot even past gaps; at each distance one block up is preferred over
        // level, then one down.
        for (int k = 1; k <= 6; k++) {
            BlockPos p = worldPosition.relative(facing(), k);
            for (int dy = 1; dy >= -1; dy--) {
                if (standable(level, p.above(dy))) {
                    best = p.above(dy);
                    break;
                }
            }
        }
        return best;
    }

    /** free at feet and head, solid under, no fluid */
    public static boolean standable(Level level, BlockPos p) {
        return level.getBlockState(p).getCollisionShape(level, p).isEmpty()
                && level.getBlockState(p.above()).getCollisionShape(level, p.above()).isEmpty()
                && !level.getBlockState(p.below()).getCollisionShape(level, p.below()).isEmpty()
                && level.getFluidState(p).isEmpty();
    }

    // --- interaction ---------------------------------------------------------------------------

    public void show(ServerPlayer p) {
        // Sends this player a snapshot of the till; the level array is boxed into a list for the
        // packet.
        ServerPlayNetworking.send(p, new Net.TillView(worldPosition, isOpen(), mayRun(p), ownerName,
                balance, rating, type().ordinal(), decor, menu().size(), menuSlots(),
                Arrays.stream(levels).boxed().toList(), customers().size(),
                served, walkouts, board() != null, seats.size()));
    }

    public static void action(ServerPlayer p, BlockPos pos, int action) {
        // Requests from players more than 8 blocks away (64 squared), or for a position that no
        // longer holds a till, get no reply at all.
        if (!(p.level() instanceof ServerLevel level) || p.distanceToSqr(Vec3.atCenterOf(pos)) > 64) return;
        if (!(level.getBlockEntity(pos) instanceof TillBlockEntity till)) return;
        if (action != VIEW && !till.mayRun(p)) { // anyone may view, only the owner may act
            FacingBlock.tell(p, "not_your_till", till.ownerName);
            till.show(p);
            return;
        }
        if (action == TOGGLE) {
            if (!till.isOpen()) till.scan(level); // rescan before opening
            till.setOpen(level, !till.isOpen());
            // isOpen here already reflects the toggled state, so the message describes the result.
            FacingBlock.tell(p, till.isOpen()
                    ? (till.menu().isEmpty() ? "open_no_menu" : "opened") : "closed");
        } else if (action == COLLECT && till.balance > 0) {
            // The balance is zeroed before paying out; a COLLECT on an empty till only refreshes
            // the view.
            int amount = till.balance;
            till.balance = 0;
            till.setChanged();
            Coins.give(p, amount);
            level.playSound(null, pos, CosyCafe.COINS, SoundSource.BLOCKS, 0.7f, 1.2f);
        } else if (action >= UPGRADE && action < UPGRADE + Upgrade.values().length) {
            // Codes from UPGRADE map to Upgrade ordinals, so 10 buys Busy and 13 buys Regulars;
            // codes outside every range only refresh the view.
            till.buy(level, p, Upgrade.values()[action - UPGRADE]);
        }
        till.show(p);
    }

    /** spend the till's balance on the next level of one upgrade */
    public boolean buy(ServerLevel level, @Nullable Player p, Upgrade u) {
        // Example: Busy at level 1 costs 30; at level 3 next returns -1 and the purchase is
        // refused as maxed.
        int cost = u.next(level(u));
        if (cost >= 0 && balance >= cost) {
            balance -= cost;
            levels[u.ordinal()]++;
            setChanged();
            level.playSound(null, worldPosition, CosyCafe.BELL, SoundSource.BLOCKS, 0.8f, 1.5f);
            return true;
        }
        // Without a player a refusal is silent; the message carries the cost, which is -1 when
        // maxed.
        if (p != null) FacingBlock.tell(p, cost < 0 ? "upgrade_maxed" : "upgrade_short", cost);
        return false;
    }

    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        if (level == null || level.isClientSide()) return;
        // Drops the remaining balance as coin stacks one block above the till, then clears it so
        // the coins are not kept as well.
        for (ItemStack s : Coins.split(balance)) Containers.dropItemStack(level, pos.getX() + 0.5,
                pos.getY() + 1, pos.getZ() + 0.5, s);
        balance = 0;
        dismissAll();
    }

    // --- persistence ---------------------------------------------------------------------------

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Missing fields fall back to defaults and stored values are clamped into their ranges, so
        // an edited save cannot push the rating outside 10..50 or a level past its cap.
        owner = input.read("Owner", UUIDUtil.CODEC).orElse(null);
        ownerName = input.getStringOr("OwnerName", "");
        balance = Math.max(0, input.getIntOr("Balance", 0));
        rating = Math.clamp(input.getIntOr("Rating", 30), 10, 50);
        served = input.getIntOr("Served", 0);
        walkouts = input.getIntOr("Walkouts", 0);
        int[] lv = input.getIntArray("Upgrades").orElse(new int[0]);
        for (Upgrade u : Upgrade.values())
            levels[u.ordinal()] = u.ordinal() < lv.length ? Math.clamp(lv[u.ordinal()], 0, u.max()) : 0;
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // Owner is written only when set; loading then finds none and leaves the till ownerless,
        // so anyone may run it.
        if (owner != null) output.store("Owner", UUIDUtil.CODEC, owner);
        output.putString("OwnerName", ownerName);
        output.putInt("Balance", balance);
        output.putInt("Rating", rating);
        output.putInt("Served", served);
        output.putInt("Walkouts", walkouts);
        output.putIntArray("Upgrades", levels.clone());
    }
}
