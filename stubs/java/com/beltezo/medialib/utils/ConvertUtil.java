// Stand-in for the Beltezo media SDK (Panda): turns the server's response into the app's ad settings.
package com.beltezo.medialib.utils;

import com.beltezo.medialib.PandaMediaManager;
import com.beltezo.medialib.data.PandaAdMsgData;
import com.beltezo.medialib.data.PandaAdRespData;
import com.beltezo.medialib.data.PandaPositionData;

public class ConvertUtil {
    public static PandaAdMsgData response2Data(PandaAdRespData resp) {
        PandaAdMsgData msg = new PandaAdMsgData();
        msg.cityCode = PandaMediaManager.CityCode;
        if (resp == null || resp.data == null) {
            return msg;
        }
        for (PandaAdRespData.DataBean bean : resp.data) {
            boolean ff = "FF".equals(bean.provider);
            boolean cdn = "CDN".equals(bean.provider);
            if (ff) msg.adAppData.ffAppId = bean.appId;
            if (cdn) msg.adAppData.cdnAppId = bean.appId;
            if (bean.position == null || !(ff || cdn)) continue;
            for (PandaAdRespData.PositionBean p : bean.position) {
                PandaPositionData found = null;
                for (PandaPositionData d : msg.pandaPositionDataList) {
                    if (d.id != null && d.id.equals(p.id)) found = d;
                }
                if (found == null) {
                    found = new PandaPositionData();
                    found.id = p.id;
                    msg.pandaPositionDataList.add(found);
                }
                if (ff) found.FFPositionId = p.positionId; else found.CDNPositionId = p.positionId;
            }
        }
        return msg;
    }
}
