/*
 * Lists nearby tours for the saved city. It requests the list with the CityCode preference, keeps
 * the parsed TourAroundBean, and shows its items through TourAroundListAdapter. Tapping a row
 * looks up the same list by position and opens TourAroundDetailActivity with that item's id as
 * tourAroundId.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.TourAroundBean;
import com.landario.zuogongjiao.app.common.adapter.TourAroundListAdapter;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class TourAroundListActivity extends BaseActivity {
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    /**
     * Last parsed list response. Row clicks index into its obj list, which is also the adapter's
     * data, so positions line up.
     */
    private TourAroundBean tourAroundBean;
    private ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tour_around_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // listView is dereferenced here, so initData must assign it before this runs.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows appear only after an adapter is set from tourAroundBean.obj, so
                // tourAroundBean is already assigned when a row can be clicked.
                TourAroundBean.Obj obj = tourAroundBean.obj.get(position);
                Intent intent = new Intent(UIUtils.getContext(), TourAroundDetailActivity.class);
                intent.putExtra("tourAroundId", obj.id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list view is looked up by hand rather than bound with @BindView.
        listView = (ListView) findViewById(R.id.list_view);
        mTvBusTitle.setText("周边游");
        initData();
    }

    /**
     * Skips the request with a toast when PhoneInfoUtil reports network type "0".
     */
    protected void initData() {
        if (PhoneInfoUtil.getNetworkType(this).equals("0")) {
            ToastUtils.showShortToast(this, getResources().getString(R.string.nonet_toast));
            return;
        }
        // A missing CityCode preference sends an empty cityCode parameter.
        HttpUtils.get("http://ebus.busapp.example/ebus-custom//travelAround/list?cityCode=" + SPUtils.getString("CityCode", ""), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(TourAroundListActivity.this, getResources().getString(R.string.timeout_net));
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        Gson gson = new Gson();
                        tourAroundBean = gson.fromJson(response, TourAroundBean.class);
                        if (tourAroundBean.success) {
                            List<TourAroundBean.Obj> obj = tourAroundBean.obj;
                            // An empty list sets no adapter, so the screen stays empty with no
                            // message.
                            if (obj.size() > 0) {
                                TourAroundListAdapter tourAroundListAdapter = new TourAroundListAdapter(TourAroundListActivity.this, obj);
                                listView.setAdapter(tourAroundListAdapter);
                            }
                        } else {
                            Toast.makeText(TourAroundListActivity.this, tourAroundBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShortToast(TourAroundListActivity.this, msg);
                    }

                } catch (Exception e) {
                    // Malformed JSON, a missing success or msg key, or a null obj list ends here
                    // with the no-data toast.
                    ToastUtils.showShortToast(TourAroundListActivity.this, getResources().getString(R.string.service_nodata));
                    e.printStackTrace();
                }
            }
        });
    }
}
