/*
 * Lets the user set a new password. It reads a phone number, a code and a notice text from the
 * launching Intent, shows the notice as scrolling text, and loads a captcha image as soon as data
 * is initialised. Tapping the image loads a new captcha. The confirm button checks that the three
 * fields are filled and that the two passwords match, then sends the phone number, an MD5 hash of
 * the password, the push registration ID and both codes to the server. On success the screen
 * closes and a MessageLoginBean(true) is posted on the default EventBus; otherwise the server's
 * errMsg is shown as a toast.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MessageLoginBean;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.MarqueeTextView;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.wxapi.MD5;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SettingPasswordActivity1 extends BaseActivity {
    @BindView(R.id.tv_login_notice)
    MarqueeTextView tvLoginNotice;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.pwd_show_img)
    ImageView pwdShowImg;
    @BindView(R.id.password_et_confirm)
    EditText passwordEtConfirm;
    @BindView(R.id.pwd_show_img_confirm)
    ImageView pwdShowImgConfirm;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    private String phoneNo;
    private String password;
    private String passwordConfirm;
    private String code;
    /**
     * Code handed in by the launching screen; login sends it alongside the captcha the user typed.
     */
    private String code1;
    /**
     * Notice text from the Intent, shown in the scrolling banner.
     */
    private String string;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves its field null, and phoneNo and code1 are then sent to the server
        // as they are.
        phoneNo = getIntent().getStringExtra("phoneNo");
        code1 = getIntent().getStringExtra("code");
        string = getIntent().getStringExtra("string");
        tvLoginNotice.setText(string);
        tvLoginNotice.startScroll();
        // The captcha is requested on entry, so the image is ready before the user reaches the
        // code field.
        getCode();
    }

    /**
     * Requests a captcha bound to this device's push registration ID. The reply is JSON whose
     * model.obj holds a Base64 image, which is decoded into ivCode.
     */
    private void getCode() {
        String registrationID = JPushInterface.getRegistrationID(context);
        LogUtils.dTag("JPush", "settingPassword:registrationID" + registrationID);
        RetrofitManage.getInstance().getService("http://api.example:10038/").getCode(registrationID)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        LogUtil.e(error);
                    }

                    @Override
                    protected void onSuccess(String o) {
                        // A missing key or bad Base64 is caught and only printed, and the old
                        // image stays. If the bytes decode but are not an image, decodeByteArray
                        // returns null and the view is cleared.
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            JSONObject obj = jsonObject.getJSONObject("model");
                            String data = obj.getString("obj");
                            byte[] decode = Base64.decode(data, Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                            ivCode.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The raw reply is logged whether or not parsing succeeded.
                        LogUtil.e(o);
                    }
                });
    }

    /**
     * One handler serves four views wired by the generated binding, and each case is chosen by
     * view ID.
     */
    @OnClick({R.id.iv_code, R.id.ok_bt, R.id.pwd_show_img, R.id.pwd_show_img_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                getCode();
                break;
            case R.id.ok_bt:
                // All three inputs are trimmed, so "abc " and "abc" count as the same password and
                // leading or trailing spaces are never sent.
                password = passwordEt.getText().toString().trim();
                passwordConfirm = passwordEtConfirm.getText().toString().trim();
                code = etCode.getText().toString().trim();
                // The checks run in order: password, confirmation, code, then equality. Only the
                // first failure shows a toast; for example, with every field empty only the
                // password message appears.
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showLongToast(this, "密码为空");
                } else if (TextUtils.isEmpty(passwordConfirm)) {
                    ToastUtils.showLongToast(this, "确认密码为空");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showLongToast(this, "验证码为空");
                } else {
                    if (password.equals(passwordConfirm)) {
                        login();
                    } else {
                        ToastUtils.showLongToast(this, "密码不一致");
                    }
                }
                break;
            case R.id.pwd_show_img:
                // Only an exact 0x90 switches to 0x81, and any other current type goes to the else
                // branch. The first tap on a field with a different starting type therefore sets
                // 0x90 and the visible icon.
                if (passwordEt.getInputType() == 0x90) {
                    passwordEt.setInputType(0x81);
                    pwdShowImg.setImageResource(R.drawable.icon_unvisible);
                } else {
                    passwordEt.setInputType(0x90);
                    pwdShowImg.setImageResource(R.drawable.icon_visible);
                }
                break;
            case R.id.pwd_show_img_confirm:
                // The same toggle for the confirmation field, kept independent of the first.
                if (passwordEtConfirm.getInputType() == 0x90) {
                    passwordEtConfirm.setInputType(0x81);
                    pwdShowImgConfirm.setImageResource(R.drawable.icon_unvisible);
                } else {
                    passwordEtConfirm.setInputType(0x90);
                    pwdShowImgConfirm.setImageResource(R.drawable.icon_visible);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Submits the new password. Only its MD5.Md5 hash is sent, code is the typed captcha, code1
     * comes from the Intent, and the registration ID fills two of smsSetPwd's arguments.
     */
    private void login() {
        String registrationID = JPushInterface.getRegistrationID(context);
        RetrofitManage.getInstance()
                .getService("https://api.example:10038/")
                .smsSetPwd(phoneNo, MD5.Md5(password), registrationID, code, code1, registrationID)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        LogUtil.e(error);
                    }

                    @Override
                    protected void onSuccess(String o) {
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            // getBoolean throws if "success" is absent; the catch swallows that,
                            // so neither the event nor a toast follows.
                            if (jsonObject.getBoolean("success")) {
                                // finish only schedules the close, so the event post on the next
                                // line still runs.
                                finish();
                                EventBus.getDefault().post(new MessageLoginBean(true));
                            } else {
                                ToastUtils.showLongToast(SettingPasswordActivity1.this, jsonObject.getString("errMsg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtil.e(o);
                    }
                });
    }

    /**
     * Views are bound here, after super.onCreate. The Unbinder that bind returns is not kept.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_password;
    }
}
