// Stand-in for the client's Pathfinder: the tiles of a straight walk from the start to the target.
package net.unethicalite.api.movement.pathfinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;

/**
 * Unlike the real pathfinder, it ignores collisions, transports and the wilderness flag, stepping
 * diagonally, then straight, excluding the start.
 */
public class Pathfinder {
    private final WorldPoint start;
    private final WorldPoint target;

    public Pathfinder(CollisionMap map, Map<WorldPoint, List<WorldPoint>> transports, List<WorldPoint> starts,
                      WorldPoint target, boolean avoidWilderness) {
        this.start = starts.get(0);
        this.target = target;
    }

    public List<WorldPoint> find() {
        List<WorldPoint> path = new ArrayList<>();
        int x = start.x();
        int y = start.y();
        while (x != target.x() || y != target.y()) {
            x += Integer.signum(target.x() - x);
            y += Integer.signum(target.y() - y);
            path.add(new WorldPoint(x, y, target.plane()));
        }
        return path;
    }
}
