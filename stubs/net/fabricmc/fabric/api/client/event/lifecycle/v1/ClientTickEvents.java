// Stand-in for the loader API's client tick event: the game fires END_CLIENT_TICK after each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final ClientTickEvents END_CLIENT_TICK = new ClientTickEvents();

    private final List<EndTick> handlers = new ArrayList<>();

    public interface EndTick {
        void onEndTick(class_310 client);
    }

    public void register(EndTick handler) {
        handlers.add(handler);
    }

    public void fire(class_310 client) {
        for (EndTick handler : handlers)
            handler.onEndTick(client);
    }
}
