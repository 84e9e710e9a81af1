/*
 * Runs one café customer mob through a single visit: walk to a till's queue, wait while patience
 * drains, get served, then sit to eat or leave and vanish at the door. customServerAiStep drives a
 * server-side state machine (WALK_IN and WAITING, then TO_SEAT, SITTING, LEAVING) and dispatches
 * to one handler per state each tick. Service arrives either from a player's right-click through
 * interact or from the customer lifting a matching item off a nearby shelf, and both paths go
 * through serve. The wanted item, mood, patience stage, look and regular flag are synced entity
 * data so clients can show them. setup must supply the till and door right after spawning, because
 * a customer with no till vanishes on its next AI step.
 */
package com.beldalio.cosycafe;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class Customer extends PathfinderMob {

    /**
     * look() wraps the synced byte into 0..LOOKS-1 with floorMod, so any value passed to setup
     * still gives a valid look, e.g. 7 becomes 1 and -1 becomes 5.
     */
    public static final int LOOKS = 6;
    /**
     * Moods travel as synced bytes; once moodTimer runs out, a customer that has left the queue
     * goes back to MOOD_NONE.
     */
    public static final byte MOOD_NONE = 0;
    /** Wants something. */
    public static final byte MOOD_WANT = 1;
    /** Got their food. */
    public static final byte MOOD_HAPPY = 2;
    /**
     * Set for 60 ticks when patience runs out, just before the customer leaves.
     */
    public static final byte MOOD_SAD = 3;

    /** Every live customer. Weak, so entities that are never removed don't stay referenced. */
    public static final Set<Customer> LIVE = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Always holds one item, or empty once the customer is served or leaves, which makes wanting()
     * false.
     */
    private static final EntityDataAccessor<ItemStack> DATA_WANT =
            SynchedEntityData.defineId(Customer.class, EntityDataSerializers.ITEM_STACK);
    private static final EntityDataAccessor<Byte> DATA_MOOD =
            SynchedEntityData.defineId(Customer.class, EntityDataSerializers.BYTE);
    /**
     * Patience stage 0..4 for clients, recomputed each WAITING tick from patienceLeft(); 4 means
     * full.
     */
    private static final EntityDataAccessor<Byte> DATA_PATIENCE =
            SynchedEntityData.defineId(Customer.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Byte> DATA_LOOK =
            SynchedEntityData.defineId(Customer.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Boolean> DATA_REGULAR =
            SynchedEntityData.defineId(Customer.class, EntityDataSerializers.BOOLEAN);

    public enum State { WALK_IN, WAITING, TO_SEAT, SITTING, LEAVING }

    /**
     * Server-side only and never synced; clients see just the synced data above.
     */
    private State state = State.WALK_IN;
    /** Touched every server tick; a customer that hasn't for a while is stray. */
    private long lastTick = Long.MAX_VALUE >> 1;

    /**
     * Immutable copies set by setup; a null till makes the next AI step poof the customer, and
     * seat stays null until serve finds one.
     */
    private @Nullable BlockPos till;
    private @Nullable BlockPos exit;
    private @Nullable BlockPos seat;

    /**
     * Counts down one per WAITING tick from patienceMax, and patienceMax starts at 1 so
     * patienceLeft() never divides by zero before setup.
     */
    private int patience;
    private int patienceMax = 1;
    /**
     * Ticks since the last state change; reset on each transition and compared against the walk-in
     * (400), seat (300), dining (200) and exit (400) limits.
     */
    private int timer;
    private int moodTimer;

    /**
     * The main-hand drop chance of 0 means the meal carried after serve is never dropped, and loot
     * pickup is off so nothing else lands in that hand.
     */
    public Customer(EntityType<? extends Customer> type, Level level) {
        super(type, level);
        setPermanentlyInvulnerable(true);
        setDropChance(EquipmentSlot.MAINHAND, 0);
        setCanPickUpLoot(false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.27);
    }

    /**
     * Only looking goals; all movement comes from the state handlers calling walkTo.
     */
    @Override
    protected void registerGoals() {
        goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        goalSelector.addGoal(6, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder data) {
        super.defineSynchedData(data);
        data.define(DATA_WANT, ItemStack.EMPTY);
        data.define(DATA_MOOD, MOOD_NONE);
        data.define(DATA_PATIENCE, (byte) 4);
        data.define(DATA_LOOK, (byte) 0);
        data.define(DATA_REGULAR, false);
    }

    // --- setup -----------------------------------------------------------------

    public void setup(BlockPos till, BlockPos door, ItemStack want, int patienceTicks, boolean regular, int look) {
        // Patience below 20 ticks is raised to 20, e.g. 5 becomes 20, and the wanted item is
        // reduced to a single-count copy.
        this.till = till.immutable();
        this.exit = door.immutable();
        this.patienceMax = Math.max(20, patienceTicks);
        this.patience = patienceMax;
        entityData.set(DATA_WANT, want.copyWithCount(1));
        entityData.set(DATA_MOOD, MOOD_WANT);
        entityData.set(DATA_LOOK, (byte) look);
        entityData.set(DATA_REGULAR, regular);
    }

    // --- accessors ---------------------------------------------------------------

    public ItemStack want() {
        return entityData.get(DATA_WANT);
    }

    public byte mood() {
        return entityData.get(DATA_MOOD);
    }

    /** 0..4, synced patience stage. */
    public int patienceStage() {
        return entityData.get(DATA_PATIENCE);
    }

    public int look() {
        return Math.floorMod(entityData.get(DATA_LOOK), LOOKS);
    }

    public boolean regular() {
        return entityData.get(DATA_REGULAR);
    }

    public State state() {
        return state;
    }

    public @Nullable BlockPos seat() {
        return seat;
    }

    public @Nullable BlockPos tillPos() {
        return till;
    }

    /**
     * E.g. 150 left of 300 gives 0.5; the clamp holds the result in range after setPatience or
     * once patience goes below zero.
     */
    public float patienceLeft() {
        return Math.clamp((float) patience / patienceMax, 0.0F, 1.0F);
    }

    public boolean inQueue() {
        return state == State.WALK_IN || state == State.WAITING;
    }

    public boolean wanting() {
        return inQueue() && !want().isEmpty();
    }

    /** Live customer count. Purges stray ones. */
    public static int liveCount() {
        // Iterates a copy because discard leads to remove, which takes the customer out of LIVE
        // while the loop runs; 40 ticks is two seconds without an AI step.
        for (Customer c : List.copyOf(LIVE)) {
            if (c.isRemoved()) continue;
            if (c.level() instanceof ServerLevel l && l.getGameTime() - c.lastTick > 40L) {
                // Not ticked for 2s: stray. Get rid of it and stop counting it.
                c.discard();
            }
        }
        // Also drops customers removed by other means, so the size counts only live ones.
        LIVE.removeIf(Entity::isRemoved);
        return LIVE.size();
    }

    /**
     * Leaves patienceMax alone, so the stage and patienceLeft() follow the new value from the next
     * WAITING tick.
     */
    public void setPatience(int ticks) {
        this.patience = ticks;
    }

    // --- behaviour --------------------------------------------------------------

    private @Nullable TillBlockEntity till(ServerLevel level) {
        // Non-null only when a till position is set, its chunk is loaded, the block entity there
        // is a till, and that till is open.
        return till != null && level.isLoaded(till)
                && level.getBlockEntity(till) instanceof TillBlockEntity t && t.isOpen() ? t : null;
    }

    /**
     * Each tick re-adds the customer to LIVE and stamps lastTick, the two things liveCount()
     * relies on to tell live customers from stray ones.
     */
    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        LIVE.add(this);
        lastTick = level.getGameTime();
        timer++;

        // If the till is gone or closed, or no player is nearby, vanish.
        TillBlockEntity t = tickCount % 20 == 0 || till == null ? till(level) : null;
        // The open-till and nearby-player check runs every 20 ticks, or every tick while no till
        // is set; t is computed under the same condition, so it is null only when the till really
        // failed the check, and the return stops a discarded customer from running its state
        // handler.
        if (tickCount % 20 == 0 || till == null) {
            Vec3 me = position();
            if (t == null || !level.hasNearbyAlivePlayer(me.x, me.y, me.z, TillBlockEntity.LEAVE_RANGE)) {
                poof();
                return;
            }
        }

        // The mood resets only outside the queue, so a sad or happy face lasts 60 or 50 ticks on
        // the way out.
        if (moodTimer > 0) {
            if (--moodTimer == 0 && !inQueue()) {
                entityData.set(DATA_MOOD, MOOD_NONE);
            }
        }

        switch (state) {
            case WALK_IN, WAITING -> queue(level);
            case TO_SEAT -> toSeat(level);
            case SITTING -> sitting(level);
            case LEAVING -> leaving();
        }
    }

    /**
     * 6.25 is 2.5 squared, measured in 3D and combined with a vertical gap under 0.6; beyond that
     * a path is built, with direct movement to the block's bottom centre as the fallback when no
     * path exists.
     */
    private void walkTo(BlockPos to) {
        Vec3 c = Vec3.atBottomCenterOf(to);
        if (position().distanceToSqr(c) < 6.25D && Math.abs(getY() - to.getY()) < 0.6) {
            // Within 2.5 blocks: steer straight at the spot instead of pathing.
            getNavigation().stop();
            getMoveControl().setWantedPosition(c.x, c.y, c.z, 0.8);
            return;
        }
        Path path = getNavigation().createPath(to, 0);
        if (path != null) {
            getNavigation().moveTo(path, 1.0);
        } else {
            getNavigation().moveTo(c.x, c.y, c.z, 1.0);
        }
    }

    /** Walking in or standing in line, losing patience while waiting. */
    private void queue(ServerLevel level) {
        // Reads the block entity directly instead of using till(level), so a till that has just
        // closed does not break the queue before the 20-tick check poofs the customer.
        TillBlockEntity t = level.getBlockEntity(till) instanceof TillBlockEntity tb ? tb : null;
        if (t == null) return;

        // A negative index is treated as the front spot 0.
        int index = Math.max(0, t.queueIndex(this));
        BlockPos spot = t.queueSpot(level, index);
        boolean there = near(spot, 0.75);

        // 20 * 20 is 400 ticks, so a customer stuck walking in still starts waiting and losing
        // patience.
        if (state == State.WALK_IN && (there || timer > 20 * 20)) {
            state = State.WAITING;   // arrived, or gave up walking in after 20s
        }

        // Pathing is refreshed every second or when the current path ends, not every tick.
        if (!there && (tickCount % 20 == 0 || getNavigation().isDone())) {
            walkTo(spot);
        }

        if (there) {
            getLookControl().setLookAt(Vec3.atCenterOf(till).add(0, 1.1, 0));
        }

        // Patience drains only in WAITING, never while still walking in.
        if (state != State.WAITING) return;

        patience--;
        // Maps the remaining fraction to a stage: 1.0 gives ceil(5) - 1 = 4, 0.5 gives ceil(2.5) -
        // 1 = 2, 0.01 gives 0, and 0 gives -1, which is clamped to 0.
        entityData.set(DATA_PATIENCE, (byte) Math.clamp((int) Math.ceil(patienceLeft() * 5.0F) - 1, 0, 4));

        // Take a matching order off a nearby counter ourselves.
        if (tickCount % 10 == 0 && takeFromCounter(level)) return;

        // The till is told before leave() clears the wanted item; the sad mood shows for 60 ticks.
        if (patience <= 0) {
            t.walkedOut(this);
            entityData.set(DATA_MOOD, MOOD_SAD);
            moodTimer = 60;
            say(level, "sad");
            leave();
        }
    }

    /**
     * Scans the 3x2x3 box from one block below to feet level around the customer and serves from
     * the first non-board shelf whose slot 0 matches the wanted item; the result is serve's
     * answer.
     */
    private boolean takeFromCounter(ServerLevel level) {
        // Search the blocks around and below, not just at the feet.
        BlockPos me = blockPosition();
        for (BlockPos p : BlockPos.betweenClosed(me.offset(-1, -1, -1), me.offset(1, 0, 1))) {
            if (level.getBlockEntity(p) instanceof ShelfBlockEntity shelf
                    && !shelf.isBoard()
                    && !shelf.get(0).isEmpty()
                    && shelf.get(0).is(want().getItem())) {
                ItemStack item = shelf.take(0);
                if (serve(level, item, null)) return true;
                shelf.set(0, item); // refused, so it goes back on the shelf
                return false;
            }
        }
        return false;
    }

    /** Hand over food. Returns false if it isn't taken. */
    public boolean serve(ServerLevel level, ItemStack item, @Nullable Player by) {
        // Requires an open till, unlike queue, so a closed till can no longer be paid.
        TillBlockEntity t = till(level);
        if (!wanting() || t == null || item.isEmpty() || !item.is(want().getItem())) {
            return false;
        }

        // The till returns the amount paid, which is passed into the thank-you message.
        int paid = t.served(level, this, item);
        // Carry the meal.
        setItemSlot(EquipmentSlot.MAINHAND, item.copyWithCount(1));
        entityData.set(DATA_WANT, ItemStack.EMPTY);
        entityData.set(DATA_MOOD, MOOD_HAPPY);
        moodTimer = 50;
        level.sendParticles(ParticleTypes.HAPPY_VILLAGER, getX(), getY() + 2.1, getZ(),
                6, 0.3, 0.2, 0.3, 0);

        say(level, regular() ? "thanks_regular" : "thanks", paid);

        // A null seat sends the customer off with the meal; the timer reset starts the 300-tick
        // limit in toSeat.
        seat = t.freeSeat(level, this);
        timer = 0;
        if (seat != null) {
            state = State.TO_SEAT;
        } else {
            // Nowhere to sit: take it to go.
            leave();
        }
        return true;
    }

    private void toSeat(ServerLevel level) {
        if (seat == null || timer > 300) {   // 15 seconds to reach the seat
            leave();
            return;
        }
        // Within 1.3 blocks a seat entity is placed and ridden; if riding fails, the new seat
        // entity is discarded so it is not left behind.
        if (near(seat, 1.3)) {
            SeatEntity s = SeatEntity.place(level, seat);
            if (s != null && startRiding(s, true, true)) {
                getNavigation().stop();
                state = State.SITTING;
                timer = 0;
            } else {
                if (s != null) s.discard();
                leave();   // seat taken or unavailable
            }
            return;
        }
        if (tickCount % 20 == 0 || getNavigation().isDone()) {
            walkTo(seat);
        }
    }

    private void sitting(ServerLevel level) {
        ItemStack food = getMainHandItem();
        // Checked first, so a customer pushed off the seat leaves without finishing the meal.
        if (!isPassenger()) {
            // Knocked off the seat: move on.
            leave();
            return;
        }
        // Eating particles and sound while seated.
        if (timer > 40 && timer % 12 == 0 && !food.isEmpty()) {
            // Particles appear 0.4 blocks ahead of the eyes and 0.15 below, and the eating sound
            // plays at a pitch between 0.9 and 1.2.
            Vec3 mouth = getEyePosition().add(getLookAngle().scale(0.4)).add(0, -0.15, 0);
            level.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, food.getItem()),
                    mouth.x, mouth.y, mouth.z, 4, 0.08, 0.05, 0.08, 0.04);
            level.playSound(null, getX(), getY(), getZ(),
                    SoundEvents.GENERIC_EAT, getSoundSource(),
                    0.4F, 0.9F + random.nextFloat() * 0.3F);
        }
        // After 200 ticks the meal is cleared from the hand before leaving.
        if (timer > 200) {   // ~10s of dining
            stopRiding();
            setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
            say(level, "bye");
            leave();
        }
    }

    /**
     * Clearing the wanted item makes wanting() false, so no further serve succeeds; the timer
     * reset starts the 400-tick exit limit.
     */
    private void leave() {
        if (isPassenger()) stopRiding();
        state = State.LEAVING;
        seat = null;
        timer = 0;
        entityData.set(DATA_WANT, ItemStack.EMPTY);
    }

    private void leaving() {
        // Vanishes at the door, with no door set, or after 20 seconds of trying.
        if (exit == null || timer > 400 || near(exit, 1.0)) {
            poof();
            return;
        }
        if (tickCount % 20 == 0 || getNavigation().isDone()) {
            walkTo(exit);
        }
    }

    /**
     * Compares against the block's horizontal centre within radius r, and allows up to 1.2 blocks
     * of height difference from the block's base.
     */
    private boolean near(BlockPos p, double r) {
        // Horizontal radius, with a loose vertical check.
        double dx = getX() - (p.getX() + 0.5);
        double dz = getZ() - (p.getZ() + 0.5);
        return dx * dx + dz * dz < r * r && Math.abs(getY() - p.getY()) < 1.2;
    }

    private void say(ServerLevel level, String key, Object... args) {
        // Keys are prefixed with "customer.cosycafe." and args fill the translation, e.g. the paid
        // amount for "thanks".
        Component line = Component.translatable("customer.cosycafe." + key, args);
        // Over the hotbar, to players within 12 blocks.
        for (Player p : level.players()) {
            if (p.distanceToSqr(this) < 12 * 12) {
                p.sendOverlayMessage(line);
            }
        }
    }

    /** Vanish in a puff. */
    public void poof() {
        // Particles are sent only server-side and only before removal, but the discard at the end
        // always runs.
        if (level() instanceof ServerLevel level && !isRemoved()) {
            level.sendParticles(ParticleTypes.POOF, getX(), getY() + 1, getZ(),
                    8, 0.25, 0.5, 0.25, 0.02);
        }
        if (isPassenger()) stopRiding();
        discard();
    }

    // --- player interaction ----------------------------------------------------

    public InteractionResult interact(Player player, InteractionHand hand, Vec3 location) {
        // Off-hand clicks pass; main-hand clicks return SUCCESS on both sides, even when nothing
        // is served.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        if (level() instanceof ServerLevel level) {
            ItemStack held = player.getItemInHand(hand);
            if (wanting() && !held.isEmpty() && held.is(want().getItem())) {
                // serve gets a one-item copy, and the held stack shrinks only after serve accepts
                // it.
                ItemStack one = held.copyWithCount(1);
                if (serve(level, one, player)) {
                    held.shrink(1);
                }
            } else if (wanting()) {
                // A wrong or empty hand just shows the wanted item's name; a customer that wants
                // nothing gives no reply.
                player.sendOverlayMessage(Component.translatable(
                        "customer.cosycafe.would_like", want().getHoverName()));
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            discard();     // only damage that bypasses invulnerability removes them
            return true;
        }
        return false;      // everything else bounces off
    }

    @Override
    public void remove(RemovalReason reason) {
        // Leaves LIVE before the superclass removal so liveCount() stops counting it at once.
        LIVE.remove(this);
        super.remove(reason);
    }

    // --- be a good citizen -------------------------------------------------------

    @Override
    public boolean shouldBeSaved() {
        // Customers are never written to disk, so none reload without their till and door.
        return false;      // their whole life lives inside one queue/sit cycle
    }

    /**
     * Natural despawning is turned off; poof, liveCount() and invulnerability-bypassing damage
     * remove customers instead.
     */
    @Override
    public void checkDespawn() {
    }

    @Override
    public boolean canBeLeashed() {
        return false;
    }

    /**
     * Together with the empty push overrides below, queued customers neither get shoved out of
     * their spot nor shove others.
     */
    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    protected void doPush(Entity entity) {
    }

    @Override
    protected void pushEntities() {
    }

    @Override
    public boolean isPushedByFluid() {
        return false;
    }

    /**
     * Potions have no effect, and mobs cannot target customers as enemies.
     */
    @Override
    public boolean isAffectedByPotions() {
        return false;
    }

    @Override
    public boolean canBeSeenAsEnemy() {
        return false;
    }

    @Override
    public HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }

    /**
     * Adds nothing to the saved data; the state, positions and patience exist only in memory.
     */
    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
    }
}
