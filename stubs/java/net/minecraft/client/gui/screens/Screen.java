// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Minecraft minecraft;
    public int width;
    public int height;

    /**
     * The title is dropped; Minecraft's Screen keeps it.
     */
    protected Screen(Component title) { }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() { }
}
