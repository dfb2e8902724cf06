/*
 * Lets a user attach a phone number and password either to an existing account, named by the
 * "userId" intent extra, or, when that extra is absent, to a pending third-party login. The code
 * button asks the presenter to check the number, and checkNumberSuccess sends the SMS and starts
 * the countdown only when the server says the number is not yet bound. The text and focus
 * listeners share mHasFocus and mFlag: focus picks which clear icon follows typing, and every edit
 * recomputes whether OK is enabled. On OK the password is MD5-hashed and either sent through
 * bindPhone, whose success stores the profile in LoginSpUtils and closes other open screens, or
 * posted as a ThirdLoginEvent.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.UserBean;
import com.landario.zuogongjiao.app.common.utils.CommonUtils;
import com.landario.zuogongjiao.app.common.utils.DaoJishiUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.NetworkUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.SendPhoneCodeUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.contract.PhoneBindContract;
import com.landario.zuogongjiao.app.event.ThirdLoginEvent;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.PhoneBindContractPresenterImpl;
import com.landario.zuogongjiao.app.wxapi.MD5;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PhoneBindActivity extends MvpActivity<PhoneBindContract.PhoneBindContractPresenter> implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener,PhoneBindContract.PhoneBindContractView {
    private EditText mPhoneEt;
    private EditText mCodeEt;
    private EditText password_et;
    private ImageView mDeletePhoneImg, password_delete_img;
    private ImageView mDeleteCodeImg;
    private Button mCodeBt;
    /**
     * Which field last had a focus event: 1 phone, 2 code, 3 password, 4 confirm; written by
     * onFocusChange and read by onTextChanged to pick the clear icon. It starts at 1, so typing
     * before any focus event drives the phone icon.
     */
    private int mHasFocus = 1;
    private Button mOkBt;
    /**
     * True only while the last onTextChanged saw all four fields filled, with both passwords at
     * least 6 trimmed characters; a tap on OK while false returns with no message.
     */
    private boolean mFlag = false;
    /**
     * A null value, from a missing intent extra, sends OK down the ThirdLoginEvent path instead of
     * the bindPhone request.
     */
    private String mUserId;
    private String login_type;
    /**
     * Captured when the code is requested; checkNumberSuccess sends the SMS to this value, so
     * editing the field after tapping does not change where the code goes.
     */
    private String mPhone;
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;


    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter must hold this view before any click reaches checkNumber or bindPhone,
        // whose results come back through the callbacks below.
        mvpPresenter.attachView(this);
        mTvBusTitle.setText("绑定手机");
        mPhoneEt = (EditText) findViewById(R.id.phone_et);
        mCodeEt = (EditText) findViewById(R.id.code_et);
        password_et = (EditText) findViewById(R.id.password_et);
        mDeletePhoneImg = (ImageView) findViewById(R.id.delete_phone_img);
        mDeleteCodeImg = (ImageView) findViewById(R.id.delete_code_img);
        password_delete_img = (ImageView) findViewById(R.id.password_delete_img);
        mCodeBt = (Button) findViewById(R.id.code_bt);
        mCodeBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.my_location, R.color.my_location));
        mOkBt = (Button) findViewById(R.id.ok_bt);
        mOkBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.bt_gray, R.color.bt_gray));
        mUserId = getIntent().getStringExtra("userId");
        login_type = getIntent().getStringExtra("login_type");

    }

    @Override
    protected void initListener() {
        super.initListener();
        mPhoneEt.addTextChangedListener(this);
        mPhoneEt.setOnFocusChangeListener(this);
        mCodeEt.addTextChangedListener(this);
        mCodeEt.setOnFocusChangeListener(this);
        password_et.addTextChangedListener(this);
        password_et.setOnFocusChangeListener(this);
        passwordEtConfirm.addTextChangedListener(this);
        passwordEtConfirm.setOnFocusChangeListener(this);
    }


    @Override
    @OnClick({R.id.back_btn, R.id.delete_phone_img, R.id.code_bt, R.id.delete_code_img, R.id.ok_bt, R.id.password_delete_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // The title back button clears stored login data before closing, the same as the
                // system back key in onBackPressed.
                LoginSpUtils.clear();
                finish();
                break;
            case R.id.delete_phone_img:
                editTextFocs(mPhoneEt);
                mPhoneEt.setText("");
                break;
            case R.id.delete_code_img:
                editTextFocs(mCodeEt);
                mCodeEt.setText("");
                break;
            case R.id.password_delete_img:
                editTextFocs(password_et);
                password_et.setText("");
                break;
            case R.id.password_delete_img_confirm:
                editTextFocs(passwordEtConfirm);
                passwordEtConfirm.setText("");
                break;
            case R.id.code_bt:
                // Offline taps return here, so no number check is started and no countdown runs.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showShortToast(this, "请检查您的网络状态");
                    return;
                }
                // The number is passed to the presenter as typed; no length or format check is
                // done on this screen.
                mPhone = mPhoneEt.getText().toString();
                mvpPresenter.checkNumber(mPhone);
                break;
            case R.id.ok_bt:
                if (!mFlag) {
                    return;
                }
                if (TextUtils.isEmpty(mCodeEt.getText().toString())) {
                    ToastUtils.showShortToast(getApplicationContext(), "请输入手机验证码！");
                    return;
                }
                // Both entries must be non-empty and equal; the minimum length of 6 is already
                // enforced through mFlag.
                String password = password_et.getText().toString();
                String passwordConfirm = passwordEtConfirm.getText().toString();
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordConfirm)) {
                    ToastUtils.showShortToast(getApplicationContext(), "密码为空！");
                    return;
                }
                if (!password.equals(passwordConfirm)) {
                    ToastUtils.showShortToast(getApplicationContext(), "两次密码不一致");
                    return;
                }
                String s = mCodeEt.getText().toString();
                // Both paths below receive only this MD5 hash, never the typed password.
                String md5Password = MD5.Md5(password_et.getText().toString());
                if (!TextUtils.isEmpty(s)) {
                    if (mUserId != null) {
                        // Request body is a JSON object with keys phoneNo, userId, password and
                        // verifyCode.
                        Map<String, String> map = new HashMap<>();
                        map.put("phoneNo", mPhoneEt.getText().toString());
                        map.put("userId", mUserId);
                        map.put("password", md5Password);
                        map.put("verifyCode", s);
                        String json = new Gson().toJson(map);
                        mvpPresenter.bindPhone(json);
                    } else {
                        mPhone = mPhoneEt.getText().toString();
                        // With no userId, the phone, hashed password and code go over EventBus to
                        // whatever subscriber completes the third-party login, and this screen
                        // closes at once without a request of its own.
                        EventBus.getDefault().post(new ThirdLoginEvent(mPhone, md5Password, s));
                        finish();
                    }
                } else ToastUtils.showShortToast(this, "验证码不能为空");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.phone_bind_activity;
    }

    @Override
    public void checkNumberSuccess(String jsonStr) {
        try {
            JSONObject jo = new JSONObject(jsonStr);
            // "model" true means the number is already bound, so only a toast is shown and no SMS
            // is sent.
            boolean model = jo.getBoolean("model");
            if (model) {
                ToastUtils.showShortToast(this, "手机号码已绑定");
            } else {
                String cityCode = SPUtils.getString("CityCode", "");
                // The city code comes from SPUtils, with an empty default; the callback ignores
                // the result.
                SendPhoneCodeUtil.getSms(this, mPhone, cityCode, new SendPhoneCodeUtil.CodeCallback() {
                    @Override
                    public void callback(String result) {

                    }
                });
                // The countdown and the gray background start right after the SMS request is
                // handed off, whatever its outcome.
                DaoJishiUtils.daoJiShi(mCodeBt, this);
                mCodeBt.setBackground(CommonUtils.setBackgroundShap(this, 3, R.color.bt_gray, R.color.bt_gray));

            }
        } catch (Exception e) {
            // A response that is not JSON or has no boolean "model" lands here and shows the
            // generic network-error toast.
            ToastUtils.showShortToast(context, "网络错误");
            e.printStackTrace();
        }
    }

    @Override
    public void checkNumberFail(String message) {
        ToastUtils.showShortToast(context, "网络错误");
    }

    @Override
    public void bindPhoneSuccess(String result) {
        try {
            JSONObject jo = new JSONObject(result);
            Boolean success = jo.getBoolean("success");
            if (success) {
                // On success the whole response is parsed as UserBean and its model fields are
                // copied into LoginSpUtils one key at a time.
                UserBean userBean = new Gson().fromJson(result, UserBean.class);
                LoginSpUtils.putString("userId_1", userBean.model.userId);
                // The display name falls back to the phone number when userName is empty.
                LoginSpUtils.putString("screen_name", TextUtils.isEmpty(userBean.model.userName) ? userBean.model.phoneNo :
                        userBean.model.userName);
                LoginSpUtils.putString("profile_image_url", userBean.model.iconURL);
                LoginSpUtils.putString("sex", userBean.model.getSex());
                LoginSpUtils.putString("city", userBean.model.cityName);
                LoginSpUtils.putString("backurl", userBean.model.backURL);
                LoginSpUtils.putString("sign", userBean.model.sign);
                // userCode and accessToken come from this screen's intent extras, not from the
                // response; the token is also set on BaseApplication for in-memory use.
                LoginSpUtils.putString("userCode", getIntent().getStringExtra("userCode"));
                LoginSpUtils.putString("phoneNo", userBean.model.phoneNo);
                LoginSpUtils.putString("accessToken", getIntent().getStringExtra("accessToken"));
                BaseApplication.accessToken = getIntent().getStringExtra("accessToken");
                LoginSpUtils.putString("isLogin_1", "true");
                // After closing itself, every tracked activity is finished except null entries,
                // ones already finishing (this screen included) and LoginActivity.
                finish();
                for (int i = 0; i < BaseActivity.activitys.size(); i++) {
                    Activity activity = BaseActivity.activitys.get(i);
                    if (activity == null || activity.isFinishing() || activity instanceof LoginActivity) {
                        continue;
                    }
                    activity.finish();
                }
            } else {
                // When success is false the server's errMsg is shown as is.
                ToastUtils.showShortToast(this, jo.getString("errMsg"));
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(context, "网络错误");
            e.printStackTrace();
        }
    }

    @Override
    public void bindPhoneFail(String message) {
        ToastUtils.showShortToast(context, "网络错误");
    }

    @Override
    public void setPresenter(PhoneBindContract.PhoneBindContractPresenter presenter) {
        mvpPresenter = presenter;
    }

    @Override
    protected PhoneBindContract.PhoneBindContractPresenter createPresenter() {
        return new PhoneBindContractPresenterImpl();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: with focus on the code field (2), typing "1" shows mDeleteCodeImg and deleting
        // it again hides the icon.
        switch (mHasFocus) {
            case 1:
                if (s.toString().length() > 0) {
                    mDeletePhoneImg.setVisibility(View.VISIBLE);
                } else {
                    mDeletePhoneImg.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (s.toString().length() > 0) {
                    mDeleteCodeImg.setVisibility(View.VISIBLE);
                } else {
                    mDeleteCodeImg.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (s.toString().length() > 0) {
                    password_delete_img.setVisibility(View.VISIBLE);
                } else {
                    password_delete_img.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (s.toString().length() > 0) {
                    passwordDeleteImgConfirm.setVisibility(View.VISIBLE);
                } else {
                    passwordDeleteImgConfirm.setVisibility(View.GONE);
                }
                break;
        }
        // Example: phone and code filled, password "abc123" and confirm "abc12" give a trimmed
        // confirm length of 5, so OK stays gray and mFlag false. Whether the two passwords match
        // is checked only on OK.
        if (mPhoneEt.getText().toString().length() > 0 && mCodeEt.getText().toString().length() > 0 && password_et.getText().toString().trim().length() >= 6 && passwordEtConfirm.getText().toString().trim().length()>=6) {
            mOkBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.my_location, R.color.my_location));
            mFlag = true;
        } else {
            mOkBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.bt_gray, R.color.bt_gray));
            mFlag = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The hasFocus flag is not read, so a focus event of either kind sets the number of that
        // field.
        switch (v.getId()) {
            case R.id.phone_et:
                mHasFocus = 1;
                break;
            case R.id.code_et:
                mHasFocus = 2;
                break;
            case R.id.password_et:
                mHasFocus = 3;
                break;
            case R.id.password_et_confirm:
                mHasFocus = 4;
                break;
        }
    }


    /**
     * Requesting focus fires onFocusChange, so the setText("") that follows is handled as this
     * field's edit and its clear icon is hidden.
     */
    public void editTextFocs(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stored login data is cleared after the default back handling.
        LoginSpUtils.clear();
    }

    /**
     * This field and the one below are injected by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.password_et_confirm)
    EditText passwordEtConfirm;
    @BindView(R.id.password_delete_img_confirm)
    ImageView passwordDeleteImgConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
