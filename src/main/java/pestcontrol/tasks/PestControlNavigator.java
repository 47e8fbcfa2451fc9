/*
 * Holds the walking and widget helpers shared by the pest control tasks. The static direction
 * field is written by EnterBoatTask and read by walkToPortal, which maps each side to a fixed tile
 * given relative to region 10536. walkToRegion turns that tile into a world point through
 * toWorldPoint, finds a path over the global collision map with transport links, and walks along
 * it.
 */
package pestcontrol.tasks;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.pathfinder.LocalCollisionMap;
import net.unethicalite.api.movement.pathfinder.Pathfinder;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;
import net.unethicalite.client.managers.RegionManager;

public class PestControlNavigator {
    public static Direction direction;
    private static final Random random = new Random();

    public void walkToPortal() {
        // direction must be set before this runs, since switching on a null enum throws
        // NullPointerException; a constant not listed here matches no case and nothing happens.
        switch (direction) {
            case EAST:
                walkToRegion(46, 33, 0);
                break;
            case WEST:
                walkToRegion(12, 33, 0);
                break;
            case SOUTH:
                walkToRegion(32, 18, 0);
                break;
        }
    }

    public Portal findPortal() {
        int combatLevel = Players.getLocal().getCombatLevel();
        // Picks the highest minimum combat level not above the player's; with minimums 40, 70 and
        // 100 at level 85, the 70 portal wins. Null when every portal needs more.
        return Arrays.stream(Portal.values()).filter((portal) -> portal.getMinimumCombatLevel() <= combatLevel).max(Comparator.comparing((portal) -> portal.getMinimumCombatLevel())).orElse(null);
    }

    public boolean isKnightInfoOpen() {
        return Widgets.get(WidgetInfo.PEST_CONTROL_KNIGHT_INFO_CONTAINER) != null;
    }

    public boolean isBoatInfoOpen() {
        return Widgets.get(WidgetInfo.PEST_CONTROL_BOAT_INFO) != null;
    }

    private void walkToRegion(int regionX, int regionY, int plane) {
        Map links = Walker.buildTransportLinks();
        LocalCollisionMap collisionMap = new LocalCollisionMap(Static.getGlobalCollisionMap(), false);

        // 10536 is the region the coordinates are relative to
        Pathfinder pathfinder = new Pathfinder(collisionMap, links, List.of(Players.getLocal().getWorldLocation()), toWorldPoint(new RegionPoint(regionX, regionY, plane, 10536)), RegionManager.avoidWilderness());

        List<WorldPoint> localPath = pathfinder.find();
        Walker.walkAlong(localPath, links);

    }

    public Direction randomDirection() {
        // Uniform over every Direction constant.
        return Direction.values()[random.nextInt(Direction.values().length)];
    }

    public static WorldPoint toWorldPoint(RegionPoint regionPoint) {
        if (regionPoint == null) {
            return null;
        }

        WorldPoint world = regionPoint.toWorld();

        Client client = Static.getClient();
        // pick the instance copy closest to the scene base
        Collection<WorldPoint> points = WorldPoint.toLocalInstance(client, world);
        // If the instance mapping yields no points, the plain world point is kept.
        world = points.stream().min(Comparator.comparingInt((p) -> p.distanceTo(new WorldPoint(client.getBaseX(), client.getBaseY(), client.getPlane())))).orElse(world);

        return world;
    }
}
