/*
 * Shows the details of one PackBusOrderDataBean order passed in through the intent, and lets the
 * user call customer service or cancel the order. initView sets the layout, binds the views and
 * reads the order into mData. initData then fills the order, payment and trip sections from mData,
 * so it needs initView to have run first. The top-right button opens one of two popups, chosen by
 * order status, and both keep the popup in the shared popupWindow field. The cancel path goes
 * through a confirmation dialog to sendMessge, which posts the cancellation and closes the screen
 * on success.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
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
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ServerPhone;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UnitUtil;
import com.landario.zuogongjiao.app.common.view.dialog.CancelOrderDialog;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 报价详情
 */

public class QuoteDetailsActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    @BindView(R.id.map_btn)
    ImageView mRight;

    @BindView(R.id.payment_tv_orderNo)
    TextView mPaymentTvOrderNo;
    @BindView(R.id.payment_tv_status)
    TextView mPaymentTvStatus;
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

    @BindView(R.id.payment_ll_no)
    LinearLayout mPaymentLlNo;
    @BindView(R.id.payment_ll_been)
    LinearLayout mPaymentLlBeen;
    @BindView(R.id.payment_tv_been_orderNo)
    TextView mPaymentTvBeenOrderNo;
    @BindView(R.id.payment_tv_been_method)
    TextView mPaymentTvBeenMethod;
    @BindView(R.id.payment_tv_been_place_time)
    TextView mPaymentTvBeenPlaceTime;
    @BindView(R.id.payment_tv_been_prise)
    TextView mPaymentTvBeenPrise;

     /**
      * Holds the most recently shown popup; each show call replaces it, and the row listeners
      * dismiss whichever popup is current through this field.
      */
     PopupWindow popupWindow;
    /**
     * Reusable buffer for the tapped button's on-screen x and y, overwritten on each popup show.
     */
    private final int[] mLocation = new int[2];
    /**
     * Screen bounds of the tapped button; only its bottom edge is read, and it becomes the popup's
     * y.
     */
    private Rect mRect = new Rect();
    /**
     * The order being shown, set once in initView and read by initData, onClick and sendMessge.
     */
    private PackBusOrderBean.PackBusOrderDataBean mData;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_discover_payment);
        ButterKnife.bind(this);
        findViewById(R.id.payment_oldest_block).setVisibility(View.GONE); // the oldest screens' block of the shared layout
        mTitle.setText(getResources().getString(R.string.special_bus_details));
        // The help icon starts visible for every status; initData hides it again only for a
        // cancelled order (status 3).
        mRight.setVisibility(View.VISIBLE);
        mRight.setImageResource(R.drawable.nav_botton_help);
        // The caller must put a PackBusOrderDataBean under the key "data", since every later use
        // of mData dereferences it directly.
        mData = (PackBusOrderBean.PackBusOrderDataBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        super.initData();

        mPaymentTvOrderNo.setText(mData.orderNo);

        // Status picks which payment block is visible: 0 (awaiting quote) and 3 (cancelled) show
        // mPaymentLlNo, while 2, 4, 5 and 6 show mPaymentLlBeen with the paid details. Any other
        // value leaves both blocks and the status text as the layout sets them.
        int status=mData.status;
        if (status==0){
            mPaymentLlBeen.setVisibility(View.GONE);
            mPaymentLlNo.setVisibility(View.VISIBLE);
            mPaymentTvStatus.setText("待报价");
        }else if (status==2||status==4||status==5||status==6){
            mPaymentLlBeen.setVisibility(View.VISIBLE);
            mPaymentLlNo.setVisibility(View.GONE);
            mPaymentTvBeenOrderNo.setText(mData.orderNo);

            //pay_type 支付宝:1、微信:2
            int payType=mData.payType;
            // Any payType other than 1 or 2 leaves the method text as laid out.
            if (payType==1){
                mPaymentTvBeenMethod.setText("支付宝");
            }else if (payType==2){
                mPaymentTvBeenMethod.setText("微信");
            }
            // payTime is epoch milliseconds, rendered in the device's default time zone as
            // year-month-day hour:minute:second.
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar c=Calendar.getInstance();
            c.setTimeInMillis(mData.payTime);
            mPaymentTvBeenPlaceTime.setText(dateformat.format(c.getTime()));
            // The price is formatted by DecimalUtils and suffixed with the yuan sign 元.
            mPaymentTvBeenPrise.setText(DecimalUtils.getDouble(mData.orderPrice.doubleValue())+"元");
            // Within the paid group, 4 reads completed and 6 reads refunded, while both 2 and 5
            // read paid.
            if (status==4){
                mPaymentTvStatus.setText("已完成");
            }else if (status==6){
                mPaymentTvStatus.setText("已退款");
            }else {
                mPaymentTvStatus.setText("已付款");
            }
        }else if (status==3){
            mPaymentLlBeen.setVisibility(View.GONE);
            mPaymentLlNo.setVisibility(View.VISIBLE);
            // Cancelled orders lose the help button, so onClick never opens a popup for status 3.
            mRight.setVisibility(View.GONE);
            mPaymentTvStatus.setText("已取消");
        }

        mTravelTvMylocation.setText(mData.sourceLocation);
        mTravelTvTogo.setText(mData.targetLocation);
        mPackbusInfoTvTime.setText(mData.startTime);

        //BookBusType 单程、往返、包天
        int bookBusType=mData.bookBusType;
        // Only round-trip (2) and full-day (3) bookings show the back-time row; one-way (1) hides
        // it, and other values leave the row as laid out.
        if (bookBusType==1){
            mPackbusInfoLlBack.setVisibility(View.GONE);
            mPackbusInfoTvType.setText("单程");
        }else if (bookBusType==2){
            mPackbusInfoLlBack.setVisibility(View.VISIBLE);
            mPackbusInfoTvBacktime.setText(mData.backTime);
            mPackbusInfoTvType.setText("往返");
        }else if (bookBusType==3){
            mPackbusInfoLlBack.setVisibility(View.VISIBLE);
            mPackbusInfoTvType.setText("包天");
            mPackbusInfoTvBacktime.setText(mData.backTime);
        }
        // Appending "" turns the number into a String. An int passed straight to setText would be
        // taken as a string resource id and throw if no such resource exists.
        mPackbusInfoTvPassengernum.setText(mData.passengerNum+"");
        mPackbusInfoTvUsername.setText(mData.contactName);
        mPackbusInfoTvPhonenum.setText(mData.contactPhone+"");
        mPackbusInfoTvRemark.setText(mData.remark);


    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The binding class attaches this handler to both buttons and forwards their clicks here.
     */
    @OnClick({R.id.back_btn, R.id.map_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_btn:
                this.finish();
                 break;

            case R.id.map_btn:
                // Status 2 (paid) gets a contact-only popup. Every other status that reaches here
                // (status 3 has the button hidden) gets the popup that also offers cancellation.
                if (mData.status==2){
                    showSinglePopupWindow(v);
                }else {
                    showPopupWindow(v);
                }
                break;
        }
    }

    /**
     * Builds a popup with a single contact row that opens the phone dialer with the service
     * number.
     */
    private void showSinglePopupWindow(View v) {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_single, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //创建PopupWindow实例

        popupWindow.setFocusable(true);  // 使其聚集
        // Focus plus outside-touchable lets a tap elsewhere or the back key close the popup. The
        // transparent background set next is what lets outside touches dismiss it on older
        // platform versions.
        popupWindow.setOutsideTouchable(true);  // 设置允许在外点击消失
        popupWindow.update();
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context,R.color.transparent));
        v.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + v.getWidth(), mLocation[1] + v.getHeight());
        // x is the screen width minus the pixel value of 80dp, and y is the button's bottom, so
        // the popup hangs right-aligned just under the button. For example, a 1080-pixel screen
        // with a 240-pixel offset and a button spanning y 60 to 180 gives (840, 180).
        popupWindow.showAtLocation(v,
                Gravity.NO_GRAVITY,
                (UnitUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 80f)),
                mRect.bottom);
        LinearLayout contact_server = (LinearLayout) view.findViewById(R.id.contact_server);
        contact_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call, so no call permission is needed. An exception, such as no app handling
                    // the intent, is caught and logged.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + ServerPhone.getServerPhone(QuoteDetailsActivity.this));
                    intent.setData(data);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reuses the share popup layout as a two-action menu: the shareQQ row becomes contact service
     * and the shareWeixin row becomes cancel order.
     */
    private void showPopupWindow(View v) {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_share, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //创建PopupWindow实例

        popupWindow.setFocusable(true);  // 使其聚集
        popupWindow.setOutsideTouchable(true);  // 设置允许在外点击消失
        popupWindow.update();
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context,R.color.transparent));
        // Positioned the same way as the single popup, right-aligned just under the tapped button.
        v.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + v.getWidth(), mLocation[1] + v.getHeight());
        popupWindow.showAtLocation(v,
                Gravity.NO_GRAVITY,
                (UnitUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 80f)),
                mRect.bottom);
        LinearLayout shareQQ = (LinearLayout) view.findViewById(R.id.share_qq);
        LinearLayout shareWeixin = (LinearLayout) view.findViewById(R.id.share_weixin);
        TextView txtOpened = (TextView) view.findViewById(R.id.custom_tv_opened);
        TextView txtUnopened = (TextView) view.findViewById(R.id.custom_tv_unopen);
        txtOpened.setVisibility(View.VISIBLE);
        txtUnopened.setVisibility(View.VISIBLE);
        txtOpened.setText("联系客服");
        txtUnopened.setText("取消订单");

        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系客服
                popupWindow.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + ServerPhone.getServerPhone(QuoteDetailsActivity.this));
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
                    // The cancellation request is sent only from the dialog's cancel listener,
                    // after the user confirms there.
                    CancelOrderDialog dg = new CancelOrderDialog(QuoteDetailsActivity.this,
                            R.style.Translucent_NoTitle);
                    //这行代码是设置dialog没有标题
                    dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dg.show();
                    dg.setOnCancelClickListener(new CancelOrderDialog.CancelClickListener() {
                        @Override
                        public void onItemViewClick() {
                            sendMessge();
                    }

                });

            }
        });



    }
    /**
     * Posts orderNo, goodsId and the app version name as a form to the cancelOrder endpoint. On
     * success it toasts and closes the screen; otherwise it shows the server's msg or an error
     * toast.
     */
    private void sendMessge() {
        String url = Config.normlUrl+"/order/cancelOrder";
        RequestBody formBody = new FormBody.Builder()
                .add("orderNo",mData.orderNo)
                .add("goodsId",mData.goodsId)
                .add("v", PhoneInfoUtil.getVersionName(context))
                .build();
        try {
            // OkHttp callbacks run on a background thread, so every toast or view call is passed
            // to runOnUiThread.
            HttpUtils.post_k_v(url, formBody, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any network failure, not only a timeout, shows the timeout_net
                            // message.
                            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                        }
                    });

                }


                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // The body is read here, off the main thread, and only the resulting string is
                    // handed to the UI runnable.
                    final String responseStr = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //在这里对UI进行操作
                            try {
                                JSONObject jsonObj = new JSONObject(responseStr);

                                // The reply must be a JSON object with a boolean success. A false
                                // result shows its msg, and a missing key or a non-JSON body falls
                                // to the catch below.
                                boolean isRlt = jsonObj.getBoolean("success");
                                if (!isRlt){
                                    ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                                }else {
                                    //订单取消
                                    ShowDialogRelative.toastDialog(context, "订单已取消");
                                    finish();
                                }

                            } catch (Exception e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                                    }
                                });
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the request are only logged; no toast is shown for
            // them.
            e.printStackTrace();
        }
    }
}
