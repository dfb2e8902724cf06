/*
 * Requests an SMS verification code. It signs the phone number with SmsUtil, posts a form with the
 * phone, type "1", the signature and the city code, and reacts to the JSON reply. Network failure,
 * a rejected request and an unreadable reply each show a different toast. Result code 4007 shows
 * the server's message and opens the login screen.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.app.Activity;
import android.content.Intent;

import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 发送验证码的工具类
 */
public class SendPhoneCodeUtil {
    private CodeCallback callback;

    public static void getSms(final Activity activity, String phone, String citycode, final CodeCallback callback){
        //获取签名
        String sign = SmsUtil.getSign(phone, "1");
        FormBody sendPhoneBuilder = new FormBody.Builder()
                .add("phoneNo", phone)
                .add("type", "1")
                .add("sign", sign)
                .add("cityCode",citycode)
                .build();
        String url = "http://sms.busapp.example:10038/api/common/sendSMS";
        HttpUtils.post_k_v(url, sendPhoneBuilder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(activity,"网络异常");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String data = response.body().string();
                    JSONObject jsonObject = new JSONObject(data);
                    // The 4007 check runs before the success check. In that case the user is sent
                    // to LoginActivity and nothing else runs.
                    if (jsonObject.has("resultCode")&&jsonObject.getInt("resultCode")==4007){
                        ToastUtils.showLongToast(activity,jsonObject.getString("errMsg"));
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    // A reply without a "success" key makes getBoolean throw. The catch below
                    // turns that into the "服务器错误" toast.
                    if (!jsonObject.getBoolean("success")){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(activity,"获取验证码错误");
                            }
                        });
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(activity,"服务器错误");
                        }
                    });

                }
            }
        });
    }
    /**
     * Receives a code string.
     */
    public interface CodeCallback {
        void callback(String code);
    }
}
