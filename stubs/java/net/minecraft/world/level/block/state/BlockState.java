// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/**
 * Holds only its block, with no property values, unlike Minecraft.
 */
public record BlockState(Block getBlock) {
    public boolean is(Block block) { return getBlock == block; }
}
