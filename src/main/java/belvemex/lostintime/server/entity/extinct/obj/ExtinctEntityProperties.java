package belvemex.lostintime.server.entity.extinct.obj;

import belvemex.lostintime.server.entity.LITEntities;
import belvemex.lostintime.server.item.LITItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jspecify.annotations.Nullable;

/**
 * Declarative description of one extinct species: its stats, spawning rules and registration.
 * <p>
 * All fields have generated getters and chainable setters; {@link #setHitbox} and {@link #noNaturalSpawn()}
 * are additional shortcuts.
 */
@Getter
@Setter
@Accessors(chain = true)
public class ExtinctEntityProperties<T extends ExtinctEntity> {
    /**
     * Append-only list in registration order, filled only by register(); the list is not
     * synchronized.
     */
    private static final List<ExtinctEntityProperties<?>> REGISTERED = new ArrayList<>();
    /**
     * Lazy cache for forType(). Only types that matched a species are stored, because a
     * ConcurrentHashMap cannot hold null values.
     */
    private static final Map<EntityType<?>, ExtinctEntityProperties<?>> BY_TYPE = new ConcurrentHashMap<>();

    protected final String name;
    protected final EntityType.EntityFactory<T> factory;

    // --- registration ---
    protected MobCategory category = MobCategory.CREATURE;
    protected float hitboxWidth = 1;
    protected float hitboxHeight = 1;
    protected float scale = 1;
    /**
     * Tracking range is in chunks and the update interval is in ticks, as EntityType.Builder
     * expects.
     */
    protected int clientTrackingRange = 10;
    protected int updateInterval = 3;
    protected double babyScale = 0.5;

    // --- attributes (flat doubles, baked into an AttributeSupplier) ---
    protected double maxHealth = 20;
    protected double movementSpeed = 0.25;
    protected double swimSpeed = 0;
    protected double flySpeed = 0;
    protected double attackDamage = 0;
    protected double followRange = 24;
    protected double knockbackResistance = 0;
    protected double stepHeight = 1;

    // --- spawning ---
    protected SpawnPlacementType spawnPlacement = SpawnPlacementTypes.ON_GROUND;
    protected Heightmap.Types spawnHeightmap = Heightmap.Types.MOTION_BLOCKING_NO_LEAVES;
    /**
     * A null predicate means no natural spawning, so readers must check for null before using it.
     */
    protected SpawnPlacements.@Nullable SpawnPredicate<T> spawnPredicate = Mob::checkMobSpawnRules;

    // --- registry objects ---
    @Nullable
    protected DeferredHolder<EntityType<?>, EntityType<T>> holder;
    @Nullable
    protected DeferredItem<SpawnEggItem> spawnEgg;

    /**
     * Protected so that instances come from of(); the factory decides which ExtinctEntity subclass
     * is created.
     */
    protected ExtinctEntityProperties(String name, EntityType.EntityFactory<T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public static ExtinctEntityProperties<ExtinctEntity> of(String name) {
        return new ExtinctEntityProperties<>(name, ExtinctEntity::new);
    }

    public static <T extends ExtinctEntity> ExtinctEntityProperties<T> of(String name, EntityType.EntityFactory<T> factory) {
        return new ExtinctEntityProperties<>(name, factory);
    }

    public static List<ExtinctEntityProperties<?>> getRegistered() {
        // Read-only view backed by the live list, so it also shows species registered later.
        return Collections.unmodifiableList(REGISTERED);
    }

    /**
     * Registers this species and its spawn egg with the shared {@link LITEntities#ENTITIES} and
     * {@link LITItems#ITEMS} registries and records it in the list of registered species.
     */
    public ExtinctEntityProperties<T> register() {
        // A non-null holder means register() already ran, and a second call would register
        // duplicate names.
        if(holder != null) {
            throw new IllegalStateException("Extinct species '" + name + "' was registered twice");
        }
        // The holder must be assigned before the spawn egg is registered, because getType() throws
        // while holder is null.
        holder = LITEntities.ENTITIES.registerEntityType(name, factory, category,
                builder -> builder.sized(hitboxWidth, hitboxHeight)
                        .clientTrackingRange(clientTrackingRange)
                        .updateInterval(updateInterval));
        spawnEgg = LITItems.ITEMS.registerItem(name + "_spawn_egg", SpawnEggItem::new, properties ->
                properties.spawnEgg(getType()));
        // Listed only after both registry calls have returned.
        REGISTERED.add(this);
        return this;
    }

    /**
     * Looks up the registered species for an entity type, or null if there is none.
     */
    @Nullable
    public static ExtinctEntityProperties<?> forType(EntityType<?> type) {
        // Types that match nothing are never cached, so each lookup for them scans the whole list
        // again.
        ExtinctEntityProperties<?> cached = BY_TYPE.get(type);
        if(cached != null) {
            return cached;
        }
        for(ExtinctEntityProperties<?> species : REGISTERED) {
            // Holders that are not bound yet are skipped, so early lookups return null instead of
            // calling get() on them.
            if(species.holder != null && species.holder.isBound() && species.getType() == type) {
                BY_TYPE.put(type, species);
                return species;
            }
        }
        return null;
    }

    /**
     * @return the registered entity type; only valid after {@link #register()} has run.
     */
    public EntityType<T> getType() {
        if(holder == null) {
            throw new IllegalStateException("Extinct species '" + name + "' has not been registered yet");
        }
        return holder.get();
    }

    /**
     * Bakes this species' stats into an attribute supplier, layered on top of the shared extinct defaults.
     */
    public AttributeSupplier createAttributes() {
        // TEMPT_RANGE reuses followRange, so the two values always match.
        AttributeSupplier.Builder builder = ExtinctEntity.createExtinctAttributes()
                .add(Attributes.MAX_HEALTH, maxHealth)
                .add(Attributes.MOVEMENT_SPEED, movementSpeed)
                .add(Attributes.ATTACK_DAMAGE, attackDamage)
                .add(Attributes.FOLLOW_RANGE, followRange)
                .add(Attributes.TEMPT_RANGE, followRange)
                .add(Attributes.KNOCKBACK_RESISTANCE, knockbackResistance)
                .add(Attributes.STEP_HEIGHT, stepHeight);
        // A zero or negative speed is left out here, so the shared extinct defaults decide that
        // attribute.
        if(swimSpeed > 0) {
            builder.add(NeoForgeMod.SWIM_SPEED, swimSpeed);
        }
        if(flySpeed > 0) {
            builder.add(Attributes.FLYING_SPEED, flySpeed);
        }
        return builder.build();
    }

    // --- chainable setters for non-generated fields ---

    public ExtinctEntityProperties<T> setHitbox(float width, float height) {
        this.hitboxWidth = width;
        this.hitboxHeight = height;
        return this;
    }

    /**
     * Disables natural spawning for this species by clearing its spawn predicate.
     */
    public ExtinctEntityProperties<T> noNaturalSpawn() {
        // With the predicate cleared, the species gets no natural-spawn rule.
        this.spawnPredicate = null;
        return this;
    }
}
