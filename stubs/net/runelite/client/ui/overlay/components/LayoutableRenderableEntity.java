// Stand-in for the client's LayoutableRenderableEntity: one row that a PanelComponent lays out.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity {
    void render(Graphics2D graphics, int x, int baseline, int width);
}
