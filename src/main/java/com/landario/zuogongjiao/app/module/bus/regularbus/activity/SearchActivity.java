/*
 * Searches bus routes, stations and places by keyword for the current city, and shows recent
 * search history while the box is empty. Typing drives the flow: the text watcher calls
 * searchLineStation for non-empty text and historeLineStation for empty text, and both rebuild the
 * shared datalist that SearchAdapter displays. The integer extra "type", kept in mType, decides
 * the hint, which sections and history rows appear, and what a tapped row does. A tap can open a
 * real-time bus or route-plan screen, upload a home or company address to the server, or hand the
 * pick back to the caller through setResult. When the server returns no places, a map POI search
 * runs and calls back into getPointList, which appends to the same datalist.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.EBMessageBean;
import com.landario.zuogongjiao.app.bean.SearchBean;
import com.landario.zuogongjiao.app.bean.SearchDataBean;
import com.landario.zuogongjiao.app.common.adapter.SearchAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.MapSearchPoinUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.db.LiteOrmManager;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.firstinto.PermissionDialog;
import com.landario.zuogongjiao.app.module.home.RealTimeBusActivity;
import com.landario.zuogongjiao.app.module.home.RecommendationSchemeActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.AddressManageActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.module.voice.VoiceActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Listens for two kinds of callback. Row child buttons (clear history, use my location) arrive
 * through onItemChildClick, and map POI results arrive through getPointList.
 */
public class SearchActivity extends BaseActivity implements BGAOnItemChildClickListener , MapSearchPoinUtils.SearchPoint{


    @BindView(R.id.et_search)
    EditText etSearch;
    private SearchAdapter searchAdapter;
    /**
     * Request code for VoiceActivity. onActivityResult shows a progress dialog when that screen
     * returns RESULT_OK with this code, and the next search response dismisses it.
     */
    private final int SEARCH_CODE = 20;
    private PermissionDialog permissionDialog;
    @BindView(R.id.adress_administer)
    LinearLayout mAdressAdminister;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.searvh_null)
    LinearLayout mSearchNull;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;
    @BindView(R.id.search_iv_detelect)
    ImageView mSearchIvDetelect;

    /**
     * The only list handed to the adapter. historeLineStation and the search response clear and
     * refill it, while getPointList only appends, so late POI results land after the server's
     * sections.
     */
    ArrayList<SearchDataBean> datalist = new ArrayList<>();

    private String addressSchollName;
    private String addressSchollLat;
    private String addressSchollLng;
    private String addressHomeName;
    private String addressHomeLat;
    private String addressHomeLng;
    /**
     * True only until the first searchLineStation call, which uses it to show the loading
     * placeholder once and then resets it.
     */
    private boolean isfirst = false;
    /**
     * Trimmed current query. historeLineStation empties it, so a search response that arrives
     * after the box was cleared is dropped instead of replacing the history list.
     */
    private String searchContent = "";

    /**
     * Set only by a tap on the clear icon, and reported back to the caller in cancle().
     */
    private boolean isdelete = false;
    /**
     * Default on-duty time. onresume replaces it with the value derived from stored picker
     * positions, and uploadData sends it as upTime.
     */
    private String worktime = "09:00";
    /**
     * Default off-duty time, handled the same way and sent as downTime.
     */
    private String aftertime = "18:00";
    /**
     * Keyword of the last issued search, which is also that request's HTTP tag, so a new and
     * different keyword can cancel it.
     */
    private String upKey = "";
    /**
     * Read once in initData. Every tapped result is stamped with it, and history shows only rows
     * whose stored city code equals it, so it must not be null.
     */
    private String cityCode;
    @BindView(R.id.adress_administer_home)
    TextView mAdressAdministerHome;
    @BindView(R.id.adress_administer_unit)
    TextView mAdressAdministerUnit;
    /**
     * Screen mode from 1 to 7; voice input forces 1. A missing extra gives 0, which matches no
     * case, so no hint or history is set up at start.
     */
    private int mType;
    /**
     * Read only in mode 2, where it picks a home upload (0) or a company upload (1).
     */
    private boolean mIsHome;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set before any searchLineStation call below, so the first search shows the loading
        // placeholder.
        isfirst = true;
        for (int id : new int[] {R.id.iv_back, R.id.iv_search_del, R.id.group_home, R.id.group_search_history, R.id.group_search_un_history}) {
            findViewById(id).setVisibility(View.GONE); // the Kotlin search's views of the shared layout
        }
        findViewById(R.id.search_module_block).setVisibility(View.VISIBLE); // this screen's block of the shared layout
        mSearchIvDetelect.setVisibility(View.VISIBLE);
        permissionDialog = new PermissionDialog(this, "坐公交请求获取语音权限", "点击下面弹窗中的授权可以打开语音!");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter(mRecyclerView);
        mRecyclerView.setAdapter(searchAdapter);
        cityCode = SPUtils.getString("CityCode", "");
        Intent intent = getIntent();
        String voice_content = intent.getStringExtra("voice_content");
        // Voice text wins over the "type" extra. It fills the box, searches at once and takes mode
        // 1 behaviour without the address shortcuts.
        if (!TextUtils.isEmpty(voice_content)) {
            mAdressAdminister.setVisibility(View.GONE);
            etSearch.setHint("搜索线路、站点、地点");
            etSearch.setText(voice_content);
            etSearch.setSelection(voice_content.length());
            searchContent = voice_content;
            searchLineStation(voice_content);
            mType = 1;
        } else {
            // mType is assigned before the switch so the history that performClick loads is
            // already filtered for this mode.
            mType = intent.getIntExtra("type", 0);
            switch (mType) {
                case 1:
                    // Runs onClick's clear-icon branch, which empties the box and loads the
                    // history list for the current mode.
                    mSearchIvDetelect.performClick();
                    mAdressAdminister.setVisibility(View.VISIBLE);
                    etSearch.setHint("搜索线路、站点、地点");
                    break;
                case 2:
                    mSearchIvDetelect.performClick();
                    mIsHome = intent.getBooleanExtra("isHome", false);
                    mAdressAdminister.setVisibility(View.GONE);
                    // Removes the box's compound drawables in address-entry mode.
                    etSearch.setCompoundDrawables(null, null, null, null);
                    if (mIsHome) {
                        etSearch.setHint("输入家的地址");
                    } else {
                        etSearch.setHint("输入公司的地址");
                    }
                    break;
                case 3:
                    mSearchIvDetelect.performClick();
                    // Modes 3, 5 and 7 may prefill the box with a site name and search straight
                    // away. The answer replaces the history list loaded just before.
                    String siteName = intent.getStringExtra("siteName");
                    if (!TextUtils.isEmpty(siteName)) {
                        etSearch.setText(siteName);
                        etSearch.setSelection(siteName.length());
                        searchContent = siteName;
                        searchLineStation(siteName);
                    }
                    mAdressAdminister.setVisibility(View.VISIBLE);
                    etSearch.setHint("搜索站点、地点");
                    break;
                case 4:
                    mSearchIvDetelect.performClick();
                    mAdressAdminister.setVisibility(View.GONE);
                    etSearch.setHint("搜索站点、地点");
                    break;
                case 5:
                    mSearchIvDetelect.performClick();
                    String siteName5 = intent.getStringExtra("siteName");
                    if (!TextUtils.isEmpty(siteName5)) {
                        etSearch.setText(siteName5);
                        etSearch.setSelection(siteName5.length());
                        searchContent = siteName5;
                        searchLineStation(siteName5);
                    }
                    mAdressAdminister.setVisibility(View.VISIBLE);
                    etSearch.setHint("搜索站点、地点");
                    break;
                case 6:
                    mSearchIvDetelect.performClick();
                    mAdressAdminister.setVisibility(View.GONE);
                    etSearch.setHint("搜索地点");
                    break;
                case 7:
                    mSearchIvDetelect.performClick();
                    String siteName7 = intent.getStringExtra("siteName");
                    if (!TextUtils.isEmpty(siteName7)) {
                        etSearch.setText(siteName7);
                        etSearch.setSelection(siteName7.length());
                        searchContent = siteName7;
                        searchLineStation(siteName7);
                    }
                    mAdressAdminister.setVisibility(View.GONE);
                    etSearch.setHint("搜索站点");
                    break;
            }
            isdelete = false; // the clear above is the screen's start, not the user's
        }
    }

    @Override
    protected void onresume() {
        super.onresume();
        // Rebuilds worktime from three stored picker positions. Noon 0, hour 8, minutes 3 gives
        // "08:30". Noon 1, hour 6, minutes 0 gives 6+12 as an int, so "18:00". The minute index
        // gets a literal "0" appended. Any of the three missing (-1) restores the default, and a
        // noon value other than 0 or 1 leaves worktime as it was.
        int workTimeNoonCurrentItem = SPUtils.getInt("workTimeNoonCurrentItem", -1);
        int workTimeHourCurrentItem = SPUtils.getInt("workTimeHourCurrentItem", -1);
        int workTimeMinsCurrentItem = SPUtils.getInt("workTimeMinsCurrentItem", -1);
        if (workTimeNoonCurrentItem != -1 && workTimeHourCurrentItem != -1 && workTimeMinsCurrentItem != -1) {
            switch (workTimeNoonCurrentItem) {
                case 0:
                    worktime = String.format("%02d", workTimeHourCurrentItem) + ":" + workTimeMinsCurrentItem + "0";
                    break;

                case 1:
                    // Integer addition happens before the string concatenation, so the hour is
                    // shifted by 12 and not joined as "612".
                    worktime = workTimeHourCurrentItem + 12 + ":" + workTimeMinsCurrentItem + "0";
                    break;
            }
        } else {
            worktime = "09:00";
        }
        // Same scheme for the off-duty time, with "18:00" as the default.
        int aftertimeNoonCurrentItem = SPUtils.getInt("aftertimeNoonCurrentItem", -1);
        int aftertimeHourCurrentItem = SPUtils.getInt("aftertimeHourCurrentItem", -1);
        int aftertimeMinsCurrentItem = SPUtils.getInt("aftertimeMinsCurrentItem", -1);
        if (aftertimeNoonCurrentItem != -1 && aftertimeHourCurrentItem != -1 && aftertimeMinsCurrentItem != -1) {
            switch (aftertimeNoonCurrentItem) {
                case 0:
                    aftertime = String.format("%02d", aftertimeHourCurrentItem) + ":" + aftertimeMinsCurrentItem + "0";
                    break;
                case 1:
                    aftertime = aftertimeHourCurrentItem + 12 + ":" + aftertimeMinsCurrentItem + "0";
                    break;
            }
        } else {
            aftertime = "18:00";
        }

        // Names fall back to placeholder labels when never stored. The isEmpty checks also catch a
        // stored empty string, so the shortcuts always show a label.
        addressSchollName = SPUtils.getString("addressSchollName", "设置公司住址");
        addressHomeName = SPUtils.getString("addressHomeName", "设置家庭住址");
        mAdressAdministerUnit.setText(TextUtils.isEmpty(addressSchollName) ? "设置公司住址" : addressSchollName);
        mAdressAdministerHome.setText(TextUtils.isEmpty(addressHomeName) ? "设置家庭住址" : addressHomeName);
        // Coordinates default to empty; the address shortcuts in onClick treat empty as "not set".
        addressSchollLat = SPUtils.getString("addressSchollLat", "");
        addressSchollLng = SPUtils.getString("addressSchollLng", "");
        addressHomeLat = SPUtils.getString("addressHomeLat",  "");
        addressHomeLng = SPUtils.getString("addressHomeLng", "");
    }

    @Override
    protected void initListener() {
        super.initListener();
        etSearch.addTextChangedListener(textWatcher);
        searchAdapter.setOnItemChildClickListener(this);
        //搜索结果点击
        searchAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                SearchDataBean searchDataBean = (SearchDataBean) searchAdapter.getData().get(position);
                searchDataBean.setCityCode(cityCode);
                String routeid = searchDataBean.getRouteid();
                String stationid = searchDataBean.getStationid();
                String latitude = searchDataBean.getLat();
                // The stored scene lets historeLineStation keep mode 6 and mode 7 history apart
                // from the other modes.
                searchDataBean.setScene(mType + "");
                LiteOrmManager.getInstance().insert(searchDataBean);
                if (!TextUtils.isEmpty(routeid)) {
                    startActivity(new Intent(SearchActivity.this, RealTimeBusActivity.class)
                            .putExtra("routeid", searchDataBean.getRouteid())
                            .putExtra("direction", searchDataBean.getDirection()));
                } else if (!TextUtils.isEmpty(stationid)) {
                    // Station rows carry coordinates in getLatitude/getLongitude, while place rows
                    // below use getLat/getLon.
                    if (mType == 1) {
                        startActivity(new Intent(SearchActivity.this, RecommendationSchemeActivity.class)
                                .putExtra("address", searchDataBean.getName()).putExtra("lat", searchDataBean.getLatitude())
                                .putExtra("lng", searchDataBean.getLongitude()));
                    } else if (mType == 2 && mIsHome) {
                        uploadData(searchDataBean.getName(), searchDataBean.getLatitude(), searchDataBean.getLongitude(), 0);
                    } else if (mType == 2 && !mIsHome) {
                        uploadData(searchDataBean.getName(), searchDataBean.getLatitude(), searchDataBean.getLongitude(), 1);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("lat", searchDataBean.getLatitude());
                        bundle.putString("lng", searchDataBean.getLongitude());
                        bundle.putString("stationId", searchDataBean.getStationid());
                        bundle.putString("name",searchDataBean.getName());
                        // Hands the pick back with RESULT_CANCELED plus extras. A station pick
                        // carries stationId and no searchType, a place pick carries searchType 3,
                        // and cancle() sends searchType 0 with isCancle.
                        setResult(RESULT_CANCELED, getIntent().putExtras(bundle));
                        finish();
                    }
                } else if (!TextUtils.isEmpty(latitude)) {
                    if (mType == 1) {
                        startActivity(new Intent(SearchActivity.this, RecommendationSchemeActivity.class)
                                .putExtra("address", searchDataBean.getName()).putExtra("lat", searchDataBean.getLat())
                                .putExtra("lng", searchDataBean.getLon()));
                    } else if (mType == 2 && mIsHome) {
                        uploadData(searchDataBean.getName(), searchDataBean.getLat(), searchDataBean.getLon(), 0);
                    } else if (mType == 2 && !mIsHome) {
                        uploadData(searchDataBean.getName(), searchDataBean.getLat(), searchDataBean.getLon(), 1);
                    } else {
                        Bundle bundle = new Bundle();
                        // searchType 3 marks a place pick, the same value the mode 5 address
                        // shortcuts send.
                        bundle.putInt("searchType", 3);
                        bundle.putString("lat", searchDataBean.getLat());
                        bundle.putString("lng", searchDataBean.getLon());
                        bundle.putString("name",searchDataBean.getName());
                        setResult(RESULT_CANCELED, getIntent().putExtras(bundle));
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Sends one saved address to the server. When i is 1 it fills the firm fields; otherwise it
     * fills the home fields. The other side's fields go out as empty strings, with worktime and
     * aftertime from onresume.
     */
    private void uploadData(String name, String latitude, String longitude, int i) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("addressUserId", Config.getUserId());
        hashMap.put("cityCode", SPUtils.getString("CityCode", ""));
        hashMap.put("downTime", aftertime);
        if (i == 1) {
            hashMap.put("firmLatitude", latitude);
            hashMap.put("firmLongitude", longitude);
            hashMap.put("firmName", name);
            hashMap.put("homeLatitude", "");
            hashMap.put("homeLongitude", "");
            hashMap.put("homeName", "");
        } else {
            hashMap.put("firmLatitude", "");
            hashMap.put("firmLongitude", "");
            hashMap.put("firmName", "");
            hashMap.put("homeLatitude", latitude);
            hashMap.put("homeLongitude", longitude);
            hashMap.put("homeName", name);
        }
        hashMap.put("upTime", worktime);

        // GetParamsUrl turns the map into the query string appended to the endpoint.
        HttpUtils.get("https://api.example:10038//api/addressMana/addition" + GetParamsUrl.getUrl(hashMap), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(SearchActivity.this, "设置错误,请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("resultCode")) {
                        int resultCode = jsonObject.getInt("resultCode");
                        // Result code 4007 sends the user to login without saving locally.
                        if(resultCode==4007){
                            ToastUtils.showLongToast(SearchActivity.this,jsonObject.getString("errMsg"));
                            startActivity(new Intent(SearchActivity.this,LoginActivity.class));
                            return;
                        }
                    }
                    // Any other parsable response is stored locally and closes the screen. These
                    // are the keys onresume reads back and the shortcuts use, and a parse
                    // exception leaves the screen open with nothing saved.
                    if (i == 1) {
                        SPUtils.putString("addressSchollName", name);
                        SPUtils.putString("addressSchollLat", latitude);
                        SPUtils.putString("addressSchollLng", longitude);
                    } else {
                        SPUtils.putString("addressHomeName", name);
                        SPUtils.putString("addressHomeLat", latitude);
                        SPUtils.putString("addressHomeLng", longitude);
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds the empty-box list. It starts with a "my location" row in modes 1, 3, 5 and 6, then
     * adds up to 20 history rows, then a trailing delete row. Because that first row counts, modes
     * 1, 3, 5 and 6 never show the no-history placeholder, and their delete row appears even with
     * no history.
     */
    public void historeLineStation() {
        searchContent = "";
        datalist.clear();
        mRecyclerView.setVisibility(View.VISIBLE);
        mSearchNull.setVisibility(View.GONE);
        if (mType == 1||mType == 3||mType == 5||mType == 6) {
            SearchDataBean seachdataBean = new SearchDataBean();
            seachdataBean.setShowMyLocation(true);
            datalist.add(seachdataBean);
        }
        List<SearchDataBean> allQueryBuilder = LiteOrmManager.getInstance().getQueryAll(SearchDataBean.class);
        int count = 0;
        // Walks the query result from its end, so the last inserted rows come first. count grows
        // only for accepted rows, so 20 rows that pass the filters are shown, not the last 20
        // rows.
        for (int i = allQueryBuilder.size() - 1; i >= 0; i--) {
            if (count >= 20) {
                break;
            }
            SearchDataBean searchDataBean = allQueryBuilder.get(i);
            if (!cityCode.equals(searchDataBean.getCityCode())) {
                continue;
            }
            // Modes 2, 3 and 4 skip route rows and list only stations and places.
            if ((mType == 2||mType == 3||mType == 4) && !TextUtils.isEmpty(searchDataBean.getRouteid())) {
                continue;
            }
            LogUtil.e(mType+"-----"+searchDataBean.getScene()+"----------"+searchDataBean.getName());
            // Rows saved with scene 6 or 7 stay out of every other mode. Mode 1 with scene "6"
            // skips the row. Mode 6 with scene "7" also skips it, because of the next check, while
            // mode 6 with scene "6" keeps it.
            if (6!=mType&&7!=mType&&("7".equals(searchDataBean.getScene())||"6".equals(searchDataBean.getScene()))) {
                continue;
            }
            if ((6==mType||7==mType)&&!(String.valueOf(mType)).equals(searchDataBean.getScene())) {
                continue;
            }
            datalist.add(allQueryBuilder.get(i));
            count++;
        }
        // The delete row goes last, after the history rows.
        if (datalist.size() > 0) {
            SearchDataBean seachdataBean = new SearchDataBean();
            seachdataBean.setShowDelete(true);
            datalist.add(seachdataBean);
        }

        if (datalist.size() == 0) {
            mSearchNull.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mNullIvIcon.setImageResource(R.drawable.icon_search);
            mNullTvInfo.setText("暂无历史记录！建议您进行\n公交站、地点查询");
        } else {
            mSearchNull.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        searchAdapter.updateData(datalist);
    }

    /**
     * Issues a keyword search for the saved city code. The first call always shows the loading
     * placeholder, even for an empty key, which then returns without a request.
     */
    public void searchLineStation(final String key) {
        if (isfirst) {
            mRecyclerView.setVisibility(View.GONE);
            mSearchNull.setVisibility(View.VISIBLE);
            mNullIvIcon.setImageResource(R.drawable.icon_error_server);
            mNullTvInfo.setText("正在为您努力加载中...");
            isfirst = false;
        }

        if (TextUtils.isEmpty(key)) {
            return;
        }

        try {
            // A previous request is cancelled only when its keyword differs, so a repeat of the
            // same key leaves it running.
            if (!upKey.equals(key)) {
                HttpUtils.cancelTag(upKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("citycode", SPUtils.getString("CityCode", ""));
        map.put("keyword", key);
        map.put("v", PhoneInfoUtil.getVersionName(context));


        // The key is passed as the request tag, which is what cancelTag matches against on the
        // next call.
        HttpUtils.get("http://api.example:10002/api/baseRoute/queryRouteOrStationsByKeyword" + GetParamsUrl.getUrl(map), key, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mRecyclerView.setVisibility(View.GONE);
                mSearchNull.setVisibility(View.VISIBLE);
                mNullIvIcon.setImageResource(R.drawable.icon_no_network);
                mNullTvInfo.setText(R.string.nonet_toast);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtil.e("queryRouteOrStationsByKeyword:" + response);
                    // An empty searchContent means the box was cleared meanwhile, so the response
                    // is dropped and history stays.
                    if(TextUtils.isEmpty(searchContent)){return;}
                    JSONObject jo = new JSONObject(response);
                    if (jo.has("resultCode")) {
                        int resultCode = jo.getInt("resultCode");
                        if(resultCode==4007){
                            ToastUtils.showLongToast(SearchActivity.this,jo.getString("errMsg"));
                            startActivity(new Intent(SearchActivity.this,LoginActivity.class));
                            return;
                        }
                    }
                    // success false shows the server error toast and placeholder and keeps the
                    // previous list data.
                    if (!jo.getBoolean("success")) {
                        ToastUtils.showShortToast(context, jo.getString("errMsg"));
                        mRecyclerView.setVisibility(View.GONE);
                        mSearchNull.setVisibility(View.VISIBLE);
                        mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                        mNullTvInfo.setText(R.string.service_nodata);
                        return;
                    }
                    SearchBean searchBean = new Gson().fromJson(response, SearchBean.class);
                    if (searchBean == null) {
                        return;
                    }
                    // Closes the progress dialog that onActivityResult opened after a voice
                    // result.
                    dismissProgressDialog();
                    List<SearchDataBean> routes = searchBean.model.routes;
                    List<SearchDataBean> stations = searchBean.model.stations;
                    List<SearchDataBean> myPois = searchBean.model.myPois;
                    datalist.clear();
                    // Each section is a title row followed by its items. Routes appear only in
                    // mode 1, stations in every mode except 6, and places in every mode except 7.
                    if (mType == 1 && routes != null && routes.size() > 0) {
                        SearchDataBean seachdataBean = new SearchDataBean("公交线路");
                        datalist.add(seachdataBean);
                        datalist.addAll(routes);
                    }
                    if (stations != null && stations.size() > 0&&mType!=6) {
                        SearchDataBean seachdataBean = new SearchDataBean("车站");
                        datalist.add(seachdataBean);
                        datalist.addAll(stations);
                    }
                    if (myPois != null && myPois.size() > 0) {
                        if(mType!=7) {
                            SearchDataBean seachdataBean = new SearchDataBean("地点");
                            datalist.add(seachdataBean);
                            datalist.addAll(myPois);
                        }
                    } else {
                        // No places from the server triggers the map POI search with the current
                        // query and selected city name. Results arrive later in getPointList,
                        // which ignores them in mode 7.
                        MapSearchPoinUtils.getPointList1(SearchActivity.this, searchContent, SPUtils.getString("SelectCityName", ""), SearchActivity.this);
                    }

                    // The list shows if any of the three lists is null or any is non-empty. Only
                    // three empty lists show the no-results placeholder, and the POI fallback can
                    // still reveal the list afterwards.
                    if (routes == null || stations == null || myPois == null || (routes.size() != 0 || stations.size() != 0 || myPois.size() != 0)) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mSearchNull.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        mSearchNull.setVisibility(View.VISIBLE);
                        mNullIvIcon.setImageResource(R.drawable.icon_search);
                        mNullTvInfo.setText("暂无搜索记录！建议您进行\n公交站、地点查询");
                    }
                    // The adapter gets the keyword the list was built for before it receives the
                    // new data.
                    searchAdapter.setKey(key);
                    searchAdapter.updateData(datalist);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Recorded after the request is issued, so the next call compares its key against this
        // one.
        upKey = key;
    }

    //点击实时监听输入框变化 调用查询
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Whitespace-only input passes the length check but trims to empty. searchLineStation
            // then returns early, so the displayed list does not change.
            if (s.length() > 0) {
                searchContent = s.toString().trim();
                searchLineStation(searchContent);
            } else {
                historeLineStation();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Routes a back key press through cancle() so the caller gets a result. It returns false for
     * every key without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            cancle();
        }
        return false;
    }

    /**
     * Handles the clear icon, cancel, voice and the two saved-address shortcuts.
     */
    @OnClick({R.id.adress_re_end, R.id.adress_re_start, R.id.search_tv_cancle, R.id.search_iv_voice, R.id.search_iv_detelect,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_iv_detelect:
                // Marks a user clear before emptying the box. The explicit history reload rebuilds
                // the list whether or not the text watcher fires.
                isdelete = true;
                etSearch.setText("");
                historeLineStation();
                break;

            case R.id.search_tv_cancle:
                cancle();
                break;
            case R.id.search_iv_voice:
                // true means a permission request is in flight. The voice screen then opens from
                // onRequestPermissionsResult instead of here.
                if (startPermission()) {
                    return;
                }
                boolean networkStaus = PhoneInfoUtil.getNetworkType(context).equals("0");//0表示无网络
                if(networkStaus) {
                    ToastUtils.showShortToast(context,context.getResources().getString(R.string.nonet_toast));
                    return;
                }
                startActivityForResult(new Intent(this, VoiceActivity.class), SEARCH_CODE);
                break;
            case R.id.adress_re_start:
                // Home shortcut. Missing data opens address management for a logged-in user, or
                // login (request 23) otherwise. With data, mode 5 returns the address to the
                // caller and the other modes open route planning to it. The name always has a
                // placeholder, so in practice the coordinates decide.
                if (TextUtils.isEmpty(addressHomeName) || TextUtils.isEmpty(addressHomeLat) || TextUtils.isEmpty(addressHomeLng)) {
                    if (!TextUtils.isEmpty(Config.getUserId())) {
                        startActivity(new Intent(UIUtils.getContext(), AddressManageActivity.class));
                    } else {
                        startActivityForResult(new Intent(UIUtils.getContext(), LoginActivity.class), 23);
                    }
                } else {
                    if(mType==5){
                        Bundle bundle = new Bundle();
                        bundle.putInt("searchType", 3);
                        bundle.putString("lat", addressHomeLat);
                        bundle.putString("lng", addressHomeLng);
                        bundle.putString("name", addressHomeName);
                        setResult(RESULT_CANCELED, getIntent().putExtras(bundle));
                        finish();
                    }else {
                        startActivity(new Intent(SearchActivity.this, RecommendationSchemeActivity.class)
                                .putExtra("address", addressHomeName).putExtra("lat", addressHomeLat)
                                .putExtra("lng", addressHomeLng));
                    }
                }
                break;
            case R.id.adress_re_end:
                // Company shortcut with the same rules as the home shortcut, using the company
                // fields.
                if (TextUtils.isEmpty(addressSchollLat) || TextUtils.isEmpty(addressSchollLng) || TextUtils.isEmpty(addressSchollName)) {
                    if (!TextUtils.isEmpty(Config.getUserId())) {
                        startActivity(new Intent(UIUtils.getContext(), AddressManageActivity.class));
                    } else {
                        startActivityForResult(new Intent(UIUtils.getContext(), LoginActivity.class), 23);
                    }
                } else {
                    if(mType==5){
                        Bundle bundle = new Bundle();
                        bundle.putInt("searchType", 3);
                        bundle.putString("lat", addressSchollLat);
                        bundle.putString("lng", addressSchollLng);
                        bundle.putString("name", addressSchollName);
                        setResult(RESULT_CANCELED, getIntent().putExtras(bundle));
                        finish();
                    }else {
                        startActivity(new Intent(SearchActivity.this, RecommendationSchemeActivity.class)
                                .putExtra("address", addressSchollName).putExtra("lat", addressSchollLat)
                                .putExtra("lng", addressSchollLng));
                    }
                }
                break;
        }
    }

    /**
     * Ends the screen. When opened with home_search "1" it posts a "back_home" event and finishes
     * without a result. Otherwise it returns searchType 0, isCancle true and whether the user
     * cleared the box.
     */
    private void cancle() {
        if ("1".equals(getIntent().getStringExtra("home_search"))) {
            EventBus.getDefault().post(new EBMessageBean("back_home"));
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("searchType", 0);
            bundle.putBoolean("isCancle", true);
            bundle.putBoolean("isdelete", isdelete);
            setResult(RESULT_CANCELED, getIntent().putExtras(bundle));
            finish();

        }

    }

    /**
     * 语音搜索权限检查
     */
    public boolean startPermission() {
        // Below API 23 this always returns false, so voice opens at once. Otherwise, a missing
        // RECORD_AUDIO grant shows the explanation popup and requests the permission with code
        // 100.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.TranslateFromTop).asCustom(permissionDialog).show();
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .send();
            return true;
        }
        return false;
    }

    /**
     * Refusal only closes the explanation popup.
     */
    @PermissionNo(100)
    public void sayNo() {
        permissionDialog.dismiss();
    }

    /**
     * Both the library's grant callback for code 100 and the framework callback arrive here. An
     * empty grantResults closes the popup and does nothing else, and a grant still needs network
     * before the voice screen opens.
     */
    @Override
    @PermissionYes(100)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        permissionDialog.dismiss();
        if (grantResults.length > 0) {
            if (grantResults.length > 0 && requestCode == 100 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                boolean networkStaus = PhoneInfoUtil.getNetworkType(context).equals("0");//0表示无网络
                if(networkStaus) {
                    ToastUtils.showShortToast(context,context.getResources().getString(R.string.nonet_toast));
                    return;
                }
                startActivityForResult(new Intent(this, VoiceActivity.class), SEARCH_CODE);
            } else {
                ToastUtils.showShortToast(context, "请开启语音权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful voice return shows the progress dialog; the search response closes it.
        if (resultCode == RESULT_OK && requestCode == SEARCH_CODE) {
            showProgressDialog(true, this);
        }
    }

    /**
     * clear_btn deletes every stored history row, across all cities and scenes, then rebuilds the
     * list. select_mylocation acts only in mode 6, and does nothing in other modes.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.clear_btn:
                LiteOrmManager.getInstance().delete(SearchDataBean.class);
                historeLineStation();
                break;
            case R.id.select_mylocation:
                //切换到当前位置
                if(mType == 6){
                    // A missing stored position gives a toast and keeps the screen open. Otherwise
                    // the stored coordinates and a name built from the position are returned.
                    String currentPosition = SPUtils.getString("CurrentPosition", "");
                    if(TextUtils.isEmpty(currentPosition)){
                        ToastUtils.showShortToast(context,"无法获取到您的当前位置");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("lng",SPUtils.getString("CurrentLongitude",""));
                    bundle.putString("lat",SPUtils.getString("CurrentLatitude",""));
                    bundle.putString("name","当前位置（"+currentPosition+"）");
                    setResult(RESULT_CANCELED, getIntent().putExtras(bundle));
                    finish();

                }
                break;

        }
    }

    /**
     * Map POI callback. It appends a places title and the results to the current datalist without
     * clearing it, and skips an empty or null list and mode 7.
     */
    @Override
    public void getPointList(List<SearchDataBean> list) {
        if (list != null && list.size() > 0&&mType!=7) {
            SearchDataBean seachdataBean = new SearchDataBean("地点");
            datalist.add(seachdataBean);
            datalist.addAll(list);
            searchAdapter.updateData(datalist);
            mRecyclerView.setVisibility(View.VISIBLE);
            mSearchNull.setVisibility(View.GONE);
        }
    }
}
