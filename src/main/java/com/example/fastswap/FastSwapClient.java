/*
 * Runs client-side at the end of each tick and watches the jump key. A second jump press in the
 * air swaps an elytra from the hotbar into the chest slot, and landing afterwards swaps the
 * best-scored hotbar chestplate back. Both swaps go through visibleSwap, which selects the item's
 * hotbar slot, equips it, and schedules the previous slot to be reselected on the following tick
 * through ticksToRestore and targetRestoreSlot. Static fields carry state between ticks, and
 * nextAllowedTime is a random cooldown that both swap methods check first.
 */
package com.example.fastswap;

import com.example.fastswap.util.ChestplateScorer;

import java.util.Random;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2868;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class FastSwapClient implements ClientModInitializer {

    private static class_304 toggleKey;
    private static boolean enabled = true;
    private static int originalSlot = -1;
    /**
     * Time in epoch milliseconds before which neither swap method acts; starting at 0 means the
     * first swap is never delayed.
     */
    private static long nextAllowedTime = 0;
    private static final Random RANDOM = new Random();
    /**
     * Jump key state from the previous tick, so that only a released-to-pressed change counts as a
     * jump.
     */
    private static boolean wasJumpPressed = false;
    /**
     * Set by a successful elytra swap and kept until the chestplate step returns 0 or 1; while
     * set, no further elytra swap is tried.
     */
    private static boolean swappedToElytra = false;
    private static int jumpCount = 0;

    // Visible Swap State
    private static int ticksToRestore = -1;
    /**
     * Slot to reselect when ticksToRestore counts down; ticksToRestore is -1 when nothing is
     * pending.
     */
    private static int targetRestoreSlot = -1;

    @Override
    public void onInitializeClient() {
        class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60655("fastswap", "general"));

        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.fastswap.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                category));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // No player or world yet, so nothing runs and all state is kept as is.
            if (client.field_1724 == null || client.field_1687 == null)
                return;

            // Drains every press queued since the last tick, so two presses within one tick toggle
            // twice and leave the state unchanged.
            while (toggleKey.method_1436()) {
                enabled = !enabled;
                if (enabled) {
                    client.field_1724.method_7353(class_2561.method_43471("text.fastswap.enabled"), true);
                } else {
                    client.field_1724.method_7353(class_2561.method_43471("text.fastswap.disabled"), true);
                }
            }

            // Clearing these while disabled means re-enabling starts fresh, with no pending
            // restore and no chestplate swap owed.
            if (!enabled) {
                wasJumpPressed = false;
                swappedToElytra = false;
                ticksToRestore = -1; // Cancel any pending restore
                return;
            }

            class_1657 player = client.field_1724;

            // --- Restore Logic (runs even in creative or spectator mode) ---
            if (ticksToRestore > 0) {
                // visibleSwap sets 1, so the next tick decrements it to 0 and restores the slot;
                // this sits before the creative/spectator return so a pending restore still
                // completes there.
                ticksToRestore--;
                if (ticksToRestore == 0) {
                    if (targetRestoreSlot >= 0 && targetRestoreSlot < 9) {
                        player.method_31548().field_7545 = targetRestoreSlot;
                        if (client.method_1562() != null) {
                            client.method_1562().method_52787(new class_2868(targetRestoreSlot));
                        }
                    }
                    ticksToRestore = -1;
                }
            }

            if (player.method_31549().field_7477 || player.method_7325()) {
                return;
            }

            boolean isJumpPressed = client.field_1690.field_1903.method_1434();
            boolean isOnGround = player.method_24828();
            // Presses that are neither on ground nor in air by this test do not change jumpCount.
            boolean isInAir = !isOnGround && !player.method_6101() && !player.method_5799();

            // Landing while jump is still held keeps the count.
            if (isOnGround && !isJumpPressed) {
                jumpCount = 0;
            }

            // Example: a press on the ground sets 1, and a fresh press in the air makes 2 and
            // tries the swap. If that fails, the next press makes 3, so no retry happens until the
            // count resets.
            if (isJumpPressed && !wasJumpPressed) {
                if (isOnGround) {
                    jumpCount = 1;
                } else if (isInAir) {
                    jumpCount++;
                    if (jumpCount == 2) {
                        if (!player.method_6118(class_1304.field_6174).method_31574(class_1802.field_8833) && !swappedToElytra) {
                            if (tryEquipElytra(client, player)) {
                                swappedToElytra = true;
                                jumpCount = 0;
                            }
                        }
                    }
                }
            }

            // A result of -1 leaves swappedToElytra set, so the chestplate swap is retried every
            // grounded tick until the cooldown passes.
            if (swappedToElytra && isOnGround) {
                int result = tryEquipChestplate(client, player);
                // 0=Swapped, 1=Not wearing an elytra or no chestplate found, -1=Cooldown(Retry later)
                if (result == 0 || result == 1) {
                    swappedToElytra = false;
                    if (result == 1)
                        originalSlot = -1;
                }
            }

            wasJumpPressed = isJumpPressed;
        });
    }

    /**
     * Returns true only after swapping in an elytra. An empty chest slot, a worn elytra, the
     * cooldown, or no elytra in hotbar slots 0–8 all return false.
     */
    private boolean tryEquipElytra(class_310 client, class_1657 player) {
        if (System.currentTimeMillis() < nextAllowedTime)
            return false;

        // Only swap when a non-elytra item is worn in the chest slot
        var currentChest = player.method_6118(class_1304.field_6174);
        if (currentChest.method_7960() || currentChest.method_31574(class_1802.field_8833)) {
            return false;
        }

        int elytraSlot = -1;
        // The lowest hotbar slot holding an elytra wins.
        for (int i = 0; i < 9; i++) {
            var stack = player.method_31548().method_5438(i);
            if (stack.method_31574(class_1802.field_8833)) {
                elytraSlot = i;
                break;
            }
        }

        if (elytraSlot != -1) {
            originalSlot = player.method_31548().field_7545;
            visibleSwap(client, player, elytraSlot);
            updateNextAllowedTime();
            return true;
        }
        return false;
    }

    /**
     * Non-chestplates score -1 and never beat the starting bestScore, so a hotbar with no
     * chestplate leaves the slot at -1 and returns 1.
     */
    private int tryEquipChestplate(class_310 client,
            class_1657 player) {
        if (System.currentTimeMillis() < nextAllowedTime)
            return -1;

        var currentChest = player.method_6118(class_1304.field_6174);
        if (!currentChest.method_31574(class_1802.field_8833))
            return 1;

        int bestChestplateSlot = -1;
        int bestScore = -1;

        for (int i = 0; i < 9; i++) {
            var stack = player.method_31548().method_5438(i);
            int score = ChestplateScorer.score(stack, i);
            // The score subtracts the slot index, so two identical chestplates in slots 2 and 5
            // differ by 3 and slot 2 wins.
            if (score > bestScore) {
                bestScore = score;
                bestChestplateSlot = i;
            }
        }

        if (bestChestplateSlot != -1) {
            visibleSwap(client, player, bestChestplateSlot);
            updateNextAllowedTime();
            originalSlot = -1;
            return 0;
        }
        return 1;
    }

    /**
     * Performs a visible swap:
     * 1. Switches to the hotbar slot immediately.
     * 2. Equips the item.
     * 3. Schedules a switch back to the previously selected slot in 1 tick.
     */
    private void visibleSwap(class_310 client,
            class_1657 player, int hotbarSlot) {
        // Returns without switching slots or scheduling a restore.
        if (client.field_1761 == null || client.method_1562() == null)
            return;

        // Captured before the selection changes, so the restore returns to the slot the player
        // had.
        int oldSlot = player.method_31548().field_7545;

        // 1. Switch to hotbar slot
        player.method_31548().field_7545 = hotbarSlot;
        client.method_1562().method_52787(new class_2868(hotbarSlot));

        // 2. Equip
        client.field_1761.method_2919(player, class_1268.field_5808);
        player.method_6104(class_1268.field_5808);

        // 3. Schedule Restore
        targetRestoreSlot = oldSlot;
        ticksToRestore = 1;
    }

    private void updateNextAllowedTime() {
        // nextInt(51) yields 0–50, so the cooldown is 50–100 ms inclusive.
        int delay = 50 + RANDOM.nextInt(51);
        nextAllowedTime = System.currentTimeMillis() + delay;
    }
}
