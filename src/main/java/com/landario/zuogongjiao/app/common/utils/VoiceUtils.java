/*
 * Turns a recognised voice phrase into a bus search. The phrase's number, from ASCII digits or
 * else Chinese numerals, decides the route: with no number the phrase goes straight to
 * SearchActivity as a site name. With a number, the route keyword endpoint is queried and a
 * successful, recognised reply opens SearchActivity with the cleaned phrase. Most finishing paths
 * call stopVoice to end the speech-understanding session, and errors become toasts. The timer
 * overload only cancels a countdown before delegating.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.iflytek.cloud.SpeechUnderstander;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.VoiceLineBean;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class VoiceUtils {

    /** As below, for a screen that also runs a listening countdown: the countdown stops first. */
    public static void voiceLineSite(final String key, final Context context, final java.util.Timer timer, final SpeechUnderstander mIvoiceCore) {
        // A cancelled Timer drops its pending tasks and cannot be scheduled again, so the caller
        // needs a new Timer for the next countdown.
        if (timer != null) {
            timer.cancel();
        }
        voiceLineSite(key, context, mIvoiceCore);
    }

    /**
     * 判断是否直接输入线路还是站点
     */
    public static void voiceLineSite(final String key, final Context context, final SpeechUnderstander mIvoiceCore) {
        //匹配字符串中的数字 匹配获得的数字是“中文数字”还是“阿拉伯数字”
        final String matchingResults = getNumber(key);
        //匹配字符串中的中文 以及 数字  用作判断字符串是站点还是线路号
        if (TextUtils.isEmpty(matchingResults)) {//排除掉线路号为空 传空字符串到搜索页面进行相关站点名称搜索
            // With no number found, only the Chinese full stop and comma are stripped here; the
            // server path also strips question and exclamation marks.
            String siteName = key.replace("。", "").replace("，", "");
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra("siteName", siteName);
            context.startActivity(intent);
            // Understanding stops only after the search screen has been launched.
            stopVoice(mIvoiceCore);
        } else {//排除站点名称 通过关键字数字请求接口 判断是线路号还是站点名称
            try {
                // Without a network the session stops and a toast is shown, and no request is
                // sent.
                if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
                    stopVoice(mIvoiceCore);
                    ToastUtils.showShortToast(context, context.getResources().getString(R.string.nonet_toast));
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("citycode", SPUtils.getString("CityCode", ""));
                // Only the extracted digit string is sent as the keyword, not the whole phrase;
                // for "坐15路" it is "15".
                params.put("keyword", matchingResults);
                params.put("v", PhoneInfoUtil.getVersionName(context));
                // The parameters go in the query string built by GetParamsUrl, with the app
                // version from PhoneInfoUtil.
                HttpUtils.get("http://api.transit.example:10002/api/baseRoute/queryRouteByKeyword" + GetParamsUrl.getUrl(params), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure stops understanding and shows the timeout message.
                        stopVoice(mIvoiceCore);
                        ToastUtils.showShortToast(context, context.getResources().getString(R.string.timeout_net));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // resultCode is optional in this reply. The login redirect happens
                            // only when it is present and equals 4007.
                            if (jsonObject.has("resultCode")) {
                                int resultCode = jsonObject.getInt("resultCode");
                                if (resultCode == 4007) {//错误码4007 用户未登陆
                                    ToastUtils.showLongToast(context, jsonObject.getString("errMsg"));
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                    return;
                                }
                            }

                            // getBoolean throws JSONException when "success" is missing; the catch
                            // below turns that into the data-error toast.
                            if (jsonObject.getBoolean("success")) {
                                VoiceLineBean voiceLineBean = new Gson().fromJson(response, VoiceLineBean.class);
                                if (voiceLineBean != null && voiceLineBean.obj != null) {
                                    String flag = voiceLineBean.obj.flag;
                                    // Flag "0" maps to 1, "1" to 0 and "2" to 2. Any other flag
                                    // leaves -1, and then no screen opens. A null flag makes the
                                    // String switch throw, which the catch handles.
                                    int skipType = -1;
                                    switch (flag) {
                                        case "0":
                                            skipType = 1;
                                            break;
                                        case "1":
                                            skipType = 0;
                                            break;
                                        case "2":
                                            skipType = 2;
                                            break;
                                    }
                                    // All three mapped values take the same path; skipType only
                                    // decides whether a search screen opens at all.
                                    if (skipType == 0 || skipType == 1 || skipType == 2) {
                                        String siteName = key.replace("。", "").replace("？", "").replace("！", "").replace("，", "");
                                        Intent intent = new Intent(context, SearchActivity.class);
                                        intent.putExtra("siteName", siteName);
                                        context.startActivity(intent);
                                        stopVoice(mIvoiceCore);
                                    }
                                }
                            } else {
                                // When success is false, the server's msg text is shown after
                                // understanding stops.
                                stopVoice(mIvoiceCore);
                                ToastUtils.showShortToast(context, jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            stopVoice(mIvoiceCore);
                            ToastUtils.showShortToast(context, context.getResources().getString(R.string.toast_data));
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                // Catches failures while building or sending the request; errors inside the async
                // callback are handled in its own catch.
                stopVoice(mIvoiceCore);
                e.printStackTrace();
            }
        }
    }

    //停止语音理解
    public static void stopVoice(SpeechUnderstander mIvoiceCore) {
        // Null-safe, and stops only when a session is actually running, so calling it twice is
        // harmless.
        if (mIvoiceCore != null && mIvoiceCore.isUnderstanding())
            mIvoiceCore.stopUnderstanding();
    }

    //判断字符串中是否可能有数字和数字线路号，取最后一段连续的数字
    public static String getNumber(String result) {
        // Returns the last run of consecutive digits, with ASCII digits taking priority over
        // Chinese numerals. Returns "" when neither appears, and throws NullPointerException on
        // null input.
        String matchingResults = "";
        int firstNum = 0;
        for (int i = 0; i < result.length(); i++) {
            char charTest = result.charAt(i);
            // Between '/' and ':' means the ASCII digits '0' to '9'.
            if (charTest > '/' && charTest < ':') {
                // A digit that does not follow the previous digit starts a new run. In "12路3" the
                // result goes "1", "12", then restarts at "3".
                if (firstNum != 0 && firstNum + 1 != i) {
                    matchingResults = "" + result.charAt(i);
                } else
                    matchingResults = matchingResults + result.charAt(i);
                // firstNum holds the index of the last digit seen; 0 also serves as its starting
                // value.
                firstNum = i;
            }
        }
        // The Chinese numeral pass runs only when the ASCII pass found nothing, so firstNum is
        // still 0 here.
        if (TextUtils.isEmpty(matchingResults)) {
            for (int i = 0; i < result.length(); i++) {
                String characterWise = String.valueOf(result.charAt(i));
                // Each numeral from 零 to 九 adds its digit under the same adjacency rule. Any other
                // character is skipped.
                switch (characterWise) {
                    case "一":
                        if (firstNum == 0 || firstNum + 1 == i) {
                            matchingResults = matchingResults + 1;
                        } else {
                            matchingResults = "" + 1;
                        }
                        firstNum = i;
                        break;
                    case "二":
                        if (firstNum == 0 || firstNum + 1 == i) {
                            matchingResults = matchingResults + 2;
                        } else {
                            matchingResults = "" + 2;
                        }
                        firstNum = i;
                        break;
                    case "三":
                        if (firstNum == 0 || firstNum + 1 == i) {
                            matchingResults = matchingResults + 3;
                        } else {
                            matchingResults = "" + 3;
                        }
                        firstNum = i;
                        break;
                    case "四":
                        if (firstNum == 0 || firstNum + 1 == i) {
                            matchingResults = matchingResults + 4;
                        } else {
                            matchingResults = "" + 4;
                        }
                        firstNum = i;
                        break;
                    case "五":
                        if (firstNum == 0 || firstNum + 1 == i) {
                            matchingResults = matchingResults + 5;
                        } else {
                            matchingResults = "" + 5;
                        }
                        firstNum = i;
                        break;
                    case "六":
                        if (firstNum == 0 || firstNum + 1 == i) {
                            matchingResults = matchingResults + 6;
                        } else {
                            matchingResults = "" + 6;
                        }
                        firstNum = i;
                        break;
                    case "七":
                        if (firstNum == 0 || firstNum + 1 == i) {
                            matchingResults = matchingResults + 7;
                        } else {
                            matchingResults = "" + 7;
                        }
                        firstNum = i;
                        break;
                    case "八":
                        if (firstNum == 0 || firstNum + 1 == i) {
                            matchingResults = matchingResults + 8;
                        } else {
                            matchingResults = "" + 8;
                        }
                        firstNum = i;
                        break;
                    case "九":
                        if (firstNum == 0 || firstNum + 1 == i) {
                            matchingResults = matchingResults + 9;
                        } else {
                            matchingResults = "" + 9;
                        }
                        firstNum = i;
                        break;
                    // 十 adds the digit 1, so "十五路" gives "15".
                    case "十":
                        if (firstNum == 0 || firstNum + 1 == i) {
                            matchingResults = matchingResults + 1;
                        } else {
                            matchingResults = "" + 1;
                        }
                        firstNum = i;
                        break;
                    case "零":
                        if (firstNum == 0 || firstNum + 1 == i) {
                            matchingResults = matchingResults + 0;
                        } else {
                            matchingResults = "" + 0;
                        }
                        firstNum = i;
                        break;
                }
            }
        }
        return matchingResults;
    }
}
