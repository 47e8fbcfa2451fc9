// Stand-in for the client's Player: the local player as the host sets it.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor {
    public int combatLevel;
    public boolean moving;
    public Actor interacting;

    public Player(String name, int combatLevel, WorldPoint worldLocation) {
        super(name, worldLocation);
        this.combatLevel = combatLevel;
    }

    public int getCombatLevel() {
        return combatLevel;
    }

    public Actor getInteracting() {
        return interacting;
    }
}
