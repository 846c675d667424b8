// Stand-in for Minecraft's GuiGraphicsExtractor: keeps each text drawn instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public record Text(String text, int x, int y, int color, boolean shadow) { }

    public final List<Text> texts = new ArrayList<>();

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text.getString(), x, y, color, shadow));
    }
}
