/*
 * Lets the user edit their nickname and save it. initData fills the field from the "screen_name"
 * value in LoginSpUtils. Leaving through the back button or the hardware Back key saves any
 * non-empty text under "screen_name", posts it with the stored user id through HttpUtils, and
 * finishes the activity without waiting for the reply. The reply is handled later in an OkHttp
 * callback. The close icon only clears the field.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Description: 用户名称
 */
public class UserNameActivity extends BaseActivity {
    private static final String TAG = "UserNameActivity";
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvBusTitle.setText("昵称");
        etUserName.setHint("请输入您的昵称");
        // An empty stored value means no nickname is saved, so the field is left blank and shows
        // the hint.
        String userName = LoginSpUtils.getString("screen_name", "");
        if (!TextUtils.isEmpty(userName)) {
            etUserName.setText(userName);
            // The cursor goes to the end of the text but no further than index 15, so a
            // 20-character name puts it at 15 and a 6-character name at 6.
            if (userName.length() >= 15) {
                etUserName.setSelection(15);
            } else {
                etUserName.setSelection(userName.length());
            }
        }
    }

    @OnClick({R.id.back_btn, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn: {
                // The text is written to LoginSpUtils before the request is sent, so the local
                // copy changes whatever the server replies. Empty text leaves the stored name as
                // it was.
                String userName = etUserName.getText().toString();
                if (!TextUtils.isEmpty(userName)) {
                    LoginSpUtils.putString("screen_name", userName);
                    updateUserInfo(userName);
                }
                // finish runs whether or not a request was sent, and any server reply arrives
                // afterwards in the callback.
                finish();
                break;
            }
            case R.id.iv_close: {
                etUserName.setText("");
                break;
            }
        }
    }

    private void updateUserInfo(String userName) {
        // When no user id has been stored, "1" is sent in its place.
        String userId = LoginSpUtils.getString("userId_1", "1");
        FormBody body = new FormBody.Builder()
                .add("userName", userName)
                .add("userId", userId)
                .build();
        try {
            HttpUtils.post_k_v("http://ebus.example:10038//api/baseUser/updateByUserId", body, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        JSONObject jsonObject1 = new JSONObject(json);
                        // Only resultCode 4007 is acted on: it shows the server's errMsg and opens
                        // LoginActivity. Other codes are ignored, and parse errors are only
                        // printed.
                        if (jsonObject1.getInt("resultCode") == 4007) {
                            ToastUtils.showLongToast(UserNameActivity.this, jsonObject1.getString("errMsg"));
                            Intent intent = new Intent(UserNameActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the back_btn branch for the hardware Back key, acting only on the key-down event,
     * then returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {//按下返回键
                String userName = etUserName.getText().toString();
                if (!TextUtils.isEmpty(userName)) {
                    LoginSpUtils.putString("screen_name", userName);
                    updateUserInfo(userName);
                }
                finish();
            }
        }
        return false;
    }
}
