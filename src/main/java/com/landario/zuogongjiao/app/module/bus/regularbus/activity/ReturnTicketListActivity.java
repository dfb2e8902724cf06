/*
 * Lists the user's recharge records and lets them request a refund. On start it posts the stored
 * user id to the recharge-record endpoint, fills a RecyclerView through a BaseQuickAdapter, and
 * shows the record count and summed amount. The submit button posts the same user id to the
 * execute-refund endpoint. A three-minute window kept in SPUtils under KEY guards that button. A
 * successful refund stamps the time and shows a success dialog that closes the screen. Both
 * requests answer on an OkHttp thread and switch to the UI thread before parsing with Gson and
 * updating views.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.AppBean;
import com.landario.zuogongjiao.app.bean.RefundRecordBean;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.witget.RoundTextView;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.dialog.ReturnSuccessDialog;
import com.landario.zuogongjiao.app.module.bus.regularbus.dialog.ReturnTicketRelatedIntructionsDialog;
import com.lxj.xpopup.XPopup;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 申请退款界面
 *
 */
public class ReturnTicketListActivity extends BaseActivity {
    @BindView(R.id.tv_bus_title)
    TextView tvTitle;
    @BindView(R.id.tvSubmit)
    RoundTextView tvSubmit;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Created together with the activity so initData can attach it before getList returns data.
     * setNewData then replaces its whole contents.
     */
    private TicketAdapter mAdapter = new TicketAdapter();
    /**
     * Preference key for the time, in milliseconds, of the last successful refund. executeRefund
     * writes it and the submit click handler reads it.
     */
    public static final String KEY = "returnTimeDelta";

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_ticket_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        // initData must attach the adapter and empty view before getList starts the asynchronous
        // request, so the response finds the adapter in place.
        initData();
        getList();
    }
    protected void initView() {
        tvTitle.setText("申请退款");

    }
    protected void initData() {
        // The placeholder is inflated with a null parent. The adapter shows it while its data is
        // empty, including before the first response arrives.
        View view = LayoutInflater.from(this).inflate(R.layout.item_null, null);
        TextView tv = view.findViewById(R.id.null_text);
        tv.setText("暂时没有内容");

        mAdapter.setEmptyView(view);
        rv.setAdapter(mAdapter);
    }

    /**
     * Renders one recharge record per row. The three amounts get a currency sign prefixed, and the
     * recharge time is shown as received, without formatting.
     */
    private class TicketAdapter extends BaseQuickAdapter<RefundRecordBean.DataBean.ListBean, BaseViewHolder> {

        public TicketAdapter() {
            super(R.layout.activity_return_ticket_list_rv_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, RefundRecordBean.DataBean.ListBean item) {
            helper.setText(R.id.tvRechargeAmount, "¥"+item.rechargeAmount);
            helper.setText(R.id.tvResidueBalance,"¥"+ item.residueBalance);
            helper.setText(R.id.tvCanBackAmount, "¥"+item.canBackAmount);
            helper.setText(R.id.tvTime,  item.rechargeTime);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored value of 0, or no stored value, lets the refund run at once. Otherwise
                // the refund runs only after more than 180000 ms have passed. For example, with
                // stored time t, a click at t+120000 gives a delta of 120000 and shows the toast,
                // while a click at t+200000 runs the refund.
                long time = SPUtils.getLong(KEY, 0L);
                if(time>0){
                    long delta = System.currentTimeMillis() - time;
                    if (delta > (1000*60*3)) {
                        executeRefund();
                    }else{
                        toast("已经申请退款，请不要重复点击!");
                    }
                }else {
                    executeRefund();
                }
            }
        });

    }
    private void toast(String content){
        ToastUtils.showShortToast(ReturnTicketListActivity.this,content);
    }

    private void loadData() {
    }
    
    public void getList() {
        try {
            // If no user id is stored, the empty default is sent as is.
            String userId = LoginSpUtils.getString("userId_1", "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            String json = jsonObject.toString();
            String url = "https://api.transit.example:10001/" + "virtualRefundRecord/rechargeRecord";
            HttpUtils.postjson2(url, json, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On failure, the list stays as it was and only the progress dialog is
                    // dismissed.
                    dismissProgressDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read on the worker thread because string() may block and can consume the
                    // body only once. Only the resulting string is passed to the UI thread.
                    final String responseStr = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            Gson gson = new Gson();
                            RefundRecordBean refundRecordBean;
                            try {
                                refundRecordBean = gson.fromJson(responseStr, RefundRecordBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            if (refundRecordBean != null && refundRecordBean.stateCode == 200 && refundRecordBean.data != null) {
                                // A null or empty list is still passed on, which makes the empty
                                // view appear. The submit button and bottom bar are only made
                                // visible here, never hidden.
                                mAdapter.setNewData(refundRecordBean.data.list);
                                if(refundRecordBean.data.list!=null && !refundRecordBean.data.list.isEmpty()){
                                    tvSubmit.setVisibility(View.VISIBLE);
                                    llBottom.setVisibility(View.VISIBLE);
                                }
                                // Concatenating with an empty string turns total and sumAmount
                                // into text, so a total of 3 shows as "3".
                                tvCount.setText(""+refundRecordBean.data.total);
                                tvAmount.setText(""+refundRecordBean.data.sumAmount);

                                // When the server sets isReplenish to 1, a dialog is shown with
                                // the card number from the intent. Tapping outside it does not
                                // dismiss it, and both its confirm and apply buttons finish this
                                // screen.
                                if(refundRecordBean.data.isReplenish==1){
                                    //弹窗
                                    String cardNo = getIntent().getStringExtra("cardNo");
                                    ReturnTicketRelatedIntructionsDialog dialog = new ReturnTicketRelatedIntructionsDialog(ReturnTicketListActivity.this,cardNo);
                                    dialog.setOnConfirmClickListener(new ReturnTicketRelatedIntructionsDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onClick() {
                                            ReturnTicketListActivity.this.finish();
                                        }
                                    });
                                    dialog.setOnApplyClickListener(new ReturnTicketRelatedIntructionsDialog.OnApplyClickListener() {
                                        @Override
                                        public void onClick() {
                                            //立即申请
                                            ReturnTicketListActivity.this.finish();
                                        }
                                    });
                                    new XPopup.Builder(ReturnTicketListActivity.this).dismissOnTouchOutside(false)
                                            .asCustom(dialog)
                                            .show();
                                }
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the same userId body as getList, but to the execute-refund endpoint. It is called from
     * the submit handler after the time check passes.
     */
    public void executeRefund() {
        try {
            String userId = LoginSpUtils.getString("userId_1", "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            String json = jsonObject.toString();
            String url = "https://api.transit.example:10001/" + "virtualRefundRecord/executeRefund";
            HttpUtils.postjson2(url, json, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    dismissProgressDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String responseStr = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            Gson gson = new Gson();
                            AppBean appBean;
                            try {
                                appBean = gson.fromJson(responseStr, AppBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            if (appBean != null && appBean.stateCode == 200) {
                                // The timestamp is written only after a 200 state code, so failed
                                // or rejected requests do not start the three-minute block.
                                SPUtils.putLong(KEY, System.currentTimeMillis());

                                // Confirming this dialog closes the screen, so the list is not
                                // reloaded after a refund.
                                ReturnSuccessDialog dialog = new ReturnSuccessDialog(ReturnTicketListActivity.this);
                                dialog.setOnConfirmClickListener(new ReturnSuccessDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onClick() {
                                        ReturnTicketListActivity.this.finish();
                                    }
                                });
                                new XPopup.Builder(ReturnTicketListActivity.this)
                                        .asCustom(dialog)
                                        .show();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
