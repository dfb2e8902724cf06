// Stand-in for HUAWEI Health Kit (com.huawei.hms.hihealth): the health service is on the phone, not here, so every read
// fails and the app falls back to its own step sensor records.
package com.huawei.hms.hihealth;

import android.content.Context;

public final class HuaweiHiHealth {
    private HuaweiHiHealth() {
    }

    public static DataController getDataController(Context context) {
        return new DataController();
    }
}
