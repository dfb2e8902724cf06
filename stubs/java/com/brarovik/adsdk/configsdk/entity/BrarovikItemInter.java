// Stand-in for the Brarovik ad and game-box SDK: the choice made in the game-box menu.
package com.brarovik.adsdk.configsdk.entity;

import com.brarovik.adsdk.model.GameBoxBottomDialogVo;

public interface BrarovikItemInter {
    void clickChild(GameBoxBottomDialogVo vo);
}
