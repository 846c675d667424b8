// Stand-in for Minecraft's client main: starts the integrated server, joins one op player and reads its commands from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.getPlayerList().placeNewPlayer("Player", true, true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int told = 0;
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("/")) server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            server.tick();
            while (told < player.messages.size()) System.out.println(player.messages.get(told++));
        }
    }
}
