// Stand-in for the client's ConfigManager: a plain map of settings and proxies of Config interfaces.
package net.runelite.client.config;

import com.google.inject.Singleton;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

@Singleton
public class ConfigManager {
    private final Map<String, String> settings = new HashMap<>();

    public <T extends Config> T getConfig(Class<T> type) {
        // Every setting reads null; RuneLite returns stored or default values.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null));
    }

    public String getConfiguration(String group, String key) {
        return settings.get(group + "." + key);
    }

    public void setConfiguration(String group, String key, String value) {
        settings.put(group + "." + key, value);
    }
}
