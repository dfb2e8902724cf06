/*
 * Handles login by phone number and SMS code. The first tap on the verify button asks the server
 * whether the number is registered; a positive answer sets canSend, requests the SMS and starts a
 * 60-second countdown, and later taps then send codes directly. Tapping login posts the phone, the
 * code and the JPush registration ID. If the reply says the account has no password, it opens
 * SettingPasswordActivity1; otherwise saveData writes the user's fields to LoginSpUtils and closes
 * any open LoginActivity. A MessageLoginBean posted on EventBus runs the same save path, and
 * getVirtualCard caches a virtual-card flag in SPUtils.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MessageBean;
import com.landario.zuogongjiao.app.bean.MessageLoginBean;
import com.landario.zuogongjiao.app.common.utils.CommonUtils;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.SendPhoneCodeUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.MarqueeTextView;
import com.landario.zuogongjiao.app.common.view.dialog.NoticeDialog;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.xdroid.XActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MessageLoginActivity extends BaseActivity {

    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_login)
    RelativeLayout tvLogin;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_verify1)
    TextView tvVerify1;
    @BindView(R.id.phone_code_layout)
    RelativeLayout phoneCodeLayout;
    /**
     * Set true only in checkNumber when the server confirms the number, and set false when it
     * doesn't. While true, the verify button skips the check and requests an SMS at once.
     */
    private boolean canSend;
    @BindView(R.id.tv_login_notice)
    MarqueeTextView tvLoginNotice;
    /**
     * User record from the last successful messageLogin reply. saveData dereferences it, so a
     * login reply carrying a user must arrive before saveData runs, including on the EventBus
     * path.
     */
    private MessageBean.ModelBean.UserBean objBean;
    /**
     * Number captured when a code was requested, not when login is tapped. saveData stores this
     * value under "userCode", so it follows the number the SMS went to.
     */
    private String userCode;
    /**
     * phone and mCode are copied from the fields on each tap because the asynchronous network
     * callbacks read them after onClick has returned.
     */
    private String phone;
    private String mCode;
    /**
     * Created on the thread that builds the activity, so the 5-second auto-close in saveData runs
     * on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Notice text from the starting Intent. It is shown in the marquee and forwarded to
     * SettingPasswordActivity1.
     */
    private String string;
    /**
     * Built at most once. Later saveData(1) calls neither show a second dialog nor schedule
     * another auto-close.
     */
    private NoticeDialog noticeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_login;
    }

    /**
     * 初始化
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. Without this call, onThirdBindEvent never
        // receives events.
        EventBus.getDefault().register(this);// 注册eventbus
        string = getIntent().getStringExtra("string");
        tvLoginNotice.setText(string);
        tvLoginNotice.startScroll();
    }

    /**
     * Runs on the main thread for each posted MessageLoginBean. When isTrue is set, it finishes
     * the login as type 2, which closes screens at once without the notice dialog, using objBean
     * from an earlier login reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdBindEvent(MessageLoginBean loginBean) {
        if (loginBean.isTrue) {
            saveData(2);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects onClick through
        // MessageLoginActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    /**
     * One handler serves both buttons and dispatches on view id.
     */
    @OnClick({R.id.tv_login, R.id.tv_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                phone = etPhoneNumber.getText().toString();
                mCode = etVerifyCode.getText().toString();
                // An empty phone number or code stops here with a toast, before any network call
                // is made.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(mCode)) {
                    ToastUtils.showShortToast(this, "请输入验证码");
                    return;
                }
                login();
                break;
            case R.id.tv_verify:
                phone = etPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                // Before the first confirmed check, a tap only runs checkNumber, which sends the
                // code itself on success. After that, taps send the code immediately.
                if (canSend) {
                    //发送验证码
                    String cityCode = SPUtils.getString("CityCode", "");
                    // The callback ignores its result, so the countdown and grey button below
                    // follow any tap that reaches here, whatever the SMS request returns.
                    SendPhoneCodeUtil.getSms(this, phone, cityCode, new SendPhoneCodeUtil.CodeCallback() {
                        @Override
                        public void callback(String s) {

                        }

                    });
                    userCode = phone;
                    // Greys the button. The timer disables it on its first tick and restores the
                    // active colour when it finishes.
                    tvVerify.setBackground(CommonUtils.setBackgroundShap(MessageLoginActivity.this
                            , 3, R.color.bt_gray, R.color.bt_gray));
                    timer.start();
                    tvVerify1.setVisibility(View.VISIBLE);
                } else {
                    checkNumber();
                }
                break;

        }
    }

    /**
     * Counts down 60 seconds and ticks once per second. The label uses integer division, so 42,300
     * ms left shows "42s" followed by the resend text.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            // The button is disabled on every tick, so taps during the countdown can neither
            // restart it nor request another code.
            tvVerify.setEnabled(false);
            tvVerify1.setText(millisUntilFinished / 1000 + "s后重发");
        }

        @Override
        public void onFinish() {
            // Re-enables the button, hides the countdown label and restores the active background
            // colour.
            tvVerify.setEnabled(true);
            tvVerify1.setVisibility(View.GONE);
            tvVerify.setBackground(CommonUtils.setBackgroundShap(MessageLoginActivity.this
                    , 3, R.color.my_location, R.color.my_location));

        }
    };

    /**
     * 检查号码是否存在
     */
    private void checkNumber() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phoneNo", phone);
        RetrofitManage.getInstance().getService("http://api.example:10038/")
                .checkNumber(phone)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        ToastUtils.showShortToast(context, "网络错误");
                    }

                    @Override
                    protected void onSuccess(String msg) {
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            // The reply's boolean "model" decides the branch. If "model" is
                            // missing or not a boolean, getBoolean throws, and the catch shows the
                            // network-error toast.
                            boolean model = jsonObject.getBoolean("model");
                            if (model) {
                                // Views are touched only through runOnUiThread. If this callback
                                // is already on the UI thread, the runnable runs immediately.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //发送验证码
                                        String cityCode = SPUtils.getString("CityCode", "");
                                        SendPhoneCodeUtil.getSms(MessageLoginActivity.this, phone, cityCode, new SendPhoneCodeUtil.CodeCallback() {
                                            @Override
                                            public void callback(String s) {

                                            }

                                        });

                                        // canSend then stays true for the life of the activity.
                                        // Later taps send to whatever number is entered, without
                                        // checking it again.
                                        canSend = true;
                                        userCode = phone;
                                        tvVerify.setBackground(CommonUtils.setBackgroundShap(MessageLoginActivity.this
                                                , 3, R.color.bt_gray, R.color.bt_gray));
                                        timer.start();
                                        tvVerify1.setVisibility(View.VISIBLE);
                                    }
                                });

                            } else {
                                // An unregistered number resets canSend, so the next tap runs the
                                // check again.
                                canSend = false;
                                ToastUtils.showShortToast(MessageLoginActivity.this, "手机号码未注册");
                            }
                        } catch (Exception e) {
                            ToastUtils.showShortToast(context, "网络错误");
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * 登陆
     */
    private void login() {
        // The JPush registration ID for this device is sent together with the phone and code.
        String jpushDeviceId = JPushInterface.getRegistrationID(context);
        RetrofitManage.getInstance().getService("http://api.example:10038/")
                .messageLogin(phone, mCode, jpushDeviceId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        // A failed request is only logged. The user gets no toast and stays on
                        // this screen.
                        LogUtil.e(msg);

                    }

                    @Override
                    protected void onSuccess(String msg) {
                        try {
                            Gson gson = new Gson();
                            // Gson maps the reply onto MessageBean. A reply with success false
                            // shows its errMsg on the UI thread and returns before any state is
                            // changed.
                            final MessageBean bean = gson.fromJson(msg, MessageBean.class);
                            if (!bean.success) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShortToast(MessageLoginActivity.this, bean.errMsg);
                                    }
                                });
                                return;
                            }
                            // A reply without a user leaves objBean as it was, and saveData below
                            // reads that value.
                            if (bean.model.user != null) {
                                objBean = bean.model.user;
                            }
                            // When isPassword is false, the phone, the code and the notice text go
                            // to SettingPasswordActivity1 and nothing is saved here. Otherwise
                            // saveData(1) stores the login and shows the notice dialog.
                            boolean pwd = bean.model.isPassword;
                            if (!pwd) {
                                Intent intent = new Intent(MessageLoginActivity.this, SettingPasswordActivity1.class);
                                intent.putExtra("phoneNo", phone);
                                intent.putExtra("code", mCode);
                                intent.putExtra("string", string);
                                MessageLoginActivity.this.startActivity(intent);
                            } else {
                                //提示（存本地，存SP,退出界面）
                                saveData(1);
                            }
                            // Called on both branches, but only after a successful reply. Its
                            // error callback finishes this activity.
                            getVirtualCard();
                        } catch (Exception e) {
                            // Any exception in this block, such as a null model, is only printed,
                            // and the screen stays as it is.
                            e.printStackTrace();
                        }

                        LogUtil.e(msg);
                    }
                });


    }

    /**
     * 虚拟卡是否存在
     */
    private void getVirtualCard() {
        // Sends the stored city code and the app version name as query parameters built by
        // GetParamsUrl.
        Map<String, String> param = new HashMap<>();
        String cityCode = SPUtils.getString("CityCode", "");
        param.put("cityCode", cityCode);
        param.put("v", PhoneInfoUtil.getVersionName(context));
        HttpUtils.get("http://api.example:10001//api/virtualCard/authority" + GetParamsUrl.getUrl(param),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request closes this screen, even when login succeeded.
                        MessageLoginActivity.this.finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean model = jsonObject.getBoolean("model");
                            // Caches "model" under "isCirtualCardExist". A malformed reply leaves
                            // the previously stored value untouched.
                            SPUtils.putBoolean("isCirtualCardExist", model);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 保存数据
     */
    private void saveData(int type) {
        // Copies the user's fields into LoginSpUtils and sets BaseApplication.accessToken. Type 2
        // then closes open LoginActivity screens and this one at once; any other type shows
        // NoticeDialog, which closes them on its button or after 5 seconds.
        String key = objBean.getKey();
        // An empty key keeps whatever key was stored before.
        if (!TextUtils.isEmpty(key)) {
            LoginSpUtils.putString("key", key);
        }
        LoginSpUtils.putString("type", objBean.getType());
        LoginSpUtils.putString("userId_1", objBean.getUserId());
        String userName = "";
        // An empty user name falls back to the phone number, so a name of "" stores the phone as
        // screen_name. A null name doesn't equal "", so null is stored.
        if ("".equals(objBean.getUserName())) {
            userName = objBean.getPhoneNo();
        } else {
            userName = objBean.getUserName();
        }
        LoginSpUtils.putString("screen_name", userName);
        LoginSpUtils.putString("profile_image_url", objBean.getIconURL());
        LoginSpUtils.putString("sex", objBean.getSex());
        LoginSpUtils.putString("city", objBean.getCityName());
        LoginSpUtils.putString("backurl", objBean.getBackURL());
        LoginSpUtils.putString("sign", objBean.getSign());
        LoginSpUtils.putString("userCode", userCode);
        LoginSpUtils.putString("phoneNo", objBean.getPhoneNo());//手机号
        LoginSpUtils.putString("accessToken", objBean.getAccessToken()); //登录凭证
        // The token is held in memory on BaseApplication as well as in preferences.
        BaseApplication.accessToken = objBean.getAccessToken();
        // The login flag is stored as the string "true", not as a boolean.
        LoginSpUtils.putString("isLogin_1", "true");

        if (type == 2) {
            // Walks the activity list kept by BaseActivity and finishes each LoginActivity that is
            // still open, then finishes this screen.
            for (int i = 0; i < BaseActivity.activitys.size(); i++) {
                Activity activity = BaseActivity.activitys.get(i);
                if (activity != null && !activity.isFinishing() && activity instanceof LoginActivity) {
                    activity.finish();
                }
            }
            MessageLoginActivity.this.finish();
        } else {
            // The dialog and its timer are set up only on the first call. A later call with a type
            // other than 2 does nothing.
            if (noticeDialog == null) {
                noticeDialog = new NoticeDialog(this);
                noticeDialog.setCommitLogout(new NoticeDialog.OnClick() {
                    @Override
                    public void onClick() {
                        // The dialog button finishes each open LoginActivity in
                        // XActivity.activitys, then this screen.
                        for (int i = 0; i < XActivity.activitys.size(); i++) {
                            Activity activity = XActivity.activitys.get(i);
                            if (activity != null && !activity.isFinishing() && activity instanceof LoginActivity) {
                                activity.finish();
                            }
                        }
                        MessageLoginActivity.this.finish();
                    }
                });
                noticeDialog.show();

                // After 5000 ms, dismisses the dialog and closes the same screens as the button.
                // It does so whether or not the button was already pressed.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (noticeDialog != null) {
                            noticeDialog.dismiss();
                            for (int i = 0; i < XActivity.activitys.size(); i++) {
                                Activity activity = XActivity.activitys.get(i);
                                if (activity != null && !activity.isFinishing() && activity instanceof LoginActivity) {
                                    activity.finish();
                                }
                            }
                            MessageLoginActivity.this.finish();
                        }
                    }
                }, 5000);
            }

        }

    }


}
