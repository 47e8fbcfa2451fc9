// Stand-in for the client's Walker: walking a path puts the local player on its last tile.
package net.unethicalite.api.movement.pathfinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

public class Walker {
    public static Map<WorldPoint, List<WorldPoint>> buildTransportLinks() {
        return new HashMap<>();
    }

    public static void walkAlong(List<WorldPoint> path, Map<WorldPoint, List<WorldPoint>> links) {
        if (!path.isEmpty()) {
            Movement.walkTo(path.get(path.size() - 1));
        }
    }
}
