/*
 * Groups the wooden block variants, each a thin subclass of a vanilla block that adds the
 * LITFlammable values. All ten report WOOD_IGNITE_ODDS as fire spread speed; Log alone reports
 * LOG_BURN_ODDS as flammability and the other nine PLANKS_BURN_ODDS. The numbers reach the fire
 * hooks through LITFlammable's default methods, and every constructor only forwards its arguments
 * to the parent block.
 */
package belvemex.lostintime.server.block.obj.wood;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Holder for the nested block classes; it has no instance members of its own.
 */
public final class LITWoodBlocks {
    /**
     * Fire spread speed shared by every wooden block here, lower than the leaves' 30.
     */
    private static final int WOOD_IGNITE_ODDS = 5;
    /**
     * Flammability for the plank-derived shapes, a third of the leaves' 60.
     */
    private static final int PLANKS_BURN_ODDS = 20;
    /**
     * Flammability used only by Log, a quarter of PLANKS_BURN_ODDS.
     */
    private static final int LOG_BURN_ODDS = 5;

    /**
     * Full plain wooden block with no extra behaviour beyond the fire values.
     */
    public static class Planks extends Block implements LITFlammable {
        public Planks(Properties properties) {
            super(properties);
        }

        @Override
        public int fireSpreadSpeed() {
            return WOOD_IGNITE_ODDS;
        }

        @Override
        public int flammability() {
            return PLANKS_BURN_ODDS;
        }
    }

    public static class Slab extends SlabBlock implements LITFlammable {
        public Slab(Properties properties) {
            super(properties);
        }

        @Override
        public int fireSpreadSpeed() {
            return WOOD_IGNITE_ODDS;
        }

        @Override
        public int flammability() {
            return PLANKS_BURN_ODDS;
        }
    }

    public static class Stairs extends StairBlock implements LITFlammable {
        /**
         * The base block's state is forwarded unchanged to StairBlock together with the
         * properties.
         */
        public Stairs(BlockState baseState, Properties properties) {
            super(baseState, properties);
        }

        @Override
        public int fireSpreadSpeed() {
            return WOOD_IGNITE_ODDS;
        }

        @Override
        public int flammability() {
            return PLANKS_BURN_ODDS;
        }
    }

    public static class Fence extends FenceBlock implements LITFlammable {
        public Fence(Properties properties) {
            super(properties);
        }

        @Override
        public int fireSpreadSpeed() {
            return WOOD_IGNITE_ODDS;
        }

        @Override
        public int flammability() {
            return PLANKS_BURN_ODDS;
        }
    }

    public static class FenceGate extends FenceGateBlock implements LITFlammable {
        /**
         * Unlike Fence, takes a WoodType, which is passed straight to FenceGateBlock.
         */
        public FenceGate(WoodType type, Properties properties) {
            super(type, properties);
        }

        @Override
        public int fireSpreadSpeed() {
            return WOOD_IGNITE_ODDS;
        }

        @Override
        public int flammability() {
            return PLANKS_BURN_ODDS;
        }
    }

    /**
     * Axis-rotatable log; the only variant using LOG_BURN_ODDS instead of PLANKS_BURN_ODDS for
     * flammability.
     */
    public static class Log extends RotatedPillarBlock implements LITFlammable {
        public Log(Properties properties) {
            super(properties);
        }

        @Override
        public int fireSpreadSpeed() {
            return WOOD_IGNITE_ODDS;
        }

        @Override
        public int flammability() {
            return LOG_BURN_ODDS;
        }
    }

    public static class Door extends DoorBlock implements LITFlammable {
        /**
         * Door, Trapdoor, Button and PressurePlate each take a BlockSetType that goes straight to
         * their vanilla parent.
         */
        public Door(BlockSetType type, Properties properties) {
            super(type, properties);
        }

        @Override
        public int fireSpreadSpeed() {
            return WOOD_IGNITE_ODDS;
        }

        @Override
        public int flammability() {
            return PLANKS_BURN_ODDS;
        }
    }

    public static class Trapdoor extends TrapDoorBlock implements LITFlammable {
        public Trapdoor(BlockSetType type, Properties properties) {
            super(type, properties);
        }

        @Override
        public int fireSpreadSpeed() {
            return WOOD_IGNITE_ODDS;
        }

        @Override
        public int flammability() {
            return PLANKS_BURN_ODDS;
        }
    }

    public static class Button extends ButtonBlock implements LITFlammable {
        /**
         * ticksToStayPressed is passed through to ButtonBlock alongside the set type.
         */
        public Button(BlockSetType type, int ticksToStayPressed, Properties properties) {
            super(type, ticksToStayPressed, properties);
        }

        @Override
        public int fireSpreadSpeed() {
            return WOOD_IGNITE_ODDS;
        }

        @Override
        public int flammability() {
            return PLANKS_BURN_ODDS;
        }
    }

    public static class PressurePlate extends PressurePlateBlock implements LITFlammable {
        public PressurePlate(BlockSetType type, Properties properties) {
            super(type, properties);
        }

        @Override
        public int fireSpreadSpeed() {
            return WOOD_IGNITE_ODDS;
        }

        @Override
        public int flammability() {
            return PLANKS_BURN_ODDS;
        }
    }
}
