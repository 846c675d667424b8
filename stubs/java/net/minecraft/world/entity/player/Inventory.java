// Stand-in for Minecraft's player Inventory: 36 slots, one of them selected.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

/**
 * Only 36 main slots exist, with no armor or offhand, and add puts the whole stack in the first
 * empty slot without merging.
 */
public class Inventory {
    public final Player player;
    private final ItemStack[] items = new ItemStack[36];
    private int selected;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public int getSelectedSlot() { return selected; }
    public ItemStack getSelectedItem() { return items[selected]; }

    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].isEmpty()) {
                items[i] = stack;
                return true;
            }
        }
        return false;
    }

    public void dropAll() { Arrays.fill(items, ItemStack.EMPTY); }
}
