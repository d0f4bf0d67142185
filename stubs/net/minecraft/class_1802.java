// Stand-in for the game's item list: the elytra and the six chestplates.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8833 = new class_1792("elytra", 432);
    public static final class_1792 field_22028 = new class_1792("netherite_chestplate", 592);
    public static final class_1792 field_8058 = new class_1792("diamond_chestplate", 528);
    public static final class_1792 field_8523 = new class_1792("iron_chestplate", 240);
    public static final class_1792 field_8678 = new class_1792("golden_chestplate", 112);
    public static final class_1792 field_8873 = new class_1792("chainmail_chestplate", 240);
    public static final class_1792 field_8577 = new class_1792("leather_chestplate", 80);
}
