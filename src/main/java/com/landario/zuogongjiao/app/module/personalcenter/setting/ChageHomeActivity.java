/*
 * Lets a logged-in user switch the home screen between two styles, stored as "0" or "1" under the
 * home_type preference. A tap on either option stores its code in mType. It stops with a toast if
 * that code already matches the stored preference, and sends a logged-out user to LoginActivity.
 * Otherwise it calls getHomeType, which sends the code and user id to the server. On success it
 * saves the confirmed style, starts MainActivity or HomeActivity and finishes the other activities
 * in the activitys list.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeActivity;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ChageHomeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    /**
     * Chosen style code, "0" or "1". onClick sets it before getHomeType reads it.
     */
    private String mType;
    @OnClick({R.id.type1_tv, R.id.type2_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type1_tv:
                mType = "0";
                // A missing preference counts as "0", so with nothing stored the first option is
                // treated as already active and only a toast appears.
                if ("0".equals(SPUtils.getString("home_type","0"))) {
                    ToastUtils.showShortToast(ChageHomeActivity.this, "当前已是默认风格");
                    return;
                }
                break;
            case R.id.type2_tv:
                mType = "1";
                if ("1".equals(SPUtils.getString("home_type","0"))) {
                    ToastUtils.showShortToast(ChageHomeActivity.this, "当前已是默认风格");
                    return;
                }
                break;
        }
        // The login check runs after the same-style check. A logged-out user who taps the active
        // style sees the toast, not the login screen.
        if (TextUtils.isEmpty(Config.getUserId())) {
            //未登录
            Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        getHomeType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chage_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("切换首页");
    }

    /**
     * Sends homeType and userId as query parameters and handles the reply asynchronously. mType
     * must already be set by onClick.
     */
    public void getHomeType(){
        HashMap<String, String> params = new HashMap<>();
        params.put("homeType",mType);
        params.put("userId",Config.getUserId());
        OkHttpUtils
                .get()
                .addHeader("Accept-Encoding","")
                .addHeader("accessToken",BaseApplication.accessToken)
                .url("https://app.example:10038//api/serviceIp/updateHomeType")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int resultCode = jsonObject.getInt("resultCode");
                            // resultCode 4007 shows the server's errMsg and opens LoginActivity
                            // without touching the stored style.
                            if (resultCode == 4007) {
                                ToastUtils.showShortToast(ChageHomeActivity.this,jsonObject.getString("errMsg"));
                                Intent intent = new Intent(ChageHomeActivity.this, LoginActivity.class);
                                startActivity(intent);
                                return;
                            }
                            // Only code 1001 with a homeType that is non-empty and not "-1"
                            // changes anything. Other replies leave the screen as it is, and a
                            // JSON error only reaches the catch below and is printed.
                            if (resultCode == 1001){
                                JSONObject model = jsonObject.getJSONObject("model");
                                String homeType = model.getString("homeType");
                                // The stored style comes from the server's homeType, not from
                                // mType. "1" selects HomeActivity. Any other accepted value, such
                                // as "0" or "2", stores "0" and selects MainActivity.
                                if (!TextUtils.isEmpty(homeType)&&!"-1".equals(homeType)){
                                    SPUtils.putBoolean("isFrash",true);
                                    if ("1".equals(homeType)){
                                        Intent intent = new Intent(ChageHomeActivity.this, HomeActivity.class);
                                        intent.putExtra("chageHome","1");
                                        SPUtils.putString("home_type","1");
                                        LogUtil.e("ChangeHotemActivity-----Config.home_type 1");
                                        startActivity(intent);
                                        // The new home activity is started first, and then every
                                        // other unfinished activity is finished, this screen
                                        // included. Any existing HomeActivity instance is also
                                        // kept, because of the instanceof check.
                                        for (int i = 0; i < activitys.size(); i++) {
                                            Activity activity = activitys.get(i);
                                            if (activity != null&&!activity.isFinishing()&&!(activity instanceof HomeActivity)) {
                                                activity.finish();
                                            }
                                        }
                                    }else {
                                        Intent intent = new Intent(ChageHomeActivity.this, MainActivity.class);
                                        SPUtils.putString("home_type","0");
                                        intent.putExtra("chageHome","1");
                                        LogUtil.e("ChangeHotemActivity-----Config.home_type 0");
                                        startActivity(intent);
                                        // Same sweep as above, keeping instances of MainActivity
                                        // instead.
                                        for (int i = 0; i < activitys.size(); i++) {
                                            Activity activity = activitys.get(i);
                                            if (activity != null&&!activity.isFinishing()&&!(activity instanceof MainActivity)) {
                                                activity.finish();
                                            }
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });

    }
}
