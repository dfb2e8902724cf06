/*
 * Lets the user pick a start or end point for a bus query, either from saved history or from a
 * live server search, and returns the choice to the caller as name, lng and lat extras. initView
 * reads the caller's flags and may start a search at once. initData opens the two history DAOs and
 * fills the history lists. initListener wires the search box so that each edit either calls
 * searchLineStation or falls back to historeData. The text watcher and searchLineStation share
 * upKey, the key of the latest request, to cancel replaced requests and drop late answers; every
 * exit calls setResult with code 0 and finishes, and cancel and back add isCancle and isdelete
 * instead of a location.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CityNameBean;
import com.landario.zuogongjiao.app.bean.HistoreSearchStationBean;
import com.landario.zuogongjiao.app.bean.SearchLineStationBean;
import com.landario.zuogongjiao.app.common.adapter.SearchHistoreSiteAdapter;
import com.landario.zuogongjiao.app.common.adapter.SearchHistoreStationAdapter;
import com.landario.zuogongjiao.app.common.adapter.SearchSiteAdapter;
import com.landario.zuogongjiao.app.common.adapter.SearchStationAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.view.MyListView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.db.dao.CityNameDao;
import com.landario.zuogongjiao.app.db.dao.HistoreSearchStationDao;
import com.landario.zuogongjiao.app.module.base.BaseDialogActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the ViewBinding can route the delete icon, the cancel text
 * and the clear button into one onClick switch.
 */
public class SelectCityActivity extends BaseDialogActivity implements View.OnClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_iv_detelect)
    ImageView mSearchIvDetelect;
    @BindView(R.id.search_station_list)
    MyListView mSearchStationList;
    @BindView(R.id.search_site_list)
    MyListView mSearchSiteList;
    @BindView(R.id.search_histore_station_list)
    MyListView mSearchHistoreStationList;
    @BindView(R.id.search_histore_site_list)
    MyListView mSearchHistoreSiteList;
    @BindView(R.id.search_sv_linesta)
    ScrollView mSearchSvLinesta;
    @BindView(R.id.search_histore_sv_linesta)
    ScrollView mSearchHistoreSvLinesta;
    @BindView(R.id.search_histore_null)
    LinearLayout mSearchHistoreNull;
    @BindView(R.id.select_lin_mylocation)
    LinearLayout mSelectLinMylocation;
    @BindView(R.id.search_station_title)
    TextView mSearchStationTitle;
    @BindView(R.id.search_site_title)
    TextView mSearchSiteTitle;
    @BindView(R.id.searvh_null)
    LinearLayout mSearchNull;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;

    private SearchStationAdapter mSearchStationAdapter;
    private SearchSiteAdapter mSearchSiteAdapter;
    /**
     * Stores picked stations together with the city code active at the time; historeData shows
     * only rows whose code matches the current CityCode.
     */
    private HistoreSearchStationDao mStationDao;
    /**
     * Stores picked search addresses; these carry no city code, so historeData shows them without
     * filtering.
     */
    private CityNameDao mCityNameDao;
    private List<HistoreSearchStationBean> mHistoreStationData;
    private List<CityNameBean> mHistoreSitedatas;
    /**
     * Start/end flag from the caller; -1 when the extra is missing, in which case initView leaves
     * the my-location row as the layout has it.
     */
    private int mFalg = -1;
    /**
     * Key of the most recently sent search. It is both the HttpUtils tag used to cancel that
     * request and the value the callbacks compare against to discard answers for older keys;
     * clearing the box resets it to empty, so any answer still in flight fails that check.
     */
    private String upKey = "";
    /**
     * Set when the clear icon is tapped and never reset, so cancel and back report whether the
     * user wiped the box at any point during this visit.
     */
    private boolean isdelete = false;//是否点击了删除按钮

    @Override
    protected void initView() {
        // Inflates and binds the layout and picks which block to show, then applies the caller's
        // extras: a prefilled siteName goes into the box with the cursor at its end and is
        // searched at once, unless it is empty or the location-failed text.
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        // activity_select_city is shared with the oldest SelectCityActivity: this screen shows its own block
        findViewById(R.id.oldest_select_block).setVisibility(View.GONE);
        findViewById(R.id.oldest_back_block).setVisibility(View.GONE);
        findViewById(R.id.module_select_block).setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        mFalg = intent.getIntExtra("falg", -1); //0代表起点，1代表终点
        String siteName = intent.getStringExtra("siteName"); //是否传有数据
        if (!TextUtils.isEmpty(siteName) && !siteName.equals("定位失败")) {
            etSearch.setText(siteName);
            etSearch.setSelection(siteName.length());
            searchLineStation(siteName);
        }
        boolean iscleanMyLocation = intent.getBooleanExtra("iscleanMyLocation", false);
        // The clear icon is shown whether or not the box holds text.
        mSearchIvDetelect.setVisibility(View.VISIBLE);
        // The my-location row is offered only for a start point that was not opened from the
        // current-location entry; for an end point it is hidden, and with flag -1 its visibility
        // is left untouched.
        if (mFalg == 1) { //终点的时候
            mSelectLinMylocation.setVisibility(View.GONE);
        } else if (mFalg == 0) { //起点的时候
            if (iscleanMyLocation) { //从当前位置进入的
                mSelectLinMylocation.setVisibility(View.GONE);
            } else {//普通进入的
                mSelectLinMylocation.setVisibility(View.VISIBLE);
            }
        } else if (mFalg == -1) {
        }
    }

    @Override
    protected void initData() {
        // Both DAOs must exist before historeData reads from them and before any item click writes
        // history through them.
        super.initData();
        mStationDao = new HistoreSearchStationDao(context);
        mCityNameDao = new CityNameDao(context);
        historeData();
    }

    private void historeData() {
        //历史记录
        mSearchHistoreNull.setVisibility(View.GONE);
        mSearchSvLinesta.setVisibility(View.GONE);
        mSearchNull.setVisibility(View.GONE);
        String cityCode = SPUtils.getString("CityCode", "");
        mHistoreStationData = mStationDao.selectStationDesc(15);
        // Drops stations saved under another city, after the DAO query, so the list shown can be
        // shorter than what the query returned. The index steps back after each removal because
        // remove shifts the next element into slot i; e.g. with [A other, B other, C current],
        // removing A at i=0 sets i to -1, the loop raises it to 0, B is checked next, and [C]
        // remains.
        for (int i = 0; i < mHistoreStationData.size(); i++) {
            if (!cityCode.equals(mHistoreStationData.get(i).getCityCode())) {
                mHistoreStationData.remove(i);
                i--;
            }
        }
        SearchHistoreStationAdapter mSearchHistoreStationAdapter = new SearchHistoreStationAdapter(context, mHistoreStationData);
        mSearchHistoreStationList.setAdapter(mSearchHistoreStationAdapter);
        mHistoreSitedatas = mCityNameDao.selectCitiesDesc(15);
        SearchHistoreSiteAdapter mSearchSiteAdapter = new SearchHistoreSiteAdapter(context, mHistoreSitedatas);
        mSearchHistoreSiteList.setAdapter(mSearchSiteAdapter);
        // The empty block appears only when both histories are empty; one non-empty list is enough
        // to show the history scroll view, reset to its top.
        if (mHistoreStationData.size() <= 0 && mHistoreSitedatas.size() <= 0) {
            mSearchHistoreNull.setVisibility(View.VISIBLE);
            mSearchHistoreSvLinesta.setVisibility(View.GONE);
        } else {
            mSearchHistoreNull.setVisibility(View.GONE);
            mSearchHistoreSvLinesta.setVisibility(View.VISIBLE);
            mSearchHistoreSvLinesta.smoothScrollTo(0, 0);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        //搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input trims to empty, so searchLineStation switches to the
                // results view but sends no request. Clearing the box returns to history.
                // Either way the pending search is cancelled and its late answer ignored.
                if (s.toString().trim().length() == 0) {
                    try {
                        HttpUtils.cancelTag(upKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    upKey = "";
                }
                // s.length counts whitespace, so a box holding only spaces still takes the search
                // branch, with an empty key, instead of returning to history.
                if (s.length() > 0) {
                    searchLineStation(s.toString().trim());
                } else {
                    historeData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //我的当前位置
        mSelectLinMylocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current position is read from shared preferences; an empty value means there
                // is nothing to return, and after the toast the user stays on this screen.
                String CurrentPosition = SPUtils.getString("CurrentPosition", "");
                if (TextUtils.isEmpty(CurrentPosition)) {
                    ShowDialogRelative.toastDialog(context, "无法获取到您的当前位置");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("lng", SPUtils.getString("CurrentLongitude", ""));
                    bundle.putString("lat", SPUtils.getString("CurrentLatitude", ""));
                    // The returned name is a display label that wraps the stored position text in
                    // the current-location prefix, not a raw address.
                    bundle.putString("name", "当前位置（" + CurrentPosition + "）");
                    setResult(0, getIntent().putExtras(bundle));
                    finish();

                }
            }
        });
        //历史地址选择
        mSearchHistoreSiteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A history address is returned as stored and is not saved again, so picking it
                // leaves the history unchanged.
                CityNameBean cityNameBean = (CityNameBean) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("name", cityNameBean.getName());
                bundle.putString("lng", cityNameBean.getLng());
                bundle.putString("lat", cityNameBean.getLat());
                setResult(0, getIntent().putExtras(bundle));
                finish();
            }
        });
        //地址选择
        mSearchSiteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Saves the picked address to the address history before returning it; the POI's
                // getLon value is returned under the lng key.
                SearchLineStationBean.ObjBean.MyPois data = (SearchLineStationBean.ObjBean.MyPois) parent.getItemAtPosition(position);
                //保存记录
                CityNameBean cityNameBean = new CityNameBean();
                cityNameBean.setName(data.getName());
                cityNameBean.setLng(data.getLon());
                cityNameBean.setLat(data.getLat());
                mCityNameDao.addCity(cityNameBean);

                Bundle bundle = new Bundle();
                bundle.putString("name", data.getName());
                bundle.putString("lng", data.getLon());
                bundle.putString("lat", data.getLat());
                setResult(0, getIntent().putExtras(bundle));
                finish();
            }
        });
        //历史站点选择
        mSearchHistoreStationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A history station returns its stored coordinates without writing to the station
                // history.
                HistoreSearchStationBean stationBean = (HistoreSearchStationBean) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("name", stationBean.getStationName());
                bundle.putString("lng", stationBean.getLng());
                bundle.putString("lat", stationBean.getLat());
                setResult(0, getIntent().putExtras(bundle));
                finish();
            }
        });
        //站点选择
        mSearchStationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saves the picked station under the current CityCode, so historeData lists it
                // only while that city is selected, then returns it with its latitude and
                // longitude strings passed through unchanged.
                SearchLineStationBean.ObjBean.StationsBean data = (SearchLineStationBean.ObjBean.StationsBean) parent.getItemAtPosition(position);
                String stationName = data.getName();
                String stationId = data.getStationid();
                String latitude = data.getLatitude();
                String longitude = data.getLongitude();
                //保存到历史
                HistoreSearchStationBean stationBean = new HistoreSearchStationBean();
                stationBean.setStationName(stationName);
                stationBean.setStationId(stationId);
                stationBean.setCityCode(SPUtils.getString("CityCode", ""));
                stationBean.setLat(latitude);
                stationBean.setLng(longitude);
                mStationDao.addStation(stationBean);
                Bundle bundle = new Bundle();
                bundle.putString("name", stationName);
                bundle.putString("lng", longitude);
                bundle.putString("lat", latitude);
                setResult(0, getIntent().putExtras(bundle));
                finish();
            }
        });
    }

    /**
     * Switches to results mode, then either shows the no-network view, stops there for an empty
     * key, or sends a search tagged with the key itself. It is called from initView with a
     * prefilled name and from the text watcher on each edit.
     */
    public void searchLineStation(String key) {
        mSearchHistoreNull.setVisibility(View.GONE);
        mSearchNull.setVisibility(View.GONE);
        mSearchHistoreSvLinesta.setVisibility(View.GONE);
        mSearchSvLinesta.setVisibility(View.VISIBLE);
        // When getNetworkType reports "0", no request is sent and the no-network view replaces the
        // results.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            mSearchNull.setVisibility(View.VISIBLE);
            mSearchSvLinesta.setVisibility(View.GONE);
            mNullIvIcon.setImageResource(R.drawable.icon_no_network);
            mNullTvInfo.setText(R.string.nonet_toast);
        } else if (!TextUtils.isEmpty(key)) {
            try {
                // Cancels the previous request before sending the new one; requests are tagged
                // with their key, so upKey names the request to cancel.
                if (upKey != key) {
                    HttpUtils.cancelTag(upKey);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String urlStr = Config.normlUrl + "/queryRouteStation/routeAndStation";
                HashMap<String, String> map = new HashMap<>();
                map.put("citycode", SPUtils.getString("CityCode", ""));
                map.put("name", key);
                map.put("v", PhoneInfoUtil.getVersionName(context));
                // The query carries the city code, the search text and the app version, appended
                // to the URL by GetParamsUrl.
                HttpUtils.get(urlStr + GetParamsUrl.getUrl(map), key, new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Answers for any key other than the latest are dropped, so a slow
                                // reply for an earlier prefix cannot overwrite newer results or
                                // errors.
                                if (!key.equals(upKey)) {
                                    return;
                                }
                                mSearchNull.setVisibility(View.VISIBLE);
                                mSearchSvLinesta.setVisibility(View.GONE);
                                mNullIvIcon.setImageResource(R.drawable.icon_no_network);
                                mNullTvInfo.setText(R.string.nonet_toast);
                                dismissProgressDialog();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (!key.equals(upKey)) {
                                    return;
                                }
                                try {
                                    JSONObject jsonObj = new JSONObject(response);
                                    boolean success = jsonObj.getBoolean("success");
                                    // A false success flag shows the server's msg as a toast and
                                    // switches to the server-error view.
                                    if (!success) {
                                        ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                                        mSearchNull.setVisibility(View.VISIBLE);
                                        mSearchSvLinesta.setVisibility(View.GONE);
                                        mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                                        mNullTvInfo.setText(R.string.service_nodata);
                                    } else {
                                        // A parse failure or a missing obj throws into the catch
                                        // below, which shows the server-error view.
                                        SearchLineStationBean data = new Gson().fromJson(response, SearchLineStationBean.class);
                                        if (data != null) {
                                            mSearchNull.setVisibility(View.GONE);
                                            mSearchSvLinesta.setVisibility(View.VISIBLE);
                                            dismissProgressDialog();
                                            List<SearchLineStationBean.ObjBean.StationsBean> stations = data.getObj().getStations();
                                            List<SearchLineStationBean.ObjBean.MyPois> myPois = data.getObj().getMyPois();
                                            //站点
                                            mSearchStationAdapter = new SearchStationAdapter(context, stations, key);
                                            mSearchStationList.setAdapter(mSearchStationAdapter);
                                            //设置标题显示还是隐藏
                                            if (stations != null) {
                                                if (stations.size() > 0) {
                                                    mSearchStationTitle.setVisibility(View.VISIBLE);
                                                } else {
                                                    mSearchStationTitle.setVisibility(View.GONE);
                                                }
                                            }
                                            //地址
                                            mSearchSiteAdapter = new SearchSiteAdapter(context, myPois, key);
                                            mSearchSiteList.setAdapter(mSearchSiteAdapter);
                                            //设置标题显示还是隐藏
                                            if (myPois != null) {
                                                if (myPois.size() > 0) {
                                                    mSearchSiteTitle.setVisibility(View.VISIBLE);
                                                } else {
                                                    mSearchSiteTitle.setVisibility(View.GONE);
                                                }
                                            }
                                            // Scrolls back to the top so new results do not open
                                            // at the previous scroll offset.
                                            mSearchSvLinesta.smoothScrollTo(0, 0);
                                        }
                                    }
                                } catch (Exception e) {
                                    mSearchNull.setVisibility(View.VISIBLE);
                                    mSearchSvLinesta.setVisibility(View.GONE);
                                    mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                                    mNullTvInfo.setText(R.string.service_nodata);
                                    e.printStackTrace();
                                }
                            }
                        }
                );
                // upKey is set only after the request is issued; if building or sending throws,
                // upKey still names the previous search and the server-error view is shown.
                upKey = key;
            } catch (Exception e) {
                mSearchNull.setVisibility(View.VISIBLE);
                mSearchSvLinesta.setVisibility(View.GONE);
                mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                mNullTvInfo.setText(R.string.service_nodata);
                e.printStackTrace();
            }
        }
    }


    /**
     * Handles the three views given click listeners by SelectCityActivity_ViewBinding.
     */
    @OnClick({R.id.search_iv_detelect, R.id.search_tv_cancle, R.id.clear_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_iv_detelect:
                // Clearing the text fires the watcher, which cancels any pending search and shows
                // history; isdelete records that this happened.
                isdelete = true;
                etSearch.setText("");
                break;
            case R.id.search_tv_cancle:
                // Cancel returns isCancle and isdelete, with no name, lng or lat, merged into the
                // launching intent's extras.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCancle", true);
                bundle.putBoolean("isdelete", isdelete);
                setResult(0, getIntent().putExtras(bundle));
                finish();
                break;
            case R.id.clear_btn: //历史搜索的清空记录
                // Wipes both histories, then reloads the history view from the DAOs.
                mCityNameDao.deleteAllCity();
                mStationDao.deleteAllStation();
                historeData();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the cancel button and returns the same extras.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCancle", true);
            bundle.putBoolean("isdelete", isdelete);
            setResult(0, getIntent().putExtras(bundle));
            finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated view fields to this activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
