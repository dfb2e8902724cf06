/*
 * Builds the body of a CommonSdkCount statistics report. Device id, brand, model and timestamp are
 * captured when an instance is constructed, a nested DataBean carries the ad details, and sign()
 * fills sign from PandaSignUtils over the whole object.
 */
package com.lanmevik.media.data;

import android.os.Build;
import android.text.TextUtils;

import com.lanmevik.media.PandaMediaManager;
import com.lanmevik.media.base.YTBaseData;
import com.lanmevik.media.common.YTDictionarys;
import com.lanmevik.media.utils.PandaSharedPreference;
import com.lanmevik.media.utils.PandaSignUtils;

import java.io.Serializable;

public class YTAnalysisModel extends YTBaseData {
    public final String reqType = "CommonSdkCount";
    /**
     * Prefers the in-memory DeviceId from PandaMediaManager and falls back to the persisted
     * DEVICE_ID when it is empty, for example when init has not run in this process.
     */
    public final String deviceId = TextUtils.isEmpty(PandaMediaManager.DeviceId) ? (String) PandaSharedPreference.getData(YTDictionarys.DEVICE_ID, "") : PandaMediaManager.DeviceId;
    public final String appVersion = "10.0.0";
    public final String deviceBrand = Build.BRAND;
    public final String deviceModel = Build.MODEL;
    public String cityCode;
    public String userId;
    /**
     * Captured once at construction, not at send time.
     */
    public long timestamp = System.currentTimeMillis();
    public String sign;
    public double lat = 0.0;
    public double lng = 0.0;
    public int from = 1;
    public YTAnalysisModel.DataBean datas;

    {
        // Instance initializer, so datas is non-null on every new instance.
        this.datas = new DataBean();
    }

    /**
     * sign keeps the result computed at the time of the call and later field changes do not update
     * it, so call this after setting the other fields.
     */
    public void sign() {
        this.sign = PandaSignUtils.getSign(this);
    }

    public static class DataBean implements Serializable {

        public String adModel = "";

        public String adFrom = "";

        public String adVersion = "";

        public int type;
        public String versionName;

    }
}
