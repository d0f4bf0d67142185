// Stand-in for the game's enchantment helper.
package net.minecraft;

public class class_1890 {
    /** The stack's level of the entry's enchantment, 0 without it. */
    public static int method_8225(class_6880<class_1887> entry, class_1799 stack) {
        return stack.enchantments.getOrDefault(entry.key(), 0);
    }
}
