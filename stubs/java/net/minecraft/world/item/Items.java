// Stand-in for Minecraft's Items: the items the mod and its tests name, registered under their game ids.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Every entry here is a plain Item whose use passes, while Minecraft gives potions, splash potions
 * and ender pearls their own item classes that act when used.
 */
public final class Items {
    public static final Item AIR = register("air");
    public static final Item COAL = register("coal");
    public static final Item COPPER_INGOT = register("copper_ingot");
    public static final Item CRYING_OBSIDIAN = register("crying_obsidian");
    public static final Item DIAMOND = register("diamond");
    public static final Item DRAGON_BREATH = register("dragon_breath");
    public static final Item ECHO_SHARD = register("echo_shard");
    public static final Item EMERALD = register("emerald");
    public static final Item ENDER_PEARL = register("ender_pearl");
    public static final Item FIRE_CHARGE = register("fire_charge");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item GRAVEL = register("gravel");
    public static final Item IRON_AXE = register("iron_axe");
    public static final Item IRON_BOOTS = register("iron_boots");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item IRON_NUGGET = register("iron_nugget");
    public static final Item LAPIS_LAZULI = register("lapis_lazuli");
    public static final Item LEATHER = register("leather");
    public static final Item MAGMA_CREAM = register("magma_cream");
    public static final Item NETHER_BRICK = register("nether_brick");
    public static final Item OBSIDIAN = register("obsidian");
    public static final Item POTION = register("potion");
    public static final Item QUARTZ = register("quartz");
    public static final Item RAW_COPPER = register("raw_copper");
    public static final Item RAW_GOLD = register("raw_gold");
    public static final Item RAW_IRON = register("raw_iron");
    public static final Item REDSTONE = register("redstone");
    public static final Item SHULKER_SHELL = register("shulker_shell");
    public static final Item SOUL_SAND = register("soul_sand");
    public static final Item SPECTRAL_ARROW = register("spectral_arrow");
    public static final Item SPLASH_POTION = register("splash_potion");
    public static final Item STONE_SWORD = register("stone_sword");
    public static final Item STRING = register("string");
    public static final Item WITHER_SKELETON_SKULL = register("wither_skeleton_skull");

    /**
     * Stack limits, such as the ender pearl's 16, are not set here.
     */
    private static Item register(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }
}
