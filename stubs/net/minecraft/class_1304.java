// Stand-in for the game's equipment slots; field_6174 is the chest.
package net.minecraft;

public enum class_1304 {
    field_6174
}
