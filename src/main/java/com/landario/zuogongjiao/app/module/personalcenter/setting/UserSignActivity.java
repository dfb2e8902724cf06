/*
 * Edits the user's signature. initData loads "sign" from the "user_login" preferences into the
 * EditText. Leaving by the back button or the back key writes the text back to preferences and
 * posts it with the user id and app version to /appUser/updateByUserId. Both HTTP callbacks are
 * empty, so the local value stays saved whatever the server returns.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 修改签名
 *
 */
public class UserSignActivity extends BaseActivity {
    private static final String TAG = "UserSignActivity";
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.et_user_name)
    EditText etUserSign;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Shared between the exit paths and updateUserInfo; it must hold the new text before
     * updateUserInfo runs, because that method reads this field rather than a parameter.
     */
    private String sign;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_sign);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tvBusTitle.setText("签名");
        sp = getSharedPreferences("user_login", MODE_PRIVATE);
        sign = sp.getString("sign", "");
        if (!TextUtils.isEmpty(sign)) {
            etUserSign.setText(sign);
            // Puts the cursor after the loaded text.
            etUserSign.setSelection(sign.length());
        }
        etUserSign.setFocusable(true);
    }

    @OnClick({R.id.back_btn, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                sign = etUserSign.getText().toString();
                // The back button falls back to the hint when the field is empty, so clearing the
                // field stores the hint text.
                if (TextUtils.isEmpty(sign)) {
                    if (etUserSign.getHint() != null) {
                        sign = etUserSign.getHint().toString();
                    }
                }
                editor = sp.edit();
                editor.putString("sign", sign);
                // commit writes synchronously, so the value is stored before finish runs.
                editor.commit();
                updateUserInfo();
                finish();
                break;
            case R.id.iv_close:
                // Only clears the field; nothing is saved until the user leaves.
                etUserSign.setText("");
                break;
            default:
                break;
        }
    }

    private void updateUserInfo() {
        // Reads the "userID" key, defaulting to "1" when it is absent.
        String userId = sp.getString("userID", "1");
        FormBody.Builder builder = new FormBody.Builder();
        FormBody build = builder.add("sign", sign)
                .add("userid", userId)
                .add("v",PhoneInfoUtil.getVersionName(context))
                .build();

        String url = Config.normlUrl + "/appUser/updateByUserId";
        Log.i(TAG, "======url=====" + url);
        try {
            // Both callbacks are empty: neither a failure nor the response body changes anything
            // on screen or in preferences.
            HttpUtils.post_k_v(url, build, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike the back button, this path has no hint fallback, so an empty field stores an
            // empty string; it also does not call finish itself.
            sign = etUserSign.getText().toString();
            editor = sp.edit();
            editor.putString("sign", sign);
            editor.commit();
            updateUserInfo();
        }
        return false;
    }
}
