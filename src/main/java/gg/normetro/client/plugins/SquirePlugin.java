/*
 * Base for plug-ins run as a list of tasks: startUp hands the task classes to the TaskManager
 * singleton and only then calls onStart, shutDown calls onStop before the tasks are dropped, and
 * forceStop lets a plug-in stop itself through the PluginManager.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginManager;

public abstract class SquirePlugin extends Plugin {
    private @Inject TaskManager taskManager;
    private @Inject PluginManager pluginManager;
    private @Inject ConfigManager configManager;

    // The task classes, created through this plug-in's injector and run in this order
    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    protected void startUp() {
        taskManager.start(injector, tasks());
        onStart();
    }

    @Override
    protected void shutDown() {
        onStop();
        taskManager.stop();
    }

    protected void forceStop() {
        pluginManager.stopPlugin(this);
    }

    public boolean isPaintDisabled() {
        // A missing setting gives null, which parseBoolean reads as false; only "true", in any
        // letter case, disables paint.
        return Boolean.parseBoolean(configManager.getConfiguration("squire", "disablePaint"));
    }
}
