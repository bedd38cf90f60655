// Stand-in for NeoForge (host): only what the mod calls.
package net.neoforged.neoforge.common;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class NeoForgeMod {
    /**
     * Registered eagerly and with no range, unlike NeoForge's attribute.
     */
    public static final Holder<Attribute> SWIM_SPEED = BuiltInRegistries.ATTRIBUTE.register(
            Identifier.fromNamespaceAndPath("neoforge", "swim_speed"), new Attribute(1.0));
}
