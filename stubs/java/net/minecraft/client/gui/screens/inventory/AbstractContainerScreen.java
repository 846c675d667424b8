// Stand-in for Minecraft's AbstractContainerScreen: a 176 by 166 image centred in the screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int leftPos;
    protected int topPos;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) { super(title); }

    @Override
    protected void init() {
        // Size fixed at 176 by 166; Minecraft reads imageWidth and imageHeight.
        leftPos = (width - 176) / 2;
        topPos = (height - 166) / 2;
    }
}
