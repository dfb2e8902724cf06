/*
 * Shows one bus ticket handed over in the "ticketData" intent extra and fetches its scannable code
 * from the server. initView fills the labels from that ticket, and initData and each tap on the
 * refresh row call requestData, which posts a form to the generateTicketCode endpoint. Results
 * reach the main-thread handler as messages: what 1 carries a fresh code, and what 2 (no network
 * or request failure) carries none. initTicketCode then renders a QR image with the app logo to a
 * per-route file on a background executor and, back on the UI thread, shows that file or falls
 * back to the text placeholder.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.TicketBean;
import com.landario.zuogongjiao.app.bean.TicketCodeBean;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.QRCodeUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.ThreadManagerUtil;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 公交车票
 */

public class CustomTicketDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_bus_title)
    TextView title;

    @BindView(R.id.item_busline_tv_progress)
    TextView itemBuslineTvProgress;
    @BindView(R.id.item_tv_state)
    TextView itemTvState;
    @BindView(R.id.item_busline_time)
    TextView mItemBuslineTime;
    @BindView(R.id.item_tv_ticket_num)
    TextView mItemTvTicketNum;
    @BindView(R.id.item_busline_start_station)
    TextView mItemBuslineStartStation;
    @BindView(R.id.item_busline_price)
    TextView mItemBuslinePrice;
    @BindView(R.id.item_busline_end_station)
    TextView mItemBuslineEndStation;
    @BindView(R.id.item_busline_distance_alltime)
    TextView mItemBuslineDistanceAlltime;
    @BindView(R.id.item_tv_ticket_takedate)
    TextView mTakeDate;
    @BindView(R.id.ticket_code_img)
    ImageView mTicketCodeImg;
    @BindView(R.id.ticket_code_tv)
    TextView mTicketCodeTv;
    @BindView(R.id.ticket_ll_frash)
    LinearLayout mTicketLlFrash;

    /**
     * Ticket from the launching intent. Its routeid names the code image file, and its fields fill
     * both the labels and the request form.
     */
    private TicketBean.TicketDataBean mTicketData;

    /**
     * Created on the main thread without a Looper argument, so messages are handled there. Cases 1
     * and 2 fall through to the same call. For what 2, obj was never set, so initTicketCode
     * receives null and its fallback to this route's saved file applies whenever QR creation
     * reports failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                case 2:
                    String ticketcode = (String) msg.obj;
                    initTicketCode(ticketcode);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_custom_ticket_details);
        ButterKnife.bind(this);
        title.setText("我的车票");
        itemBuslineTvProgress.setVisibility(View.GONE);
        mTakeDate.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // The extra must be present, because the lines below read mTicketData's fields without a
        // null check.
        mTicketData = (TicketBean.TicketDataBean) intent.getSerializableExtra("ticketData");
        itemBuslineTvProgress.setVisibility(View.GONE);
        // Count and price get unit suffixes: numbers 2 shows as "2张" and price 5 shows as "5元".
        mItemTvTicketNum.setText(mTicketData.numbers + "张");
        mItemBuslineStartStation.setText(mTicketData.sourcelocation);
        mItemBuslineEndStation.setText(mTicketData.targetlocation);
        mItemBuslinePrice.setText(mTicketData.price + "元");
        mItemBuslineTime.setText(mTicketData.taketime);
        // Example: distance 12.5 and budgettime 40 show as "12.5km,约40分".
        mItemBuslineDistanceAlltime.setText(mTicketData.distance + "km,约" + mTicketData.budgettime + "分");
        mTakeDate.setText(mTicketData.takedate);
        // Status codes map to labels: "1" valid, "2" used (rounded badge, dark text), "3" expired
        // (pass-style background, grey text), and anything else not yet effective. ticketstatus
        // must be non-null, since equals is called on it.
        if (mTicketData.ticketstatus.equals("1")) {
            itemTvState.setText("有效");
        } else if (mTicketData.ticketstatus.equals("2")) {
            itemTvState.setText("已使用");
            itemTvState.setBackgroundResource(R.drawable.shape_rect_round);
            itemTvState.setTextColor(ContextCompat.getColor(this,R.color.color_wolk));
        } else if (mTicketData.ticketstatus.equals("3")) {
            itemTvState.setText("过期");
            itemTvState.setBackgroundResource(R.drawable.shape_transfer_pass);
            itemTvState.setTextColor(ContextCompat.getColor(this,R.color.gray_text));
        } else {
            itemTvState.setText("未生效");
        }
    }

    /**
     * Runs QR generation off the UI thread, then switches back to show the outcome. The image is
     * written to ticket_<routeid>.jpg under getFileRoot, so each route reuses one file and a later
     * failed attempt can still display a code saved earlier.
     */
    private void initTicketCode(final String ticketcode) {
        ThreadManagerUtil.singleThreadExecutor(new Runnable() {
            @Override
            public void run() {
                final String filePath = getFileRoot(CustomTicketDetailsActivity.this) + File.separator
                        + "ticket_" + mTicketData.routeid + ".jpg";
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);

                // Builds an 800×800 QR image of ticketcode with the logo bitmap. The returned flag
                // chooses between the fresh file and the fallback below.
                final boolean success = QRCodeUtil.createQRImage(ticketcode, 800, 800, bitmap, filePath);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fall back to a previously saved code image if generation failed
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        if (success) {
                            mTicketCodeImg.setVisibility(View.VISIBLE);
                            mTicketCodeTv.setVisibility(View.GONE);
                            mTicketCodeImg.setImageBitmap(BitmapFactory.decodeFile(filePath));
                        } else {
                            if (bitmap != null) {
                                mTicketCodeImg.setVisibility(View.VISIBLE);
                                mTicketCodeTv.setVisibility(View.GONE);
                                mTicketCodeImg.setImageBitmap(BitmapFactory.decodeFile(filePath));
                            } else {
                                mTicketCodeImg.setVisibility(View.GONE);
                                mTicketCodeTv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches the code once the screen is set up. The refresh row repeats this on demand.
        requestData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTicketLlFrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    /**
     * 请求网络，生成车票
     */
    private boolean falg = false;

    /**
     * Asks the server for this ticket's code and turns the answer into a handler message. Nothing
     * is sent while an earlier request is still outstanding.
     */
    private void requestData() {
        // When getNetworkType reports "0", no request is sent. A what-2 message shows whatever
        // code image is already saved, and a nonet_toast message is displayed.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            Message msg = Message.obtain();
            msg.what = 2;
            handler.sendMessage(msg);
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
        } else {
            // falg is true from just before the post until a callback resets it, so taps during
            // that window do nothing.
            if (falg) {

            } else {
                // The progress dialog is dismissed in both callbacks and in the catch below.
                showProgressDialog(true, this);
                String url = Config.normlUrl + "/order/generateTicketCode";
                String userid = Config.getUserId();
                // citycode falls back to "" when none was stored, and v is the app's version name.
                RequestBody requestBody = new FormBody.Builder()
                        .add("userid", userid)
                        .add("routeid", mTicketData.routeid)
                        .add("sourcelocation", mTicketData.sourcelocation)
                        .add("targetlocation", mTicketData.targetlocation)
                        .add("ticketstatus", mTicketData.ticketstatus)
                        .add("citycode", SPUtils.getString("CityCode", ""))
                        .add("v", PhoneInfoUtil.getVersionName(context))
                        .build();
                try {
                    // Set before posting so a second tap cannot start a parallel request. Both
                    // callbacks and the catch below clear it again.
                    falg = true;
                    HttpUtils.post_k_v(url, requestBody, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // The what-2 message lets the saved image, if any, stand in for the
                            // code that could not be fetched.
                            dismissProgressDialog();
                            falg = false;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Message msg = Message.obtain();
                                    msg.what = 2;
                                    handler.sendMessage(msg);
                                    ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read once, before switching to the UI thread, and the
                            // same string is then parsed both as a JSONObject and by Gson.
                            final String responseStr = response.body().string();
                            LogUtil.i("TicketDetails", responseStr);
                            dismissProgressDialog();
                            falg = false;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject jsonObj = new JSONObject(responseStr);
                                        // A false success flag shows the server's msg text and
                                        // leaves the current image unchanged.
                                        boolean success = jsonObj.getBoolean("success");
                                        if (!success) {
                                            ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                                        } else {
                                            Gson gson = new Gson();
                                            TicketCodeBean bean = gson.fromJson(responseStr, TicketCodeBean.class);
                                            // Only a bean marked successful yields a ticketcode,
                                            // which is sent as what 1 to build a fresh image.
                                            if (bean.success) {
                                                String ticketcode = bean.obj.ticketcode;
                                                Message msg = Message.obtain();
                                                msg.what = 1;
                                                msg.obj = ticketcode;
                                                handler.sendMessage(msg);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Malformed JSON, or JSON without the expected keys, ends
                                        // here with the service_nodata toast.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.service_nodata));
                                            }
                                        });
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    // Reached if post_k_v throws while the call is being made. The flag is reset
                    // so the user can retry.
                    dismissProgressDialog();
                    falg = false;
                    ShowDialogRelative.toastDialog(context, getResources().getString(R.string.service_nodata));
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Returns the app-specific external files directory when storage is mounted and that directory
     * is available. Otherwise it returns the internal files directory, so a path is always
     * produced.
     */
    private String getFileRoot(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * ButterKnife 框架
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Calls ThreadManagerUtil.shutdownNow, the counterpart of the singleThreadExecutor call
        // used by initTicketCode, before the base class tears down.
        ThreadManagerUtil.shutdownNow();
        super.onDestroy();
    }

}
