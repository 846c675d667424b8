// Stand-in for Fabric API's Event: the host fires its handlers in the order they were registered.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Event<T> {
    private final List<T> handlers = new CopyOnWriteArrayList<>();

    public void register(T handler) { handlers.add(handler); }
    public List<T> handlers() { return handlers; }
}
