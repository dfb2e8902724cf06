/*
 * Shows one ride record. initData registers with EventBus, asks the presenter for the record by
 * the intent's id, and labels the evaluate button from commentStatus. The JSON reply fills
 * mRecord, mRoute and the on-screen text, and the evaluate button does nothing until both are
 * present. A status of "0" opens the new-evaluation screen with route and record details, and any
 * other status opens the existing evaluation. A successful RefreshBean event switches the status
 * to "1", and onDestroy unregisters from EventBus.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.RefreshBean;
import com.landario.zuogongjiao.app.bean.RidingDetailsBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.contract.RidingRecordDetailsActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.RidingRecordDetailsPresenterImp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RidingDetailsActivity extends MvpActivity<RidingRecordDetailsActivityContract.RidingRecordDetailsPresenter> implements RidingRecordDetailsActivityContract.RidingRecordDetailsView {
  @BindView(R.id.back_btn)
  ImageView backBtn;
  @BindView(R.id.tv_bus_title)
  TextView tvBusTitle;
  @BindView(R.id.tv_bus_station)
  TextView tvBusStation;
  @BindView(R.id.tv_bus_num_type)
  TextView tvBusNumType;
  @BindView(R.id.tv_money)
  TextView tvMoney;
  @BindView(R.id.tv_up_station)
  TextView tvUpStation;
  @BindView(R.id.tv_up_time)
  TextView tvUpTime;
  @BindView(R.id.down_rl_station)
  RelativeLayout downRlStation;
  @BindView(R.id.tv_down_station)
  TextView tvDownStation;
  @BindView(R.id.down_rl_time)
  RelativeLayout downRlTime;
  @BindView(R.id.tv_down_time)
  TextView tvDownTime;
  @BindView(R.id.tv_deductions_time)
  TextView tvDeductionsTime;
  @BindView(R.id.tv_bus_card)
  TextView tvBusCard;
  @BindView(R.id.tv_odd_numbers)
  TextView tvOddNumbers;
  @BindView(R.id.riding_evaluate)
  TextView ridingEvaluate;
  /**
   * Both values come from the launching intent, and the button labels show that commentStatus "0"
   * means not yet evaluated and "1" means evaluated.
   */
  private String mId;
  private String mCommentStatus;
  /**
   * These stay null until getConsumerRecordDetailSuccess runs, and the evaluate click returns
   * early while either is null.
   */
  private RidingDetailsBean.ModelBean.RouteBean mRoute;
  private RidingDetailsBean.ModelBean.RecordBean mRecord;

  @Override
  public void initData(Bundle savedInstanceState) {
    // Paired with the unregister call in onDestroy, and refresh is delivered on the main thread.
    EventBus.getDefault().register(this);
    mvpPresenter.attachView(this);
    tvBusTitle.setText("乘车记录详情");
    mId = getIntent().getStringExtra("id");
    mCommentStatus = getIntent().getStringExtra("commentStatus");
    mvpPresenter.getConsumerRecordDetail(mId);
    // Only "0" and "1" set a label, so any other value keeps the text from the layout.
    switch (mCommentStatus) {
      case "0":
        ridingEvaluate.setText("评价本次乘车体验");
        break;
      case "1":
        ridingEvaluate.setText("查看评价详情");
        break;
    }
  }


  @OnClick({ R.id.back_btn, R.id.riding_evaluate })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.riding_evaluate:
        // Ignores taps made before the detail reply has arrived, or after a reply that lacked a
        // record or a route.
        if (mRoute == null || mRecord == null) {
          return;
        }
        // Any status other than "0" takes the view-existing-evaluation path.
        if ("0".equals(mCommentStatus)) {
          Intent intent = new Intent(this, NewEvaluateActivity.class);
          intent.putExtra("routeId", mRoute.routeId);
          intent.putExtra("routeName", mRoute.routeName);
          intent.putExtra("direction", mRoute.direction);
          intent.putExtra("busplatenumber", mRecord.busSeq);
          intent.putExtra("endStation", mRoute.endStation);
          intent.putExtra("upStationName", mRecord.upStationName);
          // The route's start station is sent under this key, and busType is always "0" from this
          // screen.
          intent.putExtra("currentStationName", mRoute.startStation);
          intent.putExtra("vehicleid", mRecord.vehicleId);
          intent.putExtra("upStationId", mRecord.upStationId);
          intent.putExtra("recordId", mRecord.id);
          intent.putExtra("stationNo", mRecord.upStationNo);
          intent.putExtra("busType", "0");
          startActivity(intent);
        } else {
          Intent intent = new Intent(this, NewEvaluateActivity1.class);
          // The id is sent as a String here, while the new-evaluation branch passes mRecord.id
          // without conversion.
          intent.putExtra("recordId", mRecord.id + "");
          startActivity(intent);
        }

;        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refresh(RefreshBean refreshBean) {
    if (refreshBean.isSuccess) {
      try {
        // Only the status changes, so the next evaluate tap takes the existing-evaluation branch.
        mCommentStatus = "1";
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected RidingRecordDetailsActivityContract.RidingRecordDetailsPresenter createPresenter() {
    return new RidingRecordDetailsPresenterImp();
  }

  @Override
  public void setPresenter(RidingRecordDetailsActivityContract.RidingRecordDetailsPresenter presenter) {
    mvpPresenter = presenter;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_riding_details;
  }

  @Override
  public void getConsumerRecordDetailSuccess(String string) {
    try {
      RidingDetailsBean bean = new Gson().fromJson(string, RidingDetailsBean.class);
      mRecord = bean.model.record;
      mRoute = bean.model.route;
      // The heading joins the record's route name with the route's end station, and without both
      // only the direction label is shown.
      if (mRoute != null && mRecord != null) {
        tvBusStation.setText(mRecord.routeName + "  开往" + mRoute.endStation);
      } else {
        tvBusStation.setText("  开往");
      }
      // chargeType "1" is a flat fare, so the alighting station and time rows are hidden. "2" is a
      // segmented fare and shows them, and any other value leaves those rows as laid out.
      if ("1".equals(mRecord.chargeType)) {
        downRlStation.setVisibility(View.GONE);
        downRlTime.setVisibility(View.GONE);
        tvBusNumType.setText(mRecord.vehicleId + "车一票制");
      } else if ("2".equals(mRecord.chargeType)) {
        downRlStation.setVisibility(View.VISIBLE);
        downRlTime.setVisibility(View.VISIBLE);
        tvBusNumType.setText(mRecord.vehicleId + "车  分段收费");

      }
      // The amount is shown with a leading minus as a deduction, and each of the three times is
      // formatted from its string form by DateUtils.formatDate3.
      tvMoney.setText("-" + mRecord.amount + "元");
      tvUpStation.setText(mRecord.upStationName);
      tvUpTime.setText(DateUtils.formatDate3("" + mRecord.upSwipeUtcTime));
      tvDownStation.setText(mRecord.downStationName);
      tvDownTime.setText(DateUtils.formatDate3("" + mRecord.downSwipeTime));
      tvDeductionsTime.setText(DateUtils.formatDate3("" + mRecord.finishTime));
      tvBusCard.setText(mRecord.cardNo);
      tvOddNumbers.setText(mRecord.transactionId);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void getConsumerRecordDetailFail(String string) {
    // A failure is only logged, and the evaluate button does nothing as long as mRoute and mRecord
    // stay unset.
    LogUtil.e(string);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
