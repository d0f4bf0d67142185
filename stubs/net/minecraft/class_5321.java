// Stand-in for the game's registry key: names a registry, or a value of type T in one.
package net.minecraft;

public record class_5321<T>(class_2960 id) {
}
