// Stand-in for the client's Movement: walking puts the local player on the target tile.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public class Movement {
    /**
     * Teleports, unlike real walking.
     */
    public static void walkTo(WorldPoint target) {
        Players.getLocal().worldLocation = target;
    }

    public static boolean shouldWalk() {
        return !Players.getLocal().moving;
    }
}
