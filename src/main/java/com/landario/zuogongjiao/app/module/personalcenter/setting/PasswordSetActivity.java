/*
 * Collects a new password, hashes it with MD5 and sends it through the presenter. The "type" extra
 * chooses between a recovery request keyed by phone number and a set-password request keyed by
 * user id. The presenter answers through modifyPwdSuccess or modifyPwdFail. On a successful JSON
 * reply the activity posts "set_pwd" on EventBus so PasswordSendCodeActivity closes, finishes any
 * open PasswordBackActivity, then finishes itself. onTextChanged keeps mFlag and the button colour
 * in step with whether at least six characters have been typed.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.CommonUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.PasswordSetActivityContract;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.PasswordSetActivityPresenterImp;
import com.landario.zuogongjiao.app.wxapi.MD5;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PasswordSetActivity extends MvpActivity<PasswordSetActivityContract.PasswordSetPresenter>
        implements View.OnClickListener, TextWatcher, PasswordSetActivityContract.PasswordSetView {


    private Button mOkBt;
    private EditText mPasswrodEt;
    private ImageButton mPasswordShowImg;
    /**
     * Overwritten in initData from the "type" extra; "1" selects recovery by phone, and any other
     * value, including null when the extra is absent, selects setting a password for the logged-in
     * user.
     */
    private String mType = "1";
    /**
     * The SMS code carried over from the previous screen, sent as verifyCode in both request
     * kinds.
     */
    private String code;
    /**
     * Starts true, but the first edit resets it through onTextChanged; confirm taps are ignored
     * while it is false.
     */
    private boolean mFlag = true;
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;


    @Override
    public int getLayoutId() {
        return R.layout.password_set_activity;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Attaches this activity as the presenter's view before onClick can issue any request.
        mvpPresenter.attachView(this);
        mTvBusTitle.setText("设置密码");
        mPasswordShowImg = (ImageButton) findViewById(R.id.pwd_show_img);
        mPasswrodEt = (EditText) findViewById(R.id.password_et);
        mOkBt = (Button) findViewById(R.id.ok_bt);
        mOkBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.bt_gray, R.color.bt_gray));
        mType = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
    }


    @Override
    protected void initListener() {
        super.initListener();
        mOkBt.setOnClickListener(this);
        mPasswordShowImg.setOnClickListener(this);
        mPasswrodEt.addTextChangedListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_bt:
                if (!mFlag) {
                    break;
                }
                if (TextUtils.isEmpty(mPasswrodEt.getText().toString())) {
                    ToastUtils.showShortToast(getApplicationContext(), "请输入密码！");
                    return;
                }
                // Passwords under six characters, e.g. "abc12", are rejected with a toast and no
                // request is made.
                if (mPasswrodEt.getText().toString().length() < 6) {
                    ToastUtils.showShortToast(getApplicationContext(), "请输入6-16位长度密码！");
                    return;
                }
                HashMap<String, String> reqMap = new HashMap<>();

                // The two branches use different keys, phoneNo/password for recovery and
                // userId/pwd for setting, and only the MD5 digest of the typed text is sent.
                if ("1".equals(mType)) {
                    // In recovery mode the phone number comes from a "phone" extra that the
                    // launching screen must supply.
                    reqMap.put("phoneNo", getIntent().getStringExtra("phone"));
                    reqMap.put("password", MD5.Md5(mPasswrodEt.getText().toString()));
                    reqMap.put("verifyCode", code);
                    mvpPresenter.findBackPwd(reqMap);
                } else {
                    reqMap.put("userId", Config.getUserId());
                    reqMap.put("pwd", MD5.Md5(mPasswrodEt.getText().toString()));
                    reqMap.put("verifyCode", code);
                    mvpPresenter.setPwd(reqMap);
                }
                break;
            case R.id.pwd_show_img:
                // InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD is 0x90, i.e. 144, the exact
                // value the else branch sets, so this test detects the visible state and switches
                // back to masked text, and vice versa.
                if (mPasswrodEt.getInputType() == 144) {
                    mPasswrodEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mPasswordShowImg.setImageResource(R.drawable.icon_unvisible);
                } else {
                    mPasswrodEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mPasswordShowImg.setImageResource(R.drawable.icon_visible);
                }
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Six or more characters enable the button and mFlag; fewer grey it out and block confirm.
        if (s.length() >= 6) {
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
    protected PasswordSetActivityContract.PasswordSetPresenter createPresenter() {
        return new PasswordSetActivityPresenterImp();
    }

    /**
     * Replaces the presenter returned by createPresenter with the one supplied.
     */
    @Override
    public void setPresenter(PasswordSetActivityContract.PasswordSetPresenter passwordSetPresenter) {
        mvpPresenter = passwordSetPresenter;
    }

    @Override
    public void modifyPwdSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The cast requires "success" to be a JSON boolean; a missing key or another type
            // throws and ends in the catch, which shows the generic data-error toast.
            if ((boolean) jsonObject.get("success")) {
                if ("1".equals(mType)) {
                    ToastUtils.showShortToast(this, "密码修改成功");
                } else {
                    ToastUtils.showShortToast(this, "密码设置成功");
                }
                // Subscribers that match "set_pwd" by toString, such as PasswordSendCodeActivity,
                // finish when they receive it.
                EventBus.getDefault().post(new String("set_pwd"));
                //关闭找回密码的页面
                for (int i = 0; i < BaseActivity.activitys.size(); i++) {
                    Activity activity = BaseActivity.activitys.get(i);
                    if (null != activity) {
                        if (!activity.isFinishing()) {
                            if (activity instanceof PasswordBackActivity) {
                                activity.finish();
                            }
                        }
                    }
                }
                finish();
            } else {
                ToastUtils.showShortToast(this, jsonObject.getString("errMsg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast(this, "数据异常");
        }
    }

    @Override
    public void modifyPwdFail(String msg) {
        // The msg argument is ignored; every failure shows the same network toast.
        ToastUtils.showShortToast(this, "网络异常");
    }

}
