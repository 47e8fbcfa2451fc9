// Stand-in for the client's OverlayManager: keeps the overlays the client draws.
package net.runelite.client.ui.overlay;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class OverlayManager {
    private final List<Overlay> overlays = new ArrayList<>();

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void add(Overlay overlay) {
        // Duplicates allowed; RuneLite skips an overlay already added.
        overlays.add(overlay);
    }

    public void remove(Overlay overlay) {
        overlays.remove(overlay);
    }
}
