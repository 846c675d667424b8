// Stand-in for Minecraft's EntityArgument: a player's name or @a.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument players() { return new EntityArgument(); }

    @Override public String parse(String word) { return word; }

    public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        PlayerList list = context.getSource().getServer().getPlayerList();
        // Only an exact player name or @a resolves here; the game also takes other selectors such
        // as @p, @r and @s.
        List<ServerPlayer> players = selector.equals("@a") ? list.getPlayers()
                : list.getPlayers().stream().filter(p -> p.getScoreboardName().equals(selector)).toList();
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}
