/*
 * Shows a bus search screen: while the box is empty it lists saved line and stop history from two
 * DAOs, and once text is entered it hides the history, queries a remote endpoint and fills a line
 * list and a stop list from the JSON reply. Tapping a live result saves it to the matching history
 * table and opens BusRouteInfoActivity or BusSiteActivity, while tapping a history row opens the
 * same screens without writing to the database. The result and history lists kept in the fields
 * are shared with the click handlers, which index them by list position. initView must run before
 * initData, because historeLineStation uses the DAOs and bound views that initView sets up.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.landario.zuogongjiao.app.activity.travel.BusSiteActivity;
import com.landario.zuogongjiao.app.adapter.SearchStationAdapter;
import com.landario.zuogongjiao.app.adapter.SearchlineAdapter;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.bean.HistoreSearchLineBean;
import com.landario.zuogongjiao.app.bean.HistoreSearchStationBean;
import com.landario.zuogongjiao.app.bean.SearchLineStationBean;
import com.landario.zuogongjiao.app.db.dao.HistoreSearchLineDao;
import com.landario.zuogongjiao.app.db.dao.HistoreSearchStationDao;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.view.MyListView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in the bound views plus the four lists below; mRoute and mStation stay null
 * until the first successful search.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.clear_btn)
    ImageView clearBtn;
    @BindView(R.id.search_line_list)
    MyListView mSearchLineList;
    @BindView(R.id.search_station_list)
    MyListView mSearchStationList;
    @BindView(R.id.search_line_title)
    TextView mSearchLineTitle;
    @BindView(R.id.search_station_title)
    TextView mSearchStationTitle;
    @BindView(R.id.search_lin_histore)
    LinearLayout mSearchLinHistore;
    @BindView(R.id.search_sv_linesta)
    ScrollView mSearchSvLinesta;
    @BindView(R.id.search_histore_line_title)
    TextView mSearchHistoreLineTitle;
    @BindView(R.id.search_histore_line_list)
    MyListView mSearchHistoreLineList;
    @BindView(R.id.search_histore_station_title)
    TextView mSearchHistoreStationTitle;
    @BindView(R.id.search_histore_station_list)
    MyListView mSearchHistoreStationList;
    @BindView(R.id.search_histore_sv_linesta)
    ScrollView mSearchHistoreSvLinesta;

    /**
     * Adapters last built for the history lists; live results get fresh local adapters inside
     * onResponse instead.
     */
    private SearchlineAdapter mSearchlineAdapter;
    private SearchStationAdapter mSearchStationAdapter;
    /**
     * Latest search results, replaced in the UI-thread block of onResponse; the result click
     * handlers read them by position, so they must match the lists the result adapters were built
     * from.
     */
    private List<SearchLineStationBean.SearchDataBean.SearchDataRoute> mRoute;
    private List<SearchLineStationBean.SearchDataBean.SearchDataStation> mStation;
    /**
     * History rows last loaded by historeLineStation; the history click handlers read them by
     * position.
     */
    private List<HistoreSearchLineBean> mHistoreLineData;
    private List<HistoreSearchStationBean> mHistoreStationData;
    /**
     * DAOs for the line and stop history tables, created in initView and used to add, read and
     * clear entries.
     */
    private HistoreSearchLineDao mLineDao;
    private HistoreSearchStationDao mStationDao;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it and
        // throws on any that is missing.
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        findViewById(R.id.search_oldest_block).setVisibility(View.VISIBLE); // this screen's block of the shared layout
        mLineDao=new HistoreSearchLineDao(context);
        mStationDao=new HistoreSearchStationDao(context);
    }

    @Override
    protected void initData() {
        super.initData();
        //显示搜索历史记录
        historeLineStation();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The watcher switches between the history and result panes and starts a search on each
        // edit; see textWatcher below.
        etSearch.addTextChangedListener(textWatcher);
        mSearchLineList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped route from mRoute, which was set from the same list the result
                // adapter shows, so the position lines up with it.
                String endStation=mRoute.get(position).endStation;
                String routeName=mRoute.get(position).routeName;
                String routeId=mRoute.get(position).routeId;
                String direction=mRoute.get(position).direction;

                //数据库保存
                HistoreSearchLineBean bean=new HistoreSearchLineBean();
                bean.setRouteId(routeId);
                bean.setRouteName(routeName);
                bean.setDirection(direction);
                bean.setDestination(endStation);
                // Saving before navigating means this route appears in history the next time
                // historeLineStation runs, for example after the box is cleared.
                mLineDao.addLine(bean);
                // Result clicks pass no destination extra, while history clicks below do.
                Intent intent=new Intent(SearchActivity.this, BusRouteInfoActivity.class);
                intent.putExtra("routeId",routeId);
                intent.putExtra("routeName",routeName);
                intent.putExtra("direction",direction);
                startActivity(intent);
            }
        });
        mSearchStationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String name=mStation.get(position).name;
                String stationId=mStation.get(position).stationId;

            //数据库保存
                HistoreSearchStationBean bean=new HistoreSearchStationBean();
                bean.setStationName(name);
                bean.setStationId(stationId);

                // Saved the same way as a line, so it shows up under stop history on the next
                // reload.
                mStationDao.addStation(bean);
                Intent intent=new Intent(SearchActivity.this, BusSiteActivity.class);
                intent.putExtra("stationId", stationId);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
        mSearchHistoreLineList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips the tap when the DAO returned null for the line history.
                if (mHistoreLineData !=null) {
                    HistoreSearchLineBean bean = mHistoreLineData.get(position);
                    String routeId=bean.getRouteId();
                    String routeName=bean.getRouteName();
                    String direction=bean.getDirection();
                    String destination=bean.getDestination();

                    // Reopens the route from stored fields only, with no new database write.
                    Intent intent=new Intent(SearchActivity.this, BusRouteInfoActivity.class);
                    intent.putExtra("routeId",routeId);
                    intent.putExtra("routeName",routeName);
                    intent.putExtra("direction",direction);
                    intent.putExtra("destination",destination);
                    startActivity(intent);
                }
            }
        });
        mSearchHistoreStationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mHistoreStationData !=null) {
                    HistoreSearchStationBean bean = mHistoreStationData.get(position);
                    String id1 = bean.getStationId();
                    String name = bean.getStationName();
                    Intent intent=new Intent(SearchActivity.this, BusSiteActivity.class);
                    intent.putExtra("stationId", id1);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * R.id.et_search is routed here too but has no case, so tapping the box does nothing in this
     * method.
     */
    @OnClick({R.id.back_btn, R.id.et_search,R.id.clear_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.clear_btn:
                // Empties both history tables, then reloads so both history lists come back empty
                // and, if the DAOs return empty lists, their titles are hidden.
                mStationDao.deleteAllStation();
                mLineDao.deleteAllLine();
                historeLineStation();
                break;
        }
    }

    //历史记录显示
    public void historeLineStation(){
        // Asks each DAO for history with 5 as the argument and rebuilds the adapter on every call;
        // the extra argument 1 is not passed by the live-result adapters.
        mHistoreLineData=mLineDao.selectLineDesc(5);
        mSearchlineAdapter = new SearchlineAdapter(context,mHistoreLineData,1);
        mSearchHistoreLineList.setAdapter(mSearchlineAdapter);
        // The title shows the row count, e.g. three saved lines give 公交线路(3); a null list leaves
        // the title as it was.
        if (mHistoreLineData!=null) {
            if (mHistoreLineData.size() > 0) {
                mSearchHistoreLineTitle.setVisibility(View.VISIBLE);
                mSearchHistoreLineTitle.setText("公交线路(" + mHistoreLineData.size() + ")");
            }else{
                mSearchHistoreLineTitle.setVisibility(View.GONE);
            }
        }
        mHistoreStationData=mStationDao.selectStationDesc(5);
        mSearchStationAdapter = new SearchStationAdapter(context,mHistoreStationData,1);
        mSearchHistoreStationList.setAdapter(mSearchStationAdapter);
        if (mHistoreStationData!=null){
            if (mHistoreStationData.size()>0){
                mSearchHistoreStationTitle.setVisibility(View.VISIBLE);
                mSearchHistoreStationTitle.setText("公交站("+mHistoreStationData.size()+")");
            }else{
                mSearchHistoreStationTitle.setVisibility(View.GONE);
            }
        }

        // Scrolls the history pane back to the top after its lists are replaced.
        mSearchHistoreSvLinesta.smoothScrollTo(0,0);
    }

    //公交路线站点搜索
    public void searchLineStation(String text) {
        // Empty input sends nothing; callers trim first, so whitespace-only text also stops here.
        if (!text.equals("")) {
            // The request carries a JSON object with the query text and a fixed city code.
            JSONObject jsonobject = new JSONObject();
            try {
                jsonobject.put("name", text);
                jsonobject.put("cityCode", "610300");
            } catch (JSONException e) {
                // A put failure is only logged, and whatever was already added still gets sent.
                e.printStackTrace();
            }
            String con = String.valueOf(jsonobject);
            // the JSON goes into a query parameter, so it has to be URL-encoded
            try {
                con = URLEncoder.encode(con, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String url = "http://203.0.113.10:82/ebus/query/getRouteAndStation?jsonStr=" + con;
            // HttpUtils.get runs asynchronously and reports through onError or onResponse; each
            // edit of the box can start another request.
            HttpUtils.get(url, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure shows the toast_net message and leaves any earlier results
                    // on screen.
                    ShowDialogRelative.toastDialog(context,getResources().getString(R.string.toast_net));
                    LogUtil.e("SearchActivity=========",e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d("SearchActivity=======",response);
                    try {
                        final SearchLineStationBean data= new Gson().fromJson(response,SearchLineStationBean.class);
                        // status starts empty so that a null parse result fails the 200 check
                        // below instead of throwing.
                        String status="";
                        if (data!=null) {
                            status = data.status;
                        }
                        if (status.equals("200")) {
                            // When both lists are empty only a toast is shown and earlier results
                            // stay; a missing route or station list throws here and is caught
                            // below, which shows the same toast.
                            if (data.data.route.size()<=0&&data.data.station.size()<=0){
                                ShowDialogRelative.toastDialog(context,getResources().getString(R.string.toast_data));
                            }else {
                                // View updates run on the UI thread, and mRoute and mStation are
                                // swapped in the same block that sets the adapters, so click
                                // positions match the rows shown.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRoute=data.data.route;
                                        mStation=data.data.station;
                                        SearchlineAdapter adapter = new SearchlineAdapter(context, data.data.route);
                                        mSearchLineList.setAdapter(adapter);
                                        if (mRoute != null) {
                                            if (mRoute.size() > 0) {
                                                mSearchLineTitle.setVisibility(View.VISIBLE);
                                                // The title count caps at 100 while the adapter
                                                // still gets the full list, e.g. 150 routes show
                                                // 公交线路(100).
                                                if (mRoute.size() > 100) {
                                                    mSearchLineTitle.setText("公交线路(100)");
                                                } else {
                                                    mSearchLineTitle.setText("公交线路(" + mRoute.size() + ")");
                                                }
                                            } else {
                                                mSearchLineTitle.setVisibility(View.GONE);
                                            }
                                        }
                                        SearchStationAdapter stationAdapter = new SearchStationAdapter(context, data.data.station);
                                        mSearchStationList.setAdapter(stationAdapter);
                                        if (mStation != null) {
                                            if (mStation.size() > 0) {
                                                mSearchStationTitle.setVisibility(View.VISIBLE);
                                                // Same 100 cap as the line title.
                                                if (mStation.size() > 100) {
                                                    mSearchStationTitle.setText("公交站(100)");
                                                } else {
                                                    mSearchStationTitle.setText("公交站(" + mStation.size() + ")");
                                                }
                                            } else {
                                                mSearchStationTitle.setVisibility(View.GONE);
                                            }
                                        }
                                        // Scrolls the result pane back to the top after the lists
                                        // are replaced.
                                        mSearchSvLinesta.smoothScrollTo(0, 0);
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        // Any parse or field error ends here with the toast_data message, the same
                        // one used for an empty result.
                        ShowDialogRelative.toastDialog(context,getResources().getString(R.string.toast_data));
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /**
     * onTextChanged switches panes and afterTextChanged then starts the search, so both run for
     * every edit, in that order.
     */
    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                mSearchLinHistore.setVisibility(View.GONE);
                mSearchSvLinesta.setVisibility(View.VISIBLE);
                // A new key listener replaces the previous one on each non-empty edit; Enter hides
                // the keyboard and runs the search again with the current trimmed text.
                etSearch.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        boolean flag = false;

                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // The search here runs only when the input method is active, but Enter
                            // is consumed either way.
                            if (manager.isActive()) {
                                manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                                searchLineStation(etSearch.getText().toString().trim());
                            }
                            flag = true;
                        }
                        return flag;
                    }
                });
            } else {
                // Clearing the box restores the history pane and reloads it, so items picked
                // during this search now appear there.
                mSearchLinHistore.setVisibility(View.VISIBLE);
                mSearchSvLinesta.setVisibility(View.GONE);
                historeLineStation();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires on every edit, including deletions down to empty, where searchLineStation does
            // nothing.
            searchLineStation(s.toString().trim());
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate returns, which needs the content view to be set by then.
        ButterKnife.bind(this);
    }
}
