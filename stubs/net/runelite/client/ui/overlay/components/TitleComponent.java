// Stand-in for the client's TitleComponent: a text centred in its colour.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

/**
 * Draws text centred in a width; unlike RuneLite's Lombok builder, builder() and build() return
 * one shared object.
 */
public class TitleComponent implements LayoutableRenderableEntity {
    private String text;
    private Color color = Color.WHITE;

    public static TitleComponent builder() {
        return new TitleComponent();
    }

    public TitleComponent text(String text) {
        this.text = text;
        return this;
    }

    public TitleComponent color(Color color) {
        this.color = color;
        return this;
    }

    public TitleComponent build() {
        return this;
    }

    @Override
    public void render(Graphics2D graphics, int x, int baseline, int width) {
        String title = Objects.toString(text, "");
        graphics.setColor(color);
        graphics.drawString(title, x + (width - graphics.getFontMetrics().stringWidth(title)) / 2, baseline);
    }
}
