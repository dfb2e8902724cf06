/*
 * Lets the user set a new password after confirming a phone verification code. Three input fields
 * share one TextWatcher and one focus listener. onFocusChange records in mHasFocus which field
 * last changed focus, and onTextChanged uses that to show or hide the matching clear icon and to
 * enable the submit button through mFlag. onClick either requests an SMS code for the stored phone
 * number or, on submit, checks the inputs, hashes the password with MD5 and posts the user id,
 * hash and code, closing the screen when the reply's model field is true. initListener relies on
 * views found in initData and bound in onCreate.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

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

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.CommonUtils;
import com.landario.zuogongjiao.app.common.utils.DaoJishiUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.NetworkUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.SendPhoneCodeUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.wxapi.MD5;

import java.util.HashMap;

import org.json.JSONObject;

public class SettingPasswordActivity extends BaseActivity implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    private String mPhone;
    private ImageView mDeleteCodeImg;
    /**
     * Records which field last changed focus: 2 is the code, 3 the password and 4 the
     * confirmation. The starting value 1 matches none of these, so no clear icon reacts until some
     * field has changed focus.
     */
    private int mHasFocus = 1;
    private Button mCodeBt;

    @BindView(R.id.phone_et)
    TextView phone_et;
    private EditText mCodeEt;
    private EditText password_et;
    /**
     * True only while the code is non-empty and both password fields have at least six characters
     * after trimming. onTextChanged keeps this flag and the submit button's color in step.
     */
    private boolean mFlag = false;
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.password_delete_img_confirm)
    ImageView passwordDeleteImgConfirm;
    @BindView(R.id.password_et_confirm)
    EditText passwordEtConfirm;
    private String mUserId;
    private String login_type;
    private ImageView password_delete_img;
    private Button mOkBt;

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs for edits in any of the three fields. charSequence is the text of whichever field
     * changed, while mHasFocus picks the icon to update, so the two match only when the edited
     * field is the one that last changed focus.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (mHasFocus == 2) {
            if (charSequence.toString().length() > 0) {
                mDeleteCodeImg.setVisibility(View.VISIBLE);
            } else {
                mDeleteCodeImg.setVisibility(View.GONE);
            }
        } else if (mHasFocus == 3) {
            if (charSequence.toString().length() > 0) {
                password_delete_img.setVisibility(View.VISIBLE);
            } else {
                password_delete_img.setVisibility(View.GONE);
            }
        } else if (mHasFocus == 4) {
            if (charSequence.toString().length() > 0) {
                passwordDeleteImgConfirm.setVisibility(View.VISIBLE);
            } else {
                passwordDeleteImgConfirm.setVisibility(View.GONE);
            }
        }
        // Reads all three fields directly rather than charSequence, so the button state reflects
        // the whole form after every edit. For example, code 1234, password abc123 and
        // confirmation abc12 leave it grey, because 5 < 6.
        if (mCodeEt.getText().toString().length() > 0 && password_et.getText().toString().trim().length() >= 6 && passwordEtConfirm.getText().toString().trim().length() >= 6) {
            mOkBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.my_location, R.color.my_location));
            mFlag = true;
        } else {
            mOkBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.bt_gray, R.color.bt_gray));
            mFlag = false;

        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // The focus boolean is not checked, so a field losing focus also sets mHasFocus to that
        // field's number.
        switch (view.getId()) {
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
     * Bound through the annotation's id list rather than through setOnClickListener calls here. An
     * id that matches no case falls to default and does nothing.
     */
    @Override
    @OnClick({2131363716, 2131362226, 2131363667, 2131362304, 2131362307, 2131362060, 2131363715})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.delete_code_img:
                // The field is focused before it is cleared, so mHasFocus points at it when the
                // text change fires and this field's own clear icon is hidden.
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
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showShortToast(this, "请检查您的网络状态");
                    return;
                }
                // The phone number comes from the display field that initData fills from stored
                // login data. If nothing was stored, the request is skipped without a message.
                mPhone = phone_et.getText().toString();
                if (TextUtils.isEmpty(mPhone)) {
                    return;
                }
                final String CityCode = SPUtils.getString("CityCode", "");
                // The callback ignores the returned code, so the user's entry is only used when it
                // is sent with the submit request.
                SendPhoneCodeUtil.getSms(this, mPhone, CityCode, new SendPhoneCodeUtil.CodeCallback() {
                    @Override
                    public void callback(String code) {

                    }
                });
                //倒计时
                DaoJishiUtils.daoJiShi(mCodeBt, this);
                // The countdown and the grey background start as soon as the request is issued,
                // without waiting for the SMS callback.
                mCodeBt.setBackground(CommonUtils.setBackgroundShap(this, 3, R.color.bt_gray, R.color.bt_gray));

                break;
            case R.id.ok_bt:
                // mFlag already guarantees a non-empty code and two passwords of at least six
                // trimmed characters. A tap on the grey button therefore returns here and shows no
                // message.
                if (!mFlag) {
                    return;
                }
                if (TextUtils.isEmpty(mCodeEt.getText().toString())) {
                    ToastUtils.showShortToast(getApplicationContext(), "请输入手机验证码！");
                    return;
                }
                String s = password_et.getText().toString();
                String s1 = passwordEtConfirm.getText().toString();
                String code = mCodeEt.getText().toString();
                if (s.equals("") || s1.equals("")) {
                    ToastUtils.showShortToast(getApplicationContext(), "密码为空！");
                    return;
                }
                // Equality compares the untrimmed text while the length rule trims. For example,
                // "abc123 " and "abc123" both pass the length rule but fail here with the mismatch
                // toast.
                if (!s.equals(s1)) {
                    ToastUtils.showShortToast(getApplicationContext(), "两次密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast(this, "请输入验证码");
                    return;
                }
                // Only the MD5 hash of the password is sent, under the key pwd, together with the
                // code and the user id taken from Config.
                String s2 = MD5.Md5(password_et.getText().toString());
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", Config.getUserId());
                map.put("pwd", s2);
                map.put("verifyCode", code);
                RetrofitManage.getInstance().getService("https://api.transit-service.example:10038/").setPwd(map)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onError(String errMessage) {
                                ToastUtils.showLongToast(SettingPasswordActivity.this, "设置失败");
                            }

                            // A reply counts as success only when it parses as JSON holding a
                            // boolean model that is true. A false value, a missing key or
                            // unparsable text all end in the same failure toast as onError.
                            @Override
                            protected void onSuccess(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    boolean model = jsonObject.getBoolean("model");
                                    if (model) {
                                        finish();
                                    } else {
                                        ToastUtils.showLongToast(SettingPasswordActivity.this, "设置失败");

                                    }
                                } catch (Exception e) {
                                    ToastUtils.showLongToast(SettingPasswordActivity.this, "设置失败");

                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            default:
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.password_setting_activity;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mTvBusTitle and phone_et are annotation-bound fields, so this needs the ButterKnife bind
        // to have happened first; the other views are looked up here by id.
        mTvBusTitle.setText("设置密码");
        if (!TextUtils.isEmpty(LoginSpUtils.getString("phoneNo", ""))) {
            phone_et.setText(LoginSpUtils.getString("phoneNo", ""));
        }
        mCodeEt = findViewById(R.id.code_et);
        password_et = findViewById(R.id.password_et);
        mDeleteCodeImg = findViewById(R.id.delete_code_img);
        password_delete_img = findViewById(R.id.password_delete_img);
        mCodeBt = findViewById(R.id.code_bt);
        // The code button starts in the active color and the submit button in grey, which matches
        // mFlag starting as false.
        mCodeBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.my_location, R.color.my_location));
        mOkBt = findViewById(R.id.ok_bt);
        mOkBt.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.bt_gray, R.color.bt_gray));
        mUserId = getIntent().getStringExtra("userId");
        login_type = getIntent().getStringExtra("login_type");
        mUserId = getIntent().getStringExtra("userId");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bind runs after super.onCreate, so the layout from getLayoutId must be set by then
        // for the annotated views to be found.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // All three fields register this same activity as their watcher and focus listener. That
        // is why onTextChanged branches on mHasFocus and onFocusChange branches on the view id.
        mCodeEt.addTextChangedListener(this);
        mCodeEt.setOnFocusChangeListener(this);
        password_et.addTextChangedListener(this);
        password_et.setOnFocusChangeListener(this);
        passwordEtConfirm.addTextChangedListener(this);
        passwordEtConfirm.setOnFocusChangeListener(this);
    }

    /**
     * setFocusable and setFocusableInTouchMode come first because requestFocus does not give focus
     * to a view that cannot take it.
     */
    public void editTextFocs(EditText editText) {
        editText.setFocusable(true);// 设置输入框可聚集
        editText.setFocusableInTouchMode(true);// 设置触摸聚焦
        editText.requestFocus();// 请求焦点
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
