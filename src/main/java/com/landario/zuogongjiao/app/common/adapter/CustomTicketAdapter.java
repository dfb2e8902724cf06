/*
 * Binds ticket search results into a RecyclerView, either as an empty or error placeholder row or
 * as a ticket row styled by its numeric status. For an unpaid ticket (status 0), initData starts a
 * one-second RxJava interval that counts down a 180-second payment window and writes the remaining
 * minutes and seconds into the refund view. When the count reaches zero, canelPay sends the order
 * number to the cancel-order service. Each countdown is added to the CompositeDisposable supplied
 * by the caller, and mDisposable refers to the most recently started one. Whether the cancel
 * request succeeds or fails, an EventBean with the refund-ticket flag "1" is posted on the default
 * EventBus.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.EventBean;
import com.landario.zuogongjiao.app.bean.TicketInfoSearchBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CustomTicketAdapter extends RecyclerBaseAdapter {
    /**
     * Pads the seconds part of the countdown to two digits, so 5 becomes "05".
     */
    private DecimalFormat df0 = new DecimalFormat("00");
    /**
     * Replaced on every startTime call, so it points only at the latest countdown, whichever row
     * started it.
     */
    private Disposable mDisposable;
    private CompositeDisposable mCompositeDisposable;
    private final SimpleDateFormat mSdf = new SimpleDateFormat("yyyyMMdd");

    /**
     * The composite comes from the caller, so disposing it stops every countdown this adapter has
     * registered.
     */
    public CustomTicketAdapter(RecyclerView recyclerView, CompositeDisposable mCompositeDisposable) {
        super(recyclerView, R.layout.item_custom_ticket);
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void initData(final BGAViewHolderHelper helper, final int position, Object t) {
        // The item is read from mData by position rather than from t, and every element must be a
        // TicketInfoSearchBean or the cast throws ClassCastException.
        final TicketInfoSearchBean ticketInfoSearchBean = (TicketInfoSearchBean) mData.get(position);

        // Placeholder items get layout_null_info from getItemViewType, so only the null_* views
        // are set and the method returns before it touches any ticket views.
        if (ticketInfoSearchBean.isListNull) {
            final Throwable e = ticketInfoSearchBean.e;
            // A null error means the result was empty but valid. Connect, socket and timeout
            // exceptions show the no-network message, and any other Throwable shows the server
            // message.
            if (e == null) {
                helper.setBackgroundRes(R.id.null_iv_icon, R.drawable.icon_order);
                helper.setText(R.id.null_tv_info, "暂时没有车票");
            } else if (e instanceof ConnectException || e instanceof SocketException || e instanceof SocketTimeoutException) {
                helper.setBackgroundRes(R.id.null_iv_icon, R.drawable.icon_no_network);
                helper.setText(R.id.null_tv_info, R.string.nonet_toast);
            } else {
                helper.setBackgroundRes(R.id.null_iv_icon, R.drawable.icon_error_server);
                helper.setText(R.id.null_tv_info, R.string.service_nodata);
            }
            return;
        }
        // Rows are recycled, so the bottom margin has to be hidden again explicitly on every row
        // except the last one.
        if (position == mData.size() - 1) {
            helper.setVisibility(R.id.margin_bottom, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.margin_bottom, View.GONE);
        }
        // Each case sets every styled view so a recycled row keeps nothing from its previous
        // status. A status outside 0 to 5 leaves those views as they were last bound.
        switch (ticketInfoSearchBean.status) {
            case 0://未支付
                // CompositeDisposable.remove also disposes, so the countdown this adapter started
                // last stops before a new one starts for this row.
                if (mDisposable != null) {
                    mCompositeDisposable.remove(mDisposable);
                }
                // If formatting fails, the stack trace is printed and the date view keeps whatever
                // text it last showed.
                try {
                    helper.setText(R.id.date, ticketInfoSearchBean.lineName + "  " + DateUtils.formatDate1(ticketInfoSearchBean.createTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The value derived from createTime becomes stamp1, and the order number is held
                // by the tick callback so it can be cancelled once time runs out.
                startTime(helper, DateUtils.dateToStamp1(ticketInfoSearchBean.createTime), ticketInfoSearchBean.orderNo);
                helper.setText(R.id.status, "未付款");
                helper.setBackgroundRes(R.id.header, R.drawable.shape_2ab650_5_ban);
                helper.setBackgroundRes(R.id.up_tv_bg, R.drawable.selected_radius);
                helper.setBackgroundRes(R.id.down_tv_bg, R.drawable.selected_radius_5042);
                helper.setBackgroundColor(R.id.line_view_bg, Color.parseColor("#333333"));
                // Only unpaid rows show the refund view, because the countdown text is written
                // into it. All other statuses hide it.
                helper.setVisibility(R.id.custom_tv_refund, View.VISIBLE);
                helper.setTextColor(R.id.up_station_time, mContext.getResources().getColor(R.color.tourAroundBlack_6));
                helper.setTextColor(R.id.down_station_time, mContext.getResources().getColor(R.color.tourAroundBlack_6));
                break;
            // Unlike status 0, the title here uses routeName and the raw createTime without
            // formatting.
            case 1://未使用
                helper.setText(R.id.status, "未使用");
                helper.setBackgroundRes(R.id.header, R.drawable.shape_5298ff_5);
                helper.setBackgroundRes(R.id.up_tv_bg, R.drawable.selected_radius);
                helper.setBackgroundRes(R.id.down_tv_bg, R.drawable.selected_radius_5042);
                helper.setBackgroundColor(R.id.line_view_bg, Color.parseColor("#333333"));
                helper.setVisibility(R.id.custom_tv_refund, View.GONE);
                helper.setTextColor(R.id.up_station_time, mContext.getResources().getColor(R.color.tourAroundBlack_6));
                helper.setTextColor(R.id.down_station_time, mContext.getResources().getColor(R.color.tourAroundBlack_6));
                helper.setText(R.id.date, ticketInfoSearchBean.routeName + "  " + ticketInfoSearchBean.createTime);
                break;
            // Statuses 2 to 5 share the same grey styling and differ only in the status text.
            case 2://已使用
                helper.setText(R.id.status, "已使用");
                helper.setBackgroundRes(R.id.header, R.drawable.shape_cccccc_5);
                helper.setBackgroundRes(R.id.up_tv_bg, R.drawable.selected_radius_ccccc);
                helper.setBackgroundRes(R.id.down_tv_bg, R.drawable.selected_radius_ccccc);
                helper.setBackgroundColor(R.id.line_view_bg, Color.parseColor("#999999"));
                helper.setVisibility(R.id.custom_tv_refund, View.GONE);
                helper.setTextColor(R.id.up_station_time, mContext.getResources().getColor(R.color.tourAroundBlack_9));
                helper.setTextColor(R.id.down_station_time, mContext.getResources().getColor(R.color.tourAroundBlack_9));
                helper.setText(R.id.date, ticketInfoSearchBean.routeName + "  " + ticketInfoSearchBean.createTime);
                break;
            case 3://已退票
                helper.setText(R.id.status, "已退票");
                helper.setBackgroundRes(R.id.header, R.drawable.shape_cccccc_5);
                helper.setBackgroundRes(R.id.up_tv_bg, R.drawable.selected_radius_ccccc);
                helper.setBackgroundRes(R.id.down_tv_bg, R.drawable.selected_radius_ccccc);
                helper.setBackgroundColor(R.id.line_view_bg, Color.parseColor("#999999"));
                helper.setVisibility(R.id.custom_tv_refund, View.GONE);
                helper.setTextColor(R.id.up_station_time, mContext.getResources().getColor(R.color.tourAroundBlack_9));
                helper.setTextColor(R.id.down_station_time, mContext.getResources().getColor(R.color.tourAroundBlack_9));
                helper.setText(R.id.date, ticketInfoSearchBean.routeName + "  " + ticketInfoSearchBean.createTime);
                break;
            case 4://退票中
                helper.setText(R.id.status, "退票中");
                helper.setBackgroundRes(R.id.header, R.drawable.shape_cccccc_5);
                helper.setBackgroundRes(R.id.header, R.drawable.shape_cccccc_5);
                helper.setBackgroundRes(R.id.up_tv_bg, R.drawable.selected_radius_ccccc);
                helper.setBackgroundRes(R.id.down_tv_bg, R.drawable.selected_radius_ccccc);
                helper.setBackgroundColor(R.id.line_view_bg, Color.parseColor("#999999"));
                helper.setVisibility(R.id.custom_tv_refund, View.GONE);
                helper.setTextColor(R.id.up_station_time, mContext.getResources().getColor(R.color.tourAroundBlack_9));
                helper.setTextColor(R.id.down_station_time, mContext.getResources().getColor(R.color.tourAroundBlack_9));
                helper.setText(R.id.date, ticketInfoSearchBean.routeName + "  " + ticketInfoSearchBean.createTime);
                break;
            case 5://已过期
                helper.setText(R.id.status, "已过期");
                helper.setBackgroundRes(R.id.header, R.drawable.shape_cccccc_5);
                helper.setBackgroundRes(R.id.header, R.drawable.shape_cccccc_5);
                helper.setBackgroundRes(R.id.up_tv_bg, R.drawable.selected_radius_ccccc);
                helper.setBackgroundRes(R.id.down_tv_bg, R.drawable.selected_radius_ccccc);
                helper.setBackgroundColor(R.id.line_view_bg, Color.parseColor("#999999"));
                helper.setVisibility(R.id.custom_tv_refund, View.GONE);
                helper.setTextColor(R.id.up_station_time, mContext.getResources().getColor(R.color.tourAroundBlack_9));
                helper.setTextColor(R.id.down_station_time, mContext.getResources().getColor(R.color.tourAroundBlack_9));
                helper.setText(R.id.date, ticketInfoSearchBean.routeName + "  " + ticketInfoSearchBean.createTime);
                break;
        }
        // Each station field is written only when it is non-empty. An empty value leaves the
        // recycled view's previous text or the layout default.
        if (!TextUtils.isEmpty(ticketInfoSearchBean.upStationName)) {
            helper.setText(R.id.up_station_name, ticketInfoSearchBean.upStationName);
        }
        if (!TextUtils.isEmpty(ticketInfoSearchBean.upStationTime)) {
            helper.setText(R.id.up_station_time, "预计上车时间: " + ticketInfoSearchBean.upStationTime + "上车");
        }
        if (!TextUtils.isEmpty(ticketInfoSearchBean.downStationName)) {
            helper.setText(R.id.down_station_name, ticketInfoSearchBean.downStationName);
        }
        if (!TextUtils.isEmpty(ticketInfoSearchBean.downStationTime)) {
            helper.setText(R.id.down_station_time, "预计下车时间: " + ticketInfoSearchBean.downStationTime + "下车");
        }

    }

    /**
     * Clicks on the whole item are reported through the base adapter's item-child click mechanism.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.item);
    }

    public void startTime(final BGAViewHolderHelper helper, final long stamp1, final String orderNo) {
        Observable<Long> timer;
        // The first value, 0, is emitted immediately and then one value per second, so the first
        // tick shows the full remaining time.
        timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(Transformer.<Long>switchSchedulers());
        mDisposable = timer.subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // The payment window is three minutes, expressed in seconds.
                long stamp2 = 3 * 60;

                // stamp1 is the seconds already passed at bind time; each tick is one more second
                long time = stamp2 - stamp1 - aLong;
                // Example: stamp1 = 20 and aLong = 5 give time = 155, so s = 2, s1 = 35 and the
                // text is "02:35".
                long s = time / 60;
                long s1 = time % 60;
                // Once the remaining time is zero or negative, the order is cancelled instead of
                // the text being updated.
                if (time <= 0) {
                    canelPay(orderNo);
                } else {
                    String ps = df0.format(s1);
                    // A literal "0" is placed before the minutes, which gives two digits here
                    // because s is at most 3 in a 180-second window.
                    helper.setText(R.id.custom_tv_refund, 0 + "" + s + ":" + ps + " 继续支付");
                    // The text is set on this row's holder directly, so no rebind is needed.
                }
            }
        });
        // The subscription is added to the caller's composite so that it can be disposed from
        // outside, as well as through remove in canelPay.
        mCompositeDisposable.add(mDisposable);
    }

    /**
     * Sends the value passed in, which is the ticket's order number, to cancelOrder on the service
     * built for the given base URL.
     */
    private void canelPay(String userId) {
        RetrofitManage.getInstance().getService("http://service.example:19081/")
                .cancelOrder(userId).compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // Failure is handled the same way as success: the current countdown is
                        // removed and the refresh event is posted, so listeners refresh in both
                        // cases.
                        if (mDisposable != null) {
                            mCompositeDisposable.remove(mDisposable);
                        }
                        EventBean eventBean = new EventBean();
                        eventBean.setRefundTicket("1");
                        EventBus.getDefault().post(eventBean);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        // Removing the countdown here disposes it, which stops further ticks from
                        // calling canelPay.
                        if (mDisposable != null) {
                            mCompositeDisposable.remove(mDisposable);
                        }
                        EventBean eventBean = new EventBean();
                        eventBean.setRefundTicket("1");
                        EventBus.getDefault().post(eventBean);
                    }
                });
    }

    /**
     * Layout resource IDs double as view types. initData's early return for placeholders depends
     * on this pairing of isListNull with layout_null_info.
     */
    @Override
    public int getItemViewType(int position) {
        TicketInfoSearchBean ticketInfoSearchBean = (TicketInfoSearchBean) mData.get(position);
        return ticketInfoSearchBean.isListNull ? R.layout.layout_null_info : R.layout.item_custom_ticket;
    }
}
