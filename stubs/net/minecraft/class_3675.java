// Stand-in for the game's input constants.
package net.minecraft;

public class class_3675 {
    /** Kinds of input a key binding listens to; field_1668 is the keyboard. */
    public enum class_307 {
        field_1668
    }
}
