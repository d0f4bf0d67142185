// Stand-in for the game's key binding: a key, whether it is held, and the presses not yet taken.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** The bindings the game delivers key presses to. */
    public static final List<class_304> DELIVERED = new ArrayList<>();

    public final String name;
    public final int key;
    public final class_11900 category;
    private boolean held;
    private int queued;

    /**
     * The type is ignored here; the game's binding keeps it.
     */
    public class_304(String name, class_3675.class_307 type, int key, class_11900 category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    /** The game's input: a key went down or up. */
    public static void setKeyDown(int key, boolean down) {
        for (class_304 binding : DELIVERED) {
            if (binding.key == key) {
                if (down && !binding.held)
                    binding.queued++;
                binding.held = down;
            }
        }
    }

    /** Takes one queued press. */
    public boolean method_1436() {
        if (queued == 0)
            return false;
        queued--;
        return true;
    }

    /** Whether the key is held now. */
    public boolean method_1434() {
        return held;
    }

    /** Stand-in for a key binding category. */
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
