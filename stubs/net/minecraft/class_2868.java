// Stand-in for the game's packet that tells the server the selected hotbar slot.
package net.minecraft;

public record class_2868(int slot) {
}
