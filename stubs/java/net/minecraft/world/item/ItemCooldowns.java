// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns counted down on each player tick.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    /**
     * Keyed by item here; Minecraft keys by cooldown group.
     */
    private final Map<Item, Integer> ends = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(ItemStack stack) { return ends.getOrDefault(stack.getItem(), 0) > tickCount; }
    public void addCooldown(ItemStack stack, int ticks) { ends.put(stack.getItem(), tickCount + ticks); }

    public void tick() {
        tickCount++;
        ends.values().removeIf(end -> end <= tickCount);
    }
}
