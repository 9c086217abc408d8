// Stand-in for Architectury's event: listeners registered on it, and an invoker that calls every one of them.
package dev.architectury.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Class<T> listenerType) {
        invoker = listenerType.cast(Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[] {listenerType},
                (proxy, method, args) -> {
                    for (T listener : listeners) {
                        try {
                            method.invoke(listener, args);
                        } catch (InvocationTargetException exception) {
                            throw exception.getCause();
                        }
                    }
                    // Every listener runs and the result is always null, while Architectury's
                    // result-returning events stop at the first interrupting result.
                    return null;
                }));
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
