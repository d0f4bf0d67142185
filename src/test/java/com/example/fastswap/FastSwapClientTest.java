/*
 * Drives the client mod through end-of-tick events and key edges, then checks which chest item the
 * player wears, which hotbar slot is selected and which slots are sent to the server. The mod is
 * loaded once. Before each test, reset rebuilds the player and world and leaves iron worn, an
 * elytra in hotbar slot 1, slot 0 selected and no slots sent. The helpers build on one another and
 * all act on the shared static client and player: doubleJump presses on the ground and then
 * presses afresh in the air, and land ticks once on the ground with space up.
 */
package com.example.fastswap;

import static com.example.fastswap.util.ChestplateScorer.score;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.GameExample;
import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class FastSwapClientTest {
    static final class_1792 ELYTRA = class_1802.field_8833, IRON = class_1802.field_8523, DIAMOND = class_1802.field_8058;
    static final class_310 client = new class_310();
    static class_1657 player;
    static class_1799[] hotbar;

    @BeforeAll
    static void load() throws Exception {
        GameExample.loadClientMod();
    }

    @BeforeEach
    void reset() throws InterruptedException {
        // Landing straight after a swap keeps the elytra, so the tests wait 110 ms wherever a
        // later swap must happen; here the wait stops a swap from the previous test holding this
        // one back.
        Thread.sleep(110);
        player = new class_1657();
        hotbar = player.method_31548().hotbar;
        client.field_1724 = player;
        client.field_1687 = new class_310.World();
        // This tick sees space up while on the ground, so a test's first press is a clean down
        // edge; anything sent during it is cleared below.
        jump(false);
        tick();
        player.method_31548().field_7545 = 0;
        player.chest = new class_1799(IRON);
        hotbar[1] = new class_1799(ELYTRA);
        client.connection.sentSlots.clear();
    }

    static void tick() {
        ClientTickEvents.END_CLIENT_TICK.fire(client);
    }

    static void jump(boolean down) {
        class_304.setKeyDown(GLFW.GLFW_KEY_SPACE, down);
    }

    /**
     * Down then up queues one press, which the next tick takes; two calls before a tick queue two.
     */
    static void pressToggle() {
        class_304.setKeyDown(GLFW.GLFW_KEY_K, true);
        class_304.setKeyDown(GLFW.GLFW_KEY_K, false);
    }

    static void airPress() {
        jump(false);
        tick();
        jump(true);
        tick();
    }

    /**
     * The first press is taken on the ground; only the fresh press after leaving it is the air
     * jump that swaps.
     */
    static void doubleJump() {
        jump(true);
        tick();
        player.onGround = false;
        airPress();
    }

    static void land() {
        player.onGround = true;
        jump(false);
        tick();
    }

    static class_1792 worn() {
        return player.chest.method_7909();
    }

    @Test
    void loadRegistersToggleAndWaitsForPlayerAndWorld() {
        class_304 toggle = class_304.DELIVERED.stream().filter(b -> b.name.equals("key.fastswap.toggle")).findFirst().orElseThrow();
        assertEquals(GLFW.GLFW_KEY_K, toggle.key);
        assertEquals("fastswap:general", toggle.category.id().toString());
        // With no world, and then with no player, nothing may be swapped or sent.
        client.field_1687 = null;
        doubleJump();
        client.field_1724 = null;
        tick();
        assertEquals(IRON, worn());
        assertEquals(List.of(), client.connection.sentSlots);
    }

    @Test
    void toggleFlipsTheModDroppingPendingWorkAndTwoPressesInOneTickCancelOut() throws InterruptedException {
        doubleJump();
        // Disabling right after the air swap drops the restore and the landing swap, so the elytra
        // and slot 1 remain at the end; the two presses in one tick flip it twice, and only the
        // third enables it.
        pressToggle();
        tick();
        assertEquals("text.fastswap.disabled", player.actionBar.key());
        Thread.sleep(110);
        land();
        pressToggle();
        pressToggle();
        tick();
        assertEquals("text.fastswap.disabled", player.actionBar.key());
        pressToggle();
        tick();
        assertEquals("text.fastswap.enabled", player.actionBar.key());
        assertEquals(ELYTRA, worn());
        assertEquals(1, player.method_31548().field_7545);
    }

    @Test
    void secondAirJumpWearsTheLowestElytraAndRestoresTheSlotNextTick() {
        // Slot 1 wins over slot 5, the hand swings once and iron moves to slot 1; the next tick
        // reselects slot 2, so the packets are 1, then 2.
        hotbar[5] = new class_1799(ELYTRA);
        player.method_31548().field_7545 = 2;
        doubleJump();
        assertEquals(ELYTRA, worn());
        assertEquals(IRON, hotbar[1].method_7909());
        assertEquals(1, player.method_31548().field_7545);
        assertEquals(1, player.swings);
        tick();
        assertEquals(2, player.method_31548().field_7545);
        assertEquals(List.of(1, 2), client.connection.sentSlots);
    }

    @Test
    void landingWearsTheBestHotbarChestplateOnceTheCooldownIsOver() throws InterruptedException {
        hotbar[4] = new class_1799(DIAMOND);
        doubleJump();
        // Right after the air swap, landing keeps the elytra; after the wait, a tick in the air
        // does nothing, and only a landing puts on diamond from slot 4.
        land();
        assertEquals(ELYTRA, worn());
        player.onGround = false;
        Thread.sleep(110);
        tick();
        assertEquals(ELYTRA, worn());
        land();
        assertEquals(DIAMOND, worn());
        // The jump straight after the landing swap sends nothing, leaving 1, 0 for the air swap
        // and 4, 0 for the landing.
        doubleJump();
        assertEquals(DIAMOND, worn());
        assertEquals(List.of(1, 0, 4, 0), client.connection.sentSlots);
    }

    @Test
    void jumpsCountByEdgeFromWhereThePlayerLeftTheGround() {
        // Space held across ticks counts once, and leaving the ground without a jump press takes
        // two fresh air presses before the elytra goes on.
        jump(true);
        tick();
        player.onGround = false;
        tick();
        tick();
        assertEquals(IRON, worn());
        land();
        player.onGround = false;
        airPress();
        assertEquals(IRON, worn());
        airPress();
        assertEquals(ELYTRA, worn());
    }

    @Test
    void noSwapInCreativeSpectatorClimbingWaterOrWithAnEmptyChest() throws InterruptedException {
        // Each pass rebuilds the player and blocks one case: creative, spectator, climbing, water
        // or an empty chest.
        for (Consumer<class_1657> blocked : List.<Consumer<class_1657>>of(p -> p.method_31549().field_7477 = true,
                p -> p.spectator = true, p -> p.climbing = true, p -> p.inWater = true, p -> p.chest = class_1799.EMPTY)) {
            reset();
            blocked.accept(player);
            doubleJump();
            assertEquals(List.of(), client.connection.sentSlots);
        }
    }

    @Test
    void landingGivesUpWithoutAChestplateInTheHotbar() throws InterruptedException {
        // With iron gone from slot 1 no chestplate is left, so the landing tick gives up, and a
        // diamond added a tick later is not taken.
        doubleJump();
        hotbar[1] = class_1799.EMPTY;
        Thread.sleep(110);
        land();
        hotbar[2] = new class_1799(DIAMOND);
        tick();
        assertEquals(ELYTRA, worn());
    }

    static class_1799 enchanted(class_1792 item, int protection, int unbreaking) {
        class_1799 stack = new class_1799(item);
        stack.enchantments.put(class_1893.field_9111, protection);
        stack.enchantments.put(class_1893.field_9119, unbreaking);
        return stack;
    }

    @Test
    void scoreRanksMaterialThenCappedBonusesThenSlot() {
        // For leather, chainmail, golden, iron, diamond and netherite in turn, a nearly broken
        // stack in slot 8 must beat the previous material's Protection 4, Unbreaking 3 stack in
        // slot 0.
        int bestOfTheLower = -1;
        for (class_1792 item : List.of(class_1802.field_8577, class_1802.field_8873, class_1802.field_8678, IRON, DIAMOND, class_1802.field_22028)) {
            class_1799 worst = new class_1799(item);
            worst.damage = item.maxDamage() - 1;
            assertTrue(bestOfTheLower < score(worst, 8));
            bestOfTheLower = score(enchanted(item, 4, 3), 0);
        }
        // Iron's 6000, plus 500 for Protection 5, 50 for Unbreaking 4 and 240 for unused
        // durability, in slot 0.
        assertEquals(6000 + 500 + 50 + 240, score(enchanted(IRON, 5, 4), 0));
        assertEquals(6000 + 300 + 15 + 240, score(enchanted(IRON, 3, 1), 0));
        // Undamaged netherite in slot 1 is 10000 + 400 - 1, although its durability is 592.
        assertEquals(10000 + 400 - 1, score(new class_1799(class_1802.field_22028), 1));
        assertEquals(-1, score(class_1799.EMPTY, 0));
        assertEquals(-1, score(new class_1799(ELYTRA), 0));
        // With no world, the enchantments add nothing.
        client.field_1687 = null;
        assertEquals(6000 + 240, score(enchanted(IRON, 4, 3), 0));
    }
}
