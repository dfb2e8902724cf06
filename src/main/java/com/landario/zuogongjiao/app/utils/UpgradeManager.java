package com.landario.zuogongjiao.app.utils;

import android.app.Activity;

import com.landario.zuogongjiao.app.common.utils.UpdataUtils;

/**
 * Version check of the oldest main screen: asks the server for a newer version and offers it
 * (the same check as common.utils.UpdataUtils, which does the work).
 */
public class UpgradeManager {

    private final Activity activity;

    public UpgradeManager(Activity activity) {
        this.activity = activity;
    }

    public void upgradeStart() {
        UpdataUtils.upgradeStart(activity);
    }
}
