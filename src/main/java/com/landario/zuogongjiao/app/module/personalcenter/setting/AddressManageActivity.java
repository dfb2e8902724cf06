/*
 * Lets the user set a home address, a school or company address, and morning and evening commute
 * times, keeps them in preferences and sends them to a server. initData fills the screen from
 * preferences and picks 09:00 and 18:00 when any stored time part is missing. Address picks come
 * back from SearchActivity and time picks from AddressSetTimeActicty through onActivityResult,
 * which updates the fields. Each time is held as three wheel indices: half of day (0 or 1), hour
 * (0 to 11) and tens of minutes (0 to 5). Every display string is built from them the same way.
 * Save validates, writes to preferences, uploads and closes.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 功能描述：地址管理
 */

public class AddressManageActivity extends BaseActivity {

    /**
     * These request codes tell onActivityResult and resultData which picker answered. resultData
     * compares against the literals 30 and 40, so these values must stay in step with it.
     */
    private final int HOME_CODE = 10;
    private final int SCHOLL_CODE = 20;//公司或学校
    private final int WORKTIME_CODE = 30;//上班时间
    private final int AFTERTIME_CODE = 40;//下班时间
    @BindView(R.id.address_manage_tv_home)
    TextView mAddressManageTvHome;
    @BindView(R.id.address_manage_tv_scholl)
    TextView mAddressManageTvScholl;
    @BindView(R.id.address_manage_tv_worktime)
    TextView mAddressManageTvWorktime;
    @BindView(R.id.address_manage_tv_aftertime)
    TextView mAddressManageTvAftertime;
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    /**
     * The current choices live in these fields and reach preferences only when a save passes
     * validation.
     */
    private String addressHomeName;
    private String addressSchollName;
    private String addressHomeLat;
    private String addressHomeLng;
    private String addressSchollLat;
    private String addressSchollLng;


    /**
     * These are wheel indices in the same order as AddressSetTimeActicty uses; -1 read from
     * preferences means the part was never set.
     */
    private int mWorkTimeNoonCurrentItem;//上班noon
    private int mWorkTimeHourCurrentItem;//上班hour
    private int mWorkTimeMinsCurrentItem;//上班mins
    private int mAftertimeNoonCurrentItem;//下班noon
    private int mAftertimeHourCurrentItem;//下班hour
    private int mAftertimeMinsCurrentItem;//下班mins


    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manage;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        tvBusTitle.setText("地址管理");


        //初始化上班时间
        mWorkTimeNoonCurrentItem = SPUtils.getInt("workTimeNoonCurrentItem", -1);
        mWorkTimeHourCurrentItem = SPUtils.getInt("workTimeHourCurrentItem", -1);
        mWorkTimeMinsCurrentItem = SPUtils.getInt("workTimeMinsCurrentItem", -1);
        String time = "09:00";
        // All three parts must be stored. Otherwise the fields fall back to noon 0, hour 9 and
        // mins 0, which match the default text.
        if (mWorkTimeNoonCurrentItem != -1 && mWorkTimeHourCurrentItem != -1 && mWorkTimeMinsCurrentItem != -1) {
            if (mWorkTimeNoonCurrentItem == 0) {
                // Morning time: the hour is padded to two digits and the minute index is followed
                // by a literal 0, so hour 8 and mins 3 give "08:30".
                time = String.format("%02d", mWorkTimeHourCurrentItem) + ":" + mWorkTimeMinsCurrentItem + "0";
            } else if (mWorkTimeNoonCurrentItem == 1) {
                // Afternoon time: the two ints are added before the string concatenation, so hour
                // 5 becomes 17 and mins 0 gives "17:00".
                time = mWorkTimeHourCurrentItem + 12 + ":" + mWorkTimeMinsCurrentItem + "0";
            }
        } else {
            // These defaults match "09:00", so a save without any edit stores 09:00.
            mWorkTimeNoonCurrentItem = 0;
            mWorkTimeHourCurrentItem = 9;
            mWorkTimeMinsCurrentItem = 0;
        }
        mAddressManageTvWorktime.setText(time);

        //初始化下班时间
        mAftertimeNoonCurrentItem = SPUtils.getInt("aftertimeNoonCurrentItem", -1);
        mAftertimeHourCurrentItem = SPUtils.getInt("aftertimeHourCurrentItem", -1);
        mAftertimeMinsCurrentItem = SPUtils.getInt("aftertimeMinsCurrentItem", -1);
        String time0 = "18:00";
        if (mAftertimeNoonCurrentItem != -1 && mAftertimeHourCurrentItem != -1 && mAftertimeMinsCurrentItem != -1) {
            if (mAftertimeNoonCurrentItem == 0) {
                time0 = String.format("%02d", Integer.valueOf(mAftertimeHourCurrentItem)) + ":" + mAftertimeMinsCurrentItem + "0";
            } else if (mAftertimeNoonCurrentItem == 1) {
                time0 = mAftertimeHourCurrentItem + 12 + ":" + mAftertimeMinsCurrentItem + "0";
            }
        } else {
            // Noon 1, hour 6 and mins 0 format to the 18:00 shown by default.
            mAftertimeNoonCurrentItem = 1;
            mAftertimeHourCurrentItem = 6;
            mAftertimeMinsCurrentItem = 0;
        }
        mAddressManageTvAftertime.setText(time0);

        //初始化公司或学校
        addressSchollName = SPUtils.getString("addressSchollName", "请设置");
        mAddressManageTvScholl.setText(addressSchollName);


        //初始化地址家
        addressHomeName = SPUtils.getString("addressHomeName", "请设置");
        mAddressManageTvHome.setText(addressHomeName);


        //初始化经纬度
        addressSchollLat = SPUtils.getString("addressSchollLat", "");
        addressSchollLng = SPUtils.getString("addressSchollLng", "");

        addressHomeLat = SPUtils.getString("addressHomeLat", "");
        addressHomeLng = SPUtils.getString("addressHomeLng", "");

    }

    //保存数据至sf
    private void backIntent() {
        // Both checks return before anything is written, so a save with either address unset
        // changes no preference and leaves the screen open.
        if (TextUtils.isEmpty(addressHomeLat) || TextUtils.isEmpty(addressHomeLng)) {
            ToastUtils.showShortToast(context, "请选择您家的地址");
            return;
        }
        if (TextUtils.isEmpty(addressSchollLat) || TextUtils.isEmpty(addressSchollLng)) {
            ToastUtils.showShortToast(context, "请选择您学校或公司地址");
            return;
        }

        //上下班时间操作放在Activity返回的地方上面,保证无论无论是否更改时间,都能被存储
        SPUtils.putInt("workTimeNoonCurrentItem", mWorkTimeNoonCurrentItem);
        SPUtils.putInt("workTimeHourCurrentItem", mWorkTimeHourCurrentItem);
        SPUtils.putInt("workTimeMinsCurrentItem", mWorkTimeMinsCurrentItem);
        SPUtils.putInt("aftertimeNoonCurrentItem", mAftertimeNoonCurrentItem);
        SPUtils.putInt("aftertimeHourCurrentItem", mAftertimeHourCurrentItem);
        SPUtils.putInt("aftertimeMinsCurrentItem", mAftertimeMinsCurrentItem);

        // Each key is written only when its value is nonempty; otherwise the stored value stays in
        // place.
        if (!TextUtils.isEmpty(addressSchollName)) {
            SPUtils.putString("addressSchollName", addressSchollName);
        }
        if (!TextUtils.isEmpty(addressHomeName)) {
            SPUtils.putString("addressHomeName", addressHomeName);
        }
        if (!TextUtils.isEmpty(addressSchollLat)) {
            SPUtils.putString("addressSchollLat", addressSchollLat);
        }
        if (!TextUtils.isEmpty(addressSchollLng)) {
            SPUtils.putString("addressSchollLng", addressSchollLng);
        }

        if (!TextUtils.isEmpty(addressHomeLat)) {
            SPUtils.putString("addressHomeLat", addressHomeLat);
        }
        if (!TextUtils.isEmpty(addressHomeLng)) {
            SPUtils.putString("addressHomeLng", addressHomeLng);
        }

        //进行网络请求,上传上下班时间
        uploadData();

        finish();
    }

    //进行网络请求,上传上下班时间
    private void uploadData() {
        // The times stay empty when any part is -1; the formatting is the same as in initData.
        // After initData has run, none of the fields is -1.
        String upTime = "";
        String downTime = "";

        if (mWorkTimeNoonCurrentItem != -1 && mWorkTimeHourCurrentItem != -1 && mWorkTimeMinsCurrentItem != -1) {
            if (mWorkTimeNoonCurrentItem == 0) {
                upTime = String.format("%02d", mWorkTimeHourCurrentItem) + ":" + mWorkTimeMinsCurrentItem + "0";
            } else if (mWorkTimeNoonCurrentItem == 1) {
                upTime = mWorkTimeHourCurrentItem + 12 + ":" + mWorkTimeMinsCurrentItem + "0";
            }
        }

        if (mAftertimeNoonCurrentItem != -1 && mAftertimeHourCurrentItem != -1 && mAftertimeMinsCurrentItem != -1) {
            if (mAftertimeNoonCurrentItem == 0) {
                downTime = String.format("%02d", mAftertimeHourCurrentItem) + ":" + mAftertimeMinsCurrentItem + "0";
            } else if (mAftertimeNoonCurrentItem == 1) {
                downTime = mAftertimeHourCurrentItem + 12 + ":" + mAftertimeMinsCurrentItem + "0";
            }
        }

        // This raw map is turned into a query string by GetParamsUrl and appended to the request
        // URL.
        HashMap params = new HashMap<>();
        params.put("addressUserId", Config.getUserId());
        params.put("cityCode", SPUtils.getString("CityCode", ""));
        params.put("downTime", downTime);
        // Addresses come from the preferences that backIntent has just written, while the times
        // come from the fields.
        params.put("firmLatitude", SPUtils.getString("addressSchollLat", ""));
        params.put("firmLongitude", SPUtils.getString("addressSchollLng", ""));
        params.put("firmName", SPUtils.getString("addressSchollName", ""));
        params.put("homeLatitude", SPUtils.getString("addressHomeLat", ""));
        params.put("homeLongitude", SPUtils.getString("addressHomeLng", ""));
        params.put("homeName", SPUtils.getString("addressHomeName", ""));
        params.put("upTime", upTime);

        HttpUtils.get("http://ebus.example:10038//api/addressMana/addition" + GetParamsUrl.getUrl(params), new StringCallback() {
            // Network failures are ignored.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("resultCode")) {
                        int resultCode = jsonObject.getInt("resultCode");
                        // Result code 4007 shows the server's errMsg and opens LoginActivity; any
                        // other code, or a missing key, is ignored.
                        if (resultCode == 4007) {
                            ToastUtils.showLongToast(AddressManageActivity.this, jsonObject.getString("errMsg"));
                            Intent intent = new Intent(AddressManageActivity.this, LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Address rows open SearchActivity with type 4. Time rows open the picker with the current
     * indices, so the wheels start at the present value.
     */
    @OnClick({R.id.address_manage_home, R.id.address_manage_scholl, R.id.address_manage_worktime, R.id.address_manage_aftertime, R.id.save})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.address_manage_home://编辑家的地址

                intent = new Intent(UIUtils.getContext(), SearchActivity.class);
                intent.putExtra("type", 4);
                startActivityForResult(intent, HOME_CODE);
                break;
            case R.id.address_manage_scholl://编辑公司学校的地址
                intent = new Intent(UIUtils.getContext(), SearchActivity.class);
                intent.putExtra("type", 4);
                startActivityForResult(intent, SCHOLL_CODE);
                break;
            case R.id.address_manage_worktime://编辑上班时间
                intent = new Intent(UIUtils.getContext(), AddressSetTimeActicty.class);
                intent.putExtra("title", "上班时间");
                intent.putExtra("noonCurrentItem", mWorkTimeNoonCurrentItem);
                intent.putExtra("hourCurrentItem", mWorkTimeHourCurrentItem);
                intent.putExtra("minsCurrentItem", mWorkTimeMinsCurrentItem);
                startActivityForResult(intent, WORKTIME_CODE);
                break;
            case R.id.address_manage_aftertime://编辑下班时间
                intent = new Intent(UIUtils.getContext(), AddressSetTimeActicty.class);
                intent.putExtra("title", "下班时间");
                intent.putExtra("noonCurrentItem", mAftertimeNoonCurrentItem);
                intent.putExtra("hourCurrentItem", mAftertimeHourCurrentItem);
                intent.putExtra("minsCurrentItem", mAftertimeMinsCurrentItem);
                startActivityForResult(intent, AFTERTIME_CODE);
                break;
            case R.id.save:
                backIntent();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0 is handled. It is what AddressSetTimeActicty returns on confirm and
        // also the platform's canceled code. A dismissed picker therefore arrives here with null
        // data and is stopped by the null checks.
        if (resultCode == 0) {
            switch (requestCode) {
                case HOME_CODE:
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    // A pick replaces the name and both coordinates together; the label changes
                    // only when a name came back.
                    addressHomeName = bundle.getString("name");
                    addressHomeLat = bundle.getString("lat");
                    addressHomeLng = bundle.getString("lng");
                    if (!TextUtils.isEmpty(addressHomeName)) {
                        mAddressManageTvHome.setText(addressHomeName);
                    }
                    break;
                case SCHOLL_CODE:
                    if (data == null) {
                        return;
                    }
                    Bundle bundle0 = data.getExtras();
                    addressSchollName = bundle0.getString("name");
                    addressSchollLat = bundle0.getString("lat");
                    addressSchollLng = bundle0.getString("lng");
                    if (!TextUtils.isEmpty(addressSchollName)) {
                        mAddressManageTvScholl.setText(addressSchollName);
                    }
                    break;
                case WORKTIME_CODE:
                    if (data == null) {
                        return;
                    }
                    String workTime = resultData(data, WORKTIME_CODE);
                    mAddressManageTvWorktime.setText(workTime);
                    break;
                case AFTERTIME_CODE:
                    if (data == null) {
                        return;
                    }
                    String afterTime = resultData(data, AFTERTIME_CODE);
                    mAddressManageTvAftertime.setText(afterTime);
                    break;
            }

        }
    }

    //处理mAddressManageTvWorktime和mAddressManageTvAftertime的返回数据
    private String resultData(Intent data, int code) {
        // Turns the returned indices into display text with the same formula as initData and
        // stores them into the work or off-work fields, chosen by code. Missing extras default to
        // 0, so an incomplete result reads as 00:00. The result is "请设置" only when the half-of-day
        // index is neither 0 nor 1, but the indices are still stored.
        int noonCurrentItem;
        int hourCurrentItem;
        int minsCurrentItem;
        Bundle bundle0 = data.getExtras();
        noonCurrentItem = bundle0.getInt("noonCurrentItem", 0);
        hourCurrentItem = bundle0.getInt("hourCurrentItem", 0);
        minsCurrentItem = bundle0.getInt("minsCurrentItem", 0);
        String resultData = "请设置";
        if (noonCurrentItem == 0) {
            resultData = String.format("%02d", hourCurrentItem) + ":" + minsCurrentItem + "0";
        } else if (noonCurrentItem == 1) {
            resultData = hourCurrentItem + 12 + ":" + minsCurrentItem + "0";
        }
        // 30 and 40 are the values of WORKTIME_CODE and AFTERTIME_CODE.
        if (code == 30) {
            mWorkTimeNoonCurrentItem = noonCurrentItem;
            mWorkTimeHourCurrentItem = hourCurrentItem;
            mWorkTimeMinsCurrentItem = minsCurrentItem;
        } else if (code == 40) {
            mAftertimeNoonCurrentItem = noonCurrentItem;
            mAftertimeHourCurrentItem = hourCurrentItem;
            mAftertimeMinsCurrentItem = minsCurrentItem;
        }
        return resultData;
    }

}
