/*
 * Runs the started plug-in's tasks in their given order on each GameTick, stopping at the first
 * that reports it acted; no tick reaches it before start, and stop unregisters before it clears
 * the list.
 */
package gg.normetro.client.plugins.fw;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class TaskManager {
    private final EventBus eventBus;
    private final List<Task> tasks = new ArrayList<>();

    @Inject
    public TaskManager(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void start(Injector injector, Class<?>[] taskClasses) {
        for (Class<?> taskClass : taskClasses) {
            // A class that isn't a Task fails here with ClassCastException, before the manager is
            // registered.
            tasks.add((Task) injector.getInstance(taskClass));
        }
        eventBus.register(this);
    }

    public void stop() {
        eventBus.unregister(this);
        tasks.clear();
    }

    @Subscribe
    public void onGameTick(GameTick tick) {
        for (Task task : tasks) {
            if (task.run()) {
                break;
            }
        }
    }
}
