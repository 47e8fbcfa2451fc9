// Stand-in for the client's Actor: a named creature standing on a tile, set by the host.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public abstract class Actor {
    public final String name;
    public WorldPoint worldLocation;

    protected Actor(String name, WorldPoint worldLocation) {
        this.name = name;
        this.worldLocation = worldLocation;
    }

    public String getName() {
        return name;
    }

    public WorldPoint getWorldLocation() {
        return worldLocation;
    }
}
