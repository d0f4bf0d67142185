// Stand-in for the game's player: state that the game (here the example or a test) sets, and actions.
package net.minecraft;

import java.util.Arrays;

public class class_1657 {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    public class_1799 chest = class_1799.EMPTY;
    public boolean onGround = true;
    public boolean climbing;
    public boolean inWater;
    public boolean spectator;
    public class_2561 actionBar;
    public int swings;

    /**
     * A message with onActionBar false is dropped here; the game shows it in chat.
     */
    public void method_7353(class_2561 message, boolean onActionBar) {
        if (onActionBar)
            actionBar = message;
    }

    public Inventory method_31548() {
        return inventory;
    }

    public Abilities method_31549() {
        return abilities;
    }

    public boolean method_7325() {
        return spectator;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_6101() {
        return climbing;
    }

    public boolean method_5799() {
        return inWater;
    }

    /** This stand-in has only the chest slot. */
    public class_1799 method_6118(class_1304 slot) {
        return chest;
    }

    public void method_6104(class_1268 hand) {
        swings++;
    }

    /** The hotbar and, in field_7545, its selected slot. */
    public static class Inventory {
        public int field_7545;
        public final class_1799[] hotbar = new class_1799[9];

        Inventory() {
            Arrays.fill(hotbar, class_1799.EMPTY);
        }

        public class_1799 method_5438(int slot) {
            return hotbar[slot];
        }
    }

    /** field_7477: creative mode. */
    public static class Abilities {
        public boolean field_7477;
    }
}
