// Stand-in for the client's NPC: interacting posts the menu action the client would process.
package net.runelite.api;

import java.util.List;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

public class NPC extends Actor {
    public final int index;
    public final List<String> actions;
    public boolean dead;
    public boolean reachable = true;

    public NPC(int index, String name, WorldPoint worldLocation, String... actions) {
        super(name, worldLocation);
        this.index = index;
        this.actions = List.of(actions);
    }

    public boolean isDead() {
        return dead;
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }

    public void interact(String action) {
        // Posts the click event at once; the real client sends it to the game server.
        Static.getEventBus().post(new MenuActionProcessed(action, name, index));
    }
}
