// Stand-in for Huawei Health Kit (com.huawei.hms.hihealth): no HMS Core here: there is no authorization screen
// to start (null intent), the authorization query fails, and no authorization result can be read.
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

public class SettingController {
    SettingController() {
    }

    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        return null;
    }

    public Task<Boolean> getHealthAppAuthorization() {
        return Task.failed(HuaweiHiHealth.notAvailable());
    }

    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent intent) {
        return null;
    }
}
