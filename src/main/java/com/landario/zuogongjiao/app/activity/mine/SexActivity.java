/*
 * Lets the user pick a sex and sends it to the server along with the rest of the stored profile.
 * initData reads the saved value from the "user_login" preferences and shows only the radio button
 * for it. Tapping either row moves the mark and changes the sex field. Leaving through the
 * on-screen back button or the system back key commits sex to preferences and then calls
 * updateUserInfo. That method builds one JSON object from the in-memory sex plus the other profile
 * values in preferences, and sends it as a single URL-encoded query value by HTTP GET.
 */
package com.landario.zuogongjiao.app.activity.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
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

public class SexActivity extends BaseActivity {


    private static final String TAG = "SexActivity";
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    String sex = "1";//0代表女 1代表男
    String userCode = "";
    String type = "";
    String userName = "";
    String iconURL = "image";
    String city = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mine_sex);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tvBusTitle.setText("性别");
        // sp is set here, and both click handling and onBackPressed depend on it, so initData must
        // run before either of them.
        sp = getSharedPreferences("user_login", Context.MODE_PRIVATE);
        //获取性别
        sex = sp.getString("sex", "1");
        // A stored value other than "1" or "0" changes neither button, which leaves the layout's
        // own visibility in place.
        if (sex.equals("1")) {
            rbMan.setVisibility(View.VISIBLE);
            rbWoman.setVisibility(View.GONE);
        } else if (sex.equals("0")) {
            rbMan.setVisibility(View.GONE);
            rbWoman.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back_btn, R.id.rl_man, R.id.rl_woman})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:

                editor = sp.edit();
                editor.putString("sex", sex);
                editor.commit();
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
    //更新用户信息

    private void updateUserInfo() {
        // These defaults are returned only when a key is absent. In that case they are sent to the
        // server as they are; for example, a missing "city" goes out as "4".
        type = sp.getString("type", "0");
        userCode = sp.getString("userCode", "1");
        userName = sp.getString("screen_name", "2");
        iconURL = sp.getString("profile_image_url", "3");
        city = sp.getString("city", "4");
        JSONObject param = new JSONObject();
        try {
            param.put("type", type);
            param.put("userCode", userCode);
            // cityCode is a fixed value, unlike city, which comes from preferences.
            param.put("cityCode", "610300");
            param.put("userName", userName);
            param.put("sex", sex);
            param.put("iconURL", iconURL);
            param.put("city", city);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The whole JSON text is percent-encoded so its quotes, braces and commas travel as one
        // jsonStr query value.
        String paramStr = Uri.encode(String.valueOf(param));
        String url = "http://203.0.113.10:82/ebus/user/update?jsonStr=" + paramStr;
        Log.i(TAG, "======url=====" + url);
        // The request is asynchronous and finish() is called before it completes. The response is
        // only logged, so the server's answer changes nothing on the device.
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

    //监听点击Android返回键

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but the following lines still run in this
        // call, so saving and uploading happen just as with the back button.
        super.onBackPressed();
        editor = sp.edit();
        editor.putString("sex", sex);
        editor.commit();
        updateUserInfo();

    }

}
