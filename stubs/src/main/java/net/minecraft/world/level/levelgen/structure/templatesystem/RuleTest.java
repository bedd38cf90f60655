// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class RuleTest {
}
