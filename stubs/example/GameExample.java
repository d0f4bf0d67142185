// The example plays the game's part: it loads the client entrypoint that fabric.mod.json names, as the
// mod loader does, then runs ticks through the stand-ins and prints each one.
package example;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.lwjgl.glfw.GLFW;

public class GameExample {

    public static void loadClientMod() throws Exception {
        String json;
        try (InputStream in = GameExample.class.getResourceAsStream("/fabric.mod.json")) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Only the first string in the client array is loaded and run, whereas the Fabric loader
        // runs every client entrypoint listed.
        Matcher entry = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
        entry.find();
        ((ClientModInitializer) Class.forName(entry.group(1)).getDeclaredConstructor().newInstance()).onInitializeClient();
    }

    public static void main(String[] args) throws Exception {
        class_310 client = new class_310();
        loadClientMod();
        tick(client, "no player or world yet");

        class_1657 player = new class_1657();
        client.field_1724 = player;
        client.field_1687 = new class_310.World();
        player.chest = new class_1799(class_1802.field_8523);
        class_1799[] hotbar = player.method_31548().hotbar;
        hotbar[2] = new class_1799(class_1802.field_8833);
        hotbar[4] = new class_1799(class_1802.field_8058);
        hotbar[6] = new class_1799(class_1802.field_8678);

        jumpTwice(client, player);
        class_304.setKeyDown(GLFW.GLFW_KEY_SPACE, false);
        tick(client, "next tick");
        Thread.sleep(110);
        player.onGround = true;
        tick(client, "landed after the cooldown");
        tick(client, "next tick");

        pressToggle();
        tick(client, "K pressed");
        jumpTwice(client, player);
        player.onGround = true;
        class_304.setKeyDown(GLFW.GLFW_KEY_SPACE, false);
        pressToggle();
        tick(client, "landed, K pressed");
    }

    private static void jumpTwice(class_310 client, class_1657 player) {
        class_304.setKeyDown(GLFW.GLFW_KEY_SPACE, true);
        tick(client, "jump from the ground");
        player.onGround = false;
        class_304.setKeyDown(GLFW.GLFW_KEY_SPACE, false);
        tick(client, "in the air");
        class_304.setKeyDown(GLFW.GLFW_KEY_SPACE, true);
        tick(client, "second jump in the air");
    }

    private static void pressToggle() {
        class_304.setKeyDown(GLFW.GLFW_KEY_K, true);
        class_304.setKeyDown(GLFW.GLFW_KEY_K, false);
    }

    private static void tick(class_310 client, String what) {
        ClientTickEvents.END_CLIENT_TICK.fire(client);
        class_1657 player = client.field_1724;
        if (player == null) {
            System.out.println(what + ": nothing happens");
            return;
        }
        System.out.printf("%-26s chest=%-20s selected=%d sent=%s%s%n", what, player.chest, player.method_31548().field_7545,
                client.connection.sentSlots, player.actionBar == null ? "" : "  action bar: " + player.actionBar.key());
        player.actionBar = null;
        client.connection.sentSlots.clear();
    }
}
