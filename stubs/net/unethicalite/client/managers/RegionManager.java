// Stand-in for the client's RegionManager: paths keep out of the wilderness.
package net.unethicalite.client.managers;

public class RegionManager {
    public static boolean avoidWilderness() {
        return true;
    }
}
