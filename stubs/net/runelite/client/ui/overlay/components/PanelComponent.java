// Stand-in for the client's PanelComponent: draws its children top to bottom on a dark box.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent {
    private static final int BORDER = 4;

    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension(129, 0);

    public List<LayoutableRenderableEntity> getChildren() {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }

    public Dimension render(Graphics2D graphics) {
        FontMetrics metrics = graphics.getFontMetrics();
        int width = preferredSize.width;
        // Each child gets one font line of height here; the client's panel uses each child's own
        // rendered size.
        int height = Math.max(preferredSize.height, children.size() * metrics.getHeight() + 2 * BORDER);
        graphics.setColor(new Color(30, 30, 30, 200));
        graphics.fillRect(0, 0, width, height);
        int baseline = BORDER + metrics.getAscent();
        for (LayoutableRenderableEntity child : children) {
            child.render(graphics, BORDER, baseline, width - 2 * BORDER);
            baseline += metrics.getHeight();
        }
        return new Dimension(width, height);
    }
}
