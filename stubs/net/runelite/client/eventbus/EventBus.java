// Stand-in for the client's EventBus: calls the @Subscribe methods whose parameter takes the event.
package net.runelite.client.eventbus;

import com.google.inject.Singleton;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Singleton
public class EventBus {
    private record Subscriber(Object target, Method method) {
    }

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    method.setAccessible(true);
                    subscribers.add(new Subscriber(target, method));
                }
            }
        }
    }

    public void unregister(Object target) {
        subscribers.removeIf(subscriber -> subscriber.target == target);
    }

    // Iterates a snapshot: a subscriber may unregister while the event is posted
    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            // Any event the parameter type accepts matches, subclasses too; the real client's bus
            // finds subscribers by the event's exact class.
            if (subscriber.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    subscriber.method.invoke(subscriber.target, event);
                } catch (ReflectiveOperationException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }
}
