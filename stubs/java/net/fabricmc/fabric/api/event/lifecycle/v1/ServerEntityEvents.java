// Stand-in for Fabric API's ServerEntityEvents: the server level fires ENTITY_LOAD for each entity it takes in.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public final class ServerEntityEvents {
    public static final Event<Load> ENTITY_LOAD = new Event<>();

    public interface Load {
        void onLoad(Entity entity, ServerLevel level);
    }
}
