/*
 * Checks that a path reaches clients and persists: the inventory screen label, saving and
 * rejoining, other clients' copies of the entity, and respawn.
 */
package net.welbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.ValueInput;
import org.junit.jupiter.api.Test;

class SyncTest {
    private final Host host = new Host();
    private final Minecraft client = Minecraft.getInstance();

    @Test
    void inventoryScreenShowsPath() {
        ServerPlayer steve = host.onPath("iron_golem", true);
        // Both expected labels share the base 112 + 51 and y 82; only the subtracted part changes
        // with the text length. The colour is gold for a path and grey for none.
        assertEquals(new GuiGraphicsExtractor.Text("Path: Iron golem", 112 + 51 - 48, 67 + 15, 0xFFFFAA00, true), label());
        host.run(steve, "/path none");
        assertEquals(new GuiGraphicsExtractor.Text("Path: None", 112 + 51 - 30, 82, 0xFF888888, true), label());
    }

    @Test
    void pathIsSavedWithThePlayer() {
        ServerPlayer steve = host.onPath("warden", true);
        host.server.getPlayerList().remove(steve);
        steve = host.join("Steve", false, true);
        assertEquals("warden", Host.path(steve));
        assertEquals("warden", Host.path(client.player));
        host.tick(20);
        // Rejoining restores warden on both server and client, and the 60 maximum health is back
        // after 20 ticks.
        assertEquals(60, steve.getMaxHealth());
        // Empty save data resets the path to none.
        steve.readAdditionalSaveData(new ValueInput(Map.of()));
        assertEquals("none", Host.path(steve));
    }

    @Test
    void otherPlayersSeeThePath() {
        ServerPlayer alex = host.join("Alex", false, false);
        host.join("Bob", false, true);
        host.run(alex, "/path dragon");
        // Bob's client must see Alex's path on its copy of Alex's entity.
        assertEquals("dragon", Host.path(client.level.getEntity(alex.getId())));
    }

    @Test
    void pathSurvivesRespawn() {
        ServerPlayer steve = host.onPath("shulker", true);
        steve.hurt(steve.damageSources().magic(), 100);
        ServerPlayer respawned = host.server.getPlayerList().respawn(steve);
        assertEquals("shulker", Host.path(respawned));
        assertEquals(10, respawned.getArmorValue());
        assertEquals(respawned.getId(), client.player.getId());
        // Respawn makes a new entity with a new id; the client player follows it and keeps the
        // path and the shulker armour.
        assertNotEquals(steve.getId(), respawned.getId());
        assertEquals("shulker", Host.path(client.player));
    }

    /**
     * Lays out the inventory screen at 400 by 300, extracts its render state with the mouse at the
     * corner, and returns the first text drawn.
     */
    private GuiGraphicsExtractor.Text label() {
        InventoryScreen screen = new InventoryScreen(client.player);
        screen.init(client, 400, 300);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, 0, 0, 0);
        return graphics.texts.get(0);
    }
}
