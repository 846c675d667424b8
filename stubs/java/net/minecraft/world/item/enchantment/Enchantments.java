// Stand-in for Minecraft's Enchantments keys.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only the vanishing curse key exists here.
 */
public final class Enchantments {
    public static final ResourceKey<Enchantment> VANISHING_CURSE = ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("vanishing_curse"));
}
