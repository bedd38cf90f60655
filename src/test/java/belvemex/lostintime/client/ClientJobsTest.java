/*
 * Exercises the client-side parts on a started client: entity renderers and boat model layers, the
 * gecko renderer's scaling, textures and head turn, movement animations for land, water and flying
 * mobs, per-entity animator state, and block tints. Mobs are built directly from each species'
 * registered type, often in a client level made with new Level(true).
 */
package belvemex.lostintime.client;

import static org.junit.jupiter.api.Assertions.*;

import belvemex.lostintime.TestGame;
import belvemex.lostintime.client.animation.LITAnimationMap;
import belvemex.lostintime.server.block.LITBlocks;
import belvemex.lostintime.server.block.wood.LITWoodSet;
import belvemex.lostintime.server.block.wood.LITWoodSets;
import belvemex.lostintime.server.entity.LITEntities;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctAvianEntity;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntityProperties;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.renderer.base.BoneSnapshots;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockTintSources;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ClientJobsTest {
    /**
     * Creates a mob of the species' type in the given level as a natural spawn; the generic return
     * spares casts in callers.
     */
    static <T extends ExtinctEntity> T mob(ExtinctEntityProperties<T> p, Level l) {
        return p.getType().create(l, EntitySpawnReason.NATURAL);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void renderers() throws Exception {
        var r = TestGame.client().renderers();
        assertEquals(31, r.getRenderers().size());
        // Each registered species must render through LITGeckoRenderer.
        for (var p : ExtinctEntityProperties.getRegistered()) assertInstanceOf(LITGeckoRenderer.class, r.createRenderer(p.getType()));
        Set<Object> used = new HashSet<>();
        // Collects the model layer of each wood set's boat and chest boat renderer.
        for (LITWoodSet w : LITWoodSet.all()) for (var t : List.of(w.boat().get(), w.chestBoat().get())) used.add(((BoatRenderer) r.createRenderer(t)).layer());
        // Equal sets mean every registered layer definition belongs to some boat and every boat's
        // layer is registered.
        assertEquals(TestGame.client().layers().getLayerDefinitions().keySet(), used);
        assertTrue(used.toString().contains("lostintime:chest_boat/sequoia#main"));

        Minecraft.getInstance().setFps(1);
        var a = mob(LITEntities.ALLOSAURUS, new Level(true));
        var g = (LITGeckoRenderer) r.createRenderer(LITEntities.ALLOSAURUS.getType());
        var m = g.getGeoModel();
        // Baby and gender are both set, so the texture check below shows the baby texture wins
        // over the gender one.
        a.setBaby(true);
        a.setGender(true);
        a.yHeadRot = 30;
        var s = new BoneSnapshots("head");
        s.get("head").setRotation(1, 1, 1);
        var pass = g.renderFrame(a, 1, s);
        assertEquals(1.25f, pass.widthScale(), 1e-6);
        assertEquals("lostintime:entity/allosaurus|lostintime:entity/allosaurus", m.getModelResource(pass.renderState()) + "|" + m.getAnimationResource(a));
        assertEquals("lostintime:textures/entity/allosaurus_baby.png", m.getTextureResource(pass.renderState()).toString());
        // head: -30 deg yaw capped at 25 (t = 1 at fps 1), added to the pose's 1
        assertEquals(1 - 25 * 0.017453f, s.get("head").getRotY(), 1e-5);
        assertEquals(1, s.get("head").getRotX(), 1e-6);
        a.setBaby(false);
        pass = g.renderFrame(a, 1);
        // The adult pass reports height scale 2.5 and, with gender true, the male texture.
        assertEquals(2.5f, pass.heightScale(), 1e-6);
        assertEquals("lostintime:textures/entity/allosaurus_male.png", m.getTextureResource(pass.renderState()).toString());
        a.setGender(false);
        assertEquals("lostintime:textures/entity/allosaurus.png", m.getTextureResource(g.renderFrame(a, 1).renderState()).toString());
    }

    /**
     * Runs the movement controller once with the given moving flag and returns the name of the
     * first animation it picks.
     */
    static String play(AnimatableManager<?> m, boolean moving) {
        return m.process("movement", moving).get(0);
    }

    @Test
    void animations() throws Exception {
        TestGame.client();
        Level l = new Level(true);
        // Water at the origin means mobs left at their default position start in water until moved
        // to y 5.
        l.setBlock(BlockPos.ZERO, Blocks.WATER.defaultBlockState(), 3);
        var a = mob(LITEntities.ALLOSAURUS, l);
        AnimatableManager<?> m = new AnimatableManager<>(a);
        assertEquals("Idle Walk", play(m, false) + " " + play(m, true));
        a.setRunning(true);
        assertEquals("Run", play(m, true));
        var c = mob(LITEntities.CERATODUS, l);
        m = new AnimatableManager<>(c);
        // In water the aquatic mob plays Swim when moving and Idle when still; running then makes
        // it FastSwim.
        assertEquals("Swim Idle", play(m, true) + " " + play(m, false));
        c.setRunning(true);
        assertEquals("FastSwim", play(m, true));
        c.setPos(0, 5, 0);
        var i = mob(LITEntities.ICHTYOSAURUS, l);
        i.setPos(0, 5, 0);
        // Raised out of the water block, the ceratodus flops while the ichthyosaurus lies Beached.
        assertEquals("Flop Beached", play(m, true) + " " + play(new AnimatableManager<>(i), true));
        ExtinctAvianEntity d = mob(LITEntities.DIMORPHODON, l);
        d.setPos(0, 5, 0);
        m = new AnimatableManager<>(d);
        // An avian on the ground uses the land pair, and flying plays Fly even when not moving.
        assertEquals("Idle Walk", play(m, false) + " " + play(m, true));
        d.setFlying(true);
        assertEquals("Fly", play(m, false));
    }

    @Test
    void animators() throws Exception {
        TestGame.client();
        // 23 of the registered species have an animator in LITAnimationMap.
        assertEquals(23, ExtinctEntityProperties.getRegistered().stream().filter(p -> LITAnimationMap.get(mob(p, new Level(true))) != null).count());
        var client = mob(LITEntities.ALLOSAURUS, new Level(true));
        var server = mob(LITEntities.ALLOSAURUS, TestGame.level());
        var an = LITAnimationMap.get(client);
        // Bone states appear only after a tick on a client level, stay null for the server mob,
        // and are dropped once the entity is discarded.
        assertNull(an.getBoneStates(client));
        client.tick();
        server.tick();
        assertNotNull(an.getBoneStates(client));
        assertNull(an.getBoneStates(server));
        client.discard();
        assertNull(an.getBoneStates(client));
    }

    @Test
    void tints() throws Exception {
        var t = TestGame.client().tints().getTintSources();
        assertEquals(4, t.size());
        // Araucaria leaves follow biome foliage, ginkgo and sequoia share one fixed colour, and
        // the groundcover takes the grass tint; these four are all the map holds.
        assertEquals(List.of(BlockTintSources.foliage()), t.get(LITWoodSets.ARAUCARIA.leaves().get()));
        assertEquals(List.of(BlockTintSources.constant(0xFF42944C)), t.get(LITWoodSets.GINKGO.leaves().get()));
        assertEquals(List.of(BlockTintSources.constant(0xFF42944C)), t.get(LITWoodSets.SEQUOIA.leaves().get()));
        assertEquals(List.of(BlockTintSources.grassBlock()), t.get(LITBlocks.JURASSIC_GROUNDCOVER.get()));
    }
}
