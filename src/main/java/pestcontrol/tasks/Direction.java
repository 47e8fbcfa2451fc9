package pestcontrol.tasks;

// The portal a game walks toward when no pest is near
public enum Direction {
    EAST,
    WEST,
    SOUTH
}
