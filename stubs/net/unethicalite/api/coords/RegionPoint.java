// Stand-in for the client's RegionPoint: a tile given relative to a 64 by 64 map region.
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;

public record RegionPoint(int x, int y, int plane, int region) {
    public WorldPoint toWorld() {
        return new WorldPoint((region >> 8) * 64 + x, (region & 255) * 64 + y, plane);
    }
}
