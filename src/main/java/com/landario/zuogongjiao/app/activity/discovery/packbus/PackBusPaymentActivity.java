/*
 * Apply-and-pay screen that pairs the start/end picker of PackBusInfoActivity with two
 * payment-method rows acting as an exclusive toggle. The picker uses the same request codes,
 * result handling and row swap. flagWinxin and flagZhifubao hold the toggle state, and onClick
 * keeps at most one of them at 1 while redrawing both icons to match. The confirm text opens
 * PackBusMyOrderActivity without passing the chosen method or places. initView binds the views and
 * must run before initListener, which registers this activity on six clickable views.
 */
package com.landario.zuogongjiao.app.activity.discovery.packbus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.travel.transfer.SelectCityActivity;
import com.landario.zuogongjiao.app.base.BaseActivity;

public class PackBusPaymentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.payment_iv_weixin)
    ImageView mPaymentIvWeixin;
    @BindView(R.id.payment_re_winxin)
    RelativeLayout mPaymentReWinxin;
    @BindView(R.id.payment_iv_zhifubao)
    ImageView mPaymentIvZhifubao;
    @BindView(R.id.payment_re_zhifubao)
    RelativeLayout mPaymentReZhifubao;
    @BindView(R.id.payment_lin_protocol)
    LinearLayout mPaymentLinProtocol;
    @BindView(R.id.payment_tv_sure)
    TextView mPaymentTvSure;
    @BindView(R.id.travel_re_one)
    RelativeLayout travelReOne;
    @BindView(R.id.travel_re_two)
    RelativeLayout travelReTwo;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.reverse_btn)
    LinearLayout reverseBtn;

    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;
    @BindView(R.id.travel_tv_togo)
    TextView travelTvTogo;
    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    @BindView(R.id.map_btn)
    ImageView mRight;


    /**
     * 0 while travelReOne holds startLocation, 1 after changeOver has swapped the rows.
     */
    private int falg = 0;

    /**
     * Request codes that onActivityResult uses to route a selection to the start or end fields.
     */
    private final int START_CODE = 30;
    private final int END_CODE = 40;
    private String mStartLng = "";
    private String mStartLat = "";
    private String mStartAddress = "";

    private String mEndAddress = "";
    private String mEndLng = "";
    private String mEndLat = "";

    //0为没选择，1是选择
    int flagWinxin = 0;
    /**
     * onClick never leaves both flags at 1; both can be 0 after a selected row is tapped again.
     */
    int flagZhifubao = 0;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_discover_payment);
        ButterKnife.bind(this);
        findViewById(R.id.payment_module_block).setVisibility(View.GONE); // the module/bus screens' block of the shared layout
        mTitle.setText(getResources().getString(R.string.discovery_apply));
        // mRight is the title bar's map_btn image, which this screen makes visible.
        mRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mPaymentReWinxin.setOnClickListener(this);
        mPaymentReZhifubao.setOnClickListener(this);
        mPaymentTvSure.setOnClickListener(this);
        reverseBtn.setOnClickListener(this);
        startLocation.setOnClickListener(this);
        endLocation.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_re_winxin:
                // Tapping a row toggles it. If it is off, its icon becomes xzxz, the other row's
                // icon becomes xzmr and the other flag is cleared; if it is on, only its own icon
                // and flag reset. Example: flagWinxin 0 and flagZhifubao 1, one tap gives 1 and 0,
                // a second tap gives 0 and 0.
                if (flagWinxin == 0) {
                    mPaymentIvWeixin.setImageResource(R.drawable.xzxz);
                    mPaymentIvZhifubao.setImageResource(R.drawable.xzmr);
                    flagWinxin = 1;
                    flagZhifubao = 0;
                } else {
                    mPaymentIvWeixin.setImageResource(R.drawable.xzmr);
                    flagWinxin = 0;
                }
                break;
            case R.id.payment_re_zhifubao:
                // Mirror of the case above with the roles swapped, so selecting this row always
                // deselects the other one.
                if (flagZhifubao == 0) {
                    mPaymentIvZhifubao.setImageResource(R.drawable.xzxz);
                    mPaymentIvWeixin.setImageResource(R.drawable.xzmr);
                    flagZhifubao = 1;
                    flagWinxin = 0;
                } else {
                    mPaymentIvZhifubao.setImageResource(R.drawable.xzmr);
                    flagZhifubao = 0;
                }
                break;
            case R.id.payment_tv_sure:
                Intent intent2 = new Intent(this, PackBusMyOrderActivity.class);
                if (intent2 != null) {
                    startActivity(intent2);
                }

                break;
            case R.id.start_location:
                Intent intent = new Intent(this, SelectCityActivity.class);
                if (intent != null) {
                    // The extras match PackBusInfoActivity: falg 0 for the start request, and falg
                    // 1 plus isPackBusApply for the end request.
                    intent.putExtra("falg", 0);
                    startActivityForResult(intent, START_CODE);
                }
                break;
            case R.id.end_location:
                Intent intent1 = new Intent(this, SelectCityActivity.class);
                if (intent1 != null) {
                    intent1.putExtra("falg", 1);
                    intent1.putExtra("isPackBusApply", true);
                    startActivityForResult(intent1, END_CODE);
                }
                break;
            case R.id.reverse_btn:
                changeOver();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 0 is read; the request code then chooses the start or end fields, and
        // only the end text also has its colour set to black_gray.
        if (resultCode == 0) {
            switch (requestCode) {
                case START_CODE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        mStartAddress = bundle.getString("name");
                        mStartLng = bundle.getString("lng");
                        mStartLat = bundle.getString("lat");
                        mTravelTvMylocation.setText(mStartAddress);
                    }
                    break;
                case END_CODE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        mEndAddress = bundle.getString("name");
                        mEndLng = bundle.getString("lng");
                        mEndLat = bundle.getString("lat");
                        travelTvTogo.setText(mEndAddress);
                        travelTvTogo.setTextColor(getResources().getColor(R.color.black_gray));
                    }
                    break;
            }
        }
    }

    /**
     * Same swap as in PackBusInfoActivity. Both containers are emptied first, since a view still
     * attached to one parent cannot be added to another. The two rows are then re-added in the
     * order falg selects, and falg flips between 0 and 1.
     */
    private void changeOver() {
        if (falg == 0) {
            travelReOne.removeAllViews();
            travelReTwo.removeAllViews();
            travelReOne.addView(endLocation);
            travelReTwo.addView(startLocation);
            falg = 1;
        } else {
            travelReOne.removeAllViews();
            travelReTwo.removeAllViews();
            travelReOne.addView(startLocation);
            travelReTwo.addView(endLocation);
            falg = 0;
        }
    }
}
