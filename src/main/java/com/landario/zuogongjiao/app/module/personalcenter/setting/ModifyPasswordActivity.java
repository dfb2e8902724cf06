/*
 * Changes the password for the user id from Config. onViewClicked handles the back button, the
 * forgot-password link, which opens PasswordBackActivity, and the save button. Save checks the
 * three fields, then send posts the user id and MD5.Md5 values of both passwords as JSON. A reply
 * with resultCode "1001" shows success and closes the screen; any other code shows the server's
 * errMsg and keeps it open.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.wxapi.MD5;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.my_service_back)
    ImageView myServiceBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_new_password)
    EditText etConfirmNewPassword;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.forget_tv)
    TextView forgetTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and connects onViewClicked through ButterKnife.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.my_service_back, R.id.bt_save,R.id.forget_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_service_back:
                finish();
                break;
            case R.id.bt_save:
                String oldPwd = etOldPassword.getText().toString();
                String newPwd = etNewPassword.getText().toString();
                String confirmnewPwd = etConfirmNewPassword.getText().toString();

                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showShortToast(this, "请填写旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showShortToast(this, "请填写新密码");
                    return;
                }
                if (TextUtils.isEmpty(confirmnewPwd)) {
                    ToastUtils.showShortToast(this, "请填写新密码");
                    return;
                }
                // Length is checked on the old password and the confirmation. Because the new
                // password must equal the confirmation next, a short new one still stops here: old
                // "abcdef" with new and confirm "abcde" gets the at-least-6 toast.
                if (oldPwd.length() < 6 || confirmnewPwd.length() < 6) {
                    ToastUtils.showShortToast(this, "密码至少6位");
                    return;
                }

                // Equality is checked after length, so entries that are both short and mismatched
                // get the length message first.
                if (!newPwd.equals(confirmnewPwd)) {
                    ToastUtils.showShortToast(this, "新密码不一致,请重新填写");
                    return;
                }

                // Exceptions thrown while building the request are only printed.
                try {
                    send(oldPwd, newPwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.forget_tv:
                Intent forget=new Intent();
                forget.setClass(this, PasswordBackActivity.class);
                startActivity(forget);
                break;
        }
    }

    private void send(String oldPwd, String newPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", Config.getUserId());
        // Both passwords pass through MD5.Md5 before being put into the request.
        params.put("oldPassword", MD5.Md5(oldPwd));
        params.put("newPassword", MD5.Md5(newPwd));
        //将参数放入到json中
        Gson gson = new Gson();

        // Gson turns the map into a single JSON object with keys userId, oldPassword and
        // newPassword. Their order follows HashMap iteration.
        String json = gson.toJson(params);
        RetrofitManage.getInstance().getService("https://api.example:10038/")
                .sendPassword(json)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String msg) {
                ToastUtils.showShortToast(ModifyPasswordActivity.this, "修改失败");
            }

            @Override
            protected void onSuccess(String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String resultCode = jsonObject.getString("resultCode");
                    // getString turns a numeric resultCode into text, so 1001 sent as a number
                    // also matches. A missing errMsg throws and falls into the catch, which shows
                    // the failure toast.
                    if (!resultCode.equals("1001")) {
                        String errMsg = jsonObject.getString("errMsg");
                        ToastUtils.showShortToast(ModifyPasswordActivity.this, errMsg);
                        return;
                    } else {
                        ToastUtils.showShortToast(ModifyPasswordActivity.this, "修改成功");
                    }
                    // Reached only when resultCode is "1001", and closes the screen.
                    finish();
                } catch (Exception e) {
                    ToastUtils.showShortToast(ModifyPasswordActivity.this, "修改失败");
                    e.printStackTrace();
                }
            }
        });

    }


}
