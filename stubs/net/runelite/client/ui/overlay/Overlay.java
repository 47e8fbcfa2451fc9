// Stand-in for the client's Overlay: something the client draws over the game every frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay {
    /**
     * Never read here; RuneLite places the overlay by it.
     */
    private OverlayPosition position = OverlayPosition.TOP_LEFT;

    public void setPosition(OverlayPosition position) {
        this.position = position;
    }

    public abstract Dimension render(Graphics2D graphics);
}
