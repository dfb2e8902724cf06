/*
 * Collects one commuter's line request: home location, a home-side bus station, work location, a
 * work-side station, arrival and leave times, name and travel mode. It then posts them as JSON to
 * a line-collection endpoint. Locations and hand-searched stations come back from SearchActivity
 * through onActivityResult, keyed by four request codes. Picking a location also makes getStations
 * prefetch nearby stations by keyword into a per-side list, which later feeds a
 * SelectStationDialog. refreshSubmitBtn recomputes inputComplete from the eight displayed texts,
 * and the submit handler relies on that flag.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.AddLineRecStationBean;
import com.landario.zuogongjiao.app.bean.SearchBean;
import com.landario.zuogongjiao.app.bean.SearchDataBean;
import com.landario.zuogongjiao.app.common.utils.CommonUtils;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.WheelDateUtils;
import com.landario.zuogongjiao.app.common.view.dialog.SelectStationDialog;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.RCommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发起专线-线路征集
 */
public class LaunchLineCollectActivity extends BaseActivity implements TextWatcher{
    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    /**
     * The text shown in these views, not the backing fields, is what refreshSubmitBtn and the
     * submit validation check, so clearing a view is enough to block submission.
     */
    @BindView(R.id.act_launch_line_collect_live_loc)
    TextView loc;
    @BindView(R.id.act_launch_line_collect_live_loc_bus)
    TextView loc_bus;
    @BindView(R.id.act_launch_line_collect_live_loc_workc)
    TextView loc_workc;
    @BindView(R.id.act_launch_line_collect_live_loc_workc_bus)
    TextView loc_workc_bus;
    @BindView(R.id.act_launch_line_collect_live_loc_workc_arr_time)
    TextView workc_arr_time;
    @BindView(R.id.act_launch_line_collect_live_loc_workc_leave_time)
    TextView workc_leave_time;
    @BindView(R.id.act_launch_line_collect_live_name)
    EditText live_name;
    @BindView(R.id.act_launch_line_collect_travel)
    TextView travel;
    @BindView(R.id.commit_line_collect)
    TextView commit;

    /**
     * Request codes for SearchActivity results: 10 and 20 return a home or work location, 11 and
     * 21 return a hand-searched station for that side.
     */
    private final int LOC_CODE = 10;
    private final int LOC_STATION_CODE = 11;
    private final int WORK_CODE = 20;
    private final int WORK_STATION_CODE = 21;
    String liveLocAddress;//小区位置
    String liveLocLng;//小区位置经度
    String liveLocLat;//小区位置纬度
    /**
     * These three fallbacks go into the submit map only when liveLocAddresStations is empty; a
     * hand-searched home station replaces them.
     */
    String liveLocStationAddress = "";//小区站点地址
    String liveLocStationLng = "0.0";//小区位置站点经度
    String liveLocStationLat = "0.0";//小区位置站点纬度
    /**
     * Filled by getStations for the current home location and cleared when a new home location
     * returns. While it is non-empty, submit takes the station at liveLocAddresStationsChoose from
     * it instead of the fallback fields above.
     */
    List<SearchDataBean> liveLocAddresStations = new ArrayList<>();//小区附近公交站点
    /**
     * Not reset when the list is cleared, so it keeps the previous pick's index until the dialog
     * sets it again; submit checks it against the list size before using it.
     */
    int liveLocAddresStationsChoose = 0;//小区附近公交站点所选下标

    String workLocAddress;//办公位置
    String workLocLng;//办公位置经度
    String workLocLat;//办公位置纬度
    String workLocStationAddress = "";//办公位置站点地址
    String workLocStationLng = "0.0";//办公位置站点经度
    String workLocStationLat = "0.0";//办公位置站点纬度
    /**
     * Same role as liveLocAddresStations, for the work side; it is cleared when a new work
     * location returns.
     */
    List<SearchDataBean> workLocAddressStations = new ArrayList<>();//办公位置附近公交站点
    int workLocAddressStationsChoose = 0;//办公位置附近公交站点所选下标

    /**
     * These only seed the two time views in initData; submit reads the views' text, which the
     * wheel picker changes.
     */
    private String workcArrTime = "09:00";
    private String workcLeaveTime = "18:00";
    /**
     * The position in this list is sent as tripType, so with the order added in initData, 0 is
     * bus, 1 is bicycle and 2 is walking.
     */
    private List<String> travelList = new ArrayList<>();
    int chooseTravePos = 0;

    /**
     * Written only by refreshSubmitBtn; the submit click refreshes it first, so a stale value is
     * never used there.
     */
    boolean inputComplete;//监听输入框是否都填写完毕


    @Override
    public int getLayoutId() {
        return R.layout.activity_launch_line_collect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The time views get their defaults before refreshSubmitBtn runs, so the two time checks
        // pass from the start and the button colour depends on the other six views.
        workc_arr_time.setText(workcArrTime);
        workc_leave_time.setText(workcLeaveTime);
        mTitle.setText("线路征集");

        travelList.add("公交");
        travelList.add("单车");
        travelList.add("步行");
        refreshSubmitBtn();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Only the name field is watched; the other views change through activity results and
        // dialog callbacks, which call refreshSubmitBtn themselves.
        live_name.addTextChangedListener(this);
    }

    @OnClick({R.id.act_launch_line_collect_live_loc_lay, R.id.act_launch_line_collect_live_loc_bus_lay, R.id.act_launch_line_collect_live_loc_work_lay, R.id.act_launch_line_collect_live_loc_work_bus_lay, R.id.act_launch_line_collect_live_loc_work_arr_time_lay, R.id.act_launch_line_collect_live_loc_work_leave_time_lay, R.id.act_launch_line_collect_live_travel_lay, R.id.commit_line_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            //小区位置
            case R.id.act_launch_line_collect_live_loc_lay:
                // Type 6 asks SearchActivity for a location and type 7 for a station; the current
                // address is passed as siteName only when one is already set.
                Intent it = new Intent(this, SearchActivity.class);
                it.putExtra("type", 6);//选择小区 6  选择站点 7
                if (!TextUtils.isEmpty(liveLocAddress))
                    it.putExtra("siteName", liveLocAddress);
                startActivityForResult(it, LOC_CODE);
                break;
            //小区位置站点
            case R.id.act_launch_line_collect_live_loc_bus_lay:
                // A station needs the home address first, because that address is the keyword
                // getStations searches with.
                if (TextUtils.isEmpty(liveLocAddress)) {
                    ToastUtils.showShortToast(this, "请输入小区居住位置");
                    return;
                }
                // An empty list means the prefetch found nothing or has not finished, so the user
                // searches for a station by hand and the result returns under LOC_STATION_CODE.
                if (liveLocAddresStations.isEmpty()) {
                    Intent it1 = new Intent(this, SearchActivity.class);
                    it1.putExtra("type", 7);//选择小区 6  选择站点 7
                    if (!TextUtils.isEmpty(liveLocStationAddress))
                        it1.putExtra("siteName", liveLocStationAddress);
                    startActivityForResult(it1, LOC_STATION_CODE);
                } else {
                    // With showD and toChoose both true and the list non-empty, getStations takes
                    // its cached branch and opens the picker with no network call.
                    getStations(1, true, true);
                }
                break;
            //办公位置
            case R.id.act_launch_line_collect_live_loc_work_lay:
                Intent it2 = new Intent(this, SearchActivity.class);
                it2.putExtra("type", 6);//选择小区 6  选择站点 7
                if (!TextUtils.isEmpty(workLocAddress))
                    it2.putExtra("siteName", workLocAddress);
                startActivityForResult(it2, WORK_CODE);
                break;
            //办公位置站点
            case R.id.act_launch_line_collect_live_loc_work_bus_lay:
                // The work side follows the same rule as the home side: the address comes first,
                // then a hand search if the list is empty, otherwise the cached picker.
                if (TextUtils.isEmpty(workLocAddress)) {
                    ToastUtils.showShortToast(this, "请输入办公位置");
                    return;
                }
                if (workLocAddressStations.isEmpty()) {
                    Intent it3 = new Intent(this, SearchActivity.class);
                    it3.putExtra("type", 7);//选择小区 6  选择站点 7
                    if (!TextUtils.isEmpty(workLocStationAddress))
                        it3.putExtra("siteName", workLocStationAddress);
                    startActivityForResult(it3, WORK_STATION_CODE);
                } else {
                    getStations(2, true, true);
                }
                break;
            //到岗时间
            case R.id.act_launch_line_collect_live_loc_work_arr_time_lay:
                // The picker is given the TextView it edits and that view's current text as the
                // starting time.
                WheelDateUtils mSdatePopWheel = new WheelDateUtils(this, workc_arr_time);
                mSdatePopWheel.showPopwindow(mSdatePopWheel.getTimePick(workc_arr_time.getText().toString()));
                break;
            //离岗时间
            case R.id.act_launch_line_collect_live_loc_work_leave_time_lay:
                WheelDateUtils mSdatePopWheel2 = new WheelDateUtils(this, workc_leave_time);
                mSdatePopWheel2.showPopwindow(mSdatePopWheel2.getTimePick(workc_leave_time.getText().toString()));
                break;
            case R.id.act_launch_line_collect_live_travel_lay:
                // The callback writes the chosen label into travel and stores its index, which
                // submit sends as tripType.
                SelectStationDialog dialog2 = new SelectStationDialog(this, "请选择出行方式", travelList, (chooseTravePos == 0 ? 0 : chooseTravePos), chooseTravePos, 2);
                dialog2.show();
                dialog2.setOnSureListener(new SelectStationDialog.OnClickListener() {
                    @Override
                    public void onClick(String addressName, int choosePos) {
                        travel.setText(addressName);
                        chooseTravePos = choosePos;
                        refreshSubmitBtn();
                    }
                });
                break;
            case R.id.commit_line_collect:
                // Refreshing first lets the flag reflect text changed by the time pickers, which
                // do not call refreshSubmitBtn.
                refreshSubmitBtn();
                if (inputComplete) {
                    // A network type of "0" is taken as no connection, and the handler returns
                    // before any progress dialog is shown.
                    if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
                        ShowDialogRelative.toastDialog(context, "请检查您的网络状态");
                        return;
                    }

                    showProgressDialog(false, this);
                    // The city code and the user id come from two separate preference stores and
                    // are sent as cityCode and userId.
                    String code = SPUtils.getString("CityCode", "");
                    String rideSn = LoginSpUtils.getString("userId_1", "");
                    Map<String, Object> map = new HashMap<>();
                    map.put("cityCode", code);
                    map.put("homePosition", liveLocAddress);
                    map.put("homePositionLongitude", liveLocLng);
                    map.put("homePositionLatitude", liveLocLat);
                    // A prefetched list wins over the hand-searched fields. For example, with
                    // three stations and choose index 2, the third station's name and coordinates
                    // are sent. If that entry is null, no home station keys are put at all.
                    if (!liveLocAddresStations.isEmpty() && liveLocAddresStations.size() > liveLocAddresStationsChoose) {
                        SearchDataBean oneData = liveLocAddresStations.get(liveLocAddresStationsChoose);
                        if (oneData != null) {
                            map.put("homeStation", oneData.getName());
                            map.put("homeStationLongitude", oneData.getLongitude());
                            map.put("homeStationLatitude", oneData.getLatitude());
                        }
                    } else {
                        // Used when no prefetched list exists, so the station picked through the
                        // type 7 search, or the fallbacks, are sent.
                        map.put("homeStation", liveLocStationAddress);
                        map.put("homeStationLongitude", liveLocStationLng);
                        map.put("homeStationLatitude", liveLocStationLat);
                    }

                    map.put("workPosition", workLocAddress);
                    map.put("workPositionLongitude", workLocLng);
                    map.put("workPositionLatitude", workLocLat);
                    // Same choice as the home side: the prefetched entry at
                    // workLocAddressStationsChoose when the index is in range, otherwise the
                    // hand-searched work station.
                    if (!workLocAddressStations.isEmpty() && workLocAddressStations.size() > workLocAddressStationsChoose) {
                        SearchDataBean oneData = workLocAddressStations.get(workLocAddressStationsChoose);
                        if (oneData != null) {
                            map.put("workStation", oneData.getName());
                            map.put("workStationLongitude", oneData.getLongitude());
                            map.put("workStationLatitude", oneData.getLatitude());
                        }
                    } else {
                        map.put("workStation", workLocStationAddress);
                        map.put("workStationLongitude", workLocStationLng);
                        map.put("workStationLatitude", workLocStationLat);
                    }

                    // The times are sent as the text shown, such as "09:00" and "18:00".
                    map.put("upTime", workc_arr_time.getText().toString());
                    map.put("downTime", workc_leave_time.getText().toString());
                    map.put("userId", rideSn);
                    map.put("cityCode", code);
                    // The travel index is sent as a number; for example, choosing the third option
                    // sends 2.
                    map.put("tripType", chooseTravePos);
                    map.put("name", live_name.getText().toString());
                    // The map becomes a JSONObject, and its string is posted as a UTF-8 JSON
                    // request body.
                    org.json.JSONObject json = new org.json.JSONObject(map);

                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

                    // Both observer callbacks dismiss the progress dialog opened above, so it
                    // closes on success and on error alike.
                    RetrofitManage.getInstance().getService("http://bus-api.example:19081/").addLineRecStation(body)
                            .compose(Transformer.switchSchedulers())
                            .subscribe(new RCommonObserver<String>() {
                                @Override
                                protected void onSuccess(String job) {
                                    dismissProgressDialog();
                                    LogUtil.e("addLineRecStation:" + job);
                                    try {
                                        Gson gson = new Gson();
                                        AddLineRecStationBean addLineRecStationBean = gson.fromJson(job, AddLineRecStationBean.class);
                                        // Success requires a non-null data object whose code is
                                        // the string "200"; the screen then closes. Any other
                                        // reply shows the top-level message and keeps the form
                                        // open for another try.
                                        if (addLineRecStationBean.data != null && "200".equals(addLineRecStationBean.data.code)) {
                                            ToastUtils.showShortToast(LaunchLineCollectActivity.this, "提交成功");
                                            finish();
                                        } else {
                                            ToastUtils.showShortToast(LaunchLineCollectActivity.this, addLineRecStationBean.message);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed request only closes the dialog and shows the user
                                    // nothing.
                                    dismissProgressDialog();
                                }
                            });
                } else {
                    // When the form is incomplete, only the first empty field, in screen order, is
                    // reported; the time views are not checked here.
                    if (TextUtils.isEmpty(loc.getText().toString())) {
                        ToastUtils.showShortToast(this, "请输入居住小区位置");
                        return;
                    }
                    if (TextUtils.isEmpty(loc_bus.getText().toString())) {
                        ToastUtils.showShortToast(this, "请选择小区位置公交站");
                        return;
                    }
                    if (TextUtils.isEmpty(loc_workc.getText().toString())) {
                        ToastUtils.showShortToast(this, "请输入办公位置");
                        return;
                    }
                    if (TextUtils.isEmpty(loc_workc_bus.getText().toString())) {
                        ToastUtils.showShortToast(this, "请选择办公位置公交站点");
                        return;
                    }
                    if (TextUtils.isEmpty(live_name.getText().toString())) {
                        ToastUtils.showShortToast(this, "请填写姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(travel.getText().toString())) {
                        ToastUtils.showShortToast(this, "请选择当前出行方式");
                        return;
                    }
                }
                break;
        }
    }

    /**
     * All eight texts must be non-empty for the highlighted background and inputComplete true; any
     * empty one gives the grey background and false. The flag is the only gate the submit click
     * uses.
     */
    private void refreshSubmitBtn() {
        if (loc.getText().toString().length() > 0
                && loc_bus.getText().toString().length() > 0
                && loc_workc.getText().toString().length() > 0
                && loc_workc_bus.getText().toString().length() > 0
                && workc_arr_time.getText().toString().length() > 0
                && workc_leave_time.getText().toString().length() > 0
                && live_name.getText().toString().length() > 0
                && travel.getText().toString().length() > 0

                ) {
            commit.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.my_location, R.color.my_location));
            inputComplete = true;
        } else {
            commit.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.bt_gray, R.color.bt_gray));
            inputComplete = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit of the name re-evaluates the button, so clearing the name greys it at once.
        refreshSubmitBtn();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is ignored. The request code and the isCancle extra, which defaults
        // to false, decide what is stored; resultCode is not checked.
        if (data != null) {
            if (requestCode == LOC_CODE) {
                Bundle bundle = data.getExtras();
                boolean isFinish = bundle.getBoolean("isCancle", false);
                if (!isFinish) {
                    // A new home location invalidates the old station, so the list and loc_bus are
                    // cleared before a silent prefetch. Without that, an old station could be
                    // submitted with the new address, or new results appended to old ones.
                    liveLocAddress = bundle.getString("name");
                    liveLocLng = bundle.getString("lng");
                    liveLocLat = bundle.getString("lat");
                    loc.setText(liveLocAddress);
                    liveLocAddresStations.clear();
                    loc_bus.setText("");
                    // Both flags false means no loading dialog and no picker. Results are stored
                    // only if loc_bus is still empty when the reply arrives.
                    getStations(1, false, false);
                }
            } else if (requestCode == LOC_STATION_CODE) {
                Bundle bundle = data.getExtras();
                boolean isFinish = bundle.getBoolean("isCancle", false);
                if (!isFinish) {
                    // A hand-searched station leaves liveLocAddresStations untouched; submit uses
                    // these fields only while that list is empty.
                    liveLocStationAddress = bundle.getString("name");
                    liveLocStationLng = bundle.getString("lng");
                    liveLocStationLat = bundle.getString("lat");
                    loc_bus.setText(liveLocStationAddress);
                }
            } else if (requestCode == WORK_CODE) {
                Bundle bundle = data.getExtras();
                boolean isFinish = bundle.getBoolean("isCancle", false);
                if (!isFinish) {
                    // Mirrors the home case: the new work address clears the work station text and
                    // list, then a silent prefetch runs.
                    workLocAddress = bundle.getString("name");
                    workLocLng = bundle.getString("lng");
                    workLocLat = bundle.getString("lat");
                    loc_workc.setText(workLocAddress);
                    loc_workc_bus.setText("");
                    workLocAddressStations.clear();
                    getStations(2, false, false);
                }
            } else if (WORK_STATION_CODE == requestCode) {
                Bundle bundle = data.getExtras();
                boolean isFinish = bundle.getBoolean("isCancle", false);
                if (!isFinish) {
                    // Stores the hand-searched work station and redisplays both work views.
                    workLocStationAddress = bundle.getString("name");
                    workLocStationLng = bundle.getString("lng");
                    workLocStationLat = bundle.getString("lat");
                    loc_workc.setText(workLocAddress);
                    loc_workc_bus.setText(workLocStationAddress);
                }
            }
        }
        // Runs for every result, including cancelled or null ones, so the button always matches
        // the views.
        refreshSubmitBtn();
    }


    /**
     * 根据地址关键字获取对应公交站点
     *
     * @param type 1 小区位置 2 办公位置
     * @param showD 是否显示加载框
     * @param toChoose 是否弹出站点选择框
     */
    private void getStations(final int type, final boolean showD, final boolean toChoose) {
        // The type picks the keyword and the list. Any other value gives an empty keyword and a
        // null list, which forces the network branch, and its results are stored in neither list.
        final String keyWord;
        final List<SearchDataBean> keyWordStations;
        if (1 == type) {
            keyWord = liveLocAddress;
            keyWordStations = liveLocAddresStations;
        } else if (2 == type) {
            keyWord = workLocAddress;
            keyWordStations = workLocAddressStations;
        } else {
            keyWord = "";
            keyWordStations = null;
        }
        // The cached branch only builds a picker from the station names, skipping null entries and
        // blank names, and makes no request.
        if (toChoose && keyWordStations != null && !keyWordStations.isEmpty()) {
            List<String> addresList = new ArrayList<>();
            for (SearchDataBean data : keyWordStations) {
                if (data == null)
                    continue;
                String adressName = data.getName();
                if (!TextUtils.isEmpty(adressName))
                    addresList.add(adressName);
            }
            SelectStationDialog dialog1 = new SelectStationDialog(this, "请选择公交站点", addresList, 0, 0, 2);
            dialog1.show();
            dialog1.setOnSureListener(new SelectStationDialog.OnClickListener() {
                @Override
                public void onClick(String addressName, int choosePos) {
                    if (1 == type) {
                        // The stored index is what submit later uses to pull this station's
                        // coordinates from the list.
                        liveLocAddresStationsChoose = choosePos;
                        loc_bus.setText(addressName);
                    } else if (2 == type) {
                        workLocAddressStationsChoose = choosePos;
                        loc_workc_bus.setText(addressName);
                    }
                    refreshSubmitBtn();
                }
            });
        } else {
            // The loading dialog appears only for user taps, not for the silent prefetch after a
            // location is chosen.
            if (showD)
                showProgressDialog(true, this);

            // The query carries the city code, the address keyword and the app version name, which
            // GetParamsUrl appends to the URL.
            HashMap<String, Object> map = new HashMap<>();
            map.put("citycode", SPUtils.getString("CityCode", ""));
            map.put("keyword", keyWord);
            map.put("v", PhoneInfoUtil.getVersionName(context));
            HttpUtils.get("http://bus-api.example:10002/api/baseRoute/queryRouteOrStationsByKeyword" + GetParamsUrl.getUrl(map), keyWord, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (showD)
                        dismissProgressDialog();
                    // On a transport failure the exception message is shown and both lists stay as
                    // they were.
                    ToastUtils.showLongToast(LaunchLineCollectActivity.this, e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.e("okhttp:" + response);
                    if (showD)
                        dismissProgressDialog();
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                        // A false success flag shows errMsg. A missing success key throws and
                        // falls to the catch below.
                        boolean success = jsonObject.getBoolean("success");
                        if (!success) {
                            ToastUtils.showShortToast(context, jsonObject.getString("errMsg"));
                        } else {
                            Gson gson = new Gson();
                            SearchBean bean = gson.fromJson(response, SearchBean.class);
                            if (bean == null)
                                return;
                            // A null model throws here and is caught below, so nothing is stored
                            // and no message is shown.
                            List<SearchDataBean> stations = bean.model.stations;
                            if (stations != null && stations.size() > 0) {
                                if (1 == type) {
                                    // Results are appended, so callers must clear the list first
                                    // when the address changes; onActivityResult does this.
                                    // A station already picked by hand while this request was
                                    // pending is kept, so the list is not filled over it.
                                    if (toChoose || TextUtils.isEmpty(loc_bus.getText().toString()))
                                        liveLocAddresStations.addAll(stations);
                                } else if (2 == type) {
                                    // The work side uses the same append rule as the home side.
                                    if (toChoose || TextUtils.isEmpty(loc_workc_bus.getText().toString()))
                                        workLocAddressStations.addAll(stations);
                                }
                                // The picker is built from the fresh results. This path is reached
                                // only when the list was empty, so the appended list and the
                                // dialog share the same order and a chosen position indexes the
                                // right station.
                                if (toChoose) {
                                    List<String> addresList = new ArrayList<>();
                                    for (SearchDataBean data : stations) {
                                        if (data == null)
                                            continue;
                                        String adressName = data.getName();
                                        if (!TextUtils.isEmpty(adressName))
                                            addresList.add(adressName);
                                    }
                                    SelectStationDialog dialog1 = new SelectStationDialog(LaunchLineCollectActivity.this, "请选择公交站点", addresList, 0, 0, 2);
                                    dialog1.show();
                                    dialog1.setOnSureListener(new SelectStationDialog.OnClickListener() {
                                        @Override
                                        public void onClick(String addressName, int choosePos) {
                                            if (1 == type) {
                                                liveLocAddresStationsChoose = choosePos;
                                                loc_bus.setText(addressName);
                                            } else if (2 == type) {
                                                workLocAddressStationsChoose = choosePos;
                                                loc_workc_bus.setText(addressName);
                                            }
                                            refreshSubmitBtn();
                                        }
                                    });
                                }
                            } else {
                                // When no stations come back, the user is told that none were
                                // found near the address. The list stays empty, so the next tap on
                                // the station row opens the hand search.
                                if (1 == type) {
                                    ToastUtils.showLongToast(LaunchLineCollectActivity.this, liveLocAddress + "附近未发现公交站点");
                                } else if (2 == type) {
                                    ToastUtils.showLongToast(LaunchLineCollectActivity.this, workLocAddress + "附近未发现公交站点");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON or a failed Gson parse is only printed, and any loading
                        // dialog has already been closed above.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
