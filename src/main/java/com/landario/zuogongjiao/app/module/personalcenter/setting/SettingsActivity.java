/*
 * Shows the account settings screen and drives third-party account binding, password status,
 * logout and links to other settings pages. When the screen resumes, `isBindThirdApp` and
 * `isSetPasssword` query the server, and their answers set the bound flags and labels that
 * `onClick` later reads to choose between binding and unbinding, or between changing and setting a
 * password. Binding runs as a chain: `bind` starts the social-login authorization,
 * `umAuthListener` then asks for the platform user info, and `umUserInfoAuthListener` passes the
 * openid to `bindThirdApp`. Every request and response shares the `apptype` field ("1" for WeChat,
 * "2" for QQ), which the row tap sets before the chain starts. Logout notifies the server, resets
 * local preferences and caches, posts an EventBus message and closes the screen.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BindBean;
import com.landario.zuogongjiao.app.bean.EBMessageBean;
import com.landario.zuogongjiao.app.bean.SettingParamsBean;
import com.landario.zuogongjiao.app.common.utils.ACache;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.StringUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.dialog.BindDialog;
import com.landario.zuogongjiao.app.common.view.dialog.LogoutDialog;
import com.landario.zuogongjiao.app.common.view.dialog.UnBindThirdAppDialog;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.wechar_tv)
    TextView mWecharTv;
    @BindView(R.id.qq_tv)
    TextView mQqTv;
    @BindView(R.id.password_tv)
    TextView mPasswordTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.update_tv)
    TextView mUpdateTv;
    @BindView(R.id.login_out_layout)
    LinearLayout mLoginOutLayout;
    @BindView(R.id.about_bus_layout)
    LinearLayout mAboutBusLayout;
    /**
     * Social-login entry point, set in `initData`; it is used for authorization, platform info and
     * forwarded activity results.
     */
    UMShareAPI mShareAPI;
    /**
     * "1" for WeChat and "2" for QQ. It is set by the row tap and read again when bind or unbind
     * responses arrive, so those responses update whichever platform was tapped last.
     */
    private String apptype = "";
    private UMAuthListener umAuthListener;
    private UMAuthListener umUserInfoAuthListener;
    /**
     * Target platform for `bind`, chosen by the WeChat or QQ row just before `bind` is called.
     */
    private SHARE_MEDIA platform;
    /**
     * True when the server reports WeChat as bound. `onClick` reads it to offer unbinding instead
     * of binding, and bind and unbind responses update it.
     */
    private boolean mWeixinIsBind;
    private boolean mQqIsBind;
    /**
     * Server answer to whether a password is already set. It picks the modify-password screen over
     * the send-code screen.
     */
    private boolean mSetPassswordType;
    /**
     * One config object shared by both platforms, so each branch sets `isNeedAuthOnGetUserInfo`
     * explicitly before applying it.
     */
    private UMShareConfig config = new UMShareConfig();
    @BindView(R.id.change_home_layout)
    LinearLayout mChageLayout;
    @BindView(R.id.settings_ll_1)
    LinearLayout settings_ll_1;
    @BindView(R.id.home_style)
    TextView home_style;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvBusTitle.setText("设置");
        // First step of the bind chain. A successful authorization does not bind by itself; it
        // goes on to fetch platform user info, and on error or cancel it closes the progress
        // dialog that `bind` opened.
        umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                (mShareAPI).getPlatformInfo(SettingsActivity.this, SettingsActivity.this.platform, umUserInfoAuthListener);


            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showShortToast(context, "授权失败！");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                dismissProgressDialog();
                ToastUtils.showShortToast(context, "授权取消！");
            }
        };

        //获取平台信息授权回掉
        umUserInfoAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            // Second step of the bind chain. A non-null info map closes the progress dialog and
            // hands its openid to the server together with the current `apptype`; a null map
            // leaves the dialog open.
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (data != null) {
                    dismissProgressDialog();
                    String openId = data.get("openid");
                    bindThirdApp(openId, apptype);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.showShortToast(context, "授权失败！");
                dismissProgressDialog();
            }
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.showShortToast(context, "授权取消！");
                dismissProgressDialog();
            }
        };
        // Must be set before any row tap or `onActivityResult`, because both dereference it.
        mShareAPI = UMShareAPI.get(this);
        try {

            PackageManager pm = getPackageManager();
            PackageInfo pi = null;
            // Builds the version label. For example, a `versionName` of "2.1.0" shows as "V2.1.0".
            // If the lookup fails, the stack trace is printed and the label keeps its layout text.
            pi = pm.getPackageInfo(getPackageName(), 0);
            String versionName = pi.versionName;
            mUpdateTv.setText("V" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Asks the server whether the logged-in user has a password and stores the answer for the
     * password row. It does nothing when no user id is stored, so logged-out users keep the
     * layout's label.
     */
    private void isSetPasssword() {
        if (TextUtils.isEmpty(Config.getUserId()))
            return;
        String strRoutes = new Gson().toJson(new SettingParamsBean(Config.getUserId()));
        RetrofitManage.getInstance().getService("http://api.example:10038/")
                .isSetPasssword(strRoutes).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        ToastUtils.showShortToast(context, msg);
                    }

                    @Override
                    protected void onSuccess(String tBeanResult) {
                        try {
                            JSONObject jsonObject = new JSONObject(tBeanResult);
                            int code = jsonObject.getInt("resultCode");
                            // `resultCode` 1001 marks success in every response this screen
                            // parses. Any other code shows the server's `errMsg`.
                            if (code == 1001) {
                                mSetPassswordType = jsonObject.getBoolean("model");
                                if (mSetPassswordType) {
                                    mPasswordTv.setText("修改");
                                } else {
                                    mPasswordTv.setText("设置");
                                }
                            } else {
                                ToastUtils.showShortToast(context, jsonObject.getString("errMsg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });

    }

    /**
     * Fetches the WeChat and QQ bind status for the logged-in user and refreshes both flags and
     * labels. A missing user id skips the request.
     */
    private void isBindThirdApp() {
        if (TextUtils.isEmpty(Config.getUserId()))
            return;
        String strRoutes = new Gson().toJson(new SettingParamsBean(Config.getUserId()));
        RetrofitManage.getInstance().getService("http://api.example:10038/")
                .isBindThirdApp(strRoutes).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String tBeanResult) {
                        try {
                            JSONObject jsonObject = new JSONObject(tBeanResult);
                            int code = jsonObject.getInt("resultCode");
                            if (code == 1001) {


                                // The `model` object is keyed by the same type codes as `apptype`.
                                // Key "1" drives WeChat and key "2" drives QQ, and a missing key
                                // throws, is caught and leaves both labels unchanged.
                                JSONObject models = jsonObject.getJSONObject("model");
                                mWeixinIsBind = models.getBoolean("1");
                                mQqIsBind = models.getBoolean("2");
                                if (!mWeixinIsBind) {
                                    mWecharTv.setText("未绑定");
                                } else {
                                    mWecharTv.setText("已绑定");
                                }

                                if (!mQqIsBind) {
                                    mQqTv.setText("未绑定");
                                } else {
                                    mQqTv.setText("已绑定");
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Network failures are ignored here, so the flags and labels keep their
                    // previous values.
                    @Override
                    protected void onError(String msg) {

                    }
                });

    }

    /**
     * Sends the user id, openid and type code to the server and shows a progress dialog until a
     * response arrives. On success it shows any description the server returns in `BindDialog`,
     * then marks the platform as bound.
     */
    private void bindThirdApp(String openId, final String appType) {
        showProgressDialog(true, context);
        String strRoutes = new Gson().toJson(new SettingParamsBean(Config.getUserId(), openId, appType));
        RetrofitManage.getInstance().getService("http://api.example:10038/")
                .bindThirdApp(strRoutes).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        ToastUtils.showShortToast(context, msg);
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onSuccess(String tBeanResult) {
                        try {
                            dismissProgressDialog();
                            JSONObject jsonObject = new JSONObject(tBeanResult);
                            int code = jsonObject.getInt("resultCode");
                            if (code == 1001) {
                                BindBean bindBean = new Gson().fromJson(tBeanResult, BindBean.class);
                                // The success toast and label update still run when the response
                                // has no `model`.
                                if (bindBean.model != null) {
                                    BindDialog bindDialog = new BindDialog(SettingsActivity.this, bindBean.model.description);
                                    bindDialog.show();
                                }

                                // Reads the `apptype` field at response time to decide which
                                // platform's flag and label to flip.
                                if (SettingsActivity.this.apptype.equals("1")) {
                                    mWeixinIsBind = true;
                                    ToastUtils.showShortToast(context, "微信绑定成功");
                                    mWecharTv.setText("已绑定");
                                } else if (SettingsActivity.this.apptype.equals("2")) {
                                    mQqIsBind = true;
                                    ToastUtils.showShortToast(context, "QQ绑定成功");
                                    mQqTv.setText("已绑定");
                                }
                            } else {
                                ToastUtils.showShortToast(context, jsonObject.getString("errMsg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });

    }


    /**
     * Asks the server to unbind the given type code for the current user, with a progress dialog
     * shown until the response arrives.
     */
    private void unBindThirdApp(String appType) {
        showProgressDialog(true, context);
        String strRoutes = new Gson().toJson(new SettingParamsBean(Config.getUserId(), appType));
        RetrofitManage.getInstance().getService("http://api.example:10038/")
                .unBindThirdApp(strRoutes).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        ToastUtils.showShortToast(context, msg);
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onSuccess(String tBeanResult) {
                        try {
                            dismissProgressDialog();
                            JSONObject jsonObject = new JSONObject(tBeanResult);
                            int code = jsonObject.getInt("resultCode");
                            if (code == 1001) {
                                boolean model = jsonObject.getBoolean("model");
                                // Only a true `model` clears the bound flag and label. A false
                                // `model` with code 1001 closes the dialog and changes nothing.
                                if (model) {
                                    if (SettingsActivity.this.apptype.equals("1")) {
                                        mWeixinIsBind = false;
                                        ToastUtils.showShortToast(context, "微信解绑成功");
                                        mWecharTv.setText("未绑定");
                                    } else if (SettingsActivity.this.apptype.equals("2")) {
                                        mQqIsBind = false;
                                        ToastUtils.showShortToast(context, "QQ解绑成功");
                                        mQqTv.setText("未绑定");
                                    }
                                }
                            } else {
                                ToastUtils.showShortToast(context, jsonObject.getString("errMsg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * Routes taps on every clickable settings row. The WeChat and QQ rows either start the bind
     * chain or, when already bound, confirm through `UnBindThirdAppDialog` before unbinding.
     */
    @OnClick({R.id.back_btn, R.id.wechar_layout, R.id.qq_layout, R.id.password_layout,
            R.id.phone_layout, R.id.settings_loginout_tv, R.id.about_bus_layout,R.id.change_home_layout,
            R.id.rl_settings_address,R.id.rl_settings_download_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_bus_layout:
                startActivity(new Intent(SettingsActivity.this, AboutActivity.class));
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_settings_download_code:
                startActivity(new Intent(this,QRCodeDownloadActivity.class));
                break;
            case R.id.rl_settings_address:
                // Address management needs a stored user id. Otherwise the login screen opens with
                // request code 23, which `onActivityResult` recognizes.
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(this,AddressManageActivity.class));
                } else {
                    Intent login = new Intent(this, LoginActivity.class);
                    startActivityForResult(login, 23);
                }
                break;
            case R.id.wechar_layout:
                // Ignores the tap while the QQ status label is empty. `isBindThirdApp` fills both
                // labels in the same response, so this waits for the bind status to load.
                if (StringUtils.isEmpty(mQqTv.getText().toString())) {
                    break;
                }
                apptype = "1";
                // A bound account leads to an unbind confirmation; an unbound one starts
                // authorization.
                if (mWeixinIsBind) {
                    final UnBindThirdAppDialog unBindThirdAppDialog = new UnBindThirdAppDialog(SettingsActivity.this, SettingsActivity.this.apptype);
                    unBindThirdAppDialog.show();
                    unBindThirdAppDialog.setClickListener(new UnBindThirdAppDialog.SureListener() {
                        @Override
                        public void onClick() {
                            unBindThirdApp(SettingsActivity.this.apptype);
                        }
                    });

                } else {
                    platform = SHARE_MEDIA.WEIXIN;
                    // WeChat asks for authorization when fetching user info. The QQ branch turns
                    // this off on the same shared config.
                    config.isNeedAuthOnGetUserInfo(true);
                    mShareAPI.setShareConfig(config);
                    bind();
                }
                break;
            case R.id.qq_layout:
                // Same load check as the WeChat row, here keyed on the WeChat label.
                if (StringUtils.isEmpty(mWecharTv.getText().toString())) {
                    break;
                }
                apptype = "2";
                if (mQqIsBind) {
                    final UnBindThirdAppDialog unBindThirdAppDialog = new UnBindThirdAppDialog(SettingsActivity.this, SettingsActivity.this.apptype);
                    unBindThirdAppDialog.show();
                    unBindThirdAppDialog.setClickListener(new UnBindThirdAppDialog.SureListener() {
                        @Override
                        public void onClick() {
                            unBindThirdApp(SettingsActivity.this.apptype);
                        }
                    });
                } else {
                    platform = SHARE_MEDIA.QQ;
                    config.isNeedAuthOnGetUserInfo(false);
                    mShareAPI.setShareConfig(config);
                    bind();

                }
                break;

            case R.id.password_layout:
                if (StringUtils.isEmpty(mPasswordTv.getText().toString())) {
                    break;
                }
                // The flag comes from `isSetPasssword`. A set password opens the modify screen;
                // otherwise the send-code screen opens with `type` "1".
                if (mSetPassswordType) {
                    startActivity(new Intent(SettingsActivity.this, ModifyPasswordActivity.class));

                } else {
                    Intent passSendCode = new Intent(SettingsActivity.this, PasswordSendCodeActivity.class);
                    passSendCode.putExtra("type", "1");
                    startActivity(passSendCode);
                }
                break;
            case R.id.phone_layout:
                startActivity(new Intent(SettingsActivity.this, PhoneChangeActivity.class));
                break;
            case R.id.change_home_layout:
                startActivity(new Intent(SettingsActivity.this, ChageHomeActivity.class));

                break;

            case R.id.settings_loginout_tv://退出登陆
                final LogoutDialog logoutDialog = new LogoutDialog(this);
                logoutDialog.show();
                logoutDialog.setLogOutListener(new LogoutDialog.LogOutListener() {
                    @Override
                    public void onLogOut() {
                        // Runs first because `loginOut` reads `type` and `userCode` from
                        // `LoginSpUtils` synchronously, before `clear` below wipes them.
                        loginOut();
                        // Resets saved school and home addresses to their placeholder text, clears
                        // their coordinates, and sets the stored work and after-work time picker
                        // positions to -1.
                        SPUtils.putString("addressSchollName", "请设置");//学校地址
                        SPUtils.putString("addressHomeName", "请设置");//家庭地址
                        SPUtils.putString("addressSchollLat", "");//学校地址纬度
                        SPUtils.putString("addressSchollLng", "");//学校地址经度
                        SPUtils.putString("addressHomeLat", "");//家庭地址纬度
                        SPUtils.putString("addressHomeLng", "");//家庭地址经度
                        SPUtils.putInt("workTimeNoonCurrentItem", -1);
                        SPUtils.putInt("workTimeHourCurrentItem", -1);
                        SPUtils.putInt("workTimeMinsCurrentItem", -1);
                        SPUtils.putInt("aftertimeNoonCurrentItem", -1);
                        SPUtils.putInt("aftertimeHourCurrentItem", -1);
                        SPUtils.putInt("aftertimeMinsCurrentItem", -1);
                        SPUtils.putString(Config.headImageUri, "");
                        LoginSpUtils.putString("profile_image_url", "");//个人头像
                        LoginSpUtils.putString("backurl", "");//个人背景

                        SPUtils.putString(Config.backImageUri, "");
                        // The login phone number is read before `clear` and written back after it,
                        // so it is the only `LoginSpUtils` value that survives logout.
                        String phoneno = LoginSpUtils.getString("phoneNo", "");//登录手机号

                        LoginSpUtils.putString("accessToken", "");
                        BaseApplication.accessToken = "";
                        LoginSpUtils.clear();
                        // Resets the cached bus purchase status to "0" and empties its value and
                        // key.
                        ACache.get(SettingsActivity.this).put("buy_bus_status", "0");
                        ACache.get(SettingsActivity.this).put("buy_bus_status_value", "");
                        ACache.get(SettingsActivity.this).put("buyKey", "");
                        // Broadcasts the logout to other EventBus subscribers before this screen
                        // finishes.
                        EventBus.getDefault().post(new EBMessageBean("show_down_finish"));
                        logoutDialog.dismiss();
                        LoginSpUtils.putString("phoneNo", phoneno);
                        finish();
                    }

                    @Override
                    public void onCancelLogOut() {
                        logoutDialog.dismiss();
                    }
                });

                break;
        }
    }

    /**
     * Starts authorization only when the target app is installed; otherwise it shows a toast
     * asking the user to install that client. The progress dialog opened here is closed by the
     * listener callbacks.
     */
    private void bind() {
        boolean isUpApp = mShareAPI.isInstall(this, platform);
        if (isUpApp) {
            showProgressDialog(true, context);
            mShareAPI.doOauthVerify(this, platform, umAuthListener);//授权
        } else {
            if (platform == SHARE_MEDIA.QQ) {
                ToastUtils.showShortToast(getApplicationContext(), "请安装QQ客户端！");
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                ToastUtils.showShortToast(getApplicationContext(), "请安装微信客户端！");
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the social-login SDK, which uses it to finish authorization
        // started by `doOauthVerify`.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the login screen opened for address management. The result code
        // must be 0 (`RESULT_CANCELED`), and address management opens only if the stored login
        // flag is now "true".
        if (resultCode == 0 && requestCode == 23) {
            String isLogin = LoginSpUtils.getString("isLogin_1", "false");
            if (isLogin.equals("true")) {
                startActivity(new Intent(this,AddressManageActivity.class));
            }
        }
    }

    /**
     * Tells the server about the logout with the stored login type (default "0") and user code,
     * sent as URL-encoded JSON in a GET query. Both callbacks are empty, so the outcome does not
     * affect the local logout.
     */
    private void loginOut() {

        String type = LoginSpUtils.getString("type", "0");
        String userCode = LoginSpUtils.getString("userCode", "");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("userCode", userCode);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String jsonStr = String.valueOf(jsonObject);
        String url = null;
        try {
            url = "http://api.example/ebus-custom//ebus/user/logout?jsonStr=" + URLEncoder.encode(jsonStr, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Any exception thrown while starting the request is printed and swallowed, so logout
            // continues.
            HttpUtils.get(url, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes everything that can change while other screens are open: bind and password status
     * from the server, then the masked phone number, home style and logged-in visibility from
     * local storage.
     */
    @Override
    protected void onresume() {
        super.onresume();
        isBindThirdApp();
        isSetPasssword();
        String isLogin = LoginSpUtils.getString("isLogin_1", "false");
        String phoneNo = LoginSpUtils.getString("phoneNo", "");
        // Masks the middle four digits of an eleven-digit run. For example, "12345678901" keeps
        // groups "123" and "8901" and becomes "123****8901"; a value with no such run, including
        // an empty one, is left unchanged.
        String noRegex = "(\\d{3})\\d{4}(\\d{4})";
        String noReplacement = "$1****$2";
        phoneNo = phoneNo.replaceAll(noRegex, noReplacement);
        mPhoneTv.setText(phoneNo);
        //0 标准风格	1菜单风格
        String home_type= SPUtils.getString("home_type","0");
        home_style.setText(home_type.equals("0")? "标准风格":"菜单风格");

        // Only the exact strings "true" and "false" change visibility; any other value leaves both
        // sections as they were.
        if (isLogin.equals("true")) {
            mLoginOutLayout.setVisibility(View.VISIBLE);
            settings_ll_1.setVisibility(View.VISIBLE);

        } else if (isLogin.equals("false")) {
            mLoginOutLayout.setVisibility(View.GONE);
            settings_ll_1.setVisibility(View.GONE);
        }
    }


    /**
     * Returns true so the base activity can register this screen for EventBus delivery of
     * `onMessageEvent`.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * EventBus 接收消息
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBMessageBean message) {

        // Closes settings when another screen posts "finish_home"; other messages are ignored.
        if ("finish_home".equals(message.getMessage())) {
            finish();
        }
    }
}
