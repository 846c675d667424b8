// Stand-in for Minecraft's InventoryScreen; it draws nothing of its own.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> {
    /**
     * Makes a new menu; Minecraft uses the player's inventoryMenu.
     */
    public InventoryScreen(Player player) { super(new InventoryMenu(), player.getInventory(), Component.literal("Crafting")); }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) { }
}
