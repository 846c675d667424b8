/*
 * Registers a client receiver for path sync payloads, which copies the received path onto the
 * matching entity in the client level. It also copies the path onto the local player when the
 * payload's entity id matches it, and this runs even when no level is loaded.
 */
package net.welbelio;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

public class PathModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(PathMod.PathSyncPayload.TYPE,
                (payload, context) -> {
                    // The update is queued on the client executor, so the level and player lookups
                    // happen when that task runs; a null level skips only the entity lookup.
                    context.client().execute(() -> {
                        if (context.client().level != null) {
                            Entity entity = context.client().level.getEntity(payload.entityId());
                            if (entity instanceof PathAccessor accessor) {
                                accessor.path$setPath(payload.path());
                            }
                        }

                        // Also update the local player directly if it is the synced entity
                        LocalPlayer player = context.client().player;
                        // The cast relies on PlayerMixin making every Player implement
                        // PathAccessor.
                        if (player != null && player.getId() == payload.entityId()) {
                            ((PathAccessor) player).path$setPath(payload.path());
                        }
                    });
                });
    }
}
