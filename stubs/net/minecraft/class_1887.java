// Stand-in for the game's enchantment, a value of the enchantment registry.
package net.minecraft;

public class class_1887 {
}
