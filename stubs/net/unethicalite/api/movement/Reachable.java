// Stand-in for the client's Reachable: the reachable flag the host sets on an NPC.
package net.unethicalite.api.movement;

import net.runelite.api.NPC;

public class Reachable {
    public static boolean isInteractable(NPC npc) {
        return npc.reachable;
    }
}
