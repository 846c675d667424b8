/*
 * Exercises the path command end to end. It checks the mixin interface and the registered pearl
 * item, setting a path and syncing it to the client, and the enderman pearl grant. It also covers
 * rejection of unknown names, operator-only targeting, tab completion, and commands read from
 * standard input through the client main entry.
 */
package net.welbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import com.mojang.brigadier.suggestion.Suggestion;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.Test;

class CommandTest {
    private final Host host = new Host();

    @Test
    void modLoadsWithMixinsAndItem() {
        // Every joined player must carry the mixin's accessor interface, and the item must be
        // registered under the path namespace.
        assertTrue(host.join("Steve", false, false) instanceof PathAccessor);
        assertSame(PathMod.ENCHANTED_ENDER_PEARL, BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("path", "enchanted_ender_pearl")));
    }

    @Test
    void pathCommandSetsPathAndSyncsClient() {
        ServerPlayer steve = host.join("Steve", false, true);
        host.run(steve, "/path blaze");
        assertEquals("blaze", Host.path(steve));
        assertEquals("Set path of Steve to blaze", Host.lastMessage(steve));
        // The player joined with a client, so the client's own player must mirror the new path.
        assertEquals("blaze", Host.path(Minecraft.getInstance().player));
    }

    @Test
    void endermanPathGivesInfinityPearl() {
        ServerPlayer steve = host.join("Steve", false, false);
        host.run(steve, "/path enderman");
        // Slot 0 receives the pearl, named and cursed with vanishing.
        ItemStack pearl = steve.getInventory().getItem(0);
        assertTrue(pearl.is(PathMod.ENCHANTED_ENDER_PEARL));
        assertEquals("Infinity Pearl", pearl.get(DataComponents.CUSTOM_NAME).getString());
        assertTrue(pearl.getEnchantments().keySet().stream().anyMatch(e -> e.is(Enchantments.VANISHING_CURSE)));
    }

    @Test
    void unknownPathChangesNothing() {
        ServerPlayer steve = host.join("Steve", false, false);
        host.run(steve, "/path wither");
        // An unknown name keeps the previous path and replies with the choices, in the same order
        // as the completions.
        host.run(steve, "/path zombie");
        assertEquals("wither", Host.path(steve));
        assertTrue(Host.lastMessage(steve).startsWith("Invalid path name! Choose from: none, wither,"));
    }

    @Test
    void opSetsTargetsAndOthersAreRefused() {
        ServerPlayer op = host.join("Op", true, false);
        ServerPlayer alex = host.join("Alex", false, false);
        host.run(op, "/path Alex warden");
        assertEquals("warden", Host.path(alex));
        host.run(op, "/path @a blaze");
        // The @a selector matches both players, so the feedback counts 2.
        assertEquals("Set path of 2 players to blaze", Host.lastMessage(op));
        assertEquals("blaze", Host.path(alex));
        // A non-op who names a target gets the generic unknown-command error, because the targeted
        // branch is hidden from them rather than refused; the op's path stays blaze.
        host.run(alex, "/path Op warden");
        assertEquals("blaze", Host.path(op));
        assertTrue(Host.lastMessage(alex).startsWith("Unknown or incomplete command"));
    }

    @Test
    void completionSuggestsPathNames() throws Exception {
        ServerPlayer steve = host.join("Steve", true, false);
        // There is no leading slash because the dispatcher is called directly. The empty last word
        // lists every path name in order, and "bl" narrows it to blaze.
        assertEquals(List.of("none", "wither", "dragon", "enderman", "elder_guardian", "warden", "iron_golem", "bat", "blaze", "shulker", "piglin_brute"), suggest(steve, "path "));
        assertEquals(List.of("blaze"), suggest(steve, "path bl"));
    }

    @Test
    void startReadsCommandsFromStandardInput() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream("/path blaze\n/path nothing\n".getBytes(StandardCharsets.UTF_8)));
            // The standard streams are swapped so the main entry reads both lines as commands and
            // its printed feedback can be checked; finally restores them for later tests.
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String[] lines = printed.toString(StandardCharsets.UTF_8).split("\n");
        // The console player is named Player, and the second, unknown name gets the invalid-path
        // reply.
        assertEquals("Set path of Player to blaze", lines[0]);
        assertTrue(lines[1].startsWith("Invalid path name!"));
    }

    /**
     * Collects the completion texts for the input as the given player, waiting on the future.
     */
    private List<String> suggest(ServerPlayer player, String input) throws Exception {
        return host.server.getCommands().getDispatcher().getCompletionSuggestions(input, player.createCommandSourceStack())
                .join().getList().stream().map(Suggestion::getText).toList();
    }
}
