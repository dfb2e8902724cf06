/*
 * Edits the user's city in a single text field, reusing the user-name layout. initData fills the
 * field from the "city" value in LoginSpUtils. Leaving through back_btn or the hardware back key
 * saves non-empty text locally and posts it with updateUserInfo, then finishes the screen. The
 * close icon only clears the field. Of the server's replies, only resultCode 4007 has an effect:
 * it shows errMsg and opens LoginActivity.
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
 * <p>修改地区
 */
public class CityActivity extends BaseActivity {

    private static final String TAG = "CityActivity";
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.et_user_name)
    EditText etCity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvBusTitle.setText("地区");
        etCity.setHint("请输入您的位置");
        String city = LoginSpUtils.getString("city", "");
        if (!TextUtils.isEmpty(city)) {
            etCity.setText(city);
            // The cursor is capped at position 10. A 12-character city puts it after the tenth
            // character, while a 4-character city puts it at the end.
            if (city.length() >= 10) {
                etCity.setSelection(10);
            } else {
                etCity.setSelection(city.length());
            }
        }
    }

    @OnClick({R.id.back_btn, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // The text is not trimmed. An empty field skips both the save and the request, but
                // the screen still closes.
                String trim = etCity.getText().toString();
                if (!TextUtils.isEmpty(trim)) {
                    LoginSpUtils.putString("city", trim);
                    updateUserInfo(trim);
                }
                finish();
                break;
            case R.id.iv_close:
                etCity.setText("");
                break;
        }
    }

    private void updateUserInfo(String trim) {
        // When "userId_1" is missing, the user id falls back to "1".
        String userId = LoginSpUtils.getString("userId_1", "1");
        FormBody formBody = new FormBody.Builder()
                .add("cityName",trim)
                .add("userId",userId)
                .build();
        try {
            // The request is asynchronous, so the reply arrives after the caller has already
            // called finish().
            HttpUtils.post_k_v("http://app.example:10038//api/baseUser/updateByUserId", formBody, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // The has() check makes a reply without resultCode be ignored instead of
                        // throwing.
                        if (jsonObject.has("resultCode")&&jsonObject.getInt("resultCode") == 4007) {
                            ToastUtils.showLongToast(CityActivity.this,jsonObject.getString("errMsg"));
                            Intent intent = new Intent(CityActivity.this, LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On key down, back runs the same save-and-finish path as back_btn. False is returned for
        // every key and super is never called.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    String trim = etCity.getText().toString();
                    if (!TextUtils.isEmpty(trim)) {
                        LoginSpUtils.putString("city", trim);
                        updateUserInfo(trim);
                    }
                    finish();
                    break;
            }
        }
        return false;
    }

}
