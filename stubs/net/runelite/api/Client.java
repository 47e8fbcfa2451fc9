// Stand-in for the game client: holds the world the host sets (player, NPCs, objects, open widgets).
package net.runelite.api;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.widgets.Widget;

@Singleton
public class Client {
    public Player localPlayer;
    public final List<NPC> npcs = new ArrayList<>();
    public final List<TileObject> tileObjects = new ArrayList<>();
    public int baseX;
    public int baseY;
    public int plane;
    private final Map<Integer, Widget> widgets = new HashMap<>();

    public int getBaseX() {
        return baseX;
    }

    public int getBaseY() {
        return baseY;
    }

    public int getPlane() {
        return plane;
    }

    public Widget getWidget(int groupId, int childId) {
        return widgets.get(groupId << 16 | childId);
    }

    // Opens the widget with the given text, or closes it when the text is null
    public void setWidget(int groupId, int childId, String text) {
        if (text == null) {
            widgets.remove(groupId << 16 | childId);
        } else {
            widgets.put(groupId << 16 | childId, new Widget(text));
        }
    }
}
