// Stand-in for the client's WorldPoint: a tile of the world; there are no instances.
package net.runelite.api.coords;

import java.util.Collection;
import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.Client;

public record WorldPoint(int x, int y, int plane) {
    public int distanceTo(WorldPoint other) {
        if (other.plane != plane) {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    public int distanceTo(Actor actor) {
        return distanceTo(actor.getWorldLocation());
    }

    /**
     * Always the point itself; RuneLite maps it inside instances.
     */
    public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint world) {
        return List.of(world);
    }
}
