// Stand-in for the client's TileObject: interacting posts the menu action the client would process.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

public class TileObject {
    public final int id;
    public final String name;
    public final WorldPoint worldLocation;

    public TileObject(int id, String name, WorldPoint worldLocation) {
        this.id = id;
        this.name = name;
        this.worldLocation = worldLocation;
    }

    public void interact(String action) {
        Static.getEventBus().post(new MenuActionProcessed(action, name, id));
    }
}
