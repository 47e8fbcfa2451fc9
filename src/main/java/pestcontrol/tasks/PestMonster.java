package pestcontrol.tasks;

public enum PestMonster {
    // Lowest priority is attacked first: spinners heal the portals, defilers and torchers attack from range
    SPINNER("Spinner", 1),
    DEFILER("Defiler", 2),
    /**
     * Defiler and Torcher share priority 2, so priority alone does not order them.
     */
    TORCHER("Torcher", 2),
    RAVAGER("Ravager", 3),
    SHIFTER("Shifter", 4),
    BRAWLER("Brawler", 5),
    SPLATTER("Splatter", 6);

    private final String npcName;
    private final int priority;

    PestMonster(String npcName, int priority) {
        this.npcName = npcName;
        this.priority = priority;
    }

    public String getNpcName() {
        return npcName;
    }

    public int getPriority() {
        return priority;
    }
}
