/*
 * Checks with the server whether a newer app version exists and shows an update dialog.
 * upgradeStart reads the installed version name and passes it to getPostJosnDate, which posts it
 * with the stored city code. A 1001 reply that asks for an update goes to createDialog, which
 * remembers the offered version in the updateVersionId preference and shows the dialog. The
 * dialog's confirm button opens the app store page, and its cancel button sets
 * BaseApplication.isCancle. One static dialog reference is shared across calls.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.Upgrade;
import com.landario.zuogongjiao.app.common.view.dialog.UpdataAppDialog;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 用于更新APP逻辑判断的工具
 */

public class UpdataUtils {

    /**
     * Holds at most one dialog; createDialog dismisses the previous one before creating a new one.
     */
    private static UpdataAppDialog updataAppDialog;
    //当前应用的版本名
    private static String versionStr;

    /**
     * 检查软件版本更新
     *
     * @param context 上下文
     */
    public static void upgradeStart(Context context) {
        try {
            // If the lookup fails, versionStr keeps the value from an earlier call (null the first
            // time), and the request still goes out with it.
            versionStr = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        getPostJosnDate(versionStr, context);
    }

    /**
     * 请求服务器是否需要更新
     *
     * @param version 当前版本
     */
    public static void getPostJosnDate(String version, final Context context) {
        // When the network type reads "0", no request is sent and nothing is shown.
        if (PhoneInfoUtil.getNetworkType(UIUtils.getContext()).equals("0")) { //无网络
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("citycode", SPUtils.getString("CityCode", ""));
        params.put("versionid", version);
        params.put("type", "0");
        HttpUtils.post("http://api.transit.example:10038//api/version/needUpdate", params, new StringCallback() {

            // Network failures are ignored, so a failed check leaves no dialog and no preference
            // change.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    int resultCode = json.getInt("resultCode");
                    // A 4007 reply shows the server message, opens the login screen, and skips the
                    // update check.
                    if (resultCode == 4007) {//错误码4007 用户未登陆
                        ToastUtils.showLongToast(context, json.getString("errMsg"));
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // Any code other than 4007 or 1001 clears updateVersionId.
                    if (resultCode != 1001) {
                        SPUtils.putString("updateVersionId", "");
                        return;
                    }
                    // The same reply is parsed again into Upgrade. When isneedupdate is false
                    // nothing changes, and any parse error is caught below.
                    Upgrade upgrade = new Gson().fromJson(response, Upgrade.class);
                    if (upgrade.model.isneedupdate)
                        createDialog(upgrade.model.versionid, upgrade.model.contentdescList, upgrade.model.forcetoupdate, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //创建dialog
    public static void createDialog(final String versionid, List<Upgrade.Model.ContentDescList> contentList, boolean isforcetoupdate, final Context context) {
        // The offered version is stored before the dialog is built; VersionCompare clears this
        // same key.
        SPUtils.putString("updateVersionId", versionid);
        if (updataAppDialog != null) {
            updataAppDialog.dismiss();
            updataAppDialog = null;
        }
        // The cast needs an Activity context and throws ClassCastException otherwise.
        updataAppDialog = new UpdataAppDialog((Activity) context, R.style.Translucent_NoTitle);
        // Window features must be requested before the dialog shows its content, so this call
        // comes before show.
        updataAppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updataAppDialog.show();
        updataAppDialog.setVersion("发现新版本 V" + versionid);
        updataAppDialog.setContent(contentList);
        updataAppDialog.setForcetoUpDate(isforcetoupdate);
        updataAppDialog.setOnSureListener(new UpdataAppDialog.SureListener() {
            @Override
            public void onItemViewClick() {
                // If that store app is installed, its details page for this package opens.
                // Otherwise a toast appears and the store's web page opens in a browser.
                if (isAvilible(context, "com.tencent.android.qqdownloader")) {
                    launchAppDetail(context.getApplicationContext(), "com.landario.zuogongjiao.app", "com.tencent.android.qqdownloader");
                } else {
                    Toast.makeText(context.getApplicationContext(), "有版本跟新,请先下载应用宝", Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.landario.zuogongjiao.app");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            }
        });
        updataAppDialog.setOnCancleListener(new UpdataAppDialog.CancleListener() {
            @Override
            public void onItemViewClick() {
                // After dismissing, the cancel choice is recorded in the application-wide
                // BaseApplication.isCancle flag.
                updataAppDialog.dismiss();
                BaseApplication.isCancle = true;
            }
        });
    }

    /**
     * @param pkg       被启动应用程序的包名
     * @param launchPkg 启动被启动应用程序的应用商店
     */
    public static void launchAppDetail(Context context, String pkg, String launchPkg) {
        try {
            // An empty package name does nothing. An empty launchPkg leaves the intent unbound, so
            // the system picks the handler. Any failure to start is caught and printed.
            if (TextUtils.isEmpty(pkg))
                return;
            Uri uri = Uri.parse("market://details?id=" + pkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(launchPkg))
                intent.setPackage(launchPkg);
            // Needed because the caller passes an application context, and starting an activity
            // from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查是否安装了指定的应用
     *
     * @param context 上下文对象
     * @param pkgName 应用程序的包名
     */
    public static boolean isAvilible(Context context, String pkgName) {
        // Collects every installed package name and checks for an exact match. A null package list
        // gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(pkgName);
    }


}
