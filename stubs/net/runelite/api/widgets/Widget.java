// Stand-in for the client's Widget: an open interface component with its text.
package net.runelite.api.widgets;

public class Widget {
    private final String text;

    public Widget(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
