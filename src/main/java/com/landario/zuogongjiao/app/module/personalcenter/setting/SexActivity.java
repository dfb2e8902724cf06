/*
 * Lets the user pick a gender, saves it locally and sends it to the server when the screen is
 * left. Each option's radio button works as a check mark through its visibility: "1" shows the man
 * mark and "0" shows the woman mark. Taps only change the `sex` field, and leaving by either the
 * title back button or the hardware back key saves that field to `LoginSpUtils` and posts it.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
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

public class SexActivity extends BaseActivity {

    private static final String TAG = "SexActivity";
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    /**
     * Holds the current choice: "1", "0", or the stored value. With no stored value it stays empty
     * until a row is tapped.
     */
    String sex="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_sex;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        tvBusTitle.setText("性别");
        sex = LoginSpUtils.getString("sex", "");
        // A stored value other than "0" or "1", including none, hides both marks.
        if (sex.equals("0")) {
            rbMan.setVisibility(View.GONE);
            rbWoman.setVisibility(View.VISIBLE);
        } else if (sex.equals("1")) {
            rbMan.setVisibility(View.VISIBLE);
            rbWoman.setVisibility(View.GONE);
        } else {
            rbMan.setVisibility(View.GONE);
            rbWoman.setVisibility(View.GONE);
        }
    }


    /**
     * Row taps update the mark and `sex` only. Nothing is saved until back is pressed.
     */
    @OnClick({R.id.back_btn, R.id.rl_man, R.id.rl_woman})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Saves locally before the upload, then closes without waiting for the server
                // reply.
                LoginSpUtils.putString("sex", sex);
                updateUserInfo();
                finish();
                break;
            case R.id.rl_man:
                rbMan.setVisibility(View.VISIBLE);
                rbWoman.setVisibility(View.GONE);
                sex = "1";
                break;
            case R.id.rl_woman:
                rbMan.setVisibility(View.GONE);
                rbWoman.setVisibility(View.VISIBLE);
                sex = "0";
                break;
        }
    }

    /**
     * Posts `sex` and the stored user id as form fields. If `userId_1` is missing, the default "1"
     * is sent. Network failures are ignored.
     */
    private void updateUserInfo() {
        String userId = LoginSpUtils.getString("userId_1", "1");

        FormBody requestBody = new FormBody.Builder()
                .add("sex",sex)
                .add("userId", userId)
                .build();
        try {
            HttpUtils.post_k_v("http://api.example:10038//api/baseUser/updateByUserId", requestBody, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String jsonString = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        int resultCode = jsonObject.getInt("resultCode");
                        // Code 4007 shows the server message and opens the login screen; other
                        // codes are not acted on.
                        if (resultCode == 4007) {

                            ToastUtils.showShortToast(SexActivity.this,jsonObject.getString("errMsg"));
                            Intent loginIntent = new Intent(SexActivity.this, LoginActivity.class);
                            startActivity(loginIntent);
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
     * The back key saves and uploads the same way as the title back button, then finishes. Every
     * key-down event returns false, and the method returns false for all other events too.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                LoginSpUtils.putString("sex", sex);
                updateUserInfo();
                finish();
            }
            return false;
        }
        return false;
    }
}
