// Stand-in for Huawei Health Kit (com.huawei.hms.hihealth): HMS Core's health service is not on this device,
// so authorization is not available and every data request fails (the app then uses its own step sensor).
package com.huawei.hms.hihealth;

import android.content.Context;

public final class HuaweiHiHealth {
    private HuaweiHiHealth() {
    }

    public static SettingController getSettingController(Context context) {
        return new SettingController();
    }

    public static DataController getDataController(Context context) {
        return new DataController();
    }

    static Exception notAvailable() {
        return new IllegalStateException("HUAWEI Health Kit (HMS Core) is not available on this device");
    }
}
