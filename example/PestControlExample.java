// The start: does the game client's part (stand-in client in stubs/) and the game's part around the plug-in.
import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.minigame.SquirePestControl;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

/**
 * Plays the game's side of Pest Control: onMenuAction answers the plug-in's clicks, play()
 * advances the scripted round once per tick, and main wires the client, event bus and plug-in
 * together and draws the overlays.
 */
public class PestControlExample {
    private static final WorldPoint OUTPOST = new WorldPoint(2657, 2642, 0);
    private static final WorldPoint ISLAND = new WorldPoint(2656, 2609, 0);
    /**
     * Ticks main runs; each round takes 12 calls of play() after the gangplank click, 2 on the
     * lander and 10 in the game.
     */
    private static final int TICKS = 32;

    private final Client client;
    private int points;
    /**
     * Ticks left before the lander departs: set to 2 on boarding, 0 when idle.
     */
    private int landerTicks;
    /**
     * Ticks left in the running game; 0 when no game runs.
     */
    private int gameTicks;

    private PestControlExample(Client client, int points) {
        this.client = client;
        this.points = points;
    }

    // The game's answer to the clicks the client processed
    @Subscribe
    public void onMenuAction(MenuActionProcessed action) {
        for (TileObject object : client.tileObjects) {
            if (object.id == action.id() && object.name.equals(action.target())) {
                // A click on a gangplank boards it, leaving the player three tiles west of it: the
                // one at (2644, 2644) puts the player on (2641, 2644, 0).
                client.localPlayer.worldLocation = new WorldPoint(object.worldLocation.x() - 3, object.worldLocation.y(), 0);
                setLanderOpen(true);
                // The click comes during a tick's GameTick post; the next play() counts 2 down to
                // 1, so the lander widgets are still open for that tick's post, and the one after
                // that starts the game.
                landerTicks = 2;
            }
        }
        for (NPC npc : client.npcs) {
            if (npc.index == action.id() && npc.name.equals(action.target())) {
                // The pest is only marked here; play() removes it at the start of the next tick,
                // so an attacked pest is gone one tick later.
                client.localPlayer.interacting = npc;
            }
        }
    }

    // The game's part of one tick, before the client posts it
    private void play() {
        Player player = client.localPlayer;
        if (player.interacting != null) {
            client.npcs.remove(player.interacting);
            player.interacting = null;
        }
        // The game countdown runs in the else branch, so only the tick that starts a game skips
        // it, and ten later ticks end it.
        if (landerTicks > 0 && --landerTicks == 0) {
            setLanderOpen(false);
            // Group 408 child 2 is the knight info widget in WidgetInfo; it stays open for the
            // whole game.
            client.setWidget(408, 2, "Void Knight: 200");
            player.worldLocation = ISLAND;
            client.npcs.add(new NPC(1, "Brawler", new WorldPoint(2658, 2605, 0), "Attack"));
            client.npcs.add(new NPC(2, "Spinner", new WorldPoint(2650, 2601, 0), "Attack"));
            client.npcs.add(new NPC(3, "Ravager", new WorldPoint(2662, 2612, 0), "Attack"));
            client.npcs.add(new NPC(4, "Torcher", new WorldPoint(2660, 2582, 0), "Attack"));
            gameTicks = 10;
        } else if (gameTicks > 0 && --gameTicks == 0) {
            client.setWidget(408, 2, null);
            client.npcs.clear();
            // Each round adds 5, which the next lander's points text shows, e.g. 250 and then 255.
            points += 5;
            player.worldLocation = OUTPOST;
        }
    }

    /**
     * Opens or closes both lander widgets together: the boat info and, at 407/5, the points text
     * built from the current total.
     */
    private void setLanderOpen(boolean open) {
        WidgetInfo boat = WidgetInfo.PEST_CONTROL_BOAT_INFO;
        client.setWidget(boat.getGroupId(), boat.getChildId(), open ? "Next Departure: 1 min" : null);
        client.setWidget(407, 5, open ? "Pest Points: " + points : null);
    }

    public static void main(String[] args) throws Exception {
        // Optional arguments are the combat level (default 85) and the starting points (default
        // 250); a non-numeric one ends main with NumberFormatException.
        int combatLevel = args.length > 0 ? Integer.parseInt(args[0]) : 85;
        int points = args.length > 1 ? Integer.parseInt(args[1]) : 250;

        // Static injection fills the static members of Static from this injector, so
        // Static.getEventBus(), which the interact calls use, gives this injector's bus.
        Injector injector = Guice.createInjector(binder -> binder.requestStaticInjection(Static.class));
        Client client = injector.getInstance(Client.class);
        // The same world as the tests: level 85 at the outpost, and gangplanks whose ids are the
        // object ids in Portal.
        client.localPlayer = new Player("Squire", combatLevel, OUTPOST);
        client.tileObjects.add(new TileObject(14315, "Gangplank", new WorldPoint(2660, 2639, 0)));
        client.tileObjects.add(new TileObject(25631, "Gangplank", new WorldPoint(2644, 2644, 0)));
        client.tileObjects.add(new TileObject(25632, "Gangplank", new WorldPoint(2638, 2653, 0)));

        EventBus eventBus = injector.getInstance(EventBus.class);
        PestControlExample game = new PestControlExample(client, points);
        // Registered before the plug-in starts, so clicks are answered from the first tick.
        eventBus.register(game);
        PluginManager pluginManager = injector.getInstance(PluginManager.class);
        SquirePestControl plugin = pluginManager.loadPlugin(SquirePestControl.class);
        pluginManager.startPlugin(plugin);

        OverlayManager overlayManager = injector.getInstance(OverlayManager.class);
        BufferedImage picture = null;
        for (int tick = 1; tick <= TICKS; tick++) {
            // play() runs before the post so the plug-in acts on this tick's world, and any click
            // it makes during the post is answered at once by onMenuAction.
            game.play();
            eventBus.post(new GameTick());
            System.out.printf("tick %d: tile %s, points %d (initial %d, gained %d)%n", tick,
                    client.localPlayer.worldLocation, plugin.getCurrentPoints(), plugin.getInitialPoints(), plugin.getPointsGained());
            // A frame is drawn only while an overlay is registered; picture keeps the last one
            // drawn.
            if (!overlayManager.getOverlays().isEmpty()) {
                picture = new BufferedImage(300, 120, BufferedImage.TYPE_INT_RGB);
                Graphics2D graphics = picture.createGraphics();
                // A solid backdrop, since the panel is filled with a translucent colour.
                graphics.setColor(new Color(70, 90, 60));
                graphics.fillRect(0, 0, picture.getWidth(), picture.getHeight());
                for (Overlay overlay : overlayManager.getOverlays()) {
                    overlay.render(graphics);
                }
                graphics.dispose();
            }
        }
        // Written after the loop, so the file holds the last frame drawn.
        File file = new File("target/infobox.png");
        ImageIO.write(picture, "png", file);
        System.out.println("info box drawn to " + file);
    }
}
