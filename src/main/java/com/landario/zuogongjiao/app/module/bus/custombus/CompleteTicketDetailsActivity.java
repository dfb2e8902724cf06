/*
 * Displays the full record of one purchased custom-bus ticket and offers refund, boarding check
 * and route details from it. The ticket id and an initial status come from the intent. Each
 * onresume asks the presenter for the ticket. queryTicketInfoSuccess parses the HttpResult reply,
 * fills the route, station, order and payment fields, stores the payment way and status, and then
 * calls setLayout to style the screen for that status. The click handlers read the same stored
 * fields mStatus, startTime, mPayWay and mData. A completed refund posts a plain string on
 * EventBus.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.HttpResult;
import com.landario.zuogongjiao.app.bean.QueryTicketInfoBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.DashView;
import com.landario.zuogongjiao.app.common.view.dialog.ToRefundTicketDialog;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.CompleteTicketDetailsActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.CompleteTicketDetailsActivityPresenterImp;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类的用途 完整的票务详情
 */

public class CompleteTicketDetailsActivity extends MvpActivity<CompleteTicketDetailsActivityContract.CompleteTicketDetailsPresenter>
        implements ToRefundTicketDialog.ToRefundTickerCallback,CompleteTicketDetailsActivityContract.CompleteTicketDetailsView
 {



    @BindView(R.id.tv_bus_title)
    TextView title;
    @BindView(R.id.ticket_details_route)
    TextView mTicketDetailsRoute;
    @BindView(R.id.ticket_details_time)
    TextView mTicketDetailsTime;
    @BindView(R.id.ticket_details_status)
    TextView mTicketDetailsStatus;

    @BindView(R.id.ticket_details_start_address)
    TextView mTicketDetailsStartAddress;
    @BindView(R.id.ticket_details_uptime)
    TextView mTicketDetailsUptime;
    @BindView(R.id.ticket_details_end_address)
    TextView mTicketDetailsEndAddress;
    @BindView(R.id.ticket_details_downtime)
    TextView mTicketDetailsDowntime;
    @BindView(R.id.ticket_tv_time)
    TextView ticketTvTime;
    @BindView(R.id.custom_tv_commit)
    TextView mCustomTvCommit;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.tv_ticket_statue)
    TextView mTvTicketStatue;
    @BindView(R.id.tv_ticket_detail)
    TextView mTvTicketDetail;
    @BindView(R.id.ll_inspect_ticket)
    LinearLayout mLlInspectTicket;
    @BindView(R.id.ll_bottom_root)
    LinearLayout mLlBottomRoot;
    @BindView(R.id.tv_shifts_detail)
    TextView mTvShiftsDetail;
    /**
     * Starts from the "status" extra (default 0) and is replaced by the server status on every
     * successful query. It gates the boarding button and picks the sub-branch in setLayout for
     * statuses 2 and 5.
     */
    private int mStatus;

    private String mTicketInfoId;

    @BindView(R.id.line_dash_view)
    DashView mLineDashView;
    @BindView(R.id.tv_refund_ticket_num)
    TextView mTvRefundTicketNum;
    @BindView(R.id.tv_refund_ticket_time)
    TextView mTvRefundTicketTime;
    @BindView(R.id.tv_refund_ticket_endtime)
    TextView mTvRefundTicketEndtime;
    @BindView(R.id.tv_refund_ticket_type)
    TextView mTvRefundTicketType;
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_ticket_num)
    TextView mTvTicketNum;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_order_pay_type)
    TextView mTvOrderPayType;
    @BindView(R.id.tv_order_pay_time)
    TextView mTvOrderPayTime;
    @BindView(R.id.ll_root_pay)
    LinearLayout mLlRootPay;

    /**
     * Built as startDate, a space, then startTime, so it matches the "yyyy-MM-dd HH:mm" pattern
     * parsed in setLayout and onClick. It is null until the first successful query.
     */
    private String startTime;
    /**
     * Values 1 and 2 select the two payment channel labels; any other value leaves the payment and
     * refund type labels unset.
     */
    private int mPayWay;
    /**
     * Last parsed ticket. It is null until a query succeeds, which the shifts-detail click checks
     * before reading it.
     */
    private QueryTicketInfoBean mData;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected CompleteTicketDetailsActivityContract.CompleteTicketDetailsPresenter createPresenter() {
        return new CompleteTicketDetailsActivityPresenterImp();
    }

    @Override
    public void setPresenter(CompleteTicketDetailsActivityContract.CompleteTicketDetailsPresenter mvpPresenter) {
        this.mvpPresenter = mvpPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_ticket_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is attached before any call into it, such as the query in onresume.
        mvpPresenter.attachView(this);
        initView();
    }

    protected void initView() {
        // Sets the layout again and binds again, so the @BindView fields refer to the views now on
        // screen rather than those bound in onCreate.
        setContentView(R.layout.activity_complete_ticket_details);
        ButterKnife.bind(this);
        title.setText("车票详情");
        Intent intent = getIntent();
        mStatus = intent.getIntExtra("status", 0);
        mTicketInfoId = intent.getStringExtra("ticketInfoId");
    }

    @Override
    public void queryTicketInfoSuccess(String ticketDetail) {
        try {

            Gson gson = new Gson();
            Type type = new TypeToken<HttpResult<QueryTicketInfoBean>>() {
            }.getType();
            HttpResult<QueryTicketInfoBean> mTicketBean = gson.fromJson(ticketDetail, type);
            if (mTicketBean.getStateCode() != 200) {
                ToastUtils.showShortToast(this, mTicketBean.getMessage());
                return;
                    }
            mData = mTicketBean.getData();
            // For example, routeName "A" with count 30 shows "A (30座)".
            mTicketDetailsTime.setText(mData.routeName + " (" + mData.count + "座)");
            mTicketDetailsStartAddress.setText(mData.upStationName);
            mTicketDetailsUptime.setText(mData.upStationTime);
            mTicketDetailsEndAddress.setText(mData.downStationName);
            mTicketDetailsDowntime.setText(mData.downStationTime);
            ticketTvTime.setText("出发日期：" + mData.startDate);
            mTvOrderAmount.setText("¥" + mData.price);

            // Null order fields are shown as empty text instead of the word null.
            mTvOrderNum.setText(mData.orderNo == null ? "" : mData.orderNo);
            mTvTicketNum.setText(mData.id == null ? "" : mData.id);
            mTvOrderTime.setText(mData.creatOrderTime == null ? "" : mData.creatOrderTime);
            mTvOrderPayTime.setText(mData.payTime == null ? "" : mData.payTime);
            // Joins the two parts with one space so the parsers using "yyyy-MM-dd HH:mm" can read
            // it back.
            startTime = mData.startDate + " " + mData.startTime;

            mPayWay = mData.payWay;
            switch (mPayWay) {
                case 1:
                    mTvOrderPayType.setText("支付宝");

                    break;
                case 2:
                    mTvOrderPayType.setText("微信");

                    break;
                default:
                    mTvOrderPayType.setText("");
                    break;
            }
            // mStatus is updated before setLayout because the shared branch for statuses 2 and 5
            // reads the field rather than the parameter.
            mStatus=mData.status;
            setLayout(mData.status);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void queryTicketInfoFail(String error) {

    }

    /**
     * Styles the header, text colours and bottom panels for one status: 1 pending, 3 and 4
     * refunded, 2 used, 5 expired. Any other value changes nothing.
     */
    private void setLayout(int status) {
        switch (status) {
//1-待乘坐
            case 1:
                mLlBottomRoot.setVisibility(View.VISIBLE);
                head.setBackgroundResource(R.drawable.shape_5298ff_5);
                mLlInspectTicket.setBackgroundResource(R.drawable.selector_button_2ab650_5);
                mTicketDetailsUptime.setTextColor(Color.parseColor("#5298FF"));
                mTicketDetailsDowntime.setTextColor(Color.parseColor("#5298FF"));
                mTvOrderAmount.setTextColor(Color.parseColor("#333333"));
                ticketTvTime.setTextColor(Color.parseColor("#666666"));

                mLineDashView.setVisibility(View.GONE);
                mLlRootPay.setVisibility(View.GONE);

                mLlInspectTicket.setClickable(true);
                mTvTicketStatue.setText("验票上车");

                // dateToStamp1 gets the departure time in milliseconds as a string, and its result
                // is compared with -30 * 60, that is -1800. Above that, the check info is shown as
                // generated and the refund button is hidden. Otherwise the refund button stays and
                // the text says the check info appears 30 minutes before departure.
                Date d = DateUtils.parse(startTime, "yyyy-MM-dd HH:mm");
                long time = DateUtils.dateToStamp1(d.getTime() + "");
                if (time > (-30 * 60)) {
                    mTvTicketDetail.setText("（验票信息已生成）");
                    mCustomTvCommit.setVisibility(View.GONE);
                } else {
                    mCustomTvCommit.setVisibility(View.VISIBLE);
                    mTvTicketDetail.setText("（验票信息在发车前30分钟生成）");
                }

                mTicketDetailsStatus.setText("未使用");
                mTvTicketDetail.setVisibility(View.VISIBLE);
                break;
//退票
            case 3:
            case 4:
                mLlBottomRoot.setVisibility(View.GONE);
                mCustomTvCommit.setVisibility(View.GONE);

                head.setBackgroundResource(R.drawable.shape_bbbbbb_5);
                mTicketDetailsUptime.setTextColor(Color.parseColor("#999999"));
                mTicketDetailsDowntime.setTextColor(Color.parseColor("#999999"));
                mTvOrderAmount.setTextColor(Color.parseColor("#999999"));
                ticketTvTime.setTextColor(Color.parseColor("#999999"));
                mLineDashView.setVisibility(View.VISIBLE);
                mLlRootPay.setVisibility(View.VISIBLE);

                mTicketDetailsStatus.setText("已退票");
                // The refund type is only set for pay ways 1 and 2. For other values the label
                // keeps its previous text.
                mTvRefundTicketNum.setText(mData.refundNo);
                mTvRefundTicketTime.setText(mData.returnTime);
                mTvRefundTicketEndtime.setText(mData.finishReturnTime);
                if (mPayWay == 1) {
                    mTvRefundTicketType.setText("支付宝原路返还");
                } else if (mPayWay == 2) {
                    mTvRefundTicketType.setText("微信原路返还");
                }

                break;
//过期
            case 5:
//已上车
            case 2:
                // Status 5 falls through to here, and the sub-branch is chosen on mStatus, which
                // equals the passed status when called from queryTicketInfoSuccess. Used tickets
                // grey out, disable the check button and show the check time. Expired tickets hide
                // the bottom panel and the refund button.
                mLineDashView.setVisibility(View.GONE);
                mLlRootPay.setVisibility(View.GONE);
                 if (mStatus==2){
                     head.setBackgroundResource(R.drawable.shape_bbbbbb_5);
                     mLlInspectTicket.setBackgroundResource(R.drawable.shape_bbbbbb_5);
                     mTicketDetailsUptime.setTextColor(Color.parseColor("#999999"));
                     mTicketDetailsDowntime.setTextColor(Color.parseColor("#999999"));
                     mTvOrderAmount.setTextColor(Color.parseColor("#999999"));
                     ticketTvTime.setTextColor(Color.parseColor("#999999"));
                     mCustomTvCommit.setVisibility(View.GONE);
                     mLlInspectTicket.setClickable(false);

                     mLlBottomRoot.setVisibility(View.VISIBLE);
                     mTvTicketStatue.setText("已验票");
                     mTvTicketDetail.setText("（验票时间：" + mData.checkTime + "）");
                     mTvTicketDetail.setVisibility(View.VISIBLE);
                     mTicketDetailsStatus.setText("已使用");
                 }else if (mStatus==5){
                     mLlBottomRoot.setVisibility(View.GONE);
                     mCustomTvCommit.setVisibility(View.GONE);

                     mTicketDetailsStatus.setText("已过期");
                 }
                break;


        }
    }


    @Override
    public void onRefundSuccess() {
        EventBus.getDefault().post(new String("CompleteTicketDetailsActivity"));
    }

    @Override
    protected void onresume() {
        // Queries the ticket every time this hook runs, before delegating to the base class. The
        // result arrives in queryTicketInfoSuccess or queryTicketInfoFail.
        mvpPresenter.queryTicketInfo(mTicketInfoId);
        super.onresume();
    }

    @OnClick({R.id.custom_tv_commit, R.id.refund_notice, R.id.ll_inspect_ticket, R.id.tv_shifts_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_tv_commit:
                // The refund dialog gets userId, ticketId and plateType "1", with this activity as
                // its ToRefundTickerCallback.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", Config.getUserId());
                map.put("ticketId", mTicketInfoId);
                map.put("plateType", "1");
                new ToRefundTicketDialog(this, map, this).show();
                break;
            case R.id.refund_notice:

                startActivity(new Intent(this, RefundNoticeActivity.class));
                break;
            case R.id.ll_inspect_ticket:
                // Only pending tickets (status 1) react. An unparsable start time ends the click
                // silently. The same -1800 threshold as setLayout chooses between opening
                // CheckInOnBusActivity and showing the "cannot check now" toast.
                if (mStatus == 1) {
                    Date d = DateUtils.parse(startTime, "yyyy-MM-dd HH:mm");
                    if (d == null) {
                        return;
                    }

                    long time = DateUtils.dateToStamp1(d.getTime() + "");
                    if (time > (-30 * 60)) {
                        Intent intent = new Intent(this, CheckInOnBusActivity.class);
                        intent.putExtra("ticketId", mTicketInfoId);
                        this.startActivity(intent);
                    } else {
                        ToastUtils.showShortToast(this, "当前时间不能验票");
                    }
                }
                break;
            case R.id.tv_shifts_detail:
                // Before any successful query, mData is null, so the check time and refund time
                // extras are empty strings, and startTime may still be null.
                Intent intent = new Intent(context, CustomLineDetailsActivity.class);
                intent.putExtra("details_commit", "验票上车");
                intent.putExtra("ticketInfoId", mTicketInfoId);
                intent.putExtra("startTime", startTime);
                intent.putExtra("checkTime", mData==null? "" : mData.checkTime);
                intent.putExtra("finishReturnTime", mData==null?"":mData.finishReturnTime);
                intent.putExtra("status", mStatus);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
