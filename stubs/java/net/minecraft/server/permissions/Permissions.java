// Stand-in for Minecraft's permission levels: a source holds a level and passes any permission at or below it.
package net.minecraft.server.permissions;

public record Permissions(int level) {
    public static final Permissions COMMANDS_ADMIN = new Permissions(3);

    public boolean hasPermission(Permissions needed) { return level >= needed.level; }
}
