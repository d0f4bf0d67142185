// Stand-in for the game's registry entry; class_6883 is an entry known by its key.
package net.minecraft;

public interface class_6880<T> {
    class_5321<T> key();

    record class_6883<T>(class_5321<T> key, T value) implements class_6880<T> {
    }
}
