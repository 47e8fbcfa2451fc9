/*
 * Drives the plug-in through the client classes and records each click it makes, then checks its
 * effects: those clicks, the player's tile, the registered overlays and the point counters.
 * Between ticks a test changes the world by hand, setting combat level, movement, widgets, NPCs
 * and reachability, since no game logic answers the clicks.
 */
package gg.normetro.minigame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.minigame.overlay.InfoBox;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Loads and starts the plug-in as the client does, and plays the game's part with GameTicks
class SquirePestControlTest {
    private static final WorldPoint OUTPOST = new WorldPoint(2657, 2642, 0);
    private static final WorldPoint ISLAND = new WorldPoint(2656, 2609, 0);

    private final List<MenuActionProcessed> clicks = new ArrayList<>();
    private Injector injector;
    private Client client;
    private EventBus eventBus;
    private PluginManager pluginManager;
    private OverlayManager overlayManager;
    private SquirePestControl plugin;

    @BeforeEach
    void startPlugin() throws Exception {
        // A new injector for each test, so singletons such as Client and OverlayManager carry
        // nothing over.
        injector = Guice.createInjector(binder -> binder.requestStaticInjection(Static.class));
        client = injector.getInstance(Client.class);
        client.localPlayer = new Player("Squire", 85, OUTPOST);
        client.tileObjects.add(new TileObject(14315, "Gangplank", new WorldPoint(2660, 2639, 0)));
        client.tileObjects.add(new TileObject(25631, "Gangplank", new WorldPoint(2644, 2644, 0)));
        client.tileObjects.add(new TileObject(25632, "Gangplank", new WorldPoint(2638, 2653, 0)));
        eventBus = injector.getInstance(EventBus.class);
        // Registered before the plug-in, so a click posted during a tick is already in the list
        // when tick() returns.
        eventBus.register(this);
        overlayManager = injector.getInstance(OverlayManager.class);
        pluginManager = injector.getInstance(PluginManager.class);
        plugin = pluginManager.loadPlugin(SquirePestControl.class);
        pluginManager.startPlugin(plugin);
    }

    @Subscribe
    void onMenuAction(MenuActionProcessed click) {
        clicks.add(click);
    }

    /**
     * Posts only the GameTick; no game step runs, so the world changes only where a test changes
     * it.
     */
    private void tick() {
        eventBus.post(new GameTick());
    }

    @Test
    void enableStartsTasksAndOverlayAndDisableStopsThem() {
        assertTrue(overlayManager.getOverlays().get(0) instanceof InfoBox);
        tick();
        assertEquals(1, clicks.size());

        // After stopping, further ticks add no click and the InfoBox is gone.
        pluginManager.stopPlugin(plugin);
        tick();
        tick();
        assertTrue(overlayManager.getOverlays().isEmpty());
        assertEquals(1, clicks.size());
    }

    @Test
    void boardsTheHighestAllowedLanderAfterOneTickOfCooldown() {
        // Pairs of combat level and expected gangplank id: 45 gets NOVICE, 85 INTERMEDIATE and 110
        // VETERAN, the highest tier each level allows.
        int[][] levelsAndGangplanks = {{45, 14315}, {85, 25631}, {110, 25632}};
        for (int[] levelAndGangplank : levelsAndGangplanks) {
            clicks.clear();
            client.localPlayer.combatLevel = levelAndGangplank[0];
            // Two ticks give exactly one click, so the tick after a boarding click makes none.
            tick();
            tick();
            assertEquals(List.of(new MenuActionProcessed("Cross", "Gangplank", levelAndGangplank[1])), clicks);
        }
    }

    @Test
    void boardsNothingBelowCombat40WhileMovingOnALanderOrInAGame() {
        // Three ticks, each with one reason not to board: level 39 is under NOVICE's 40, then the
        // player is moving, then the boat info widget (407/3) is open.
        client.localPlayer.combatLevel = 39;
        tick();
        client.localPlayer.combatLevel = 85;
        client.localPlayer.moving = true;
        tick();
        client.localPlayer.moving = false;
        client.setWidget(407, 3, "Next Departure: 1 min");
        tick();
        assertTrue(clicks.isEmpty());

        client.setWidget(407, 3, null);
        // The knight widget (408/2) marks a game, so the Brawler on the player's tile is attacked
        // instead.
        client.setWidget(408, 2, "Void Knight: 200");
        client.npcs.add(new NPC(1, "Brawler", OUTPOST, "Attack"));
        tick();
        assertEquals(List.of(new MenuActionProcessed("Attack", "Brawler", 1)), clicks);
    }

    @Test
    void attacksTheBestPestInRangeElseWalksToItOrToThePortal() {
        tick();
        // Drops the first tick's boarding click, so only clicks in the game are checked.
        clicks.clear();
        client.setWidget(408, 2, "Void Knight: 200");
        client.localPlayer.worldLocation = ISLAND;
        NPC defiler = new NPC(3, "Defiler", new WorldPoint(2650, 2609, 0), "Attack");
        // Seen from ISLAND: a Spinner 16 tiles east, a Spinner with no Attack action, the Void
        // Knight, a Brawler 1 tile away and the Defiler 6 away; only the Defiler is expected, so
        // the far Spinner is out of range and the Defiler's priority 2 beats the Brawler's 5.
        client.npcs.addAll(List.of(
                new NPC(1, "Spinner", new WorldPoint(2672, 2609, 0), "Attack"),
                new NPC(2, "Spinner", ISLAND),
                new NPC(4, "Void Knight", ISLAND, "Attack"),
                new NPC(5, "Brawler", new WorldPoint(2657, 2609, 0), "Attack"),
                defiler));
        tick();
        assertEquals(List.of(new MenuActionProcessed("Attack", "Defiler", 3)), clicks);

        client.localPlayer.interacting = defiler;
        tick();
        client.localPlayer.interacting = null;
        // An unreachable pest is walked to: the player ends on its tile with no further click.
        defiler.reachable = false;
        tick();
        assertEquals(1, clicks.size());
        assertEquals(defiler.worldLocation, client.localPlayer.worldLocation);

        // With no pests left the player walks to a portal; any of the three tiles passes.
        client.npcs.clear();
        tick();
        Set<WorldPoint> portals = Set.of(new WorldPoint(2670, 2593, 0), new WorldPoint(2636, 2593, 0), new WorldPoint(2656, 2578, 0));
        assertTrue(portals.contains(client.localPlayer.worldLocation));
    }

    @Test
    void tracksPointsFromTheLanderAfreshOnEachEnableAndStopsAtTheCap() {
        client.setWidget(407, 3, "Next Departure: 1 min");
        // Lander open at 250; the blank text on the next tick leaves the first reading, and 260
        // then gives 10 gained.
        client.setWidget(407, 5, "Pest Points: 250");
        tick();
        client.setWidget(407, 5, "");
        tick();
        client.setWidget(407, 5, "Pest Points: 260");
        tick();
        assertEquals(250, plugin.getInitialPoints());
        assertEquals(10, plugin.getPointsGained());

        // A restart tracks afresh: the first reading of 0 becomes the initial value, so 5 gives 5
        // gained.
        pluginManager.stopPlugin(plugin);
        pluginManager.startPlugin(plugin);
        client.setWidget(407, 5, "Pest Points: 0");
        tick();
        client.setWidget(407, 5, "Pest Points: 5");
        tick();
        assertEquals(0, plugin.getInitialPoints());
        assertEquals(5, plugin.getPointsGained());

        // 4000 points reach the cap: within two ticks the InfoBox is gone, and once the lander
        // closes no boarding click follows; clicks stay empty through the whole test, as the
        // lander was open until then.
        client.setWidget(407, 5, "Pest Points: 4000");
        tick();
        tick();
        assertTrue(overlayManager.getOverlays().isEmpty());
        client.setWidget(407, 3, null);
        tick();
        assertTrue(clicks.isEmpty());
    }

    @Test
    void infoBoxDrawsItsPanelUnlessPaintIsDisabled() {
        InfoBox infoBox = (InfoBox) overlayManager.getOverlays().get(0);
        BufferedImage image = new BufferedImage(300, 120, BufferedImage.TYPE_INT_RGB);
        assertEquals(258, infoBox.render(image.createGraphics()).width);

        // Setting squire.disablePaint on the ConfigManager singleton makes render return null and
        // draw nothing.
        injector.getInstance(ConfigManager.class).setConfiguration("squire", "disablePaint", "true");
        assertNull(infoBox.render(image.createGraphics()));
    }

    @Test
    void printsEveryProcessedMenuAction() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for one tick and restored in finally, so later tests print
        // normally even if the tick throws.
        System.setOut(new PrintStream(printed, true));
        try {
            tick();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains(clicks.get(0).toString()));
    }
}
