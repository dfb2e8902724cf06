/*
 * Runs the phone-number registration screen: it collects a phone number, an SMS code, a password
 * and its confirmation, and turns the register button blue only when their lengths qualify. A
 * valid form goes through the presenter's regist call. registSuccess then writes the returned
 * profile into LoginSpUtils, and getVirtualCard fetches one flag before opening MainActivity.
 * Three fields carry shared state: mHasFocus, set by onFocusChange, tells the single text watcher
 * which field's clear icon to toggle; mFlag, recomputed by setOKTvBg, gates the register click;
 * isRead mirrors the agreement checkbox.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.splash.activity.PrivacyPolicyActivity;
import com.landario.zuogongjiao.app.bean.UserBean;
import com.landario.zuogongjiao.app.common.utils.CommonUtils;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.SendPhoneCodeUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.contract.RegistActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;
import com.landario.zuogongjiao.app.presenter.RegistActivityPresenterImp;
import com.landario.zuogongjiao.app.wxapi.MD5;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/***
 * 功能：注册
 */

public class RegistActivity extends MvpActivity<RegistActivityContract.RegistActivityPresenter> implements RegistActivityContract.RegistActivityView, TextWatcher, View.OnFocusChangeListener {

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.iv_button_qq)
    ImageView ivButtonQq;
    @BindView(R.id.iv_button_wechat)
    ImageView ivButtonWechat;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.phone_code_layout)
    RelativeLayout phoneCodeLayout;
    @BindView(R.id.code_delete_img)
    ImageView mCodeDelImg;
    @BindView(R.id.password_layout)
    RelativeLayout passwordLayout;
    @BindView(R.id.password_delete_img)
    ImageView mPasswordDelImg;
    @BindView(R.id.pwd_show_img)
    ImageView mPwdShowImg;
    @BindView(R.id.tv_login)
    TextView mOkTv;
    @BindView(R.id.rl_bottom_text)
    RelativeLayout rlBottomText;
    @BindView(R.id.tv_bus_clause)
    TextView tvBusClause;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_else_login)
    TextView tvElseLogin;
    @BindView(R.id.ll_bottom_image)
    LinearLayout llBottomImage;
    @BindView(R.id.phone_msg_delete_img)
    ImageView mPhoneMsgDelImg;
    @BindView(R.id.login_rules)
    CheckBox mLoginRules;    //注册规则
    @BindView(R.id.confirm_password_et)    //确认密码
            EditText confirmPasswordEt;
    @BindView(R.id.confirm_password_delete_img)
    ImageView confirmPasswordDeleteImg;
    @BindView(R.id.confirm_pwd_show_img)
    ImageView confirmPwdShowImg;
    /**
     * Changed only by the checkbox listener set in initData, so it stays false until the user
     * first toggles the box, whatever state the layout shows.
     */
    private boolean isRead = false;
    /**
     * Codes 1 to 4 mean phone, code, password and confirmation. It starts at 1, so text changes
     * before any focus event are treated as the phone field.
     */
    private int mHasFocus = 1;
    //手机号 验证码  密码 是否都填写了 的标志
    private boolean mFlag = false;
    /**
     * Filled from the phone field on the verify click and the register click; registSuccess stores
     * it as userCode.
     */
    private String phone ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // activity_regist is shared with the current register screen (ui.register): this screen shows its own block
        // old_regist_views in place of the other views, with the shared 注册 button moved into it.
        ViewGroup block = (ViewGroup) ((ViewGroup) findViewById(R.id.old_regist_views)).getChildAt(0);
        // root is the parent of the old_regist_views container, so the loop below also hides that
        // container, which is turned back on after the button move.
        ViewGroup root = (ViewGroup) block.getParent().getParent();
        for (int k = 0; k < root.getChildCount(); k++) root.getChildAt(k).setVisibility(View.GONE);
        ((ViewGroup) mOkTv.getParent()).removeView(mOkTv);
        // Inserted just before rlBottomText, so the register button sits above the agreement
        // links.
        block.addView(mOkTv, block.indexOfChild(rlBottomText));
        ((View) block.getParent()).setVisibility(View.VISIBLE);
        mvpPresenter.attachView(this);
        mLoginRules.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isRead = isChecked;
            }
        });
        // Starts gray to match mFlag being false before any input.
        mOkTv.setBackground(CommonUtils.setBackgroundShap(this,5,R.color.bt_gray,R.color.bt_gray));
    }

    @Override
    protected void initListener() {
        super.initListener();
        etPhoneNumber.addTextChangedListener(this);
        etPhoneNumber.setOnFocusChangeListener(this);
        etVerifyCode.addTextChangedListener(this);
        etVerifyCode.setOnFocusChangeListener(this);
        mPasswordEt.addTextChangedListener(this);
        mPasswordEt.setOnFocusChangeListener(this);
        confirmPasswordEt.addTextChangedListener(this);
        confirmPasswordEt.setOnFocusChangeListener(this);
    }

    /**
     * 注册成功
     */
    @Override
    public void registSuccess(String response) {
        try {
            UserBean bean = new Gson().fromJson(response, UserBean.class);
            // A response that parses but reports failure shows the server's errMsg and stores
            // nothing.
            if(!bean.success){
                ToastUtils.showShortToast(context,bean.errMsg);
                return;
            }
            // A missing model throws here, and the catch below turns that into the generic
            // server-error toast.
            String key = bean.model.getKey();
            if(!TextUtils.isEmpty(key)){
                LoginSpUtils.putString("key",key);
            }
            UserBean.ModelBean model = bean.model;
            LoginSpUtils.putString("userId_1", model.getUserId());
            // Only an exactly empty user name falls back to the phone number; a null name is
            // passed through unchanged.
            LoginSpUtils.putString("screen_name", "".equals(model.getUserName()) ? model.getPhoneNo() : model.getUserName());
            LoginSpUtils.putString("profile_image_url", model.getIconUrl());
            LoginSpUtils.putString("sex", model.getSex());
            LoginSpUtils.putString("city", model.getCityName());
            LoginSpUtils.putString("backurl", model.getBackUrl());
            LoginSpUtils.putString("sign", model.getSign());
            // userCode is the phone typed into the form, while phoneNo below comes from the server
            // model.
            LoginSpUtils.putString("userCode",phone);
            LoginSpUtils.putString("phoneNo", model.getPhoneNo());
            LoginSpUtils.putString("accessToken", model.getAccessToken());
            // The token is also kept in a static field on BaseApplication, for use in this process
            // without reading storage.
            BaseApplication.accessToken=model.getAccessToken();
            LoginSpUtils.putString("isLogin_1", "true");
            // This activity stays open until the virtual-card request returns; navigation happens
            // in its callbacks.
            getVirtualCard();

        } catch (Exception e) {
            ToastUtils.showShortToast(context, "服务器出错了");
            e.printStackTrace();
        }
    }

    /**
     * 注册失败
     */
    @Override
    public void registFail(Throwable throwable) {
        // The throwable is not shown; every failure gives the same toast.
        ToastUtils.showShortToast(this, "注册失败");
    }

    @Override
    protected RegistActivityContract.RegistActivityPresenter createPresenter() {
        return new RegistActivityPresenterImp();
    }

    @Override
    public void setPresenter(RegistActivityContract.RegistActivityPresenter presenter) {
        this.mvpPresenter = presenter;
    }

    @OnClick({R.id.code_delete_img, R.id.phone_msg_delete_img, R.id.pwd_show_img, R.id.password_delete_img, R.id.tv_bus_clause, R.id.tv_privacy_policy, R.id.tv_verify, R.id.tv_login,R.id.type_tv,R.id.confirm_password_delete_img,R.id.confirm_pwd_show_img})
    public void onViewClicked(View view) {
        // Created up front but used only by the clause and privacy cases.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.type_tv:
                finish();
                break;
            case R.id.phone_msg_delete_img:  //清空手机号
                editTextFocs(etPhoneNumber);
                etPhoneNumber.setText("");
                break;
            case R.id.code_delete_img:  //清空验证码
                editTextFocs(etVerifyCode);
                etVerifyCode.setText("");
                break;
            case R.id.password_delete_img:  //清空密码
                //重新获取EditText的焦点
                editTextFocs(mPasswordEt);
                mPasswordEt.setText("");
                break;
            case R.id.confirm_password_delete_img: //确认密码。点击清空
                editTextFocs(confirmPasswordEt);
                confirmPasswordEt.setText("");
                break;
            case R.id.pwd_show_img:  //隐藏(密码明文和暗文操作)
                // The check compares against the bare visible-password variation, which is exactly
                // what the else branch sets, so alternate clicks flip between hidden and shown.
                // Any other initial type makes the first click show the text.
                if (mPasswordEt.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mPwdShowImg.setImageResource(R.drawable.icon_unvisible);
                } else {
                    mPasswordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mPwdShowImg.setImageResource(R.drawable.icon_visible);
                }
                break;
            case R.id.confirm_pwd_show_img://隐藏(密码明文和暗文操作)
                // This toggle works the same way as the password toggle above, applied to the
                // confirmation field.
                if (confirmPasswordEt.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    confirmPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirmPwdShowImg.setImageResource(R.drawable.icon_unvisible);
                } else {
                    confirmPasswordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmPwdShowImg.setImageResource(R.drawable.icon_visible);
                }
                break;
            case R.id.tv_bus_clause: //公交车条款
                intent.setClass(this, ServeClauseActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_privacy_policy: //隐私政策
                intent.setClass(this, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_verify: //验证码
                // A network type of "0" is treated as no connection, and no SMS is requested.
                if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
                    ToastUtils.showShortToast(context, "请检查您的网络状态");
                    return;
                }

                phone = etPhoneNumber.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    ToastUtils.showShortToast(this,"请输入手机号");
                    return;
                }
                // The stored city code, or an empty string, goes with the SMS request. The
                // callback ignores the returned value, so regist receives whatever code the user
                // types.
                String code = SPUtils.getString("CityCode", "");
                SendPhoneCodeUtil.getSms(this, phone, code, new SendPhoneCodeUtil.CodeCallback() {
                    @Override
                    public void callback(String verifyCode) {
                    }
                });
                // The button is grayed and the countdown starts as soon as the request is issued,
                // without waiting for its outcome.
                tvVerify.setBackground(CommonUtils.setBackgroundShap(this,3,R.color.bt_gray,R.color.bt_gray));
                //开始倒计时，按钮显示剩余时间
                timer.start();
                break;
            case R.id.tv_login://注册
                // The checks run in order: agreement first, then the length flag silently, then
                // empty fields, then the password mismatch.
                if (!isRead) {
                    ToastUtils.showShortToast(getApplicationContext(), "请先同意《坐公交服务条款》和《隐私政策》！");
                    return;
                }

                if(!mFlag)
                    return;
                phone = etPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                String verfyCode = etVerifyCode.getText().toString();
                if (TextUtils.isEmpty(verfyCode)) {
                    ToastUtils.showShortToast(this, "验证码为空");
                    return;
                }

                if (TextUtils.isEmpty(mPasswordEt.getText().toString())) {
                    ToastUtils.showShortToast(this, "请输入密码");
                    return;
                }

                if (TextUtils.isEmpty(confirmPasswordEt.getText().toString())) {
                    ToastUtils.showShortToast(this, "确认密码为空");
                    return;
                }

                // Equality is checked on the untrimmed text, while the hash below is taken of the
                // trimmed password.
                if(!mPasswordEt.getText().toString().equals(confirmPasswordEt.getText().toString())){
                    ToastUtils.showShortToast(this, "密码输入不一致");
                    return;
                }

                // The arguments are the phone, the typed code, the MD5 of the trimmed password,
                // and the typed code again.
                mvpPresenter.regist(phone, verfyCode, MD5.Md5(mPasswordEt.getText().toString().trim()),verfyCode);
                break;
            default:
                break;
        }
    }

    /**
     * The countdown is 60 s with 1 s ticks. The first tick shows about 59 ("59s后重发"), since 59 999
     * / 1000 is 59 in integer division. The button stays disabled until onFinish restores its text
     * and blue background.
     */
    private CountDownTimer timer = new CountDownTimer(1000*60, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tvVerify.setEnabled(false);
            tvVerify.setText(millisUntilFinished / 1000 + "s后重发");
        }

        @Override
        public void onFinish() {
            tvVerify.setEnabled(true);
            tvVerify.setText("获取验证码");
            tvVerify.setBackground(CommonUtils.setBackgroundShap(RegistActivity.this,3,R.color.my_location,R.color.my_location));
        }
    };
    /**
     * Requesting focus fires onFocusChange before the caller's setText(""). mHasFocus therefore
     * already names this field when onTextChanged hides its clear icon.
     */
    public void editTextFocs(EditText edittext) {
        edittext.setFocusable(true); //设置输入框可聚集
        edittext.setFocusableInTouchMode(true); //设置触摸聚焦
        edittext.requestFocus(); //请求焦点
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, and the injected views above are null until it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One watcher serves all four fields and the CharSequence does not say which field
        // changed, so the field is taken from mHasFocus. Example: typing "1" while mHasFocus is 2
        // shows mCodeDelImg.
        if (mHasFocus == 1) {
            if (s.toString().length() > 0) {
                mPhoneMsgDelImg.setVisibility(View.VISIBLE);
            } else {
                mPhoneMsgDelImg.setVisibility(View.GONE);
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
        }else if(mHasFocus == 4){//确认密码
            if(s.toString().length()>0){
                confirmPasswordDeleteImg.setVisibility(View.VISIBLE);
            }else{
                confirmPasswordDeleteImg.setVisibility(View.GONE);
            }
        }
        // The button state is recomputed from all four fields after any single change.
        setOKTvBg();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //手机号非空、密码和确认密码都不少于6位且验证码为4位时 按钮变蓝
    public void setOKTvBg() {
        // Example: phone "13800000000", code "1234", and "abcdef" in both password fields turn the
        // button blue and set mFlag. A code of "12345" fails the exact length of 4 and turns it
        // gray. Lengths count untrimmed text.
        if (etPhoneNumber.getText().toString().length() > 0 && mPasswordEt.getText().toString().length() >= 6
                && confirmPasswordEt.getText().toString().length()>=6 && etVerifyCode.getText().toString().length() == 4) {
            mOkTv.setBackground(CommonUtils.setBackgroundShap(this,5,R.color.my_location, R.color.my_location));
            mFlag = true;
        } else {
            mOkTv.setBackground(CommonUtils.setBackgroundShap(this,5,R.color.bt_gray,R.color.bt_gray));
            mFlag =false;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // mHasFocus is set whether focus is gained or lost. The field that gains focus reports
        // last, so the value ends on that field.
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
            case R.id.confirm_password_et://确认密码
                mHasFocus = 4;
                break;
        }
    }
    /**
     * 获取虚拟卡
     */
    private void getVirtualCard() {
        // The query string is built by GetParamsUrl from the stored city code and the app version
        // name.
        Map<String,String> map = new HashMap<>();
        String code = SPUtils.getString("CityCode", "");
        map.put("cityCode",code);
        map.put("v",PhoneInfoUtil.getVersionName(context));
        String url = "http://api.example:10001//api/virtualCard/authority"+GetParamsUrl.getUrl(map);
        HttpUtils.get(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Every outcome, including request errors and unparseable bodies, closes this
                // screen and opens MainActivity. Only a good response updates the stored flag.
                finish();
                startActivity(new Intent(RegistActivity.this,MainActivity.class));
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws when "model" is missing or not a boolean. The catch then
                    // skips the write, so any earlier stored value stays.
                    boolean isCirtualCardExist = jsonObject.getBoolean("model");
                    SPUtils.putBoolean("isCirtualCardExist",isCirtualCardExist);
                    finish();
                    startActivity(new Intent(RegistActivity.this,MainActivity.class));
                } catch (Exception e) {
                    finish();
                    startActivity(new Intent(RegistActivity.this,MainActivity.class));
                    e.printStackTrace();
                }
            }
        });
    }
}
