/*
 * Flattens a server ad-configuration response into a YTAdMsgData: one list of placement entries
 * across providers plus one app-id field per provider. Entries are copied only for the three
 * provider labels it recognizes; others are skipped. PandaSplashManager searches the resulting
 * list by placement type.
 */
package com.lanmevik.media.utils;

import com.lanmevik.media.PandaMediaManager;
import com.lanmevik.media.data.YTAdAppData;
import com.lanmevik.media.data.YTAdMsgData;
import com.lanmevik.media.data.YTAdRespData;
import com.lanmevik.media.data.YTPositionNewData;

import java.util.ArrayList;
import java.util.List;

public class PandaConvertUtil {
    /**
     * A null response, null data list or null position list each contribute nothing, so the result
     * then holds an empty position list rather than null.
     */
    public static YTAdMsgData response2DataNew(YTAdRespData data) {
        try {
            YTAdMsgData mSDKAdMessageData = new YTAdMsgData();
            YTAdAppData appData = new YTAdAppData();
            List<YTPositionNewData> ytPositionNewDataList = new ArrayList<>();
            if (data != null) {
                if (data.data != null) {
                    for (int i = 0; i < data.data.size(); i++) {
                        // Each recognized label sets its own app-id field; if two entries carry
                        // the same label, the later appId overwrites the earlier one while
                        // positions from both are appended.
                        if ("铠甲".equals(data.data.get(i).provider)) {
                            appData.kjAppId = data.data.get(i).appId;
                            if (data.data.get(i).position != null) {
                                for (int j = 0; j < data.data.get(i).position.size(); j++) {
                                    // Only positionId, provider and type are copied; weight is not
                                    // set here, so it keeps whatever default YTPositionNewData
                                    // gives it.
                                    YTPositionNewData position = new YTPositionNewData();
                                    position.positionId = data.data.get(i).position.get(j).positionId;
                                    position.provider = "铠甲";
                                    position.type = data.data.get(i).position.get(j).type;
                                    ytPositionNewDataList.add(position);
                                }
                            }
                        } else if ("风行".equals(data.data.get(i).provider)) {
                            appData.fxAppId = data.data.get(i).appId;
                            if (data.data.get(i).position != null) {
                                for (int j = 0; j < data.data.get(i).position.size(); j++) {
                                    YTPositionNewData position = new YTPositionNewData();
                                    position.positionId = data.data.get(i).position.get(j).positionId;
                                    position.provider = "风行";
                                    position.type = data.data.get(i).position.get(j).type;
                                    ytPositionNewDataList.add(position);
                                }
                            }
                        } else if ("广电猫猫".equals(data.data.get(i).provider)) {
                            appData.gdmmAppId = data.data.get(i).appId;
                            if (data.data.get(i).position != null) {
                                for (int j = 0; j < data.data.get(i).position.size(); j++) {
                                    YTPositionNewData position = new YTPositionNewData();
                                    position.positionId = data.data.get(i).position.get(j).positionId;
                                    position.provider = "广电猫猫";
                                    position.type = data.data.get(i).position.get(j).type;
                                    ytPositionNewDataList.add(position);
                                }
                            }
                        }
                    }
                }
            }
            mSDKAdMessageData.ytPositionDataNewList = ytPositionNewDataList;
            mSDKAdMessageData.adAppData = appData;
            // The city code is read from the static manager field at conversion time, not from the
            // response.
            mSDKAdMessageData.cityCode = PandaMediaManager.CityCode;
            return mSDKAdMessageData;
        } catch (Exception e) {
            // Any exception discards the partial result and returns a fresh object whose list and
            // app data this method leaves unfilled.
            return new YTAdMsgData();
        }
    }
}
