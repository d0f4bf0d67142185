// Stand-in for the game's enchantment keys: field_9111 Protection, field_9119 Unbreaking.
package net.minecraft;

public class class_1893 {
    public static final class_5321<class_1887> field_9111 = new class_5321<>(class_2960.method_60655("minecraft", "protection"));
    public static final class_5321<class_1887> field_9119 = new class_5321<>(class_2960.method_60655("minecraft", "unbreaking"));
}
