/*
 * Runs the first step of password recovery: enter a phone number and an SMS code, then open
 * PasswordSetActivity with type "1", the phone and the code. Typing an 11-character number
 * triggers checkPhone, and its server reply sets canSend. The send-code button works only while
 * canSend is true and no 60-second countdown is running. One shared TextWatcher uses mHasFocus,
 * set by onFocusChange, to show the clear icon for the focused field. It also enables confirmation
 * (mFlag) once the phone is non-empty and the code has exactly four characters. A posted EventBus
 * string "set_pwd" closes the screen.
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
import com.landario.zuogongjiao.app.common.utils.NetworkUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.SendPhoneCodeUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.listener.PostCallback;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 找回密码
 */
public class PasswordBackActivity extends BaseActivity implements View.OnClickListener, PostCallback, TextWatcher, View.OnFocusChangeListener {
    private EditText mPhoneEt;
    private EditText mCodeEt;
    private Button mCodeBt;
    /**
     * True while a code may be requested. It turns false when a send starts and back to true in
     * the countdown's onFinish.
     */
    private boolean mCodeStae = true;
    private Button mOkBt;
    private ImageView mDeletePhoneImg;
    private ImageView mDeleteCodeImg;
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    /**
     * Stays false until checkPhone's reply has model true. It turns false again on a model false
     * reply and keeps its last value when the check fails.
     */
    private boolean canSend;
    @Override
    public int getLayoutId() {
        return R.layout.password_back_activity;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("安全验证");
        // These fields are looked up here rather than bound, so initListener, which dereferences
        // them, must run after initData.
        mPhoneEt = (EditText) findViewById(R.id.phone_et);
        mCodeEt  = (EditText) findViewById(R.id.code_et);
        mDeletePhoneImg = (ImageView) findViewById(R.id.delete_phone_img);
        mDeleteCodeImg = (ImageView) findViewById(R.id.delete_code_img);
        mCodeBt = (Button) findViewById(R.id.code_bt);
        mCodeBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.my_location, R.color.my_location));
        mOkBt = (Button) findViewById(R.id.ok_bt);
        mOkBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.bt_gray, R.color.bt_gray));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mCodeBt.setOnClickListener(this);
        mOkBt.setOnClickListener(this);
        mPhoneEt.addTextChangedListener(this);
        mPhoneEt.setOnFocusChangeListener(this);
        mCodeEt.addTextChangedListener(this);
        mCodeEt.setOnFocusChangeListener(this);
        mDeletePhoneImg.setOnClickListener(this);
        mDeleteCodeImg.setOnClickListener(this);
        // Prefilling goes through the watcher just added while mHasFocus is still 1, so an
        // 11-character phoneNo runs checkPhone at once.
        mPhoneEt.setText(getIntent().getStringExtra("phoneNo"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_code_img:
                // Focusing the field first makes onFocusChange point mHasFocus at it. The
                // setText("") that follows then hides that field's own clear icon.
                editTextFocs(mCodeEt);
                this.mCodeEt.setText("");
                break;
            case R.id.delete_phone_img:
                editTextFocs(mPhoneEt);
                mPhoneEt.setText("");
                break;
            case R.id.ok_bt: //提交
                // Ignored until onTextChanged last saw a non-empty phone and a code of exactly
                // four characters.
                if (!mFlag) {
                    return;
                }
                if (TextUtils.isEmpty(mCodeEt.getText().toString())) {
                    ToastUtils.showShortToast(getApplicationContext(), "请输入手机验证码！");
                    return;
                }
                String yzm = mCodeEt.getText().toString();
                if (!TextUtils.isEmpty(yzm)) {
                    //跳入下一步界面，设置密码
                    Intent intent = new Intent();
                    intent.putExtra("type", "1");
                    intent.putExtra("phone", mPhoneEt.getText().toString());
                    intent.putExtra("code", yzm);
                    intent.setClass(this, PasswordSetActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtils.showShortToast(this, "请输入验证码");
                }
                break;
            case R.id.code_bt: //发送验证码
                // Needs both a registered number from checkPhone and no countdown in progress.
                if (mCodeStae&&canSend) {
                    // 获取本地缓存的城市码值
                    String cityCode = SPUtils.getString("CityCode", "");
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        ToastUtils.showShortToast(this, "请检查您的网络状态");
                        return;
                    }
                    // The countdown, the mCodeStae lock and the toast all follow immediately,
                    // whatever getSms later reports.
                    SendPhoneCodeUtil.getSms(this, mPhoneEt.getText().toString(), cityCode, new SendPhoneCodeUtil.CodeCallback() {
                        @Override
                        public void callback(String code) {

                        }
                    });
                    DaoJishi();
                    mCodeStae = false;
                    ToastUtils.showShortToast(getApplicationContext(), "验证码正飞向你的手机");
                    mCodeEt.setHint("短信验证码");
                    mCodeBt.setBackground(CommonUtils.setBackgroundShap(this, 3, R.color.bt_gray, R.color.bt_gray));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String code) {

    }

    /**
     * Counts 60 seconds in 1-second ticks. Integer division truncates, so 59,400 ms left shows as
     * "59s后重发". onFinish restores the label and colour and sets mCodeStae true so a new code can
     * be requested.
     */
    public void DaoJishi() {
        CountDownTimer startTime = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCodeBt.setText(millisUntilFinished / 1000 + "s" + "后重发 ");

            }

            @Override
            public void onFinish() {
                mCodeBt.setText("获取验证码");
                mCodeStae = true;
                mCodeBt.setBackground(CommonUtils.setBackgroundShap(PasswordBackActivity.this, 3, R.color.my_location, R.color.my_location));
            }
        };
        startTime.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Set only by onTextChanged; gates the confirm button.
     */
    private boolean mFlag = false;
    /**
     * 1 means the phone field, 2 means the code field. It starts at 1, so text set before any
     * focus event counts as phone input.
     */
    private int mHasFocus = 1;

    /**
     * Both fields share this watcher, so mHasFocus decides which field s belongs to. checkPhone
     * fires whenever the phone length becomes exactly 11, for example on typing the eleventh digit
     * or deleting back from twelve.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 1 ：正在输入手机号
        // 2 ：正在输入验证码
        if (mHasFocus == 1) {
            if (s.toString().length() == 11) {
                checkPhone(mPhoneEt.getText().toString());
            }
            if (s.toString().length() > 0) {
                mDeletePhoneImg.setVisibility(View.VISIBLE);
            } else {
                mDeletePhoneImg.setVisibility(View.GONE);
            }
        }else if(mHasFocus == 2){
            if (s.toString().length() > 0) {
                mDeleteCodeImg.setVisibility(View.VISIBLE);
            } else {
                mDeleteCodeImg.setVisibility(View.GONE);
            }
        }
        // Recomputed after every change in either field. A phone of any non-empty length with a
        // 4-character code enables confirm; a 3- or 5-character code disables it again.
        if(mPhoneEt.getText().toString().length() > 0
                && mCodeEt.getText().toString().length()== 4){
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
    public void onFocusChange(View view, boolean b) {
        // The gained/lost flag is ignored, so a field that loses focus also writes its value, and
        // the last callback decides mHasFocus.
        switch (view.getId()) {
            case R.id.phone_et:// 正在输入手机号
                mHasFocus = 1;
                break;
            case R.id.code_et: // 正在输入验证码
                mHasFocus = 2;
                break;
            default:
                break;
        }
    }
    /**
     * 修改光标的位置
     */
    public void editTextFocs(EditText editText) {
        editText.setFocusable(true); // 设置输入框可聚集
        editText.setFocusableInTouchMode(true);// 设置触摸聚焦
        editText.requestFocus(); // 请求焦点
    }

    /**
     * Delivered on the main thread. Only the string "set_pwd" finishes this screen, and other
     * strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String key) {
        if ("set_pwd".equals(key.toString())) {
            finish();
        }
    }

    /**
     * Asks the server whether the number can be used. On success the body's boolean model decides
     * canSend, and false also toasts that the number is unregistered. A missing model, bad JSON or
     * a request error toasts a network error and leaves canSend unchanged.
     */
    public void checkPhone(String number){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phoneNo",number);
        RetrofitManage.getInstance().getService("https://api.transit.example:10038/").checkNumber(number)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShortToast(context,"网络错误");
                    }

                    @Override
                    protected void onSuccess(String string){
                        try {
                            JSONObject jo = new JSONObject(string);
                            boolean model = jo.getBoolean("model");
                            if(model){
                                canSend = true;
                            }else{
                                canSend = false;
                                ToastUtils.showShortToast(PasswordBackActivity.this,"手机号码未注册");
                            }
                        } catch (Exception e) {
                            ToastUtils.showShortToast(context,"网络错误");
                            e.printStackTrace();
                        }
                    }
                });
    }
}
