/*
 * Bottom-dialog screen for picking a seat count and booking mode from a per-seat price passed in
 * the intent, and returning the choice to the caller. The people wheel chooses which of two seat
 * wheels is shown. Each seat wheel turns its index into a seat count and updates the price label.
 * mLessMoney and mMoreMoney keep each wheel's last total, so switching the people wheel restores
 * it. The sure button returns the seat count, the mode and the label's price text as result
 * extras.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.SeatWheelAdapter;
import com.landario.zuogongjiao.app.common.utils.FormatUtil;
import com.landario.zuogongjiao.app.common.view.witget.OnWheelChangedListener;
import com.landario.zuogongjiao.app.common.view.witget.WheelView;
import com.landario.zuogongjiao.app.module.base.BaseBottomDialogActivity;

public class SeatActivity extends BaseBottomDialogActivity {

    /**
     * Per-seat price parsed from the "singlePrice" extra; every total is this times a seat count.
     */
    private Double mSinglePrice;
    /**
     * Last total of the less-seat wheel; initData sets it to one seat's price to match that
     * wheel's item 0.
     */
    private double mLessMoney=0;
    /**
     * Last total of the more-seat wheel; 0 means the wheel has not been turned, and the people
     * listener then shows the 13-seat price of its default item.
     */
    private double mMoreMoney=0;

    @BindView(R.id.seat_rg)
    RadioGroup mSeatRg;
    @BindView(R.id.seat_wv_people)
    WheelView mSeatWvPeople;
    @BindView(R.id.seat_wv_less_seat)
    WheelView mSeatWvLessSeat;
    @BindView(R.id.seat_wv_more_seat)
    WheelView mSeatWvMoreSeat;
    @BindView(R.id.seat_tv_money)
    TextView mSeatTvMoney;

    @Override
    protected void initView() {

        setContentView(R.layout.activity_seat);
        // Binds the @BindView fields and the cancel/sure click handlers to the layout just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();

        String singlePrice = getIntent().getStringExtra("singlePrice");
        // Nothing catches here: a missing extra or non-numeric text throws out of initData.
        mSinglePrice = Double.valueOf(singlePrice);

        // The first price shown is the raw extra with no 元 suffix; wheel changes replace it with
        // formatted text.
        mSeatTvMoney.setText(singlePrice);
        mLessMoney=mSinglePrice;


        // All three wheels start at item 0, which means the less-seat wheel with one seat,
        // matching mLessMoney.
        initPeople();
        initLessSeat();
        initMoreSeat();

    }

    private void initPeople() {

        SeatWheelAdapter seatWheelAdapter = new SeatWheelAdapter(SeatActivity.this, 2, "people");
        seatWheelAdapter.setTextSize(18);
        mSeatWvPeople.setViewAdapter(seatWheelAdapter);
        // Not cyclic, so the people wheel stops at its ends, while both seat wheels wrap around.
        mSeatWvPeople.setCyclic(false);
        mSeatWvPeople.setCurrentItem(0);
        mSeatWvPeople.setVisibleItems(4);
    }

    private void initLessSeat() {

        SeatWheelAdapter seatWheelAdapter = new SeatWheelAdapter(SeatActivity.this, 9, "less");

        seatWheelAdapter.setTextSize(18);
        mSeatWvLessSeat.setViewAdapter(seatWheelAdapter);
        mSeatWvLessSeat.setCyclic(true);
        mSeatWvLessSeat.setCurrentItem(0);
        mSeatWvLessSeat.setVisibleItems(4);
    }

    private void initMoreSeat() {

        // The switches on this wheel's index cover 0–5 (13, 17, 22, 28, 33, 35 seats), once in its
        // price listener and once in onClick, so the two tables have to match.
        SeatWheelAdapter seatWheelAdapter = new SeatWheelAdapter(SeatActivity.this, 6, "more");
        seatWheelAdapter.setTextSize(18);
        mSeatWvMoreSeat.setViewAdapter(seatWheelAdapter);
        mSeatWvMoreSeat.setCyclic(true);
        mSeatWvMoreSeat.setCurrentItem(0);
        mSeatWvMoreSeat.setVisibleItems(4);
    }

    @Override
    protected void initListener() {
        super.initListener();


        mSeatWvPeople.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Index 0 shows the less-seat wheel and its last total; index 1 shows the
                // more-seat wheel and its last total, or the 13-seat price if it has not been
                // turned.
                switch (newValue){
                    case 0:
                        mSeatWvLessSeat.setVisibility(View.VISIBLE);
                        mSeatWvMoreSeat.setVisibility(View.GONE);
                        mSeatTvMoney.setText(FormatUtil.getFormat(mLessMoney)+"元");

                        break;
                    case 1:
                        mSeatWvLessSeat.setVisibility(View.GONE);
                        mSeatWvMoreSeat.setVisibility(View.VISIBLE);

                        if(mMoreMoney==0){

                             mSeatTvMoney.setText(FormatUtil.getFormat(mSinglePrice*13)+"元");
                        }else{
                            mSeatTvMoney.setText(FormatUtil.getFormat(mMoreMoney)+"元");

                        }

                        break;

                }


            }
        });

        mSeatWvLessSeat.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Index n means n+1 seats: with a single price of 12, index 2 gives 3 × 12 = 36.
                mLessMoney=(newValue+1)*mSinglePrice;


                mSeatTvMoney.setText(FormatUtil.getFormat(mLessMoney)+"元");

            }
        });

        mSeatWvMoreSeat.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Fixed seat count per index, e.g. index 3 with a single price of 12 gives 28 × 12
                // = 336; an index outside 0–5 keeps the previous total.
                switch (newValue){
                    case 0:
                        mMoreMoney=mSinglePrice*13;
                        break;
                    case 1:
                        mMoreMoney=mSinglePrice*17;
                        break;
                    case 2:
                        mMoreMoney=mSinglePrice*22;
                        break;
                    case 3:
                        mMoreMoney=mSinglePrice*28;
                        break;
                    case 4:
                        mMoreMoney=mSinglePrice*33;
                        break;
                    case 5:
                        mMoreMoney=mSinglePrice*35;
                        break;

                }


                mSeatTvMoney.setText(FormatUtil.getFormat(mMoreMoney)+"元");

            }
        });
        mSeatRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                switch (checkedId) {
                    case R.id.seat_rb_carpooling:

                        break;
                    case R.id.seat_rb_charter:

                        break;
                }


            }
        });

    }

    @OnClick({R.id.seat_tv_cancle, R.id.seat_tv_sure})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.seat_tv_cancle:

                // Cancel closes without setting a result.
                finish();
                break;
            case R.id.seat_tv_sure:

                // The people wheel decides which seat wheel's selection becomes "seatNum", which
                // is sent as a string.
                int peopleItem = mSeatWvPeople.getCurrentItem();

                Bundle bundle = new Bundle();

                // 需要判断选择是哪种方式

                switch (peopleItem) {
                    case 0:

                        int seatLessItem = mSeatWvLessSeat.getCurrentItem();
                        // Index to seat count as in the price listener: item 2 gives "3".
                        bundle.putString("seatNum", seatLessItem + 1 + "");

                        break;
                    case 1:
                        int currentItem = mSeatWvMoreSeat.getCurrentItem();

                        // Stays 0 for an index outside the table, in which case "0" is sent.
                        int seatNum=0;
                        switch (currentItem){
                            case 0:
                                seatNum=13;
                                break;
                            case 1:
                                seatNum=17;

                                break;
                            case 2:
                                seatNum=22;

                                break;
                            case 3:
                                seatNum=28;

                                break;
                            case 4:
                                seatNum=33;

                                break;
                            case 5:
                                seatNum=35;

                                break;

                        }

                        bundle.putString("seatNum", seatNum + "");


                        break;
                }

                // 0 for carpooling and 1 for charter; no key is added when neither button is
                // checked.
                int checkedRadioButtonId = mSeatRg.getCheckedRadioButtonId();

                if (checkedRadioButtonId == R.id.seat_rb_carpooling) {
                    bundle.putInt("checkedRadioButtonId", 0);
                } else if (checkedRadioButtonId == R.id.seat_rb_charter) {
                    bundle.putInt("checkedRadioButtonId", 1);
                }

                // The price is read from the label, so it carries whatever text the last wheel
                // change or initData put there, including the 元 suffix when present.
                String text = mSeatTvMoney.getText().toString().trim();
                bundle.putString("money", text);


                // putExtras returns the launch intent itself, so its original extras such as
                // "singlePrice" come back too. Result code 0 is the value of
                // Activity.RESULT_CANCELED, so a caller tells a confirmed choice from a cancel by
                // the returned extras, not the code.
                setResult(0, getIntent().putExtras(bundle));
                finish();
                break;
        }
    }
}
