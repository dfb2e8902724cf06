// Stand-in for the Brarovik ad and game-box SDK: the host app's way to open its game box with a query.
package com.brarovik.adsdk.commonsdk;

public interface GameBoxIntent {
    void startIntent(String query);
}
