// Stand-in for the mod loader's client entrypoint type: the loader calls it once per game.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
