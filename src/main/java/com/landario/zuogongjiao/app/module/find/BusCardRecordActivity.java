/*
 * Shows the detail of a single card account record fetched from the server. The transactionId,
 * type and opt_type extras of the launching intent pick the record and how it is shown. opt_type
 * sets the title and header icon. The no-argument initData() then requests the record and fills
 * exactly one of four sections (charge, cost, refund, cash), hiding the other three. A refund
 * record keeps the id and type of its linked consumption, and tapping relatedConsumptionTv starts
 * this activity again in consumption mode for that record. onNewIntent repeats the same setup for
 * a new intent.
 */
package com.landario.zuogongjiao.app.module.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BusCardRecordBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import org.json.JSONObject;

public class BusCardRecordActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Views from mRoteTitleTv down to mBuckleImg belong to the cost section (mCostLayout), filled
     * only when optType is "2".
     */
    private TextView mRoteTitleTv;

    private TextView mEndStationTitleTv;

    private TextView mCostMoneyTv;

    private TextView mBusNoTv;

    private TextView mCostTypeTv;

    private TextView mStartStationTv;

    private TextView mStartTimeTv;

    private TextView mEndStationTv;

    private TextView mEndTimeTv;

    private TextView mCardNoTv;

    private TextView mCostTimeTv;

    private TextView mOrderTv;

    private LinearLayout mEndStationLayout;

    private LinearLayout mEndTimeLayout;

    private View mDottedLine;

    private ImageView mBuckleImg;

    /**
     * Views of the charge section (mChargeLayout), filled only when optType is "1".
     */
    private TextView mChargeMoneyTv;

    private TextView mChargeStatusTv;

    private TextView mChargeTypeTv;

    private TextView mChargeTimeTv;

    private TextView mChargeOrderTv;

    private TextView mChargeBusNoTv;

    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;

    /**
     * The four alternative sections; each branch of the response switch shows one and sets the
     * other three to GONE.
     */
    private RelativeLayout mChargeLayout, mRefundLayout, mCostLayout, mCashLayout;

    /**
     * Views of the refund section; relatedConsumptionTv is also the click target that opens the
     * linked consumption record.
     */
    private TextView refundMoneyTv, refundStatusTv, refundTimeTv, refundNumTv, relatedConsumptionTv;

    private ImageView mHeadImg;

    /**
     * Request keys and display mode, copied from the intent extras in initData(Bundle) and again
     * in onNewIntent.
     */
    private String transactionId;
    private String type;
    private String optType;

    private TextView cashMoneyTv, cashTypeTv, cashTimeTv, cashNumTv;

    /**
     * The record's main data, taken from model.accountDetail of the last successful response; when
     * it is null no view is filled.
     */
    private BusCardRecordBean.ModelBean.AccountDetailBean mBusCardRecordBean;
    /**
     * Taken from model.cardExpenseParam; read only in the refund branch to find the linked
     * consumption.
     */
    private BusCardRecordBean.ModelBean.RefundBean mRefundBean;
    /**
     * Set only in the refund branch; each stays null in the other modes, so onClick shows a toast
     * instead of opening anything.
     */
    private String relatedConsumptionType;
    private String relatedConsumptionTransactionId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bus_card_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mRoteTitleTv = findViewById(R.id.route_title_tv);
        mEndStationTitleTv = findViewById(R.id.end_station_title_tv);
        mCostMoneyTv = findViewById(R.id.money_tv);
        mBusNoTv = findViewById(R.id.bus_no_tv);
        mCostTypeTv = findViewById(R.id.cost_type_tv);
        mStartStationTv = findViewById(R.id.start_station_tv);
        mStartTimeTv = findViewById(R.id.start_time_tv);
        mEndStationTv = findViewById(R.id.end_station_tv);
        mEndTimeTv = findViewById(R.id.end_time_tv);
        mCardNoTv = findViewById(R.id.card_no_tv);
        mCostTimeTv = findViewById(R.id.cost_time_tv);
        mOrderTv = findViewById(R.id.order_tv);
        mEndStationLayout = findViewById(R.id.end_station_layout);
        mEndTimeLayout = findViewById(R.id.end_time_layout);
        mDottedLine = findViewById(R.id.cost_dotted_line);
        mBuckleImg = findViewById(R.id.buckle_img);

        mChargeMoneyTv = findViewById(R.id.charge_money_tv);
        mChargeStatusTv = findViewById(R.id.charge_status_tv);
        mChargeTypeTv = findViewById(R.id.charge_type_tv);
        mChargeTimeTv = findViewById(R.id.charge_time_tv);
        mChargeOrderTv = findViewById(R.id.charge_order_tv);
        mChargeBusNoTv = findViewById(R.id.charge_bus_no_tv);
        mChargeLayout = findViewById(R.id.charge_layout);
        mCostLayout = findViewById(R.id.cost_layout);
        mRefundLayout = findViewById(R.id.refund_layout);

        refundMoneyTv = findViewById(R.id.refund_money_tv);
        refundStatusTv = findViewById(R.id.refund_status_tv);
        refundTimeTv = findViewById(R.id.refund_time_tv);
        refundNumTv = findViewById(R.id.refund_num_tv);
        relatedConsumptionTv = findViewById(R.id.related_consumption);
        // This activity is the click listener; onClick is used only for the related-consumption
        // link.
        relatedConsumptionTv.setOnClickListener(this);

        mCashLayout = findViewById(R.id.cash_layout);
        cashMoneyTv = findViewById(R.id.cash_money_tv);
        cashTypeTv = findViewById(R.id.cash_type_tv);
        cashTimeTv = findViewById(R.id.cash_time_tv);
        cashNumTv = findViewById(R.id.cash_num_tv);


        mHeadImg = findViewById(R.id.head_img);
        transactionId = getIntent().getStringExtra("transactionId");
        type = getIntent().getStringExtra("type");
        optType = getIntent().getStringExtra("opt_type");
        // Only "1" uses the recharge icon, and every other known value uses the bus icon. Any
        // value outside "1" to "4" leaves the title and icon as the layout defines them.
        switch (optType) {//1_充值 2_消费 3_退款 4_提现明细
            case "1":
                mTvBusTitle.setText("充值明细");
                mHeadImg.setImageResource(R.drawable.icon_recharge1);

                break;
            case "2":
                mTvBusTitle.setText("消费明细");
                mHeadImg.setImageResource(R.drawable.icon_bus1);

                break;
            case "3":
                mTvBusTitle.setText("退款明细");
                mHeadImg.setImageResource(R.drawable.icon_bus1);

                break;
            case "4":
                mTvBusTitle.setText("提现明细");
                mHeadImg.setImageResource(R.drawable.icon_bus1);

                break;
        }

        // Calls the no-argument overload, which does the network request, so all views and the
        // three extras must be set before this line.
        initData();


    }

    /**
     * Requests the record for transactionId and type, then fills the section that optType selects.
     * A progress dialog stays up until a callback dismisses it.
     */
    protected void initData() {
        showProgressDialog(true, context);
        RetrofitManage.getInstance().getService("https://api.transit.example:10001/").accoutDetail(transactionId, type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onSuccess(String json) {
                        try {
                            dismissProgressDialog();
                            // The response is parsed twice: first as a JSONObject just to read the
                            // success flag and errMsg, then fully into BusCardRecordBean with
                            // Gson.
                            JSONObject jsonObject = new JSONObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            if (!success) {
                                ToastUtils.showShortToast(context, jsonObject.getString("errMsg"));
                                return;
                            }
                            BusCardRecordBean busCardRecordBean = new Gson().fromJson(json, BusCardRecordBean.class);
                            mBusCardRecordBean = busCardRecordBean.model.accountDetail;
                            mRefundBean = busCardRecordBean.model.cardExpenseParam;
                            // With no accountDetail the method returns quietly and every section
                            // stays as it was.
                            if (mBusCardRecordBean == null) {
                                return;
                            }
                            switch (optType) {//1_充值 2_消费 3_退款 4_提现
                                case "1":

                                    mChargeMoneyTv.setText("+" + DecimalUtils.getDouble(mBusCardRecordBean.amount));
                                    if (!TextUtils.isEmpty(mBusCardRecordBean.payStatus)) {
                                        mChargeStatusTv.setText(mBusCardRecordBean.payStatus);
                                    }
                                    mChargeTypeTv.setText(mBusCardRecordBean.payType);
                                    // An empty payTime string gives a blank time; any other value
                                    // goes through DateUtils.formatDate3.
                                    if ("".equals(mBusCardRecordBean.payTime)) {
                                        mChargeTimeTv.setText("");
                                    } else {
                                        mChargeTimeTv.setText(DateUtils.formatDate3(mBusCardRecordBean.payTime));
                                    }
                                    mChargeBusNoTv.setText(mBusCardRecordBean.cardNo);
                                    mChargeOrderTv.setText(mBusCardRecordBean.transactionId);
                                    mCostLayout.setVisibility(View.GONE);
                                    mChargeLayout.setVisibility(View.VISIBLE);
                                    mRefundLayout.setVisibility(View.GONE);
                                    mCashLayout.setVisibility(View.GONE);
                                    break;
                                case "2":
                                    mRoteTitleTv.setText(mBusCardRecordBean.routeName);
                                    // The end station comes from model, not from accountDetail.
                                    mEndStationTitleTv.setText("开往" + busCardRecordBean.model.endstation);
                                    mBusNoTv.setText(mBusCardRecordBean.vehicleId + "车");
                                    mStartStationTv.setText(mBusCardRecordBean.upStationName);
                                    mStartTimeTv.setText(DateUtils.formatDate3(mBusCardRecordBean.upSwipeUtcTime));
                                    mCardNoTv.setText(mBusCardRecordBean.cardNo);
                                    if ("".equals(mBusCardRecordBean.finishTime)) {
                                        mCostTimeTv.setText("");
                                    } else {
                                        mCostTimeTv.setText(DateUtils.formatDate3(mBusCardRecordBean.finishTime));
                                    }
                                    mOrderTv.setText(mBusCardRecordBean.transactionId);
                                    mCostMoneyTv.setText("-" + DecimalUtils.getDouble(mBusCardRecordBean.amount));
                                    // chargeType "1" is the single-fare case, which has no
                                    // alighting data, so the end station and end time rows are
                                    // hidden. Any other value, null included, shows them with
                                    // downStationName and downSwipeUtcTime.
                                    if ("1".equals(mBusCardRecordBean.chargeType)) {
                                        mCostTypeTv.setText("一票制");
                                        mEndStationLayout.setVisibility(View.GONE);
                                        mEndTimeLayout.setVisibility(View.GONE);
                                    } else {
                                        mCostTypeTv.setText("分段收费");
                                        mEndStationLayout.setVisibility(View.VISIBLE);
                                        mEndTimeLayout.setVisibility(View.VISIBLE);
                                        mEndStationTv.setText(mBusCardRecordBean.downStationName);
                                        mEndTimeTv.setText(DateUtils.formatDate3(mBusCardRecordBean.downSwipeUtcTime));
                                    }
                                    // mBuckleImg is shown only when model.deductionFee is exactly
                                    // "1".
                                    if ("1".equals(busCardRecordBean.model.deductionFee)) {
                                        mBuckleImg.setVisibility(View.VISIBLE);
                                    } else {
                                        mBuckleImg.setVisibility(View.GONE);
                                    }
                                    mChargeLayout.setVisibility(View.GONE);
                                    mCostLayout.setVisibility(View.VISIBLE);
                                    mRefundLayout.setVisibility(View.GONE);
                                    mCashLayout.setVisibility(View.GONE);
                                    break;
                                case "3":
                                    // A missing cardExpenseParam stores empty strings, so a later
                                    // tap on relatedConsumptionTv shows the toast instead of
                                    // opening a record.
                                    relatedConsumptionTransactionId = mRefundBean == null ? "" : mRefundBean.transactionId;
                                    relatedConsumptionType = mRefundBean == null ? "" : mRefundBean.type;
                                    refundMoneyTv.setText("+" + DecimalUtils.getDouble(mBusCardRecordBean.refundAmount));
                                    refundStatusTv.setText(mBusCardRecordBean.refundType);
                                    refundTimeTv.setText(DateUtils.formatDate3(mBusCardRecordBean.refundTime));
                                    refundNumTv.setText(mBusCardRecordBean.refundNumber);
                                    mCostLayout.setVisibility(View.GONE);
                                    mChargeLayout.setVisibility(View.GONE);
                                    mRefundLayout.setVisibility(View.VISIBLE);
                                    mCashLayout.setVisibility(View.GONE);
                                    break;
                                case "4":
                                    // Unlike the other amounts, the cash amount gets no "+" or "-"
                                    // prefix.
                                    cashMoneyTv.setText(DecimalUtils.getDouble(mBusCardRecordBean.cashAmount));
                                    cashTypeTv.setText(mBusCardRecordBean.cashType);
                                    cashTimeTv.setText(DateUtils.formatDate3(mBusCardRecordBean.cashTime));
                                    cashNumTv.setText(mBusCardRecordBean.cashNumber);
                                    mCostLayout.setVisibility(View.GONE);
                                    mChargeLayout.setVisibility(View.GONE);
                                    mRefundLayout.setVisibility(View.GONE);
                                    mCashLayout.setVisibility(View.VISIBLE);
                                    break;
                            }

                        } catch (Exception e) {
                            dismissProgressDialog();
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Runs when an intent is delivered to an existing instance, for example one started by onClick
     * under a single-top launch mode. The fields are refreshed from the new intent, but
     * getIntent() still returns the earlier one because setIntent is not called.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        transactionId = intent.getStringExtra("transactionId");
        type = intent.getStringExtra("type");
        optType = intent.getStringExtra("opt_type");
        // Same title and icon mapping as in initData(Bundle); keep the two switches in step.
        switch (optType) {//1_充值 2_消费 3_退款 4_提现明细
            case "1":
                mTvBusTitle.setText("充值明细");
                mHeadImg.setImageResource(R.drawable.icon_recharge1);

                break;
            case "2":
                mTvBusTitle.setText("消费明细");
                mHeadImg.setImageResource(R.drawable.icon_bus1);

                break;
            case "3":
                mTvBusTitle.setText("退款明细");
                mHeadImg.setImageResource(R.drawable.icon_bus1);

                break;
            case "4":
                mTvBusTitle.setText("提现明细");
                mHeadImg.setImageResource(R.drawable.icon_bus1);

                break;
        }

        // Loads the new record into the same views; stale values from the old record stay in any
        // view the new branch does not set.
        initData();

    }


    /**
     * Opens the consumption record linked to the shown refund. The new request uses the stored
     * transaction id and type with opt_type "2", so the cost section is what appears.
     */
    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(relatedConsumptionTransactionId) || TextUtils.isEmpty(relatedConsumptionType)) {
            ToastUtils.showShortToast(this, "服务器开小差了");
            return;
        }
        Intent intent = new Intent(this, BusCardRecordActivity.class);
        intent.putExtra("opt_type", "2");
        intent.putExtra("transactionId", relatedConsumptionTransactionId);
        intent.putExtra("type", relatedConsumptionType);
        startActivity(intent);
    }


}
