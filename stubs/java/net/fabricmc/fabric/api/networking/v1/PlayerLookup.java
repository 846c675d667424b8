// Stand-in for Fabric API's PlayerLookup: every other player in the same level tracks a player here.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class PlayerLookup {
    public static Collection<ServerPlayer> tracking(ServerPlayer player) {
        return ((ServerLevel) player.level()).players().stream().filter(other -> other != player).toList();
    }
}
