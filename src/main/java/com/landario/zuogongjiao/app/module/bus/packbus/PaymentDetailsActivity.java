/*
 * Shows one pack-bus order that is waiting for payment, read from the Serializable "data" intent
 * extra, and counts down the time left to pay. initView binds the views and keeps the order and
 * its quotedTime, and initData copies the order fields into the views. A Timer started in onresume
 * posts a message every second to a main-thread Handler. The Handler redraws the remaining mm:ss
 * and, once the window has run out, sets isPay, greys the pay button and stops the Timer. The pay
 * button opens PaymentActivity2 while isPay is false, and the top-right menu offers dialing
 * customer service or cancelling the order through a form POST.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.PackBusOrderBean;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ServerPhone;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UnitUtil;
import com.landario.zuogongjiao.app.common.view.dialog.CancelOrderDialog;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.customerservice.activity.PaymentActivity2;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class PaymentDetailsActivity extends BaseActivity {

    @BindView(R.id.map_btn)
    ImageView mapBtn;
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;
    @BindView(R.id.start_location)
    LinearLayout mStartLocation;
    @BindView(R.id.travel_tv_togo)
    TextView mTravelTvTogo;
    @BindView(R.id.end_location)
    LinearLayout mEndLocation;
    @BindView(R.id.packbus_info_tv_time)
    TextView mPackbusInfoTvTime;
    @BindView(R.id.packbus_info_tv_type)
    TextView mPackbusInfoTvType;
    @BindView(R.id.packbus_info_tv_backtime)
    TextView mPackbusInfoTvBacktime;
    @BindView(R.id.packbus_info_ll_back)
    LinearLayout mPackbusInfoLlBack;
    @BindView(R.id.packbus_info_tv_passengernum)
    TextView mPackbusInfoTvPassengernum;
    @BindView(R.id.packbus_info_tv_username)
    TextView mPackbusInfoTvUsername;
    @BindView(R.id.packbus_info_tv_phonenum)
    TextView mPackbusInfoTvPhonenum;
    @BindView(R.id.packbus_info_tv_remark)
    TextView mPackbusInfoTvRemark;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.payment_tv_orderNo)
    TextView mPaymentTvOrderNo;
    @BindView(R.id.payment_tv_money)
    TextView mPaymentTvMoney;
    @BindView(R.id.payment_tv_time)
    TextView mPaymentTvTime;
    /**
     * Millisecond timestamp that the 30-minute countdown starts from, copied from the order in
     * initView.
     */
    private long mQuotedTime;
    /**
     * Order shown on this screen; every later method dereferences it, so the "data" extra must be
     * present.
     */
    private PackBusOrderBean.PackBusOrderDataBean mData;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_special_bus_details_1);
        ButterKnife.bind(this);
        tvBusTitle.setText(getResources().getString(R.string.special_bus_details));
        mapBtn.setVisibility(View.VISIBLE);
        mapBtn.setImageResource(R.drawable.nav_botton_help);

        // getSerializableExtra returns null when the extra is absent, and the next line would then
        // throw.
        mData = (PackBusOrderBean.PackBusOrderDataBean) getIntent().getSerializableExtra("data");
        mQuotedTime = mData.quotedTime;
    }

    @Override
    protected void initData() {
        mPaymentTvOrderNo.setText(mData.orderNo);
        // The amount is formatted by DecimalUtils.getDouble and followed by the yuan sign.
        mPaymentTvMoney.setText(DecimalUtils.getDouble(mData.amount.doubleValue()) + "元");
        mTravelTvMylocation.setText(mData.sourceLocation);
        mTravelTvTogo.setText(mData.targetLocation);
        mPackbusInfoTvTime.setText(mData.startTime);

        // Type 1 hides the return-time row; types 2 and 3 show it filled with backTime; any other
        // value leaves the row and the type label as the layout declares them.
        int bookBusType = mData.bookBusType;

        if (bookBusType == 1) {
            mPackbusInfoLlBack.setVisibility(View.GONE);
            mPackbusInfoTvType.setText("单程");
        } else if (bookBusType == 2) {
            mPackbusInfoLlBack.setVisibility(View.VISIBLE);
            mPackbusInfoTvBacktime.setText(mData.backTime);
            mPackbusInfoTvType.setText("往返");
        } else if (bookBusType == 3) {
            mPackbusInfoLlBack.setVisibility(View.VISIBLE);
            mPackbusInfoTvType.setText("包天");
            mPackbusInfoTvBacktime.setText(mData.backTime);
        }

        // Appending "" passes a String to setText; if passengerNum is an int, setText would
        // otherwise look it up as a string resource id.
        mPackbusInfoTvPassengernum.setText(mData.passengerNum + "");
        mPackbusInfoTvUsername.setText(mData.contactName);
        mPackbusInfoTvPhonenum.setText(mData.contactPhone + "");
        mPackbusInfoTvRemark.setText(mData.remark);
    }

    @Override
    protected void onresume() {
        super.onresume();
        // A new Timer is created on each call because a cancelled Timer can never be scheduled
        // again.
        timer = new Timer();
        // Runs on the Timer's own thread, so it only posts a message; the views are changed in the
        // Handler on the main thread.
        final TimerTask task = new TimerTask() {//匿名子类
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // A delay of 0 draws the first value at once, and the task then repeats every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onpause() {
        // Cancelling and nulling stops the ticks while paused, and the null checks in update and
        // onDestroy then skip the Timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onpause();
    }

    /**
     * Created during construction on the main thread, so handleMessage and update run there and
     * may touch views.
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

        // The time left is 30 minutes after mQuotedTime minus now. For example, quoted at 10:00:00
        // and now 10:05:30 gives 1,800,000 − 330,000 = 1,470,000 ms, which prints 24:30 in a
        // whole-hour time zone.
        void update() {
            long currentTime = System.currentTimeMillis();
            long leftTime = 30 * 60 * 1000 + mQuotedTime - currentTime;
            if (leftTime > 0) {
                isPay = false;
                // Formats leftTime as a date counted from the epoch and keeps only minutes and
                // seconds; the value stays under an hour while mQuotedTime is not later than now.
                mPaymentTvTime.setText(new SimpleDateFormat("mm:ss").format(new Date(leftTime)).toString());//这里把date类型转为string
            } else {
                // Once the window has expired, isPay true makes the pay button ignore taps, the
                // button turns grey, and the Timer stops so the screen stays at 00:00.
                isPay = true;
                mPaymentTvTime.setText("00:00");
                mTvPay.setBackgroundColor(ContextCompat.getColor(context, R.color.line_gray));
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        }
    };
    private Timer timer;
    /**
     * Set by update on each tick; it is true once the payment window has run out, and onClick then
     * skips opening the payment screen.
     */
    private boolean isPay = false;

    @Override
    public void onDestroy() {
        // Stops the Timer if onpause has not already done so, so that no further ticks are
        // scheduled after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind only finds views once a content view has been set; it binds the same
        // fields that initView binds.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_btn, R.id.map_btn, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_pay:
                // Opens payment only while the countdown is still running; after it expires the
                // tap does nothing.
                if (!isPay) {
                    Intent intent = new Intent(PaymentDetailsActivity.this, PaymentActivity2.class);
                    if (intent != null) {
                        // PaymentActivity2 receives flag 2, the order number and the amount as a
                        // String.
                        intent.putExtra("paymentFalg", 2);
                        intent.putExtra("orderno", mData.orderNo);//订单号
                        intent.putExtra("sumPrise", mData.amount + "");//金额
                        startActivity(intent);
                    }
                }
                break;
            case R.id.map_btn:
                showPopupWindow(view);
                break;
        }

    }

    /**
     * Reused on every popup, so getLocationOnScreen writes into the same array and rectangle
     * instead of new ones.
     */
    private final Rect mRect = new Rect();
    private final int[] mLocation = new int[2];
    PopupWindow popupWindow;

    private void showPopupWindow(View v) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.popupwindow_share, null);
        // Being focusable and outside-touchable with a background set lets a touch outside the
        // popup, or the back key, dismiss it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        v.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + v.getWidth(), mLocation[1] + v.getHeight());
        // Places the popup's left edge 80dp in from the right edge of the screen and its top at
        // the bottom of the tapped button; for example, a 1080px screen at density 3 gives x =
        // 1080 − 240 = 840.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, UnitUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 80), mRect.bottom);//设置layout在PopupWindow中显示的位置
        final LinearLayout shareQQ = (LinearLayout) popupView.findViewById(R.id.share_qq);
        final LinearLayout shareWeixin = (LinearLayout) popupView.findViewById(R.id.share_weixin);
        final TextView textView = (TextView) popupView.findViewById(R.id.custom_tv_opened);
        final TextView textView1 = (TextView) popupView.findViewById(R.id.custom_tv_unopen);
        // The share layout's two rows are reused here: the first becomes contact customer service
        // and the second becomes cancel order.
        textView.setVisibility(View.VISIBLE);
        textView1.setVisibility(View.VISIBLE);
        textView.setText("联系客服");
        textView1.setText("取消订单");
        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                try {
                    // ACTION_DIAL only fills in the dialer with the support number, and the user
                    // still places the call. Exceptions, such as having no dialer app installed,
                    // are caught and printed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + ServerPhone.getServerPhone(PaymentDetailsActivity.this));
                    intent.setData(data);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        shareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The order is cancelled only after the user confirms in this dialog, whose
                // listener calls sendMessge.
                final CancelOrderDialog cancelDialog = new CancelOrderDialog(PaymentDetailsActivity.this, R.style.Translucent_NoTitle);
                cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                cancelDialog.show();
                cancelDialog.setOnCancelClickListener(new CancelOrderDialog.CancelClickListener() {
                    @Override
                    public void onItemViewClick() {
                        sendMessge();
                    }
                });
            }
        });

    }

    /**
     * Posts orderNo, goodsId and the app version to the cancel-order endpoint. OkHttp calls back
     * on a background thread, so each callback moves to the UI thread before it shows toasts or
     * finishes.
     */
    private void sendMessge() {
        String url = Config.normlUrl + "/order/cancelOrder";
        RequestBody formBody = new FormBody.Builder()
                .add("orderNo", mData.orderNo)
                .add("goodsId", mData.goodsId)//产品id
                .add("v", PhoneInfoUtil.getVersionName(context))//版本号
                .build();
        try {
            HttpUtils.post_k_v(url, formBody, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    PaymentDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read here, off the UI thread, and kept as a final String for the
                    // Runnable.
                    final String responseStr = response.body().string();
                    LogUtil.d("bbb", "responseStr====" + responseStr);
                    PaymentDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //隐藏进度条对话框
                                dismissProgressDialog();

                                JSONObject jsonObj = new JSONObject(responseStr);
                                // A success value of false shows the server's msg and keeps the
                                // screen open; true confirms and closes it. A body that is not
                                // JSON, or that lacks these keys, falls into the catch and shows
                                // the generic data-error toast.
                                boolean success = jsonObj.getBoolean("success");

                                if (!success) {
                                    ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                                } else {
                                    ShowDialogRelative.toastDialog(context, "订单已取消");
                                    finish();
                                }


                            } catch (Exception e) {
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown by post_k_v itself, which never reach the callbacks.
            e.printStackTrace();
        }
    }
}
