// Stand-in for the client's TileObjects: the object with the id nearest to the local player, else null.
package net.unethicalite.api.entities;

import java.util.Comparator;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {
    public static TileObject getNearest(int id) {
        return Static.getClient().tileObjects.stream()
                .filter(object -> object.id == id)
                .min(Comparator.comparingInt(object -> object.worldLocation.distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
