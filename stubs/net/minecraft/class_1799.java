// Stand-in for the game's item stack: an item (none when empty), its damage and its enchantment levels.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);

    private final class_1792 item;
    public int damage;
    public final Map<class_5321<class_1887>, Integer> enchantments = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_7960() {
        return item == null;
    }

    /**
     * Gives null for EMPTY, whereas the game's empty stack gives the air item.
     */
    public class_1792 method_7909() {
        return item;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public int method_7936() {
        return item == null ? 0 : item.maxDamage();
    }

    public int method_7919() {
        return damage;
    }

    @Override
    public String toString() {
        return item == null ? "empty" : item.name();
    }
}
