// Stand-in for the Brarovik ad and game-box SDK: one game of the game centre.
package com.brarovik.adsdk.model;

public class GameCenterVo {
}
