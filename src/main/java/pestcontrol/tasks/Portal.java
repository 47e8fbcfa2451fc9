/*
 * Lander tiers with each gangplank's object id and lowest allowed combat level; level 85, say,
 * meets NOVICE's 40 and INTERMEDIATE's 70 but not VETERAN's 100.
 */
package pestcontrol.tasks;

public enum Portal {
    NOVICE(14315, 40),
    INTERMEDIATE(25631, 70),
    VETERAN(25632, 100);

    // The gangplank object that boards the lander
    private final int objectId;
    private final int minimumCombatLevel;

    Portal(int objectId, int minimumCombatLevel) {
        this.objectId = objectId;
        this.minimumCombatLevel = minimumCombatLevel;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getMinimumCombatLevel() {
        return minimumCombatLevel;
    }
}
