// Stand-in for Minecraft's Item; stack sizes are not modelled.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Properties are ignored, so a stack size set with stacksTo is never kept.
 */
public class Item {
    public Item(Properties properties) { }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        public Properties stacksTo(int size) { return this; }
        public Properties setId(ResourceKey<Item> key) { return this; }
    }
}
