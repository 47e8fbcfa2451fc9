// Stand-in for the client's WidgetInfo: the Pest Control widgets the plug-in reads.
package net.runelite.api.widgets;

public enum WidgetInfo {
    PEST_CONTROL_BOAT_INFO(407, 3),
    PEST_CONTROL_KNIGHT_INFO_CONTAINER(408, 2);

    private final int groupId;
    private final int childId;

    WidgetInfo(int groupId, int childId) {
        this.groupId = groupId;
        this.childId = childId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getChildId() {
        return childId;
    }
}
