/*
 * Verifies the signed-in user's phone before a password is set. It shows the stored phone number
 * masked and sends an SMS code on request. Once exactly four characters are typed, it passes that
 * code to PasswordSetActivity. A 60-second CountDownTimer locks the send button between requests,
 * sharing the mCodeStae flag with onClick, while onTextChanged maintains mFlag, which gates the
 * confirm button. The screen closes itself when a "set_pwd" event arrives over EventBus, which
 * PasswordSetActivity posts after a successful save.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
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

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.CommonUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.NetworkUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.SendPhoneCodeUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.listener.PostCallback;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PasswordSendCodeActivity extends BaseActivity implements View.OnClickListener, PostCallback, TextWatcher {


    private Button mCodeBt;
    private Button mOkBt;
    private EditText mCodeEt;
    private TextView mPhoneTv;
    /**
     * True while a new code may be requested; it is cleared when a request is sent and set again
     * only when the countdown finishes, so taps during the 60 seconds do nothing.
     */
    private boolean mCodeStae = true;
    private ImageView mDeleteImg;
    /**
     * Set true only when the code field reaches exactly four characters; the confirm button
     * ignores taps while it is false.
     */
    private boolean mFlag = false;
    /**
     * Filled in by PasswordSendCodeActivity_ViewBinding, unlike the other views, which initData
     * looks up by id itself.
     */
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;


    @Override
    public int getLayoutId() {
        return R.layout.password_send_code_activity;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("安全验证");
        mPhoneTv = (TextView) findViewById(R.id.phone_tv);
        String phone = LoginSpUtils.getString("phoneNo", "");
        // Masks the middle four of eleven consecutive digits, e.g. 13812345678 becomes
        // 138****5678; a value without such a run of digits is shown unchanged.
        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        mPhoneTv.setText("设置密码需要验证您的手机号" + phone);
        mCodeEt = (EditText) findViewById(R.id.code_et);
        mCodeBt = (Button) findViewById(R.id.code_bt);
        mDeleteImg = (ImageView) findViewById(R.id.delete_img);
        mCodeBt.setBackground(CommonUtils.setBackgroundShap(this, 3, R.color.my_location, R.color.my_location));
        mOkBt = (Button) findViewById(R.id.ok_bt);
        mOkBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.bt_gray, R.color.bt_gray));
    }


    @Override
    protected void initListener() {
        super.initListener();
        mOkBt.setOnClickListener(this);
        mCodeBt.setOnClickListener(this);
        mDeleteImg.setOnClickListener(this);
        mCodeEt.addTextChangedListener(this);
    }


    @Override
    public void onClick(View v) {
        // Read from storage on every click rather than cached, so it reflects whatever is stored
        // at tap time.
        String phone = LoginSpUtils.getString("phoneNo", "");
        switch (v.getId()) {
            case R.id.delete_img:
                mCodeEt.setText("");
                break;
            case R.id.code_bt:
                if (mCodeStae) {
                    // The offline check comes before the lock, so a failed attempt leaves the send
                    // button usable.
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        ToastUtils.showShortToast(this, "请检查您的网络状态");
                        return;
                    }
                    //获取手机验证码
                    SendPhoneCodeUtil.getSms(this, phone, SPUtils.getString("CityCode",""), new SendPhoneCodeUtil.CodeCallback() {
                        @Override
                        public void callback(String code) {

                        }
                    });
                    // The countdown, grey background and cleared flag are applied straight after
                    // the request is issued, without waiting for its outcome.
                    DaoJishi();
                    mCodeBt.setBackground(CommonUtils.setBackgroundShap(this, 3, R.color.bt_gray, R.color.bt_gray));
                    mCodeStae = false;
                }
                break;
            case R.id.ok_bt:
                if (!mFlag) {
                    break;
                }
                if (TextUtils.isEmpty(mCodeEt.getText().toString())) {
                    ToastUtils.showShortToast(getApplicationContext(), "请输入手机验证码！");
                    return;
                }
                String code = mCodeEt.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    //已输入验证码，跳转到设置密码
                    Intent intent = new Intent();
                    // Type "2" makes PasswordSetActivity take its branch keyed by the logged-in
                    // user id, rather than the "1" branch keyed by a phone number.
                    intent.putExtra("type", "2");
                    intent.putExtra("code", code);
                    intent.setClass(this, PasswordSetActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast(this, "请输入验证码");
                }
                break;
        }
    }


    //请求成功的回调
    @Override
    public void success(String apiname) {
        ToastUtils.showShortToast(this, "请求成功");
    }


    /**
     * Starts a fresh 60-second timer ticking once a second; on finish it restores the label, the
     * active background and mCodeStae, re-enabling requests.
     */
    public void DaoJishi() {
        new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms remaining shows as 59s.
                mCodeBt.setText(millisUntilFinished / 1000 + "s后重发 ");
            }

            @Override
            public void onFinish() {
                mCodeBt.setText("获取验证码");
                mCodeBt.setBackground(CommonUtils.setBackgroundShap(PasswordSendCodeActivity.this, 3, R.color.my_location, R.color.my_location));
                mCodeStae = true;
            }
        }.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text shows the clear icon, but only a length of exactly 4 enables confirm,
        // so 3 or 5 characters both keep the button grey and mFlag false.
        if (s.toString().length() > 0) {
            mDeleteImg.setVisibility(View.VISIBLE);
            if (s.toString().length() == 4) {
                mOkBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.my_location, R.color.my_location));
                mFlag = true;
            } else {
                mOkBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.bt_gray, R.color.bt_gray));
                mFlag = false;
            }
        } else {
            mDeleteImg.setVisibility(View.GONE);
            mOkBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.bt_gray, R.color.bt_gray));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }
    /**
     * Runs on the main thread so finish() happens there; any event whose toString() is "set_pwd",
     * such as the String PasswordSetActivity posts, closes this screen, and other events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        switch (event.toString()) {
            case "set_pwd":
                finish();
                break;
        }
    }
}
