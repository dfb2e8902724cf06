/*
 * Shows one nearby-tour activity. It reads the tour id from the launching intent, fetches the
 * tour's detail JSON over HTTP, and fills the header image, name, prices, validity period, ticket
 * count, location and an HTML WebView from it. The parsed object in mData and the raw response in
 * result are the shared state. Both stay null until a successful response arrives, so every click
 * path checks mData first. Two tab buttons switch the WebView between event detail and ticket
 * notes. The join button either opens the order screen with the raw JSON or goes through login and
 * resumes in onActivityResult.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.TourAroundDetailBean;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.MyListView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.find.ShareDialogActivity;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class TourAroundDetailActivity extends BaseActivity {

    @BindView(R.id.map_btn)
    ImageView mMapBtn;
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.activity_tour_around_detail_image)
    ImageView mActivityTourAroundDetailImage;
    @BindView(R.id.activity_tour_around_detail_name_text)
    TextView mActivityTourAroundDetailNameText;
    @BindView(R.id.activity_tour_around_detail_current_price_text)
    TextView mActivityTourAroundDetailCurrentPriceText;
    @BindView(R.id.activity_tour_around_detail_origin_price_text)
    TextView mActivityTourAroundDetailOriginPriceText;
    @BindView(R.id.activity_tour_around_detail_remanent_time_text)
    TextView mActivityTourAroundDetailRemanentTimeText;
    @BindView(R.id.activity_tour_around_detail_remanent_ticket_text)
    TextView mActivityTourAroundDetailRemanentTicketText;
    @BindView(R.id.activity_tour_around_detail_location_text)
    TextView mActivityTourAroundDetailLocationText;
    @BindView(R.id.activity_tour_around_detail_action_btn)
    Button mActivityTourAroundDetailActionBtn;
    @BindView(R.id.activity_tour_around_detail_purchase_btn)
    Button mActivityTourAroundDetailPurchaseBtn;
    @BindView(R.id.activity_tour_around_detail_bottom_line_view)
    View mActivityTourAroundDetailBottomLineView;
    @BindView(R.id.activity_tour_around_detail_bottom_line_view_2)
    View mActivityTourAroundDetailBottomLineView2;
    @BindView(R.id.activity_tour_around_detail_content)
    WebView mActivityTourAroundDetailContent;
    @BindView(R.id.activity_tour_around_detail_bottom_current_price_text)
    TextView mActivityTourAroundDetailBottomCurrentPriceText;
    @BindView(R.id.activity_tour_around_detail_bottom_origin_price_text)
    TextView mActivityTourAroundDetailBottomOriginPriceText;
    @BindView(R.id.around_detail_custom_line)
    MyListView mAroundDetailCustomLineListView;

    /**
     * Tour id from the "tourAroundId" extra. If the launcher omitted it, the value is null and
     * string concatenation sends the literal text null as the id.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tour_around_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through the binding class. initData
        // dereferences those fields, so they must be bound before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title bar's map slot is reused as a share button: it is made visible with the share
        // icon, and a click on its container opens the share dialog.
        mMapBtn.setVisibility(View.VISIBLE);
        mMapBtn.setImageResource(R.drawable.nav_find_tourism_share);
        mTvBusTitle.setText("活动详情");
        id = getIntent().getStringExtra("tourAroundId");
        // The response arrives later through the callback, so setting the strike-through flags
        // after this call does not race with displayData.
        getTourAroundDetail(id);
        // Both original-price labels are drawn struck through, so they read as the earlier price
        // next to the current one.
        mActivityTourAroundDetailOriginPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mActivityTourAroundDetailBottomOriginPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }


    /**
     * Handles four views. The map container opens sharing, the two tab buttons restyle themselves
     * and reload the WebView, and the join button gates ordering on login and ticket stock.
     */
    @OnClick({R.id.activity_tour_around_detail_action_btn, R.id.activity_tour_around_detail_purchase_btn, R.id.rl_title_map, R.id.activity_tour_around_detail_join_btn})
    public void onClick(View viewId) {
        switch (viewId.getId()) {
            case R.id.rl_title_map:
                Intent i = new Intent(UIUtils.getContext(), ShareDialogActivity.class);
                // Every tour passes the same fixed download-page address, not this tour's id.
                i.putExtra("url","http://app.busapp.example/appDownload/app.html");
                startActivity(i);
                break;
            // Event tab: highlights this button, dims the other, shows the first underline and
            // hides the second. If mData is null or eventDetail is empty, only the styling changes
            // and the WebView keeps what it showed before.
            case R.id.activity_tour_around_detail_action_btn:
                mActivityTourAroundDetailActionBtn.setTextColor(Color.parseColor("#5cccfa"));
                mActivityTourAroundDetailPurchaseBtn.setTextColor(Color.parseColor("#666666"));
                mActivityTourAroundDetailBottomLineView.setVisibility(View.VISIBLE);
                mActivityTourAroundDetailBottomLineView2.setVisibility(View.GONE);
                if (mData != null) {
                    String eventDetail = mData.eventDetail;
                    if (!TextUtils.isEmpty(eventDetail)) {
                        mActivityTourAroundDetailContent.loadDataWithBaseURL(null, eventDetail, "text/html", "utf-8", null);
                    }
                }
                break;
            // Mirror of the event tab, for ticket notes. Both cases must flip the same pair of
            // colors and underlines, or both tabs could look selected.
            case R.id.activity_tour_around_detail_purchase_btn:
                mActivityTourAroundDetailActionBtn.setTextColor(Color.parseColor("#666666"));
                mActivityTourAroundDetailPurchaseBtn.setTextColor(Color.parseColor("#5cccfa"));
                mActivityTourAroundDetailBottomLineView.setVisibility(View.GONE);
                mActivityTourAroundDetailBottomLineView2.setVisibility(View.VISIBLE);
                if (mData != null) {
                    String ticketNote = mData.ticketNote;
                    if (!TextUtils.isEmpty(ticketNote)) {
                        mActivityTourAroundDetailContent.loadDataWithBaseURL(null, ticketNote, "text/html", "utf-8", null);
                    }
                }
                break;
            case R.id.activity_tour_around_detail_join_btn:
                // A non-empty user id from Config counts as logged in.
                String token = Config.getUserId();
                if (!TextUtils.isEmpty(token)) {
                    if (mData != null) {
                        String ticketNum = mData.ticketNum;
                        if (!TextUtils.isEmpty(ticketNum)) {
                            // Integer.parseInt throws NumberFormatException for a non-integer
                            // string. ticketNum "3" gives 3 > 0 and opens the order screen, while
                            // "0" or an empty string shows the same shortage toast.
                            if (Integer.parseInt(ticketNum) > 0) {
                                Intent intent = new Intent(this, TourAroundTravelOrderActivity.class);
                                // The order screen receives the raw response JSON, not mData, so
                                // it works from whatever the detail request returned.
                                intent.putExtra("result", result);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShortToast(context, "票数不足");
                            }
                        } else {
                            ToastUtils.showShortToast(context, "票数不足");
                        }
                    } else {
                        ToastUtils.showShortToast(context, "暂无数据");
                    }
                } else {//未登录
                    Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                    // onActivityResult matches request code 23 to resume this join flow after
                    // login.
                    startActivityForResult(intent, 23);
                }
                break;
        }


    }

    /**
     * Resumes the join flow after login. It goes on only when resultCode is 0, the request code is
     * 23 and the login screen returned isLogin_1 as true. It then applies the same mData and
     * ticket-count checks as the join button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 0) {
            if (requestCode == 23 && intent != null) {
                boolean isLogin = intent.getBooleanExtra("isLogin_1", false);
                if (isLogin) {
                    if (mData != null) {
                        String ticketNum = mData.ticketNum;
                        if (!TextUtils.isEmpty(ticketNum)) {
                            if (Integer.parseInt(ticketNum) > 0) {
                                Intent intent1 = new Intent(this, TourAroundTravelOrderActivity.class);
                                intent1.putExtra("result", result);
                                startActivity(intent1);
                            } else {
                                ToastUtils.showShortToast(context, "票数不足");
                            }
                        } else {
                            ToastUtils.showShortToast(context, "票数不足");
                        }
                    } else {
                        ToastUtils.showShortToast(context, "暂无数据");
                    }
                }
            }
        }
    }

    /**
     * Raw JSON of the last successful detail response, forwarded to the order screen. Null until
     * one arrives.
     */
    public String result;

    /**
     * Fetches the detail for the given id. Without a network it toasts and returns before the
     * progress dialog is shown, so there is nothing to dismiss.
     */
    private void getTourAroundDetail(String id) {
        if (PhoneInfoUtil.getNetworkType(this).equals("0")) {
            ToastUtils.showShortToast(this, getResources().getString(R.string.nonet_toast));
            return;
        }
        // Every callback path dismisses this dialog: onError directly, and onResponse as its first
        // step.
        showProgressDialog(true,this);
        HttpUtils.get("http://ebus.busapp.example/ebus-custom//travelAround/detail?id=" + id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                ToastUtils.showShortToast(TourAroundDetailActivity.this, getResources().getString(R.string.timeout_net));
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Dismissed before parsing, so a malformed body that jumps to the catch still
                    // clears the dialog.
                    dismissProgressDialog();
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // result and mData are assigned before displayData. If displaying throws,
                        // the data still backs the tabs and join button even though the catch
                        // shows the no-data toast.
                        result = response;
                        Gson gson = new Gson();
                        TourAroundDetailBean tourAroundDetailBean = gson.fromJson(response, TourAroundDetailBean.class);
                        mData = tourAroundDetailBean.obj;
                        displayData(mData);
                    } else {
                        // On a false success flag the server's msg is shown. A missing msg key
                        // throws JSONException and falls to the catch.
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShortToast(TourAroundDetailActivity.this, msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToast(TourAroundDetailActivity.this, getResources().getString(R.string.service_nodata));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Parsed detail object shared by the click handlers and onActivityResult. Null until a
     * successful response.
     */
    private TourAroundDetailBean.Obj mData;

    /**
     * Fills the header fields from obj. Any exception here, such as a null pics or a non-numeric
     * price, propagates to onResponse's catch and leaves the later fields unfilled.
     */
    private void displayData(TourAroundDetailBean.Obj obj) {
        String pics = obj.pics;
        // Only the first comma-separated picture is shown: "p1,p2" gives "p1". An empty pics
        // string splits to one empty element, so the length check skips loading and the layout's
        // image stays.
        String picString = pics.split(",")[0];
        if (picString.length() > 0) {
            Glide.with(context).load(picString).placeholder(R.drawable.caiyun).transition(DrawableTransitionOptions.withCrossFade()).into(mActivityTourAroundDetailImage);
        }
        mActivityTourAroundDetailNameText.setText(obj.title);
        // Prices are parsed as doubles and shown with two decimals, e.g. "12.5" becomes ￥12.50.
        // The same values fill the bottom bar below.
        mActivityTourAroundDetailCurrentPriceText.setText(String.format("￥%.2f", Double.parseDouble(obj.currentPrice)));
        mActivityTourAroundDetailOriginPriceText.setText(String.format("￥%.2f", Double.parseDouble(obj.originalPrice)));
        String time1 = DateUtils.stampToDate(obj.startValidPeriod);
        String time2 = DateUtils.stampToDate(obj.endValidPeriod);
        mActivityTourAroundDetailRemanentTimeText.setText(time1 + "至" + time2);
        String ticketNum = obj.ticketNum;
        // An empty ticket count leaves the label's existing text unchanged.
        if (!TextUtils.isEmpty(ticketNum)) {
            mActivityTourAroundDetailRemanentTicketText.setText(ticketNum);
        }
        mActivityTourAroundDetailLocationText.setText(obj.location);
        mActivityTourAroundDetailBottomCurrentPriceText.setText(String.format("￥%.2f", Double.parseDouble(obj.currentPrice)));
        mActivityTourAroundDetailBottomOriginPriceText.setText(String.format("￥%.2f", Double.parseDouble(obj.originalPrice)));
        // The first WebView content matches the event tab, which initData's layout starts with.
        actionOrNotice(obj);
    }

    /**
     * Loads eventDetail into the WebView as UTF-8 HTML with no base URL.
     */
    private void actionOrNotice(TourAroundDetailBean.Obj obj) {
        String eventDetail = obj.eventDetail;
        mActivityTourAroundDetailContent.loadDataWithBaseURL(null, eventDetail, "text/html", "utf-8", null);
    }
}
