/*
 * Edits the user's nickname and sends it to the server with the rest of the stored profile.
 * initData shows the saved "screen_name" from the "user_login" preferences as the text field's
 * hint. When the user leaves through the back button or the system back key, the typed text is
 * committed under "screen_name", or the hint if nothing was typed, and updateUserInfo is then
 * called. updateUserInfo builds a JSON object from userName plus the other stored profile values
 * and sends it URL-encoded by HTTP GET. The close button empties both the text and the hint, so
 * leaving right after it saves an empty name.
 */
package com.landario.zuogongjiao.app.activity.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UserNameActivity extends BaseActivity {


    private static final String TAG = "UserNameActivity";
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    String sex = "1";//0代表女 1代表男
    String userCode = "";
    String type = "";
    private String userName;
    String iconURL = "image";
    String city = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_name);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tvBusTitle.setText("昵称");

        sp = getSharedPreferences("user_login", Context.MODE_PRIVATE);
        //显示上次退出之前显示的用户名
        String screen_name = sp.getString("screen_name", "1");
        // "1" is the default returned when no name is stored, so a stored name of exactly "1" is
        // also not shown as the hint.
        if (!screen_name.equals("1")){
            etUserName.setHint(screen_name);
        }
    }

    @OnClick({R.id.back_btn, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                userName = etUserName.getText().toString();
                // Example: with empty text and hint "abc", the saved name is "abc"; with typed
                // "xyz", the saved name is "xyz" whatever the hint.
                if (TextUtils.isEmpty(userName)) {
                    userName = etUserName.getHint().toString();
                }

                // updateUserInfo reads the name from the userName field set just above, not from
                // preferences, so the committed value and the uploaded value are the same string.
                editor = sp.edit();
                editor.putString("screen_name", userName);
                editor.commit();
                updateUserInfo();
                finish();
                break;
            case R.id.iv_close:
                // Clearing the hint as well means an empty field no longer falls back to the
                // previous name.
                etUserName.setHint("");
                etUserName.setText("");
                break;

        }
    }

    //更新用户信息

    private void updateUserInfo() {
        type = sp.getString("type", "0");
        userCode = sp.getString("userCode", "1");

        // Here sex is read back from preferences; "2" is sent only when no value was ever stored.
        sex = sp.getString("sex", "2");
        iconURL = sp.getString("profile_image_url", "3");
        city = sp.getString("city", "4");
        JSONObject param = new JSONObject();
        try {
            param.put("type", type);
            param.put("userCode", userCode);
            // cityCode is a fixed value; city comes from preferences.
            param.put("cityCode", "610300");
            param.put("userName", userName);
            param.put("sex", sex);
            param.put("iconURL", iconURL);
            param.put("city", city);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String paramStr = String.valueOf(param);
        // Uri.encode percent-encodes the JSON text so that it travels as one jsonStr query value.
        String url = "http://203.0.113.10:82/ebus/user/update?jsonStr=" + Uri.encode(paramStr);
        Log.i(TAG, "======url=====" + url);
        // The call is asynchronous and its reply is only logged, so the stored name stays as
        // committed whatever the server returns.
        HttpUtils.get(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "===response===" + response);


            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but the following lines still run in this
        // call, so the name is saved and uploaded as with the back button.
        super.onBackPressed();
        userName = etUserName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            userName = etUserName.getHint().toString();
        }

        editor = sp.edit();
        editor.putString("screen_name", userName);
        editor.commit();
        updateUserInfo();
    }

}
