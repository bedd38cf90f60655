/*
 * Declares the mod's creature species as static ExtinctEntityProperties objects, each built by a
 * fluent chain of setters that ends in register(), and connects them to the NeoForge mod
 * lifecycle. The chains run during class initialization, so they have finished before init's body
 * runs. init then attaches the deferred entity register and two listeners to the mod bus. Both
 * listeners walk ExtinctEntityProperties.getRegistered(): one supplies each type's default
 * attributes, and the other registers spawn placement rules for species that carry a spawn
 * predicate.
 */
package belvemex.lostintime.server.entity;

import belvemex.lostintime.server.entity.extinct.AgilisaurusEntity;
import belvemex.lostintime.server.entity.extinct.AllosaurusEntity;
import belvemex.lostintime.server.entity.extinct.ApatosaurusEntity;
import belvemex.lostintime.server.entity.extinct.AspidorhynchusEntity;
import belvemex.lostintime.server.entity.extinct.BishanopliosaurusEntity;
import belvemex.lostintime.server.entity.extinct.CamptosaurusEntity;
import belvemex.lostintime.server.entity.extinct.CaturusEntity;
import belvemex.lostintime.server.entity.extinct.CeratodusEntity;
import belvemex.lostintime.server.entity.extinct.DilophosaurusEntity;
import belvemex.lostintime.server.entity.extinct.DimorphodonEntity;
import belvemex.lostintime.server.entity.extinct.DryosaurusEntity;
import belvemex.lostintime.server.entity.extinct.GargoyleosaurusEntity;
import belvemex.lostintime.server.entity.extinct.GyrodusEntity;
import belvemex.lostintime.server.entity.extinct.HatzegopteryxEntity;
import belvemex.lostintime.server.entity.extinct.HybodusEntity;
import belvemex.lostintime.server.entity.extinct.IchtyosaurusEntity;
import belvemex.lostintime.server.entity.extinct.MamenchisaurusEntity;
import belvemex.lostintime.server.entity.extinct.MymoorapeltaEntity;
import belvemex.lostintime.server.entity.extinct.NanosaurusEntity;
import belvemex.lostintime.server.entity.extinct.RhamphorhynchusEntity;
import belvemex.lostintime.server.entity.extinct.TanycolagreusEntity;
import belvemex.lostintime.server.entity.extinct.TorvosaurusEntity;
import belvemex.lostintime.server.entity.extinct.XiaosaurusEntity;
import belvemex.lostintime.server.entity.extinct.YangchuanosaurusEntity;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctAquaticEntity;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntityProperties;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds no instance state: every member is static, and init is the only method that is not
 * private.
 */
public class LITEntities
{
    /**
     * Declared first so that, under Java's textual order of static initialization, it already
     * exists when the species initializers below run. The string passed here is the namespace that
     * prefixes each entity's registry name.
     */
    public static final DeferredRegister.Entities ENTITIES = DeferredRegister.createEntities("lostintime");

    /**
     * Each species follows the same pattern. of() takes a name and the entity constructor
     * reference, the setters tune hitbox, combat stats, speeds and scale, and register() closes
     * the chain. A setter left out falls back to whatever ExtinctEntityProperties supplies by
     * default; for example, this chain calls setMovementSpeed while ALLOSAURUS below does not.
     */
    public static final ExtinctEntityProperties<AgilisaurusEntity> AGILISAURUS = ExtinctEntityProperties.of("agilisaurus", AgilisaurusEntity::new)
            .setHitbox(1.0F, 1.0F)
            .setAttackDamage(2.0)
            .setMaxHealth(10.0)
            .setMovementSpeed(0.1)
            .setScale(0.5F)
            .register();

    /**
     * Like the other land species, this chain sets no category, placement, heightmap or spawn
     * predicate, so onRegisterSpawnPlacements passes over it.
     */
    public static final ExtinctEntityProperties<AllosaurusEntity> ALLOSAURUS = ExtinctEntityProperties.of("allosaurus", AllosaurusEntity::new)
            .setHitbox(2.0F, 4.0F)
            .setMaxHealth(60.0)
            .setAttackDamage(10.0)
            .setScale(2.5F)
            .register();

    public static final ExtinctEntityProperties<ApatosaurusEntity> APATOSAURUS = ExtinctEntityProperties.of("apatosaurus", ApatosaurusEntity::new)
            .setHitbox(5.0F, 5.0F)
            .setMaxHealth(100.0)
            .setAttackDamage(20.0)
            .setScale(2.5F)
            .register();

    /**
     * Water species add four settings: a water mob category, IN_WATER placement, the
     * MOTION_BLOCKING_NO_LEAVES heightmap and a spawn predicate. Having the predicate is what lets
     * onRegisterSpawnPlacements register this species. In this file, the placement and heightmap
     * values are read only in that same call.
     */
    public static final ExtinctEntityProperties<AspidorhynchusEntity> ASPIDORHYNCHUS = ExtinctEntityProperties.of("aspidorhynchus", AspidorhynchusEntity::new)
            .setHitbox(0.5F, 0.5F)
            .setMaxHealth(5.0)
            .setAttackDamage(1.0)
            .setSwimSpeed(3.0)
            .setCategory(MobCategory.WATER_AMBIENT)
            .setSpawnPlacement(SpawnPlacementTypes.IN_WATER)
            .setSpawnHeightmap(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES)
            .setSpawnPredicate(ExtinctAquaticEntity::checkSurfaceWaterAnimalSpawnRules)
            .setScale(0.5F)
            .register();

    public static final ExtinctEntityProperties<TorvosaurusEntity> ARCHEOPTERYX = ExtinctEntityProperties.of("archeopteryx", TorvosaurusEntity::new)
            .setHitbox(1.0F, 1.0F)
            .setMaxHealth(10.0)
            .setAttackDamage(2.0)
            .setScale(1.0F)
            .register();

    /**
     * WATER_CREATURE rather than WATER_AMBIENT puts this species in a different mob category from
     * the small fish chains. The game counts and caps each category separately when spawning.
     */
    public static final ExtinctEntityProperties<BishanopliosaurusEntity> BISHANOPLIOSAURUS = ExtinctEntityProperties.of("bishanopliosaurus", BishanopliosaurusEntity::new)
            .setHitbox(1.5F, 1.0F)
            .setMaxHealth(15.0)
            .setAttackDamage(4.0)
            .setCategory(MobCategory.WATER_CREATURE)
            .setSpawnPlacement(SpawnPlacementTypes.IN_WATER)
            .setSpawnHeightmap(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES)
            .setSpawnPredicate(ExtinctAquaticEntity::checkSurfaceWaterAnimalSpawnRules)
            .setSwimSpeed(2.0)
            .setScale(0.8F)
            .register();

    public static final ExtinctEntityProperties<CaturusEntity> CATURUS = ExtinctEntityProperties.of("caturus", CaturusEntity::new)
            .setHitbox(0.5F, 0.5F)
            .setMaxHealth(5.0)
            .setAttackDamage(1.0)
            .setSwimSpeed(3.0)
            .setCategory(MobCategory.WATER_AMBIENT)
            .setSpawnPlacement(SpawnPlacementTypes.IN_WATER)
            .setSpawnHeightmap(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES)
            .setSpawnPredicate(ExtinctAquaticEntity::checkSurfaceWaterAnimalSpawnRules)
            .setScale(0.5F)
            .register();

    public static final ExtinctEntityProperties<CeratodusEntity> CERATODUS = ExtinctEntityProperties.of("ceratodus", CeratodusEntity::new)
            .setHitbox(0.5F, 0.5F)
            .setMaxHealth(5.0)
            .setAttackDamage(1.0)
            .setSwimSpeed(3.0)
            .setCategory(MobCategory.WATER_AMBIENT)
            .setSpawnPlacement(SpawnPlacementTypes.IN_WATER)
            .setSpawnHeightmap(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES)
            .setSpawnPredicate(ExtinctAquaticEntity::checkSurfaceWaterAnimalSpawnRules)
            .setScale(0.5F)
            .register();

    /**
     * Sets a swim speed without any of the spawn settings that the water species use, so a swim
     * speed alone does not make a species spawn in water.
     */
    public static final ExtinctEntityProperties<DilophosaurusEntity> DILOPHOSAURUS = ExtinctEntityProperties.of("dilophosaurus", DilophosaurusEntity::new)
            .setHitbox(1.5F, 1.0F)
            .setMaxHealth(15.0)
            .setAttackDamage(4.0)
            .setSwimSpeed(2.0)
            .setScale(1.25F)
            .register();

    public static final ExtinctEntityProperties<DryosaurusEntity> DRYOSAURUS = ExtinctEntityProperties.of("dryosaurus", DryosaurusEntity::new)
            .setHitbox(1.5F, 1.5F)
            .setAttackDamage(2.0)
            .setMaxHealth(10.0)
            .setMovementSpeed(0.1)
            .setScale(1.0F)
            .register();

    /**
     * This chain, HATZEGOPTERYX and RHAMPHORHYNCHUS are the only three that call setFlySpeed, and
     * each of them also sets a swim speed of 2.0.
     */
    public static final ExtinctEntityProperties<DimorphodonEntity> DIMORPHODON = ExtinctEntityProperties.of("dimorphodon", DimorphodonEntity::new)
            .setHitbox(1.0F, 1.0F)
            .setMaxHealth(15.0)
            .setFlySpeed(0.25)
            .setAttackDamage(4.0)
            .setSwimSpeed(2.0)
            .setScale(0.5F)
            .register();

    public static final ExtinctEntityProperties<GargoyleosaurusEntity> GARGOYLEOSAURUS = ExtinctEntityProperties.of("gargoyleosaurus", GargoyleosaurusEntity::new)
            .setHitbox(1.0F, 1.0F)
            .setMaxHealth(15.0)
            .setAttackDamage(4.0)
            .setScale(0.8F)
            .register();

    public static final ExtinctEntityProperties<GyrodusEntity> GYRODUS = ExtinctEntityProperties.of("gyrodus", GyrodusEntity::new)
            .setHitbox(0.5F, 0.5F)
            .setMaxHealth(5.0)
            .setAttackDamage(1.0)
            .setSwimSpeed(3.0)
            .setCategory(MobCategory.WATER_AMBIENT)
            .setSpawnPlacement(SpawnPlacementTypes.IN_WATER)
            .setSpawnHeightmap(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES)
            .setSpawnPredicate(ExtinctAquaticEntity::checkSurfaceWaterAnimalSpawnRules)
            .setScale(0.5F)
            .register();

    public static final ExtinctEntityProperties<HatzegopteryxEntity> HATZEGOPTERYX = ExtinctEntityProperties.of("hatzegopteryx", HatzegopteryxEntity::new)
            .setHitbox(2.0F, 5.0F)
            .setMaxHealth(15.0)
            .setFlySpeed(0.25)
            .setAttackDamage(4.0)
            .setSwimSpeed(2.0)
            .setScale(1.2F)
            .register();

    public static final ExtinctEntityProperties<HybodusEntity> HYBODUS = ExtinctEntityProperties.of("hybodus", HybodusEntity::new)
            .setHitbox(2.0F, 1.0F)
            .setMaxHealth(20.0)
            .setSwimSpeed(3.0)
            .setCategory(MobCategory.WATER_CREATURE)
            .setSpawnPlacement(SpawnPlacementTypes.IN_WATER)
            .setSpawnHeightmap(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES)
            .setSpawnPredicate(ExtinctAquaticEntity::checkSurfaceWaterAnimalSpawnRules)
            .setAttackDamage(5.0)
            .setScale(1.2F)
            .register();

    /**
     * The name given to of() is spelled "ichthyosaurus", while the field and class use
     * "Ichtyosaurus". Anything that refers to this species by its of() name must use that
     * spelling.
     */
    public static final ExtinctEntityProperties<IchtyosaurusEntity> ICHTYOSAURUS = ExtinctEntityProperties.of("ichthyosaurus", IchtyosaurusEntity::new)
            .setHitbox(2.0F, 1.0F)
            .setMaxHealth(20.0)
            .setSwimSpeed(3.0)
            .setCategory(MobCategory.WATER_CREATURE)
            .setSpawnPlacement(SpawnPlacementTypes.IN_WATER)
            .setSpawnHeightmap(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES)
            .setSpawnPredicate(ExtinctAquaticEntity::checkSurfaceWaterAnimalSpawnRules)
            .setAttackDamage(5.0)
            .setScale(1.0F)
            .register();

    public static final ExtinctEntityProperties<CamptosaurusEntity> CAMPTOSAURUS = ExtinctEntityProperties.of("camptosaurus", CamptosaurusEntity::new)
            .setHitbox(1.0F, 1.5F)
            .setMaxHealth(30.0)
            .setAttackDamage(12.0)
            .setScale(1.0F)
            .register();

    /**
     * The biggest values in the file: hitbox 6 by 7, 160 max health, 25 attack damage and scale 4.
     */
    public static final ExtinctEntityProperties<MamenchisaurusEntity> MAMENCHISAURUS = ExtinctEntityProperties.of("mamenchisaurus", MamenchisaurusEntity::new)
            .setHitbox(6.0F, 7.0F)
            .setMaxHealth(160.0)
            .setAttackDamage(25.0)
            .setScale(4F)
            .register();

    public static final ExtinctEntityProperties<MymoorapeltaEntity> MYMOORAPELTA = ExtinctEntityProperties.of("mymoorapelta", MymoorapeltaEntity::new)
            .setHitbox(1.0F, 1.0F)
            .setMaxHealth(15.0)
            .setAttackDamage(4.0)
            .setScale(0.8F)
            .register();

    public static final ExtinctEntityProperties<NanosaurusEntity> NANOSAURUS = ExtinctEntityProperties.of("nanosaurus", NanosaurusEntity::new)
            .setHitbox(1.0F, 1.0F)
            .setAttackDamage(2.0)
            .setMaxHealth(10.0)
            .setMovementSpeed(0.1)
            .setScale(0.35F)
            .register();

    public static final ExtinctEntityProperties<TanycolagreusEntity> TANYCOLAGREUS = ExtinctEntityProperties.of("tanycolagreus", TanycolagreusEntity::new)
            .setHitbox(1.0F, 1.0F)
            .setAttackDamage(2.0)
            .setMaxHealth(10.0)
            .setMovementSpeed(0.1)
            .setScale(1.0F)
            .register();

    public static final ExtinctEntityProperties<RhamphorhynchusEntity> RHAMPHORHYNCHUS = ExtinctEntityProperties.of("rhamphorhynchus", RhamphorhynchusEntity::new)
            .setHitbox(1.0F, 1.0F)
            .setMaxHealth(15.0)
            .setFlySpeed(0.25)
            .setAttackDamage(4.0)
            .setSwimSpeed(2.0)
            .setScale(0.5F)
            .register();

    public static final ExtinctEntityProperties<TorvosaurusEntity> TORVOSAURUS = ExtinctEntityProperties.of("torvosaurus", TorvosaurusEntity::new)
            .setHitbox(2.0F, 4.5F)
            .setMaxHealth(80.0)
            .setAttackDamage(12.5)
            .setScale(2.5F)
            .register();

    public static final ExtinctEntityProperties<XiaosaurusEntity> XIAOSAURUS = ExtinctEntityProperties.of("xiaosaurus", XiaosaurusEntity::new)
            .setHitbox(0.5F, 0.5F)
            .setMaxHealth(80.0)
            .setAttackDamage(12.5)
            .setScale(0.2F)
            .register();

    public static final ExtinctEntityProperties<YangchuanosaurusEntity> YANGCHUANOSAURUS = ExtinctEntityProperties.of("yangchuanosaurus", YangchuanosaurusEntity::new)
            .setHitbox(2.5F, 5.0F)
            .setMaxHealth(90.0)
            .setAttackDamage(15.0)
            .setScale(2.75F)
            .register();

    /**
     * Expects the mod event bus. By the time this body runs, the class has been initialized, so
     * every species chain above has already completed before ENTITIES is attached.
     */
    public static void init(IEventBus modEventBus)
    {
        // Entries in a DeferredRegister are only created once the register is attached to the bus
        // and NeoForge fires its registry phase. Types looked up through getType() are not
        // available before that.
        ENTITIES.register(modEventBus);
        // Both handlers listen for mod-bus events, so they are added to this same bus rather than
        // the game event bus.
        modEventBus.addListener(LITEntities::onAttributeCreation);
        modEventBus.addListener(LITEntities::onRegisterSpawnPlacements);
    }

    /**
     * The game needs default attributes for each living entity type. A type that gets no entry
     * here has nothing to spawn with.
     */
    private static void onAttributeCreation(EntityAttributeCreationEvent event)
    {
        // Loops over the same collection as the spawn handler, so every species in getRegistered()
        // gets attributes whether or not it spawns naturally.
        for (ExtinctEntityProperties<?> species : ExtinctEntityProperties.getRegistered())
        {
            // Pairs each type with the attribute set built from its own properties object.
            event.put(species.getType(), species.createAttributes());
        }
    }

    /**
     * The wildcard type from getRegistered() cannot satisfy the generic parameter that
     * event.register shares between the entity type and the predicate. Raw types are used instead,
     * and the resulting unchecked warnings are suppressed here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void onRegisterSpawnPlacements(RegisterSpawnPlacementsEvent event)
    {
        // Each species is handled on its own, so one species without a predicate does not stop the
        // registration of the rest.
        for (ExtinctEntityProperties<?> species : ExtinctEntityProperties.getRegistered())
        {
            // Of the chains in this file, only the seven water species call setSpawnPredicate.
            SpawnPlacements.SpawnPredicate predicate = species.getSpawnPredicate();
            // Species without a spawn predicate do not spawn naturally
            if (predicate == null)
            {
                continue;
            }
            // REPLACE overrides any placement already registered for this type instead of
            // combining with it through AND or OR. The category, heightmap and predicate given
            // here are therefore the ones the game applies.
            event.register(
                    (EntityType) species.getType(),
                    species.getSpawnPlacement(),
                    species.getSpawnHeightmap(),
                    predicate,
                    RegisterSpawnPlacementsEvent.Operation.REPLACE
            );
        }
    }
}
