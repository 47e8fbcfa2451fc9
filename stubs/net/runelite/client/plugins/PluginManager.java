// Stand-in for the client's PluginManager: loads a plug-in in a child injector, starts and stops it.
package net.runelite.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import net.runelite.client.config.Config;
import net.runelite.client.eventbus.EventBus;

@Singleton
public class PluginManager {
    @Inject
    private Injector injector;
    @Inject
    private EventBus eventBus;

    public <T extends Plugin> T loadPlugin(Class<T> type) throws ReflectiveOperationException {
        T plugin = type.getDeclaredConstructor().newInstance();
        plugin.injector = injector.createChildInjector(binder -> {
            binder.bind(type).toInstance(plugin);
            binder.install(plugin);
        });
        // The client asks for each bound Config, as it does for the settings panel
        plugin.injector.getBindings().keySet().stream()
                .filter(key -> Config.class.isAssignableFrom(key.getTypeLiteral().getRawType()))
                .forEach(plugin.injector::getInstance);
        return plugin;
    }

    public void startPlugin(Plugin plugin) {
        plugin.startUp();
        eventBus.register(plugin);
    }

    public void stopPlugin(Plugin plugin) {
        eventBus.unregister(plugin);
        plugin.shutDown();
    }
}
