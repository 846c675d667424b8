/*
 * After the inventory screen extracts its render state, this draws the local player's path as a
 * shadowed label centred near the top left of the panel. The path is formatted for display and
 * shown in a grey colour when none is set.
 */
package net.welbelio.mixin;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.welbelio.PathAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryScreen.class)
public abstract class InventoryScreenMixin extends AbstractContainerScreen<InventoryMenu> {

    public InventoryScreenMixin(InventoryMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void renderPathText(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if (this.minecraft != null && this.minecraft.player != null) {

            String path = ((PathAccessor) this.minecraft.player).path$getPath();
            // A null path is shown the same way as "none".
            if (path == null) path = "none";

            // The first letter is upper-cased and underscores become spaces, so "iron_golem"
            // becomes "Path: Iron golem".
            String pathText = "Path: " + path.substring(0, 1).toUpperCase() + path.substring(1).replace("_", " ");

            // Both values are opaque ARGB colours, and the second one marks the no-path case.
            int color = 0xFFFFAA00;
            if (path.equals("none")) color = 0xFF888888;

            int textWidth = this.minecraft.font.width(pathText);
            // The text is centred on x = leftPos + 51; for example, a 60 px wide label starts at
            // leftPos + 21.
            int textX = this.leftPos + 51 - (textWidth / 2);
            int textY = this.topPos + 15;

            guiGraphics.text(this.minecraft.font, Component.literal(pathText), textX, textY, color, true);
        }
    }
}
