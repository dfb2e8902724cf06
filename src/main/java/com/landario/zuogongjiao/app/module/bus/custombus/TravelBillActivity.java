/*
 * Shows the bill for one finished custom-bus trip, built from a BuyBusStatusBean passed as the
 * "bean" extra, and offers four follow-up actions. initData fills the route, station, price and
 * time views from the bean. initListener wires the three action texts and the billing-rules text
 * to onClick. onClick then forwards the same bean to BillingRulesActivity, returns to a home
 * screen, opens the evaluation screen with fields copied from the bean, or opens customer service.
 * The "type" extra is kept in mType and only decides which home screen is opened.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BuyBusStatusBean;
import com.landario.zuogongjiao.app.bean.CustomEventBean;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeFragmentActivity;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;
import com.landario.zuogongjiao.app.module.mine.activity.MyServiceActivity;
import com.landario.zuogongjiao.app.module.mine.activity.NewEvaluateActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 行程账单
 */
public class TravelBillActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    private BuyBusStatusBean mBean;
    private TextView mRouteNameTv;
    private TextView mStartNameTv;//起点
    private TextView mEndNameTv;//终点
    private TextView mTimeTv;//预订日期
    private TextView mHourTv;//预订时间
    private TextView mWeekTv;//预订星期
    private TextView mMoneyTv;//票价
    private TextView mText1Tv;//返回首页
    private TextView mText2Tv;//评价
    private TextView mText3Tv;//客服
    private TextView mBillTv;//计费规则
    /**
     * Value of the "type" intent extra, or -1 when the extra is absent; a value of 2 forces the
     * return to HomeFragmentActivity.
     */
    private int mType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_travel_bill;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("行程账单");
        mRouteNameTv = findViewById(R.id.route_name_tv);
        mStartNameTv = findViewById(R.id.start_name_tv);
        mEndNameTv = findViewById(R.id.end_name_tv);
        mTimeTv = findViewById(R.id.time_tv);
        mHourTv = findViewById(R.id.hour_tv);
        mWeekTv = findViewById(R.id.week_tv);
        mMoneyTv = findViewById(R.id.money_tv);
        mText1Tv = findViewById(R.id.text1_tv);
        mText2Tv = findViewById(R.id.text2_tv);
        mText3Tv = findViewById(R.id.text3_tv);
        mBean = (BuyBusStatusBean) getIntent().getSerializableExtra("bean");
        // Without a bean the text views keep their layout defaults and the rest of this method
        // does not run.
        if (mBean == null) {
            return;
        }
        mRouteNameTv.setText(mBean.getRouteName());
        mStartNameTv.setText(mBean.getUpStationName());
        mEndNameTv.setText(mBean.getDownStationName());
        // An empty or null price shows the deferred-charge label instead of an amount; otherwise
        // the price string gets the yuan sign in front, so "5" becomes "￥5".
        if (TextUtils.isEmpty(mBean.getPrice())) {
            mMoneyTv.setText("延迟扣款");
        } else {
            mMoneyTv.setText("￥" + mBean.getPrice());
        }
        mType = getIntent().getIntExtra("type", -1);
        // Each stored time is divided by 1000 and turned into a string before the DateUtils
        // helpers format it; the drop-off date gives both the day text and the weekday.
        String week = DateUtils.changeweek(mBean.getDownBusDate() / 1000 + "");
        mTimeTv.setText(DateUtils.parseDateDay(mBean.getDownBusDate() / 1000 + ""));
        mWeekTv.setText(week);
        String s1 = DateUtils.timeMinute(mBean.getStartStationTime() / 1000 + "");
        String s2 = DateUtils.timeMinute(mBean.getEndStationTime() / 1000 + "");
        // The time range joins the formatted start-station and end-station times with a hyphen.
        mHourTv.setText(s1 + "-" + s2);

        mBillTv = findViewById(R.id.bill_tv);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mText1Tv.setOnClickListener(this);
        mText2Tv.setOnClickListener(this);
        mText3Tv.setOnClickListener(this);
        mBillTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bill_tv:
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", mBean);
                Intent intent = new Intent(context, BillingRulesActivity.class);
                intent.putExtras(bundle); //发送数据
                startActivity(intent);
                break;

            case R.id.text1_tv:
                Intent intent1;
                // The saved "home_type" preference defaults to "0" when unset. A stored "1" or an
                // mType of 2 selects HomeFragmentActivity with type 2; any other case selects
                // MainActivity.
                if ("1".equals(SPUtils.getString("home_type", "0")) || mType == 2) {
                    intent1 = new Intent(this, HomeFragmentActivity.class);
                    intent1.putExtra("type", 2);
                } else {
                    intent1 = new Intent(this, MainActivity.class);
                }
                // In both branches a CustomEventBean tagged "CustomFragment" is posted on the
                // default EventBus before the home activity is started.
                EventBus.getDefault().post(new CustomEventBean("CustomFragment"));
                startActivity(intent1);
                break;
            case R.id.text2_tv:
                Intent intent2 = new Intent(this, NewEvaluateActivity.class);
                // Numeric bean fields become strings through + "". The up-station name is sent
                // under both currentStationName and upStationName, and type is passed as the
                // string "3".
                intent2.putExtra("routeId", mBean.getRouteId() + "");
                intent2.putExtra("routeName", mBean.getRouteName());
                intent2.putExtra("direction", mBean.getDirection() + "");
                intent2.putExtra("endStation", mBean.getEndStation() + "");
                intent2.putExtra("currentStationName", mBean.getUpStationName());
                intent2.putExtra("busplatenumber", mBean.getBusNum() + "");
                intent2.putExtra("vehicleid", mBean.getVehicleid() + "");
                intent2.putExtra("upStationName", mBean.getUpStationName() + "");
                intent2.putExtra("stationNo", mBean.getUpStationNo());
                intent2.putExtra("type", "3");
                startActivity(intent2);
                break;
            case R.id.text3_tv:
                Intent intent3 = new Intent(this, MyServiceActivity.class);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }
}
