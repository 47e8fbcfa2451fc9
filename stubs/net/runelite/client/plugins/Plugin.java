// Stand-in for the client's Plugin: a Guice module that the PluginManager installs in the plug-in's injector.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;

public abstract class Plugin implements Module {
    protected Injector injector;

    @Override
    public void configure(Binder binder) {
    }

    protected void startUp() {
    }

    protected void shutDown() {
    }
}
