// Stand-in for the client's GameTick event, posted by the host every game tick.
package net.runelite.api.events;

public class GameTick {
}
