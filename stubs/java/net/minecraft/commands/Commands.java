// Stand-in for Minecraft's Commands: the server's dispatcher, built at start.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;

public class Commands {
    /**
     * Only INTEGRATED exists; Minecraft also has ALL and DEDICATED.
     */
    public enum CommandSelection { INTEGRATED }

    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands(RegistryAccess registryAccess) {
        // Registers no vanilla commands; only the callbacks' commands exist.
        CommandRegistrationCallback.EVENT.handlers().forEach(callback -> callback.register(dispatcher, registryAccess, CommandSelection.INTEGRATED));
    }

    public static ArgumentBuilder<CommandSourceStack> literal(String name) { return ArgumentBuilder.literal(name); }
    public static ArgumentBuilder<CommandSourceStack> argument(String name, ArgumentType<?> type) { return ArgumentBuilder.argument(name, type); }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

    public void performPrefixedCommand(CommandSourceStack source, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }
}
