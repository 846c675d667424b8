// Stand-in for Minecraft's Blocks: the blocks the mod's rules and its tests name, under their game ids.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Blocks {
    public static final Block AIR = register("air");
    public static final Block WATER = register("water");
    public static final Block DIAMOND_ORE = register("diamond_ore");
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore");
    public static final Block IRON_ORE = register("iron_ore");

    private static Block register(String name) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)), new Block());
    }
}
