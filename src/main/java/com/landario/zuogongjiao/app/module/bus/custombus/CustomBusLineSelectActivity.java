/*
 * Lets the user pick a departure and a destination for custom bus lines, and shows lines the
 * server suggests. The departure starts as the cached current position read from SPUtils. Each
 * picker screen reports back through onActivityResult with name, lat and lng extras. Whenever both
 * endpoints hold an address, latitude and longitude, the screen opens CustomBusLineListActivity
 * with those six values as extras. Each onresume fetches suggested lines over HTTP into mDatas,
 * which list item clicks and the "more" button then read; on failure a placeholder panel with an
 * icon and message replaces the scroll view.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomBusLineListBean;
import com.landario.zuogongjiao.app.common.adapter.CustomBusLineSelectAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.view.MyListView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.MapSelectPointActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SelectCityActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 选择出发地、目的地页面
 */
public class CustomBusLineSelectActivity extends BaseActivity {

    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;
    @BindView(R.id.travel_tv_togo)
    TextView mTravelTvTogo;
    @BindView(R.id.custom_tv_ticket)
    TextView mCustomTvTicket;
    @BindView(R.id.custom_busline_more)
    LinearLayout mCustomBuslineMore;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;
    @BindView(R.id.custom_ll_null)
    LinearLayout mCustomLlNull;
    @BindView(R.id.custom_busline_scroll)
    ScrollView mCustomBuslineScroll;
    @BindView(R.id.tv_bus_title)
    TextView title;
    @BindView(R.id.travel_re_one)
    RelativeLayout travelReOne;
    @BindView(R.id.travel_re_two)
    RelativeLayout travelReTwo;
    @BindView(R.id.reverse_btn)
    LinearLayout reverseBtn;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.custom_lv_focus)
    MyListView mCustomLvFocus;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;

    /**
     * Flipped between 0 and 1 on each completed swap in changeOver, so it tracks whether the swap
     * count is odd or even; the pickers are passed a literal 0 or 1, not this field.
     */
    private int falg = 0;
    private String mStartAddress;
    /**
     * The start coordinates begin as empty strings from the constructor, while the end ones stay
     * null until a destination arrives; every completeness check uses TextUtils.isEmpty, which
     * treats null and "" the same.
     */
    private String mStartLat, mEndLat;
    private String mStartLng, mEndLng;
    private String mEndAddress;
    /**
     * Request codes for startActivityForResult. The map picker also uses END_CODE, so a point
     * picked on the map is stored as the destination exactly like one from the destination picker.
     */
    private final int START_CODE = 10;
    private final int END_CODE = 20;
    /**
     * Last list returned by the suggestions request. It is null until a successful response
     * carries an obj field, and item clicks and the "more" button read it whenever they fire.
     */
    private List<CustomBusLineListBean.DataList> mDatas;

    public CustomBusLineSelectActivity() {
        mStartLng = "";
        mStartLat = "";
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in the content view and fails on a missing required view.
        setContentView(R.layout.activity_custom_busline_select);
        ButterKnife.bind(this);
        mIvLocation.setVisibility(View.VISIBLE);
        mIvMap.setVisibility(View.VISIBLE);
        title.setText("公交专线");

        //当前定位地址
        mStartAddress = SPUtils.getString("CurrentPosition", "");
        mStartLat = SPUtils.getString("CurrentLatitude", "");
        mStartLng = SPUtils.getString("CurrentLongitude", "");
        // With a cached address such as "Main St" the label reads "当前位置（Main St）"; with none the
        // text is cleared, so any hint shows in the gray_text colour set below.
        if (!TextUtils.isEmpty(mStartAddress)) {
            mTravelTvMylocation.setText("当前位置（" + mStartAddress + "）");
        } else {
            mTravelTvMylocation.setText("");
        }
        mTravelTvMylocation.setHintTextColor(ContextCompat.getColor(context, R.color.gray_text));

    }

    @Override
    protected void initData() {
        super.initData();


    }

    /**
     * 显示目的地并刷新可能关注的线路
     */
    @Override
    protected void onresume() {
        // Each run writes the stored destination (set earlier by onActivityResult) to the label
        // again, then refetches the suggested lines.
        super.onresume();

        //显示目的地
        if (mEndAddress != null && !mEndAddress.isEmpty()) {
            mTravelTvTogo.setText(mEndAddress);
        }
        //获取可能关注的线路
        mayFocusLine();
    }

    /**
     * 设置点击事件
     */
    @Override
    protected void initListener() {
        super.initListener();

        // Position indexes straight into mDatas, the same list handed to the adapter in
        // mayFocusLine. A tap while mDatas is null or out of range throws inside the try and is
        // only printed, so nothing opens.
        mCustomLvFocus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Intent intent = new Intent(CustomBusLineSelectActivity.this, CustomBusLineDetailsActivity.class);
                    // The detail screen receives the route id plus the start and end station names
                    // of the tapped line.
                    intent.putExtra("customLineId", mDatas.get(position).routeid);
                    intent.putExtra("sourcelocation", mDatas.get(position).startstation);
                    intent.putExtra("targetlocation", mDatas.get(position).endstation);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取可能关注的线路
     */
    private void mayFocusLine() {

        // A network type of "0" goes straight to the no-network placeholder, and no request is
        // sent.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            mCustomLlNull.setVisibility(View.VISIBLE);
            mCustomBuslineScroll.setVisibility(View.GONE);
            mNullIvIcon.setImageResource(R.drawable.icon_no_network);
            mNullTvInfo.setText(R.string.nonet_toast);
        } else {
            // The progress dialog opened here is dismissed on every exit path: in onError, at the
            // start of onResponse, and in the outer catch when the request cannot even be issued.
            showProgressDialog(true, this);
            String userId = Config.getUserId();
            // GetParamsUrl builds the query string from userid, the cached CityCode (empty if none
            // is stored) and the app version name.
            String url = Config.normlUrl + "/customLine/findMayFocLineByUserId";
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("userid", userId);
            map.put("citycode", SPUtils.getString("CityCode", ""));
            map.put("v", PhoneInfoUtil.getVersionName(context));
            try {
                HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        mCustomLlNull.setVisibility(View.VISIBLE);
                        mCustomBuslineScroll.setVisibility(View.GONE);
                        mNullIvIcon.setImageResource(R.drawable.icon_no_network);
                        mNullTvInfo.setText(R.string.timeout_net);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // When success is false, the server-error placeholder is shown and the
                            // server's msg is toasted. A missing success or msg key throws and
                            // ends in the catch below, which shows the same placeholder but no
                            // toast.
                            boolean success = jsonObj.getBoolean("success");
                            if (!success) {
                                mCustomLlNull.setVisibility(View.VISIBLE);
                                mCustomBuslineScroll.setVisibility(View.GONE);
                                mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                                mNullTvInfo.setText(R.string.service_nodata);
                                ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                            } else {
                                Gson g = new Gson();
                                // The same response text is parsed again with Gson into the bean,
                                // and its obj field becomes mDatas.
                                CustomBusLineListBean bean = g.fromJson(response, CustomBusLineListBean.class);
                                mDatas = bean.obj;
                                // If obj is absent, the panels stay as they were before this
                                // response.
                                if (mDatas != null) {
                                    mCustomLlNull.setVisibility(View.GONE);
                                    mCustomBuslineScroll.setVisibility(View.VISIBLE);
                                    CustomBusLineSelectAdapter customBusLineAdapter = new CustomBusLineSelectAdapter(context, mDatas);
                                    mCustomLvFocus.setAdapter(customBusLineAdapter);

                                    // The "more" entry appears once at least three lines come
                                    // back: 3 or 5 lines show it, 2 do not. Nothing in this method
                                    // hides it again.
                                    if (mDatas.size() >= 3) {
                                        mCustomBuslineMore.setVisibility(View.VISIBLE);
                                    }
                                }
                            }


                        } catch (Exception e) {
                            mCustomLlNull.setVisibility(View.VISIBLE);
                            mCustomBuslineScroll.setVisibility(View.GONE);
                            mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                            mNullTvInfo.setText(R.string.service_nodata);
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                // Reached when building or sending the request throws synchronously. It shows the
                // server-error placeholder and a generic toast_data toast.
                dismissProgressDialog();
                mCustomLlNull.setVisibility(View.VISIBLE);
                mCustomBuslineScroll.setVisibility(View.GONE);
                mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                mNullTvInfo.setText(R.string.service_nodata);
                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                e.printStackTrace();
            }

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * One handler serves seven clickable ids. The intent declared in the first case is reused by
     * later cases, which Java allows because all cases share the switch's scope.
     */
    @OnClick({R.id.custom_tv_ticket, R.id.custom_busline_more, R.id.reverse_btn, R.id.iv_location, R.id.start_location, R.id.iv_map, R.id.end_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_tv_ticket:
                //购票记录
                Intent intent = new Intent(this, CustomTicketActivity.class);
                startActivity(intent);
                break;
            case R.id.custom_busline_more:
                //更多
                intent = new Intent(this, CustomBusLineListActivity.class);
                // Passes the already loaded suggestions to the list screen with the isMore flag.
                // mDatas goes as it is, including null when nothing has loaded yet.
                intent.putExtra("isMore", true);
                intent.putExtra("data", (Serializable) mDatas);
                startActivity(intent);
                break;
            case R.id.reverse_btn:
                //交换位置
                changeOver();
                break;
            case R.id.iv_location:

                // Re-reads the cached position, so tapping the locate icon resets the departure to
                // the current position even after another start was picked.
                mStartLat = SPUtils.getString("CurrentLatitude", "");
                mStartLng = SPUtils.getString("CurrentLongitude", "");
                mStartAddress = SPUtils.getString("CurrentPosition", "");
                if (!TextUtils.isEmpty(mStartAddress)) {
                    mTravelTvMylocation.setText("当前位置（" + mStartAddress + "）");

                    // Opens the line list right away only when a complete destination (address,
                    // lat and lng) already exists; otherwise only the label changes.
                    if (!TextUtils.isEmpty(mEndAddress) && !TextUtils.isEmpty(mEndLat) && !TextUtils.isEmpty(mEndLng)) {
                        intent = new Intent(this, CustomBusLineListActivity.class);
                        intent.putExtra("StartLng", mStartLng);
                        intent.putExtra("StartLat", mStartLat);
                        intent.putExtra("StartAddress", mStartAddress);
                        intent.putExtra("EndLat", mEndLat);
                        intent.putExtra("EndLng", mEndLng);
                        intent.putExtra("EndAddress", mEndAddress);
                        startActivity(intent);

                    }


                } else {
                    // With no cached address the label shows a failure text. The start fields keep
                    // the empty values just read, so later steps that need a departure will ask
                    // for one.
                    mTravelTvMylocation.setText("定位失败");
                }
                break;
            case R.id.start_location:
                //选择出发地
                intent = new Intent(this, SelectCityActivity.class);
                if (intent != null) {
                    // Sends falg 0 and a siteName taken from the departure label. That label may
                    // carry the "当前位置（…）" wrapper rather than the bare address.
                    intent.putExtra("falg", 0);
                    String endName = mTravelTvMylocation.getText().toString().trim();
                    if (!TextUtils.isEmpty(endName)) {
                        intent.putExtra("siteName", endName);
                    }
                    startActivityForResult(intent, START_CODE);
                    // The picker slides in from the bottom; 0 means this screen gets no exit
                    // animation.
                    overridePendingTransition(R.anim.push_bottom_in, 0);
                }
                break;
            case R.id.iv_map:
                //地图选点
                intent = new Intent(this, MapSelectPointActivity.class);
                if (intent != null) {
                    // The current destination's coordinates and name go to the map picker and may
                    // be null before any destination is chosen. The result comes back under
                    // END_CODE.
                    intent.putExtra("lat", mEndLat);
                    intent.putExtra("lng", mEndLng);
                    intent.putExtra("name", mEndAddress);
                    startActivityForResult(intent, END_CODE);
                }
                break;
            case R.id.end_location:
                // The destination picker opens only with a complete departure, because the
                // departure's coordinates and address travel with it, together with falg 1 and
                // isCustom true.
                if (!TextUtils.isEmpty(mStartAddress) && !TextUtils.isEmpty(mStartLat) && !TextUtils.isEmpty(mStartLng)) {
                    //选择目的地
                    intent = new Intent(this, SelectCityActivity.class);
                    if (intent != null) {
                        intent.putExtra("falg", 1);
                        String endName = mTravelTvTogo.getText().toString().trim();
                        if (!TextUtils.isEmpty(endName)) {
                            intent.putExtra("siteName", endName);
                        }
                        intent.putExtra("StartLng", mStartLng);
                        intent.putExtra("StartLat", mStartLat);
                        intent.putExtra("StartAddress", mStartAddress);
                        intent.putExtra("isCustom", true);
                        startActivityForResult(intent, END_CODE);
                        overridePendingTransition(R.anim.push_bottom_in, 0);
                    }
                } else {
                    ShowDialogRelative.toastDialog(context, "请选择出发地");
                }

                break;
        }
    }

    /**
     * 接受地址
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with resultCode 0 are handled. Any other result code, and any request code
        // besides the two below, leaves the state untouched.
        if (resultCode == 0) {
            switch (requestCode) {
                case START_CODE://选择出发地返回
                    if (data != null) {
                        // The returned extras are read as name, lng and lat. The new departure is
                        // shown as the bare name, without the "当前位置" wrapper.
                        Bundle bundle = data.getExtras();
                        mStartAddress = bundle.getString("name");
                        mStartLng = bundle.getString("lng");
                        mStartLat = bundle.getString("lat");
                        mTravelTvMylocation.setText(mStartAddress);

                        // A new departure opens the line list only when a complete destination is
                        // already set.
                        if (!TextUtils.isEmpty(mEndAddress) && !TextUtils.isEmpty(mEndLat) && !TextUtils.isEmpty(mEndLng)) {
                            Intent intent = new Intent(this, CustomBusLineListActivity.class);
                            intent.putExtra("StartLng", mStartLng);
                            intent.putExtra("StartLat", mStartLat);
                            intent.putExtra("StartAddress", mStartAddress);
                            intent.putExtra("EndLat", mEndLat);
                            intent.putExtra("EndLng", mEndLng);
                            intent.putExtra("EndAddress", mEndAddress);
                            startActivity(intent);
                        }

                    }

                    break;
                case END_CODE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        mEndAddress = bundle.getString("name");
                        mEndLng = bundle.getString("lng");
                        mEndLat = bundle.getString("lat");
                        mTravelTvTogo.setText(mEndAddress);

                        // Unlike the start case, a complete destination with no complete departure
                        // makes the screen toast a request to choose a departure first.
                        if (!TextUtils.isEmpty(mEndAddress) && !TextUtils.isEmpty(mEndLat) && !TextUtils.isEmpty(mEndLng)) {
                            if (!TextUtils.isEmpty(mStartAddress) && !TextUtils.isEmpty(mStartLat) && !TextUtils.isEmpty(mStartLng)) {
                                Intent intent = new Intent(this, CustomBusLineListActivity.class);
                                intent.putExtra("StartLng", mStartLng);
                                intent.putExtra("StartLat", mStartLat);
                                intent.putExtra("StartAddress", mStartAddress);
                                intent.putExtra("EndLat", mEndLat);
                                intent.putExtra("EndLng", mEndLng);
                                intent.putExtra("EndAddress", mEndAddress);
                                startActivity(intent);
                            } else {
                                ShowDialogRelative.toastDialog(context, "请选择出发地");
                            }
                        }

                    }
                    break;
            }
        }
    }

    /**
     * 交换位置实现
     */
    private void changeOver() {

        // Swapping needs a complete destination, and without one the tap is silently ignored. A
        // missing departure only shows the toast.
        if (TextUtils.isEmpty(mEndAddress) || TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng)) {
            return;
        }
        if (TextUtils.isEmpty(mStartAddress) || TextUtils.isEmpty(mStartLat) || TextUtils.isEmpty(mStartLng)) {
            ShowDialogRelative.toastDialog(context, "请选择出发地");
            return;
        }

        // Both branches perform the same swap; only falg's value differs afterwards.
        if (falg == 0) {
            change();
            falg = 1;
        } else {
            change();
            falg = 0;
        }

        // After the swap, start A / end B becomes start B / end A. Both labels show bare names,
        // and the list opens for the reversed trip.
        mTravelTvMylocation.setText(mStartAddress);
        mTravelTvTogo.setText(mEndAddress);

        Intent intent = new Intent(this, CustomBusLineListActivity.class);
        intent.putExtra("StartLng", mStartLng);
        intent.putExtra("StartLat", mStartLat);
        intent.putExtra("StartAddress", mStartAddress);
        intent.putExtra("EndLat", mEndLat);
        intent.putExtra("EndLng", mEndLng);
        intent.putExtra("EndAddress", mEndAddress);
        startActivity(intent);

    }

    /**
     * 交换Start和End数值
     */
    private void change() {
        // One temp string is reused to exchange three pairs (address, latitude, longitude), so
        // each start field trades values with its end counterpart.
        String temp;
        temp = mStartAddress;
        mStartAddress = mEndAddress;
        mEndAddress = temp;
        temp = mStartLat;
        mStartLat = mEndLat;
        mEndLat = temp;
        temp = mStartLng;
        mStartLng = mEndLng;
        mEndLng = temp;
    }

}
