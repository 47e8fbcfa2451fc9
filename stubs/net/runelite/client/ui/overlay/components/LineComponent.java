// Stand-in for the client's LineComponent: a left text and a right-aligned text on one row.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

public class LineComponent implements LayoutableRenderableEntity {
    private String left;
    private String right;

    /**
     * Builder and component are one object here; the client's Lombok builder builds a separate
     * LineComponent.
     */
    public static LineComponent builder() {
        return new LineComponent();
    }

    public LineComponent left(String left) {
        this.left = left;
        return this;
    }

    public LineComponent right(String right) {
        this.right = right;
        return this;
    }

    public LineComponent build() {
        return this;
    }

    @Override
    public void render(Graphics2D graphics, int x, int baseline, int width) {
        String rightText = Objects.toString(right, "");
        graphics.setColor(Color.WHITE);
        graphics.drawString(Objects.toString(left, ""), x, baseline);
        graphics.drawString(rightText, x + width - graphics.getFontMetrics().stringWidth(rightText), baseline);
    }
}
