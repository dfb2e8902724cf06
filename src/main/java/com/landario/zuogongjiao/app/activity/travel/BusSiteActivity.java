/*
 * Lists the routes serving one station and refreshes them every 15 seconds while the screen is
 * visible. initData takes stationId and name from the launching intent and makes the first query
 * only when both are present. onResume starts a Timer whose task posts message 1 to the handler,
 * which calls getBusSiteData again; onPause and onDestroy cancel the Timer. Each query sends
 * stationID and a fixed cityCode as JSON by HTTP GET, parses the reply with Gson into
 * routeBeanList and a new BusSiteAdapter, and a tapped row opens BusRouteInfoActivity for that
 * route. The destination search row opens DestinationSearchActivity for this station.
 */
package com.landario.zuogongjiao.app.activity.travel;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.travel.transfer.BusRouteInfoActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.DestinationSearchActivity;
import com.landario.zuogongjiao.app.adapter.BusSiteAdapter;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.bean.site.BusSiteBean;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BusSiteActivity extends BaseActivity {


    private static final String TAG = "BusSiteActivity";
    @BindView(R.id.lv_bus_site)
    ListView lvBusSite;
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    private List<BusSiteBean.DataBean.RouteBean> routeBeanList;
    private String stationId;

    private String siteName;
    private Timer timer;


    /**
     * Built during activity construction on the UI thread, so messages posted from the Timer's
     * background thread run handleMessage there, where views may be changed. Only what == 1
     * triggers a refresh.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    update();
                    break;
            }
            super.handleMessage(msg);
        }

        void update() {
            getBusSiteData();
        }
    };

    @Override
    protected void onResume() {


        super.onResume();
        // A new Timer is made on each resume because onPause cancels the old one, and a cancelled
        // Timer cannot be scheduled again. The first run comes 15000 ms after resume and then
        // every 15000 ms, so refreshes happen at 15 s, 30 s and so on while the screen is visible.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(timerTask, 15000, 15000);

    }

    @Override
    protected void onDestroy() {
        // The null check covers onDestroy arriving after onPause has already cancelled and cleared
        // the timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onPause();
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_bus_site);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {


        Intent intent = getIntent();
        if (intent != null) {
            stationId = intent.getStringExtra("stationId");
            siteName = intent.getStringExtra("name");
        }
        if (siteName != null) {
            tvBusTitle.setText(siteName);
        }
        // Both extras are needed for the first query; siteName is also used as the title and
        // handed to the adapter.
        if (stationId != null && siteName != null) {
            getBusSiteData();
        }

    }

    private void getBusSiteData() {

        JSONObject param = new JSONObject();
        try {
            param.put("stationID", stationId);
            param.put("cityCode", "610300");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String paramStr = String.valueOf(param);
        String url = "http://203.0.113.10:82/ebus/query/route?jsonStr=" + paramStr;
        Log.i(TAG, "======url=====" + url);
        HttpUtils.get(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // Network failures show the network toast and leave the current list on screen.
                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_net));

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "======response=====" + response);
                try {
                    Gson gson = new Gson();
                    // If parsing fails or the reply has no data object, an exception is thrown
                    // before the assignment, so routeBeanList keeps its previous list and the data
                    // toast is shown.
                    BusSiteBean busSiteBean = gson.fromJson(response, BusSiteBean.class);
                    routeBeanList = busSiteBean.getData().getRoute();
                    // A new adapter is set on every refresh, replacing the previous one along with
                    // its rows.
                    BusSiteAdapter busSiteAdapter = new BusSiteAdapter(BusSiteActivity.this, routeBeanList, siteName);
                    lvBusSite.setAdapter(busSiteAdapter);
                    lvBusSite.setFooterDividersEnabled(false);

                } catch (Exception e) {
                    ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                    e.printStackTrace();
                }


            }
        });

        // The listener is set again on every query, and each call replaces the last one. It reads
        // routeBeanList at click time, so it always follows the latest list.
        lvBusSite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // routeBeanList is null until the first successful response, so a tap before then
                // does nothing. The position is used directly as the index into the list.
                if (routeBeanList != null) {
                    BusSiteBean.DataBean.RouteBean routeBean = routeBeanList.get(position);

                    Intent intent = new Intent(BusSiteActivity.this, BusRouteInfoActivity.class);
                    intent.putExtra("routeId", routeBean.getRouteId());
                    intent.putExtra("routeName", routeBean.getRouteName());
                    intent.putExtra("direction", routeBean.getDirection());


                    // Two station values are sent: the route's own stationId under "stationId",
                    // and this screen's stationId under "stationNo".
                    intent.putExtra("stationId", routeBean.getStationId());

                    intent.putExtra("stationNo", stationId);
                    startActivity(intent);
                }
            }
        });


    }


    @OnClick({R.id.back_btn, R.id.ll_destination_Search})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_destination_Search:
                Intent intent = new Intent(BusSiteActivity.this, DestinationSearchActivity.class);
                // Only the station id is passed to the search screen, not the station name.
                intent.putExtra("stationId", stationId);

                if (intent != null) {
                    startActivity(intent);
                }
                break;
        }
    }
}
