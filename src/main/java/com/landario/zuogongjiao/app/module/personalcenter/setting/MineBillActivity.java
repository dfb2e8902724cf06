/*
 * Shows the logged-in user's bill list, or an empty-state panel explaining why there is none.
 * initView binds the views and gives the RecyclerView a vertical layout. initData opens the
 * "user_login" preferences and calls getBill. getBill requests the bills endpoint and, in its
 * callback, either attaches an adapter over the returned entries or shows the panel with a
 * matching icon and message. Every branch sets the panel and the list to opposite visibilities, so
 * exactly one of them is shown.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.SharedPreferences;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BillBean;
import com.landario.zuogongjiao.app.common.adapter.MineBillRecyclerViewAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MineBillActivity extends BaseActivity {

    private static final String TAG = "MineBillActivity";
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.rv_bill)
    RecyclerView rvBill;
    @BindView(R.id.bill_null)
    LinearLayout mBillNull;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;
    private SharedPreferences sp;

    /**
     * Bill entries from the last successful response that had a list; the same list is handed to
     * the adapter.
     */
    private List<BillBean.ObjBean> obj;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mine_bill);
        ButterKnife.bind(this);

        // A vertical linear layout lists the bills top to bottom; without a layout manager the
        // RecyclerView would display nothing.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UIUtils.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBill.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        super.initData();
        tvBusTitle.setText("账单");
        // sp is set here, before getBill runs, because getBill reads the stored userID from it.
        sp = getSharedPreferences("user_login", MODE_PRIVATE);
        getBill();
    }

    private void getBill() {

        // A network type of "0" is handled as no connection: no request is sent, and the
        // no-network icon and message are shown instead of the list.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            mBillNull.setVisibility(View.VISIBLE);
            rvBill.setVisibility(View.GONE);
            mNullIvIcon.setImageResource(R.drawable.icon_no_network);
            mNullTvInfo.setText(R.string.nonet_toast);
        } else {
            // "-1" is the fallback when no userID is stored; in that case no request is made and
            // the views keep whatever state they had.
            String userID = sp.getString("userID", "-1");
            if (!userID.equals("-1")) {
                String url = Config.normlUrl + "/myWallet/bills";
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("userid", userID);
                // The map becomes the query string through GetParamsUrl, carrying the user id and
                // the app's version name as "v".
                map.put("v", PhoneInfoUtil.getVersionName(context));
                try {
                    HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            mBillNull.setVisibility(View.VISIBLE);
                            rvBill.setVisibility(View.GONE);
                            mNullIvIcon.setImageResource(R.drawable.icon_no_network);
                            mNullTvInfo.setText(R.string.timeout_net);
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                // The "success" flag is read first; when it is false, the server's
                                // "msg" is also shown as a toast next to the server-error panel.
                                boolean success = jsonObj.getBoolean("success");
                                if (!success) {
                                    mBillNull.setVisibility(View.VISIBLE);
                                    rvBill.setVisibility(View.GONE);
                                    mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                                    mNullTvInfo.setText(R.string.service_nodata);
                                    ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                                } else {
                                    Gson gson = new Gson();
                                    // Only a successful response is parsed again, this time with
                                    // Gson into BillBean; its obj list is the data for the
                                    // adapter.
                                    BillBean billBean = gson.fromJson(response, BillBean.class);
                                    obj = billBean.getObj();
                                    // A null list and an empty list are handled the same way: the
                                    // panel shows the bill icon and a no-records message instead
                                    // of the RecyclerView.
                                    if (obj != null && obj.size() > 0) {
                                        mBillNull.setVisibility(View.GONE);
                                        rvBill.setVisibility(View.VISIBLE);
                                        MineBillRecyclerViewAdapter viewAdapter = new MineBillRecyclerViewAdapter(UIUtils.getContext(), obj);
                                        rvBill.setAdapter(viewAdapter);
                                    } else {
                                        mBillNull.setVisibility(View.VISIBLE);
                                        rvBill.setVisibility(View.GONE);
                                        mNullIvIcon.setImageResource(R.drawable.icon_bill);
                                        mNullTvInfo.setText("您还没有充值记录!");
                                    }
                                }
                            } catch (Exception e) {
                                mBillNull.setVisibility(View.VISIBLE);
                                rvBill.setVisibility(View.GONE);
                                mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                                mNullTvInfo.setText(R.string.service_nodata);
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    mBillNull.setVisibility(View.VISIBLE);
                    rvBill.setVisibility(View.GONE);
                    mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                    mNullTvInfo.setText(R.string.service_nodata);
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The back button closes the screen; it is the only click handled here.
     */
    @OnClick(R.id.back_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
