/*
 * Lets a signed-in user replace their stored phone number after SMS verification. initData shows
 * the current number from LoginSpUtils "phoneNo". The code button, gated by mCodeStae, builds a
 * signed form for the presenter's sendSMS and starts a 60-second countdown that reopens it. Text
 * and focus listeners share mHasFocus and mFlag to toggle clear icons and the OK button. OK sends
 * JSON with the user id and code through changePhone; changePhoneSuccess and success both save the
 * new-number field as "phoneNo" and close the screen.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.CommonUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.NetworkUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.SmsUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.PhoneChangeActivityContract;
import com.landario.zuogongjiao.app.listener.PostCallback;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.PhoneChangeActivityPresenterImp;

import java.util.HashMap;

import okhttp3.FormBody;

import org.json.JSONObject;

public class PhoneChangeActivity extends MvpActivity<PhoneChangeActivityContract.PhoneChangePresenter> implements View.OnClickListener, PostCallback, TextWatcher, View.OnFocusChangeListener,PhoneChangeActivityContract.PhoneChangeView {
    private TextView mPhoneOldTv;
    private EditText mPhoneNewEt;
    private EditText mCodeEt;
    private ImageView mDeleteNewImg;
    private ImageView mDeleteCodeImg;
    private Button mCodeBt;
    /**
     * Set false when a code is requested and back to true only in the countdown's onFinish, so
     * taps during the 60 seconds do nothing.
     */
    private boolean mCodeStae = true;
    /**
     * Last focused view: 1 current-number text, 2 new-number field, 3 code field, set by
     * onFocusChange. It starts at 1, whose case in onTextChanged changes no icon.
     */
    private int mHasFocus = 1;
    private Button mOkBt;
    private boolean mFlag = false;
    private String mCode = "";
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("更换手机号");
        mvpPresenter.attachView(this);
        mPhoneOldTv = (TextView) findViewById(R.id.phone_old_tv);
        mPhoneNewEt = (EditText) findViewById(R.id.phone_new_et);
        mCodeEt = (EditText) findViewById(R.id.code_et);
        mCodeBt = (Button) findViewById(R.id.code_bt);
        mDeleteNewImg = (ImageView) findViewById(R.id.delete_new_img);
        mDeleteCodeImg = (ImageView) findViewById(R.id.delete_code_img);
        mCodeBt.setBackground(CommonUtils.setBackgroundShap(this, 3, R.color.my_location, R.color.my_location));
        mOkBt = (Button) findViewById(R.id.ok_bt);
        mOkBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.bt_gray, R.color.bt_gray));
        // With no stored number this is empty, and the check in onTextChanged then keeps OK
        // disabled.
        mPhoneOldTv.setText(LoginSpUtils.getString("phoneNo", ""));

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Clicks are wired here by hand, not through @OnClick.
        mCodeBt.setOnClickListener(this);
        mOkBt.setOnClickListener(this);
        mDeleteNewImg.setOnClickListener(this);
        mDeleteCodeImg.setOnClickListener(this);
        mPhoneNewEt.addTextChangedListener(this);
        mCodeEt.addTextChangedListener(this);
        mPhoneNewEt.setOnFocusChangeListener(this);
        mCodeEt.setOnFocusChangeListener(this);
    }

    public void DaoJishi() {
        // Runs 60 000 ms with a tick every 1000 ms; each tick shows whole seconds left, e.g. 59
        // 500 ms gives 59 by integer division. onFinish restores the label, the color and
        // mCodeStae.
        CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCodeBt.setText((millisUntilFinished / 1000) + "s后重发 ");
            }

            @Override
            public void onFinish() {
                mCodeBt.setText("获取验证码");
                mCodeBt.setBackground(CommonUtils.setBackgroundShap(PhoneChangeActivity.this, 3, R.color.my_location, R.color.my_location));
                mCodeStae = true;
            }
        };
        countDownTimer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.phone_change_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_new_img:
                editTextFocs(mPhoneNewEt);
                mPhoneNewEt.setText("");
                break;
            case R.id.delete_code_img:
                editTextFocs(mCodeEt);
                mCodeEt.setText("");
                break;
            case R.id.ok_bt:
                if (!mFlag) {
                    return;
                }
                if (TextUtils.isEmpty(mCodeEt.getText().toString())) {
                    ToastUtils.showShortToast(getApplicationContext(), "请输入手机验证码！");
                    return;
                }
                String s = mCodeEt.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    // "phoneNo" carries the text of the new-number field and "newPhoneNo" the
                    // current number shown in the text view, with the user id from Config and the
                    // typed code.
                    HashMap<String, String> m = new HashMap<>();
                    m.put("phoneNo", mPhoneNewEt.getText().toString());
                    m.put("newPhoneNo", mPhoneOldTv.getText().toString());
                    m.put("userId", Config.getUserId());
                    m.put("verifyCode", s);
                    String json = new Gson().toJson(m);
                    mvpPresenter.changePhone(json);
                } else ToastUtils.showShortToast(this, "验证码为空");
                break;
            case R.id.code_bt:
                if (mCodeStae) {
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        ToastUtils.showShortToast(this, "请检查您的网络状态");
                        return;
                    }
                    // The number is trimmed, and only empty input or input shorter than 11
                    // characters is rejected; e.g. "1381234" has 7 characters and is refused,
                    // while longer input or non-digits pass.
                    String newPhone = mPhoneNewEt.getText().toString().trim();
                    if (newPhone.isEmpty()) {
                        ToastUtils.showShortToast(this, "请输入新手机号码");
                        return;
                    }
                    if (newPhone.length() < 11) {
                        ToastUtils.showShortToast(this, "新手机号码格式不正确!");
                        return;
                    }
                    // The signature is computed from the number and type "1", the same type sent
                    // in the form; the city code defaults to empty.
                    String sign = SmsUtil.getSign(newPhone, "1");
                    String cityCode = SPUtils.getString("CityCode", "");
                    FormBody formBody = new FormBody.Builder().add("phoneNo", newPhone).add("type", "1").add("cityCode", cityCode)
                            .add("sign", sign).build();
                    mvpPresenter.sendSMS(formBody);
                    // The countdown and the lock start as soon as the request is handed to the
                    // presenter, whether or not it later succeeds.
                    DaoJishi();
                    mCodeBt.setBackground(CommonUtils.setBackgroundShap(this, 3, R.color.bt_gray, R.color.bt_gray));
                    mCodeStae = false;
                }
                break;
        }
    }

    @Override
    public void success(String response) {
        // PostCallback result: the new number is stored and the screen closed without reading the
        // response body.
        LoginSpUtils.putString("phoneNo", mPhoneNewEt.getText().toString());
        ToastUtils.showShortToast(this, "手机号更换成功");
        finish();
    }

    @Override
    public void setPresenter(PhoneChangeActivityContract.PhoneChangePresenter presenter) {
        mvpPresenter = presenter;
    }

    @Override
    protected PhoneChangeActivityContract.PhoneChangePresenter createPresenter() {
        return new PhoneChangeActivityPresenterImp();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: after focus moves to the code field (3), typing "12" shows mDeleteCodeImg, and
        // clearing it hides the icon again.
        switch (mHasFocus) {
            case 1:
                break;
            case 2:
                if (s.toString().length() > 0) {
                    mDeleteNewImg.setVisibility(View.VISIBLE);
                } else {
                    mDeleteNewImg.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (s.toString().length() > 0) {
                    mDeleteCodeImg.setVisibility(View.VISIBLE);
                } else {
                    mDeleteCodeImg.setVisibility(View.GONE);
                }
                break;
        }
        // OK is enabled only with a non-empty new number, a non-empty current number and a code of
        // at least 4 characters; e.g. code "123" keeps it gray and mFlag false.
        if (mPhoneNewEt.getText().toString().length() > 0 && mPhoneOldTv.getText().toString().length() > 0 && mCodeEt.getText().toString().length() >= 4) {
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
        switch (v.getId()) {
            case R.id.phone_old_tv:
                mHasFocus = 1;
                break;
            case R.id.phone_new_et:
                mHasFocus = 2;
                break;
            case R.id.code_et:
                mHasFocus = 3;
                break;

        }
    }

    public void editTextFocs(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void sendSMSSuccess(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            boolean b = jo.getBoolean("success");
            // Only a false "success" is reported; a true one shows nothing, and unparsable JSON
            // shows the server-error toast.
            if (!b) {
                ToastUtils.showShortToast(this, "验证码错误");
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "服务器错误");
        }

    }

    @Override
    public void sendSMSFail(String message) {
        ToastUtils.showShortToast(this, "网络异常");
    }

    @Override
    public void changePhoneSuccess(String jsonStr) {
        try {
            JSONObject jo = new JSONObject(jsonStr);
            // If "success" is missing or not a boolean, get or the cast throws, and the catch
            // shows the network-error toast.
            boolean success = (boolean) jo.get("success");
            if (success) {
                LoginSpUtils.putString("phoneNo", mPhoneNewEt.getText().toString());
                ToastUtils.showShortToast(this, "手机号更换成功");
                finish();
            } else {
                // A false result shows the server's errMsg as is and keeps the screen open.
                ToastUtils.showShortToast(this, jo.getString("errMsg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast(this, "网络错误");
        }
    }

    @Override
    public void changePhoneFail(String message) {
        ToastUtils.showShortToast(this, "网络异常");
    }
}
