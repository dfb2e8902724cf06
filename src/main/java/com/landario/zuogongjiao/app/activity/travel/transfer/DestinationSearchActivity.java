/*
 * Lets the user search a destination: while the text box is empty it shows history rows read
 * through CityNameDao; once it holds text, every edit sends a GET request and lists the returned
 * lines. Results are turned into name/address rows in datas, which backs the results list. The
 * clear button empties the shown history and deletes all stored history. A failed request or
 * unreadable response only shows a toast.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.adapter.AddressAdapter;
import com.landario.zuogongjiao.app.adapter.HistoreAddressAdapter;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.bean.CityNameBean;
import com.landario.zuogongjiao.app.bean.site.BusSiteBean;
import com.landario.zuogongjiao.app.db.dao.CityNameDao;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.conf.Config;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 搜索目的地
 */
public class DestinationSearchActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_list)
    ListView mSearchList;
    @BindView(R.id.clear_btn)
    ImageView clearBtn;
    @BindView(R.id.search_history_list)
    ListView mSearchHistoryList; // 历史记录
    @BindView(R.id.ll_history_record)
    LinearLayout mSearchLinHistore;
    private static final String TAG = "DestinationSearch";
    /**
     * Copied from the box on each non-empty edit and sent as endStation.
     */
    private String endStation; // 终点站点名称
    /**
     * Taken from the intent's stationId extra and sent as stationID in every query.
     */
    private String stationId; // 站点 id
    private AddressAdapter adapter ;

    /**
     * Cleared and refilled in place by each response, then the results adapter is notified.
     */
    ArrayList<HashMap<String, String>> datas = new ArrayList<HashMap<String, String>>();
    private CityNameDao mCityNameDao;
    private List<CityNameBean> mHistoredatas;
    private HistoreAddressAdapter mHistoreAddressAdapter;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_destination_search);
        ButterKnife.bind(this);
        stationId = getIntent().getStringExtra("stationId");

        //获取数据库控制类
        mCityNameDao = new CityNameDao(context);

        // Starts in history mode, the same state the watcher sets for empty text.
        mSearchLinHistore.setVisibility(View.VISIBLE); // 展示历史记录
        mSearchList.setVisibility(View.GONE);
        adapter = new AddressAdapter(getApplicationContext(),datas);
        mSearchList.setAdapter(adapter);
        etSearch.addTextChangedListener(textWatcher); // 输入框监听

        // Loads history once at start; the watcher reloads it each time the text becomes empty.
        refreshData();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Passes 10 to the DAO; the returned list is the one the clear button empties.
        mHistoredatas = mCityNameDao.selectCitiesDesc(10);
        // Each read builds the adapter over the list just read and sets it on the history list.
        mHistoreAddressAdapter = new HistoreAddressAdapter(getApplicationContext(), mHistoredatas);
        mSearchHistoryList.setAdapter(mHistoreAddressAdapter);
    }

    /**
     * et_search is bound to this handler but has no case below, so tapping it does nothing here.
     */
    @OnClick({R.id.back_btn, R.id.et_search, R.id.clear_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.clear_btn:; //清空历史记录
                // List clearing is skipped when nothing was loaded, but the database delete below
                // runs every time.
                if(mHistoredatas != null && mHistoredatas.size() > 0){
                    // Empties mHistoredatas in place, so the notified adapter redraws the history
                    // as empty.
                    mHistoredatas.removeAll(mHistoredatas);
                    mHistoreAddressAdapter.notifyDataSetChanged();
                }
                mCityNameDao.deleteAllCity();
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Every edit with text sends a request. Example: typing a then b sends one query for
            // "a" and one for "ab"; each response clears and refills datas, so the rows come from
            // whichever response arrives last.
            if (charSequence.length() > 0) {
                // 展示搜索出来的结果
                mSearchLinHistore.setVisibility(View.GONE); // 隐藏历史记录
                mSearchList.setVisibility(View.VISIBLE);
                endStation = etSearch.getText().toString();
                getBusSiteData();
            } else { // 展示历史记录
                mSearchList.setVisibility(View.GONE);
                mSearchLinHistore.setVisibility(View.VISIBLE);
                refreshData();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };



    /**
     * 根据站点名称获取对应线路信息(Get请求)
     */
    private void getBusSiteData() {
        JSONObject param = new JSONObject();
        try {
            param.put("stationID", stationId);
            param.put("endStation", endStation);
            param.put("cityCode", SPUtils.getString("CityCode", Config.cityCode));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Example: {"stationID":"S1","endStation":"A","cityCode":"C"} encodes to
        // %7B%22stationID%22%3A%22S1%22%2C... so it fits in one query parameter.
        String paramStr = String.valueOf(param);
        try {
            paramStr = URLEncoder.encode(paramStr, "UTF-8"); // 参数作为查询串需要编码
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        String url = "http://203.0.113.10:82/ebus/query/route_start_end?jsonStr=" + paramStr;
        Log.e(TAG, "======url=====" + url);
        HttpUtils.get(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows the toast_net message; the current rows stay.
                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_net));
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "======response=====" + response);
                try {
                    Gson gson = new Gson();
                    // Parsing comes before datas.clear, so a parse failure leaves the previous
                    // rows in place and shows the toast_data message instead.
                    BusSiteBean busSiteBean = gson.fromJson(response, BusSiteBean.class);
                    // One row a line that reaches the destination: its name and where it goes.
                    datas.clear();
                    for (BusSiteBean.DataBean.RouteBean route : busSiteBean.getData().getRoute()) {
                        HashMap<String, String> row = new HashMap<String, String>();
                        // Example: a route named 12 ending at 东站 becomes the row {name: 12,
                        // address: 开往东站}.
                        row.put("name", route.getRouteName());
                        row.put("address", "开往" + route.getEndStation());
                        datas.add(row);
                    }
                    // Redraws the results list from the refilled datas.
                    adapter.notifyDataSetChanged();

                }catch (Exception e){
                    ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                    e.printStackTrace();
                }
            }
        });

    }
}
