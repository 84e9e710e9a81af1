// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
