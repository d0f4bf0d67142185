// Stand-in for the loader API's key binding helper: registers a binding so the game delivers its key.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 binding) {
        class_304.DELIVERED.add(binding);
        return binding;
    }
}
