package gg.normetro.client.plugins.fw;

/**
 * One step of a plug-in, created through the plug-in's injector.
 */
public abstract class Task {
    // Runs one game tick of the task; true when it acted, so the later tasks wait
    public abstract boolean run();
}
