// Stand-in for the game's client: no engine, only what the mod uses. The running client is the last made.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 running;

    public class_1657 field_1724;
    public World field_1687;
    public final Options field_1690 = new Options();
    public final Interactions field_1761 = new Interactions();
    public final Connection connection = new Connection();

    public class_310() {
        running = this;
    }

    public static class_310 method_1551() {
        return running;
    }

    public Connection method_1562() {
        return connection;
    }

    public static class Options {
        public final class_304 field_1903 = new class_304("key.jump", class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_SPACE, class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "movement")));

        Options() {
            class_304.DELIVERED.add(field_1903);
        }
    }

    public static class Interactions {
        /** Uses the held stack: the game wears it, and the worn stack takes its place in the hand. */
        public void method_2919(class_1657 player, class_1268 hand) {
            class_1657.Inventory inventory = player.method_31548();
            class_1799 held = inventory.method_5438(inventory.field_7545);
            if (!held.method_7960()) {
                inventory.hotbar[inventory.field_7545] = player.chest;
                player.chest = held;
            }
        }
    }

    /** The connection to the server: remembers the hotbar slots sent to it. */
    public static class Connection {
        public final List<Integer> sentSlots = new ArrayList<>();

        /**
         * Nothing goes to a server here; only the slot is recorded.
         */
        public void method_52787(class_2868 packet) {
            sentSlots.add(packet.slot());
        }
    }

    /** A world; its registries hold the enchantments. */
    public static class World {
        private final Registries registries = new Registries();

        public Registries method_30349() {
            return registries;
        }
    }

    /** Only the enchantment registry. */
    public static class Registries {
        private final class_2378<class_1887> enchantments = new class_2378<>();

        Registries() {
            enchantments.add(class_1893.field_9111, new class_1887());
            enchantments.add(class_1893.field_9119, new class_1887());
        }

        @SuppressWarnings("unchecked")
        public <T> Optional<class_2378<T>> method_46759(class_5321<class_2378<T>> key) {
            return key.equals(class_7924.field_41265) ? Optional.of((class_2378<T>) (Object) enchantments) : Optional.empty();
        }
    }
}
