// Stand-in for the game's item: a name and how much damage it takes before it breaks.
// Every item of this stand-in is worn in the chest slot.
package net.minecraft;

public record class_1792(String name, int maxDamage) {
}
