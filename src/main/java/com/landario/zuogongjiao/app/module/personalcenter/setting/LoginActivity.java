/*
 * Runs a login screen with three routes: phone plus password (the mode it opens in), phone plus
 * SMS code, and QQ or WeChat authorization through the Umeng SDK. On creation it rearranges the
 * shared layout, wipes the stored session while keeping the last phone number, and fetches a
 * picture code and a notice banner. Each route fills shared fields (type, userCode, userName,
 * mOtherCode, mOtherType, password, verifyCode) that createRequestBody reads. getUserData posts
 * that body, stores the returned profile and token, then chains the address, push-registration and
 * virtual-card requests; the virtual-card reply closes the screen. Text and focus listeners keep
 * mFlag and the button color in step with the input.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.splash.activity.PrivacyPolicyActivity;
import com.landario.zuogongjiao.app.bean.EBMessageBean;
import com.landario.zuogongjiao.app.bean.UserBean;
import com.landario.zuogongjiao.app.common.utils.ACache;
import com.landario.zuogongjiao.app.common.utils.CommonUtils;
import com.landario.zuogongjiao.app.common.utils.EncryptUtils;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.SendPhoneCodeUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.MarqueeTextView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.event.ThirdLoginEvent;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.wxapi.MD5;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements TextWatcher, View.OnFocusChangeListener {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.iv_button_qq)
    ImageView ivButtonQq;
    @BindView(R.id.iv_button_wechat)
    ImageView ivButtonWechat;
    /**
     * Agreement checkbox; its checked state is copied into isRead, which the QQ, WeChat and login
     * clicks check before doing anything.
     */
    @BindView(R.id.login_rules)
    CheckBox mLoginRules;

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    /**
     * Picture-code input; its trimmed text is sent as "key" in the login form, and in password
     * mode it must be exactly 4 characters before the login button is enabled.
     */
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_login)
    TextView mOkTv; //OK按钮
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle; //标题
    @BindView(R.id.phone_delete_img)
    ImageView mPhoneDelImg;
    @BindView(R.id.phone_msg_delete_img)
    ImageView mPhoneMsgDelImg;
    @BindView(R.id.code_delete_img)
    ImageView mCodeDelImg;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.phone_code_layout)
    RelativeLayout mPhoneCodeLayout;
    @BindView(R.id.password_layout)
    RelativeLayout mPasswordLayout;
    /**
     * Requests an SMS code; the countdown timer disables it and shows the seconds left until it
     * may be pressed again.
     */
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.password_delete_img)
    ImageView mPasswordDelImg;

    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.password_tv)
    TextView mPasswordFindTv;
    @BindView(R.id.pwd_show_img)
    ImageView mPwdShowImg;
    /**
     * Filled and started scrolling by getNotice; the same text is handed to MessageLoginActivity.
     */
    @BindView(R.id.tv_login_notice)
    MarqueeTextView tv_login_notice;//登录界面公告

    /**
     * Shows the picture code that getCode decodes from Base64; the iv_code case of onClick fetches
     * a new one.
     */
    @BindView(R.id.iv_code)
    ImageView iv_code;//验证码
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy; //隐私政策

    private String country = "86";
    private boolean isPhone = false;
    private String phone;
    /**
     * Set to the typed phone number for phone logins and to the openid for QQ or WeChat logins;
     * sent as usercode/userCode and stored under "userCode" after a successful login.
     */
    String userCode = "";
    /**
     * Login type sent whenever mOtherCode is empty: "0" for SMS code, "4" for password; the QQ and
     * WeChat clicks set it to "2" and "1".
     */
    String type = "0";
    /**
     * True in password mode; it chooses the branch taken by the login click and which phone delete
     * icon onTextChanged toggles.
     */
    boolean isPassword = false;
    String userName = "";
    /**
     * Starts as "image" and is replaced by the third-party avatar URL; only the form body sends
     * it.
     */
    String iconURL = "image";
    /**
     * Stays "" unless a third-party profile reports 女 (becomes "0") or 男 (becomes "1").
     */
    String sex = "";
    /**
     * Replaced by the third-party profile's city; sent as cityname inside the datacollection JSON.
     */
    String city = "中国";
    /**
     * The platform chosen by the last QQ or WeChat click; umAuthListener reads this field, not its
     * callback argument, to request the user profile.
     */
    private SHARE_MEDIA platform;
    /**
     * User id from the login reply; requestAddressManage and sendData read it, and it is passed to
     * PhoneBindActivity.
     */
    private String mUserid;
    private String notice;//通知公告
    private boolean isRead = false;
    /**
     * Which field last changed focus: 1 phone, 2 SMS code, 3 password. One TextWatcher serves
     * every field and its callback does not say which field changed, so onTextChanged relies on
     * this value; focus changes on other fields leave it as it was.
     */
    private int mHasFocus = 1;
    /**
     * setPasswordViewVisible sets it to 2 and setCodeViewVisible to 1; setOKTvBg picks its
     * completeness rule from it.
     */
    private int mLoginType = 1;//登录类型：1 => 手机快捷登录 2=> 账号登录
    /**
     * True only while setOKTvBg finds the inputs complete; the login click returns silently while
     * it is false.
     */
    private boolean mFlag = false;
    /**
     * Filled by the SendPhoneCodeUtil callback; the login click compares it with
     * EncryptUtils.getMD5 of the typed code, so a match needs it stored in that digest form.
     */
    private String mCode = "";
    /**
     * "1" after a WeChat click and "2" after a QQ click, set even when the client is missing; sent
     * as type whenever mOtherCode is non-empty.
     */
    private String mOtherType = "";//第三方登录type
    /**
     * The openid from a third-party profile; when empty, createRequestBody treats the request as a
     * phone login. The SMS-code and login clicks reset it to "".
     */
    private String mOtherCode = "";//第三方登录userCode
    private UMShareConfig config = new UMShareConfig();
    /**
     * Password delivered by ThirdLoginEvent; sent in place of the MD5 of the password field while
     * mOtherCode is non-empty.
     */
    private String password = "";
    /**
     * SMS code delivered by ThirdLoginEvent; sent unchanged in both request bodies and stays ""
     * until such an event arrives.
     */
    private String verifyCode = "";
    /**
     * Counts down 60 000 ms in 1 000 ms ticks. For example, with 42 300 ms left, integer division
     * gives 42 and the label reads "42s后重发". onFinish re-enables the button and restores its
     * color.
     */
    private CountDownTimer timer = new CountDownTimer(1 * 60 * 1000, 1 * 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tvVerify.setEnabled(false);
            tvVerify.setText((millisUntilFinished / 1000) + "s后重发");
        }

        @Override
        public void onFinish() {
            tvVerify.setEnabled(true);
            tvVerify.setText("获取验证码");
            tvVerify.setBackground(CommonUtils.setBackgroundShap(LoginActivity.this, 3,
                    R.color.my_location, R.color.my_location));
        }
    };
    private String mObj;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // activity_login is shared with the current login screen (ui.login): this screen shows its own block
        // old_login_views in place of the other views, with the shared picture code, 登录 and 验证码登录 moved into it.
        ViewGroup block = (ViewGroup) ((ViewGroup) findViewById(R.id.old_login_views)).getChildAt(0);
        // root is the block's grandparent; every child of root is hidden, including the container
        // of the old block, which is shown again after the moves.
        ViewGroup root = (ViewGroup) block.getParent().getParent();
        for (int k = 0; k < root.getChildCount(); k++) root.getChildAt(k).setVisibility(View.GONE);
        // Each view is inserted just after et_code, so later views land ahead of earlier ones: the
        // final order is et_code, iv_code, mOkTv, tv_message_login. Each is 44 dp tall, e.g. 132
        // px at density 3.0.
        for (View v : new View[]{findViewById(R.id.tv_message_login), mOkTv, iv_code}) {
            // A view can have only one parent, so it must leave root before addView puts it into
            // the block.
            root.removeView(v);
            block.addView(v, block.indexOfChild(et_code) + 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (44 * getResources().getDisplayMetrics().density)));
            // The hiding loop above also hid these views, since they were children of root.
            v.setVisibility(View.VISIBLE);
        }
        ((View) block.getParent()).setVisibility(View.VISIBLE);
        // Needed for onThirdBindEvent to receive ThirdLoginEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Registers the app with the WeChat SDK before any WeChat authorization is started.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Runs every time the screen is created, so opening it always drops the current session.
        loginOut();
        // The button starts gray, matching mFlag's initial false.
        mOkTv.setBackground(CommonUtils.setBackgroundShap(this, 5,
                R.color.bt_gray, R.color.bt_gray));
        tvVerify.setBackground(CommonUtils.setBackgroundShap(this, 3,
                R.color.my_location, R.color.my_location));
        // Available here because loginOut writes phoneNo back after clearing the login store.
        phone = LoginSpUtils.getString("phoneNo", "");
        etPhoneNumber.setText(phone);
        // Puts the screen in password mode: type "4", isPassword true, mLoginType 2.
        setPasswordViewVisible();
        tvBusTitle.setText("登录/注册");
        // Must be assigned before any QQ or WeChat click and before onActivityResult forwards to
        // it.
        mShareAPI = UMShareAPI.get(this);
        mLoginRules.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isRead = b;

            }
        });
        getCode();
        getNotice();

    }

    //获取公告消息
    private void getNotice() {
        // Reads model.content from the reply into notice and the banner; if parsing fails the
        // banner keeps its previous text, and the reply is logged either way.
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/")
                .getNotice()
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String e) {
                        LogUtil.e(e);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject model = jsonObject.getJSONObject("model");
                            notice = model.getString("content");
                            tv_login_notice.setText(notice);
                            // 开始滚动
                            tv_login_notice.startScroll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtil.e(response);
                    }
                });
    }

    //获取图像验证码
    private void getCode() {
        // The same JPush registration ID is later sent as phoneId and registerId next to the typed
        // picture-code key.
        String registrationID = JPushInterface.getRegistrationID(context);
        LogUtils.dTag("JPush", "loginActivity:registrationID" + registrationID);
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/")
                .getCode(registrationID)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String e) {
                        LogUtil.e(e);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject model = jsonObject.getJSONObject("model");
                            String obj = model.getString("obj");
                            // The reply carries the picture as Base64 text in model.obj.
                            byte[] bytes1 = Base64.decode(obj, Base64.DEFAULT);
                            // BitmapFactory returns null for bytes it cannot decode, which leaves
                            // the image view blank.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes1, 0, bytes1.length);
                            iv_code.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtil.e(response);
                    }
                });
    }

    private void loginOut() {
        // A non-empty "token" extra is shown to the user as a long toast.
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)){
            ToastUtils.showLongToast(LoginActivity.this,token);
        }
        // Commute names go back to the "请设置" placeholder and the commute time wheels to -1, the
        // same values requestAddressManage overwrites after a login.
        SPUtils.putString("addressSchollName", "请设置");
        SPUtils.putString("addressHomeName", "请设置");
        SPUtils.putString("addressSchollLat", "");
        SPUtils.putString("addressSchollLng", "");
        SPUtils.putString("addressHomeLat", "");
        SPUtils.putString("addressHomeLng", "");
        SPUtils.putInt("workTimeNoonCurrentItem", -1);
        SPUtils.putInt("workTimeHourCurrentItem", -1);
        SPUtils.putInt("workTimeMinsCurrentItem", -1);
        SPUtils.putInt("aftertimeNoonCurrentItem", -1);
        SPUtils.putInt("aftertimeHourCurrentItem", -1);
        SPUtils.putInt("aftertimeMinsCurrentItem", -1);
        SPUtils.putString(Config.headImageUri, "");
        SPUtils.putString(Config.backImageUri, "");

        // The phone number is read before clear() and written back afterwards, so only it survives
        // the wipe of the login store.
        String string = LoginSpUtils.getString("phoneNo", "");
        LoginSpUtils.putString("accessToken", "");
        BaseApplication.accessToken = "";
        LoginSpUtils.clear();
        LoginSpUtils.putString("phoneNo", string);
        // Resets the cached booking status and its key.
        ACache.get(this).put("buy_bus_status", "0");
        ACache.get(this).put("buy_bus_status_value", "");
        ACache.get(this).put("buyKey", ""); //订票key
        EventBus.getDefault().post(new EBMessageBean("show_down_finish"));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // This activity is the single TextWatcher and focus listener for all four fields;
        // onFocusChange tells them apart for onTextChanged.
        etPhoneNumber.addTextChangedListener(this);
        etPhoneNumber.setOnFocusChangeListener(this);
        etVerifyCode.addTextChangedListener(this);
        etVerifyCode.setOnFocusChangeListener(this);
        mPasswordEt.addTextChangedListener(this);
        mPasswordEt.setOnFocusChangeListener(this);
        et_code.addTextChangedListener(this);
        et_code.setOnFocusChangeListener(this);
    }

    /**
     * Besides the named views, the handler is bound to three raw resource ids with no case in the
     * switch below.
     */
    @OnClick({R.id.back_btn, R.id.iv_button_qq, R.id.type_tv, R.id.iv_button_wechat, R.id.tv_verify,
            R.id.tv_login, R.id.phone_delete_img, R.id.code_delete_img, R.id.phone_msg_delete_img,
            R.id.password_delete_img, R.id.password_tv, R.id.pwd_show_img, R.id.tv_message_login, R.id.tv_privacy_policy,
            R.id.tv_bus_clause, 2131362668, 2131362669, 2131362673})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.iv_code:
                getCode();
                break;
            case R.id.iv_button_qq:
                // Each third-party click first checks the agreement flag.
                if (!isRead) {
                    ToastUtils.showShortToast(getApplicationContext(), "请先同意《坐公交服务条款》和《隐私政策》！");
                    return;
                }
                // QQ authorization turns off user-info authorization, while the WeChat path turns
                // it on.
                if (mShareAPI.isInstall(this, platform.QQ)) {
                    platform = SHARE_MEDIA.QQ;
                    config.isNeedAuthOnGetUserInfo(false);
                    mShareAPI.setShareConfig(config);
                    mShareAPI.doOauthVerify(this, platform, umAuthListener);
                } else {
                    dismissProgressDialog();
                    ToastUtils.showShortToast(getApplicationContext(), "请安装QQ客户端！");
                }
                // These are set whether or not the client is installed; createRequestBody uses
                // mOtherType once mOtherCode holds an openid.
                type = "2";
                mOtherType = "2";
                break;
            case R.id.iv_button_wechat:
                if (!isRead) {
                    ToastUtils.showShortToast(getApplicationContext(), "请先同意《坐公交服务条款》和《隐私政策》！");
                    return;
                }
                if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    platform = SHARE_MEDIA.WEIXIN;
                    config.isNeedAuthOnGetUserInfo(true);
                    mShareAPI.setShareConfig(config);
                    mShareAPI.doOauthVerify(this, platform, umAuthListener);
                } else {
                    dismissProgressDialog();
                    ToastUtils.showShortToast(getApplicationContext(), "请安装微信客户端！");
                }
                type = "1";
                mOtherType = "1";
                break;
            case R.id.tv_message_login:
                Intent messageIntent = new Intent(this, MessageLoginActivity.class);
                messageIntent.putExtra("string", notice);
                startActivity(messageIntent);
                break;
            case R.id.tv_verify:
                String networkType = PhoneInfoUtil.getNetworkType(context);
                // A network type of "0" is treated as no connection, and no code is requested.
                if (networkType.equals("0")) {
                    ToastUtils.showShortToast(context, "请检查您的网络状态");
                } else {
                    // Clearing mOtherCode makes the next request count as a phone login.
                    mOtherCode = "";
                    phone = etPhoneNumber.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showShortToast(this, "请输入手机号");
                        return;
                    }
                    String cityCode = SPUtils.getString("CityCode", "");
                    // The callback stores its result in mCode, which the login click later
                    // compares.
                    SendPhoneCodeUtil.getSms(this, phone, cityCode, new SendPhoneCodeUtil.CodeCallback() {
                        @Override
                        public void callback(String result) {
                            mCode = result;
                        }
                    });
                    // The button is grayed and the countdown starts at once, without waiting for
                    // the SMS callback.
                    tvVerify.setBackground(CommonUtils.setBackgroundShap(this, 3,
                            R.color.bt_gray, R.color.bt_gray));
                    timer.start();
                }
                break;
            case R.id.tv_login:
                if (!isRead) {
                    ToastUtils.showShortToast(getApplicationContext(), "请先同意《坐公交服务条款》和《隐私政策》！");
                    return;
                }
                // mFlag is false until setOKTvBg has found every required field filled.
                if (!mFlag) {
                    return;
                }
                mOtherCode = "";
                phone = etPhoneNumber.getText().toString();
                String codeStr = etVerifyCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                // Phone logins use the phone number as both user name and user code.
                userName = phone;
                userCode = phone;

                // Password mode only checks that the password is non-empty here; the length and
                // picture-code checks are already part of mFlag.
                if (isPassword) {  //密码登录
                    String pwd = mPasswordEt.getText().toString();
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtils.showShortToast(this, "请输入密码");
                        return;
                    }
                    type = "4";
                    getUserData();
                } else {
                    type = "0";
                    isPassword = false;
                    // An empty typed code does nothing. Otherwise the code is hashed and must
                    // equal mCode; an empty mCode (no SMS result yet) also counts as an error.
                    if (!TextUtils.isEmpty(codeStr)) {
                        String code = EncryptUtils.getMD5(codeStr);
                        if (TextUtils.isEmpty(mCode) ||
                                TextUtils.isEmpty(code) ||
                                !code.equals(mCode)) {
                            ToastUtils.showShortToast(this, "验证码错误");
                        } else {
                            getUserData();
                        }
                    }
                }
                break;
            case R.id.tv_privacy_policy:
                Intent privacyIntent = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(privacyIntent);
                break;
            case R.id.tv_bus_clause:
                Intent serve = new Intent(this, ServeClauseActivity.class);
                startActivity(serve);
                break;
            case R.id.type_tv:
                Intent intent = new Intent(this, RegistActivity.class);
                startActivity(intent);
                break;
            case R.id.pwd_show_img:
                //切换密码明文/密文显示
                if (mPasswordEt.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mPwdShowImg.setImageResource(R.drawable.icon_unvisible);
                } else {
                    mPasswordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mPwdShowImg.setImageResource(R.drawable.icon_visible);
                }
                break;
            // Both phone delete icons clear the same field; only one is shown, depending on the
            // mode.
            case R.id.phone_msg_delete_img:
                // Focusing first sets mHasFocus to this field, so the setText("") below fires
                // onTextChanged for it and hides its delete icon.
                editTextFocs(etPhoneNumber);
                etPhoneNumber.setText("");
                break;
            case R.id.phone_delete_img:
                editTextFocs(etPhoneNumber);
                etPhoneNumber.setText("");
                break;
            case R.id.code_delete_img:
                editTextFocs(etVerifyCode);
                etVerifyCode.setText("");
                break;
            case R.id.password_delete_img:
                editTextFocs(mPasswordEt);
                mPasswordEt.setText("");
                break;
            case R.id.password_tv:
                Intent passwordIntent = new Intent();
                // Passes the typed phone number to the password-recovery screen.
                passwordIntent.putExtra("phoneNo", etPhoneNumber.getText().toString());
                passwordIntent.setClass(this, PasswordBackActivity.class);
                startActivity(passwordIntent);
                break;
        }
    }

    //密码登录
    public void setPasswordViewVisible() {
        mTypeTv.setText("短信注册");
        mPasswordLayout.setVisibility(View.VISIBLE);
        mPhoneCodeLayout.setVisibility(View.GONE);
        type = "4";
        isPassword = true;
        mPasswordFindTv.setVisibility(View.VISIBLE);
        mLoginType = 2;
        tvVerify.setVisibility(View.GONE);
        mPhoneMsgDelImg.setVisibility(View.GONE);
        mOkTv.setBackground(CommonUtils.setBackgroundShap(this, 5,
                R.color.bt_gray, R.color.bt_gray));
    }


    //手机快捷登录
    public void setCodeViewVisible() {
        mTypeTv.setText("账号密码登录");
        mPasswordLayout.setVisibility(View.GONE);
        mPhoneCodeLayout.setVisibility(View.VISIBLE);
        mPasswordFindTv.setVisibility(View.GONE);
        type = "0";
        isPassword = false;
        mLoginType = 1;
        tvVerify.setVisibility(View.VISIBLE);
        mPhoneDelImg.setVisibility(View.GONE);
        mOkTv.setBackground(CommonUtils.setBackgroundShap(this, 5,
                R.color.bt_gray, R.color.bt_gray));
    }

    /**
     * Builds the login form from the shared fields. The progress dialog is (re)shown through
     * runOnUiThread because this is also reached from network and event callbacks.
     */
    private RequestBody createRequestBody() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                showProgressDialog(true, LoginActivity.this);
            }
        });
        // A nested header/body JSON is sent as one form field, "datacollection", next to the flat
        // fields.
        JsonObject datacollection = new JsonObject(); //datacollection
        JsonObject header = new JsonObject(); // header
        JsonObject body = new JsonObject(); // body
        header.addProperty("msg_id", "1009");
        body.addProperty("citycode", SPUtils.getString("currentCityCode", ""));
        body.addProperty("cityname", city);
        body.addProperty("sex", sex);
        // Chooses the type by mOtherCode: empty gives type ("0" or "4"), non-empty gives
        // mOtherType ("1" WeChat, "2" QQ).
        body.addProperty("type", "".equals(mOtherCode) ? type : mOtherType);
        body.addProperty("usercode", userCode);
        body.addProperty("username", userName);
        body.addProperty("longitude", SPUtils.getString("CurrentLongitude", ""));
        body.addProperty("latitude", SPUtils.getString("CurrentLatitude", ""));
        body.addProperty("postion", SPUtils.getString("CurrentPosition", ""));
        // phonemodel is filled from PhoneInfoUtil.getDeviceIMEI.
        body.addProperty("phonemodel", PhoneInfoUtil.getDeviceIMEI(context));
        // For a phone login it sends the MD5 of the password field; with an openid set it sends
        // the password from ThirdLoginEvent, "" until one arrives.
        String code = "".equals(mOtherCode) ? MD5.Md5(mPasswordEt.getText().toString()) : password; //密码进行MD5加密
        body.addProperty("password", code);
        body.addProperty("phoneNo", etPhoneNumber.getText().toString());
        body.addProperty("verifyCode", verifyCode);
        datacollection.add("header", header);
        datacollection.add("body", body);

        // The flat fields repeat most of the body but read the city from "CityCode" and
        // "SelectCityName", while the JSON body reads "currentCityCode".
        RequestBody requestBody = new FormBody.Builder()
                .add("cityCode", SPUtils.getString("CityCode", "")) // 城市code
                .add("cityName", SPUtils.getString("SelectCityName", "")) // 城市名
                .add("iconUrl", iconURL) // icon
                .add("sex", sex) // 性别
                .add("type", "".equals(mOtherCode) ? type : mOtherType) // 手机号登陆0
                .add("userCode", userCode)
                .add("userName", userName) // 用户名
                .add("password", "".equals(mOtherCode) ? MD5.Md5(mPasswordEt.getText().toString()) : password) //密码进行MD5加密
                .add("phoneNo", etPhoneNumber.getText().toString())
                .add("verifyCode", verifyCode)
                .add("cmd", "121")
                .add("key", et_code.getText().toString().trim()!=null ? et_code.getText().toString().trim() : "")// 图片验证码的key
                .add("phoneId", JPushInterface.getRegistrationID(context))
                .add("registerId", JPushInterface.getRegistrationID(context))
                .add("datacollection", datacollection.toString())
                .add("v", PhoneInfoUtil.getVersionName(context))
                .build();
        return requestBody;
    }

    /**
     * Posts the form from createRequestBody and handles the reply. Success stores the session or
     * routes to PhoneBindActivity, then getVirtualCard closes the screen; failures only show
     * toasts through runOnUiThread and leave the screen open.
     */
    private void getUserData() {

        try {
            HttpUtils.post_k_v("https://api.transit.example:10038//api/baseUser/login", createRequestBody(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    dismissProgressDialog();
                     runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(context, getResources().getString(R.string.timeout_net));
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    dismissProgressDialog();
                    // The body is read once into data; both the success check and the Gson mapping
                    // use this string.
                    String data = response.body().string();
                    LogUtil.e("OkHttp:" + "=======login==========");
                    try {
                        dismissProgressDialog();
                        JSONObject jsonObj = new JSONObject(data);
                        boolean success = jsonObj.getBoolean("success");
                        if (success) {
                            Gson gson = new Gson();
                            UserBean userBean = gson.fromJson(data, UserBean.class);
                            UserBean.ModelBean modelBean = userBean.model;
                            mUserid = modelBean.getUserId();
                            String key = modelBean.getKey();
                            // A stored key is only replaced when the reply carries a non-empty
                            // one.
                            if (!TextUtils.isEmpty(key)) {
                                LoginSpUtils.putString("key", key);
                            }
                            // mUserid is assigned above, before these two calls read it.
                            requestAddressManage();  //存储上下班地址
                            sendData(mUserid);
                            LoginSpUtils.putString("type", modelBean.getType());
                            // An account with no phone number goes to PhoneBindActivity with the
                            // openid, type, user id and token, and is marked not logged in;
                            // otherwise the profile and token are stored.
                            if (TextUtils.isEmpty(modelBean.getPhoneNo())) {
                                Intent intent = new Intent();
                                intent.putExtra("type", "1");   //第三方登录
                                intent.putExtra("userCode", mOtherCode); //第三方登录userCode
                                intent.putExtra("login_type", mOtherType); //第三方登录type 第三方登录类型 1 微信 2 QQ
                                intent.putExtra("userId", mUserid); //用户ID
                                intent.putExtra("accessToken", modelBean.getAccessToken()); //accessToken
                                intent.setClass(LoginActivity.this, PhoneBindActivity.class);
                                startActivity(intent);
                                LoginSpUtils.putString("isLogin_1", "false");
                            } else {
                                LoginSpUtils.putString("userId_1", mUserid); // 用户ID
                                // An empty user name falls back to the phone number, e.g. userName
                                // "" and phoneNo "13800000000" gives screen_name "13800000000".
                                LoginSpUtils.putString("screen_name", "".equals(modelBean.getUserName()) ? modelBean.getPhoneNo() : modelBean.getUserName());  // 昵称
                                LoginSpUtils.putString("profile_image_url", modelBean.getIconUrl());  // 头像
                                LoginSpUtils.putString("sex", modelBean.getSex());// 性别
                                LoginSpUtils.putString("city", modelBean.getCityName());  // 地址
                                LoginSpUtils.putString("backurl",modelBean.getBackUrl()); //背景图
                                LoginSpUtils.putString("sign",modelBean.getSign()); //用户签名

                                LoginSpUtils.putString("userCode", userCode);//userCode
                                LoginSpUtils.putString("phoneNo", modelBean.getPhoneNo()); //登录号
                                LoginSpUtils.putString("accessToken", modelBean.getAccessToken()); //accessToken
                                BaseApplication.accessToken = modelBean.getAccessToken(); //accessToken
                                LoginSpUtils.putString("isLogin_1", "true");
                            }
                            // Runs in both branches; its reply finishes this activity.
                            getVirtualCard();
                        } else {
                            // success false shows the server's errMsg; a missing errMsg is caught
                            // inside the runnable.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String errMsg = jsonObj.getString("errMsg");
                                        ToastUtils.showLongToast(LoginActivity.this, errMsg);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(context, "服务器出错了");
                            }
                        });

                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 查询虚拟卡权限
    private void getVirtualCard() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cityCode", SPUtils.getString("CityCode", ""));
        params.put("v", PhoneInfoUtil.getVersionName(context));
        HttpUtils.get("http://api.transit.example:10001//api/virtualCard/authority" + GetParamsUrl.getUrl(params), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    boolean model = jsonObj.getBoolean("model");
                    SPUtils.putBoolean("isCirtualCardExist", model);
                    finish();
                } catch (Exception e) {
                    finish();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resets commute names to "" and the six time-wheel indexes to -1, then, when online, fills
     * them from the server. Offline, a failed request or success false leaves the reset values.
     */
    private void requestAddressManage() {
        SPUtils.putString("addressSchollName", "");
        SPUtils.putString("addressHomeName", "");
        SPUtils.putInt("workTimeNoonCurrentItem", -1);
        SPUtils.putInt("workTimeHourCurrentItem", -1);
        SPUtils.putInt("workTimeMinsCurrentItem", -1);
        SPUtils.putInt("aftertimeNoonCurrentItem", -1);
        SPUtils.putInt("aftertimeHourCurrentItem", -1);
        SPUtils.putInt("aftertimeMinsCurrentItem", -1);
        String networkType = PhoneInfoUtil.getNetworkType(context);
        if (networkType.equals("0")) {
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("userid", mUserid);
            params.put("citycode", SPUtils.getString("CityCode", ""));
            params.put("v", PhoneInfoUtil.getVersionName(context));
            HttpUtils.get("https://api.transit.example:10038/api/addressMana/getHomeAndCompanyAddress" + GetParamsUrl.getUrl(params), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean success = jsonObject.getBoolean("success");
                        if (!success) {
                            return;
                        }
                        JSONObject jsonObject1 = jsonObject.getJSONObject("model");
                        String downTime = jsonObject1.getString("downTime");
                        String upTime = jsonObject1.getString("upTime");
                        String firmName = jsonObject1.getString("firmName");
                        String homeName = jsonObject1.getString("homeName");
                        String startLatitude = jsonObject1.getString("firmLatitude");
                        String startLongitude = jsonObject1.getString("firmLongitude");
                        String endLatitude = jsonObject1.getString("homeLatitude");
                        String endLongitude = jsonObject1.getString("homeLongitude");

                        SPUtils.putString("addressSchollLat", startLatitude);
                        SPUtils.putString("addressSchollLng", startLongitude);
                        SPUtils.putString("addressHomeLat", endLatitude);
                        SPUtils.putString("addressHomeLng", endLongitude);

                        // Names are written only when non-empty, so an empty name keeps "".
                        if (!TextUtils.isEmpty(firmName)) {
                            SPUtils.putString("addressSchollName", firmName);
                        }
                        if (!TextUtils.isEmpty(homeName)) {
                            SPUtils.putString("addressHomeName", homeName);
                        }
                        // 时间格式 HH:mm，拆分为上/下午、小时、十分钟档位
                        if (!TextUtils.isEmpty(upTime)) {
                            String[] split = upTime.split(":");
                            String substring1 = split[1];
                            int mins = Integer.valueOf(substring1) / 10;
                            int hour = Integer.valueOf(split[0]);
                            if (hour >= 12) {
                                hour = hour - 12;
                                SPUtils.putInt("workTimeNoonCurrentItem", 1);
                                SPUtils.putInt("workTimeHourCurrentItem", hour);
                                SPUtils.putInt("workTimeMinsCurrentItem", mins);
                            } else {
                                SPUtils.putInt("workTimeNoonCurrentItem", 0);
                                SPUtils.putInt("workTimeHourCurrentItem", hour);
                                SPUtils.putInt("workTimeMinsCurrentItem", mins);

                            }
                        }
                        // downTime is split the same way into the aftertime wheel indexes.
                        if (!TextUtils.isEmpty(downTime)) {
                            String[] split = downTime.split(":");
                            String substring1 = split[1];
                            int mins = Integer.valueOf(substring1) / 10;
                            int hour = Integer.valueOf(split[0]);
                            if (hour >= 12) {
                                hour = hour - 12;
                                SPUtils.putInt("aftertimeNoonCurrentItem", 1);
                                SPUtils.putInt("aftertimeHourCurrentItem", hour);
                                SPUtils.putInt("aftertimeMinsCurrentItem", mins);
                            } else {
                                SPUtils.putInt("aftertimeNoonCurrentItem", 0);
                                SPUtils.putInt("aftertimeHourCurrentItem", hour);
                                SPUtils.putInt("aftertimeMinsCurrentItem", mins);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sends the JPush registration ID with the user id and lastLoginSysType "1" only when the ID
     * is non-empty; both callbacks ignore the outcome.
     */
    private void sendData(String userId) {
        String phoneId = JPushInterface.getRegistrationID(context);
        if (!TextUtils.isEmpty(phoneId)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("v", PhoneInfoUtil.getVersionName(context));
            params.put("userId", userId);
            params.put("registrationId", phoneId);
            params.put("lastLoginSysType", "1");
            HttpUtils.post("https://api.transit.example:10038//api/baseUser/saveRegistrationId", params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {

                }
            });
        }
    }

    private UMShareAPI mShareAPI;

    /**
     * Umeng needs the activity result forwarded here for its authorization callbacks to fire.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onresume() {
        super.onresume();
        // Clears any progress dialog still showing when the screen returns.
        dismissProgressDialog();
    }

    /**
     * First stage of third-party login: on success it shows the progress dialog and asks for the
     * user profile of the stored platform, which umUserInfoAuthListener receives.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            showProgressDialog(true, context);
            mShareAPI.getPlatformInfo(LoginActivity.this, LoginActivity.this.platform, umUserInfoAuthListener);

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

    /**
     * Second stage: copies openid, name, avatar, city and gender from the profile, then sends
     * createRequestBody to thirdLoginCheck. A success reply without a model goes to
     * PhoneBindActivity without a token; one with a model runs getUserData with the same fields.
     */
    private UMAuthListener umUserInfoAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            if (data != null) {
                userCode = data.get("openid");
                mOtherCode = data.get("openid");
                userName = data.get("screen_name");
                iconURL = data.get("profile_image_url");
                city = data.get("city");
                String gender = data.get("gender");
                // Any gender other than 女 or 男, or none, leaves sex as it was.
                if (gender != null && gender.equals("女")) {
                    sex = "0";
                } else if (gender != null && gender.equals("男")) {
                    sex = "1";
                } //性别，1代表男性，0代表女性


                RetrofitManage.getInstance().getService("https://api.transit.example:10038/")
                        .thirdLoginCheck(createRequestBody())
                        .compose(Transformer.<String>switchSchedulers())
                        .subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onError(String e) {
                                dismissProgressDialog();
                                ToastUtils.showShortToast(context, getResources().getString(R.string.timeout_net));
                            }

                            @Override
                            protected void onSuccess(String response) {
                                try {
                                    dismissProgressDialog();
                                    final JSONObject jsonObj = new JSONObject(response);
                                    boolean success = jsonObj.getBoolean("success");
                                    if (success) {
                                        Gson gson = new Gson();
                                        UserBean userBean = gson.fromJson(response, UserBean.class);
                                        if (userBean.model == null) {
                                            Intent intent = new Intent();
                                            intent.putExtra("type", "1");   //第三方登录
                                            intent.putExtra("userCode", mOtherCode); //第三方登录userCode
                                            intent.putExtra("login_type", mOtherType); //第三方登录type 第三方登录类型 1 微信 2 QQ
                                            intent.putExtra("userId", mUserid); //用户ID
                                            intent.setClass(LoginActivity.this, PhoneBindActivity.class);
                                            startActivity(intent);
                                            LoginSpUtils.putString("isLogin_1", "false");
                                        } else {
                                            getUserData();

                                        }
                                    } else {
                                        ToastUtils.showShortToast(LoginActivity.this,
                                                jsonObj.getString("errMsg"));
                                    }
                                } catch (Exception e) {
                                    ToastUtils.showShortToast(context, "服务器出错了");
                                    e.printStackTrace();
                                }
                            }
                        });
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Decides which delete icon to toggle from mHasFocus (the phone field picks its icon by mode),
     * then re-evaluates the login button.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mHasFocus == 1) {
            if (isPassword) {
                if (s.toString().length() > 0) {
                    mPhoneDelImg.setVisibility(View.VISIBLE);
                } else {
                    mPhoneDelImg.setVisibility(View.GONE);
                }
            } else {
                if (s.toString().length() > 0) {
                    mPhoneMsgDelImg.setVisibility(View.VISIBLE);
                } else {
                    mPhoneMsgDelImg.setVisibility(View.GONE);
                }
            }
        } else if (mHasFocus == 2) {
            if (s.toString().length() > 0) {
                mCodeDelImg.setVisibility(View.VISIBLE);
            } else {
                mCodeDelImg.setVisibility(View.GONE);
            }
        } else if (mHasFocus == 3) {
            if (s.toString().length() > 0) {
                mPasswordDelImg.setVisibility(View.VISIBLE);
            } else {
                mPasswordDelImg.setVisibility(View.GONE);
            }
        }
        setOKTvBg();
    }

    /**
     * SMS mode needs a non-empty phone and a 4-character SMS code. Password mode needs a non-empty
     * phone, a password of at least 6 characters and a 4-character picture code. E.g. password
     * "abc12" (5 characters) keeps the button gray and mFlag false.
     */
    public void setOKTvBg() {
        if (mLoginType == 1) {
            if (etPhoneNumber.getText().toString().length() > 0
                    && etVerifyCode.getText().toString().length() == 4) {
                mOkTv.setBackground(CommonUtils.setBackgroundShap(this, 5,
                        R.color.my_location, R.color.my_location));
                mFlag = true;
            } else {
                mOkTv.setBackground(CommonUtils.setBackgroundShap(this, 5,
                        R.color.bt_gray, R.color.bt_gray));
                mFlag = false;
            }
        } else {
            if (etPhoneNumber.getText().toString().length() > 0
                    && mPasswordEt.getText().toString().length() >= 6
                    && et_code.getText().toString().length() == 4) {
                //密码至少6位
                mOkTv.setBackground(CommonUtils.setBackgroundShap(this, 5,
                        R.color.my_location, R.color.my_location));
                mFlag = true;
            } else {
                mOkTv.setBackground(CommonUtils.setBackgroundShap(this, 5,
                        R.color.bt_gray, R.color.bt_gray));
                mFlag = false;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * hasFocus is ignored, so both gaining and losing focus set mHasFocus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_phone_number:
                mHasFocus = 1;
                break;
            case R.id.et_verify_code:
                mHasFocus = 2;
                break;
            case R.id.password_et:
                mHasFocus = 3;
                break;
        }
    }

    /**
     * Touches that reach the activity, i.e. not consumed by a view, hide the soft keyboard on
     * press.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {  //按下
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    public void editTextFocs(EditText mCodeEt) {
        mCodeEt.setFocusable(true);
        mCodeEt.setFocusableInTouchMode(true);
        mCodeEt.requestFocus();
    }

    /**
     * Delivered on the main thread. Setting the phone text also runs onTextChanged. While
     * mOtherCode still holds the openid, createRequestBody sends mOtherType with this password and
     * verifyCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdBindEvent(ThirdLoginEvent event) {
        etPhoneNumber.setText(event.getPhone());
        password = event.getPassword();
        verifyCode = event.getVerifyCode();
        getUserData();
    }

}
