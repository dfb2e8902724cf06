/*
 * Fills a ListView-style list of order rows from a list of order records and forwards taps on each
 * row's buttons to callbacks set by the caller. getView recycles inflated rows through a holder
 * stored in the view tag. It then formats the creation time and the distance with travel time, and
 * switches on the order type. Type "4" shows the tour section, whose texts and buttons depend on
 * the order status. All other types show the alternate sections. The four setters must be called
 * before rows can be tapped, since each click handler calls its listener field directly.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.OrderBean;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class OrderAdapter extends BaseAdapter {

    /**
     * Formats the creation timestamp as year-month-day and 24-hour time.
     */
    private final SimpleDateFormat mSdf;
    private final DecimalFormat mDf;
    private Context context;
    /**
     * Backing list used by reference, not copied. A null list yields an empty adapter, but getView
     * still indexes it directly.
     */
    private List<OrderBean.Obj> datas;
    private LayoutInflater mInflater;
    private InvitedJoinListener mInvitedJoinListener;
    private OrderOneListener mOrderOneListener;
    private OrderTwoListener mOrderTwoListener;
    private OrderMoreListener mOrderMoreListener;

    /**
     * Creates the inflater and formatters once, so getView does not rebuild them for every row.
     */
    public OrderAdapter(Context context, List<OrderBean.Obj> datas) {
        this.context = context;
        this.datas = datas;
        mInflater = LayoutInflater.from(context);
        mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mDf = new DecimalFormat("######0.00");
    }

    public interface InvitedJoinListener {
        void onItemViewClick(View v, int position);
    }

    /**
     * Only this callback also receives the order type string, so a receiver can tell tour orders
     * ("4") from other types.
     */
    public interface OrderOneListener {
        void onItemViewClick(View v, int position, String type);
    }

    public interface OrderTwoListener {
        void onItemViewClick(View v, int position);
    }

    public interface OrderMoreListener {
        void onItemViewClick(View v, int position);
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    /**
     * Uses the position itself as the id, or 0 when there is no list.
     */
    @Override
    public long getItemId(int position) {
        return datas != null ? position : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View mView;
        ViewHolder holder;
        // A fresh row is inflated and its holder is stored as the tag. A recycled row reuses the
        // holder from its tag, which avoids repeating the view lookups.
        if (convertView == null) {
            // Inflates with a null parent and attachToRoot false, so the row is not added to any
            // container here and the list attaches it itself.
            mView = mInflater.inflate(R.layout.item_order, null, false);
            holder = new ViewHolder(mView);
            mView.setTag(holder);
        } else {
            mView = convertView;
            holder = (ViewHolder) mView.getTag();
        }
        final OrderBean.Obj obj = datas.get(position);
        String orderType = obj.orderType;//订单类型
        String createTime = obj.createTime;//订单创建时间
        // createTime holds epoch milliseconds as decimal text. SimpleDateFormat.format(Object)
        // accepts the Long as a millisecond count. Non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(createTime)) {
            Long time = Long.valueOf(createTime);
            holder.mOrderTime.setText(mSdf.format(time));
        }

        String distance = obj.distance;
        // Missing distance and travel time default to "0", so the text always has a number.
        // spendTime must hold an integer count of minutes, otherwise Integer.valueOf throws.
        distance = TextUtils.isEmpty(distance) ? "0" : distance;
        String spendTime = obj.spendTime;
        spendTime = TextUtils.isEmpty(spendTime) ? "0" : spendTime;
        int time = Integer.valueOf(spendTime);
        // Minutes are split into hours and minutes. For example, 45 shows "45分钟", 120 shows "2小时",
        // and 125 shows "2小时5分钟".
        if (time < 60) {
            holder.mOrderDistanceAlltime.setText(DecimalUtils.getDouble(distance) + "公里,约" + time + "分钟");
        } else if (time >= 60 && time % 60 == 0) {
            holder.mOrderDistanceAlltime.setText(DecimalUtils.getDouble(distance) + "公里,约" + time / 60 + "小时");
        } else {
            holder.mOrderDistanceAlltime.setText(DecimalUtils.getDouble(distance) + "公里,约" + time / 60 + "小时" + time % 60 + "分钟");
        }

        String status;
        String pics;
        String currentPrice;
        String originalPrice;
        String title;
        String ticketNum;
        // orderType must not be null, since a switch on a null String throws NullPointerException.
        // The switch also sets the visibility of the three sections on every bind, so a recycled
        // row never keeps the layout of a different order type.
        switch (orderType) {
            case "4":

                holder.mOrderType.setText("周边游订单");
                holder.mOrderInvitedJoin.setVisibility(View.GONE);
                holder.mOrderCustomOrCarpool.setVisibility(View.GONE);
                holder.mOrderSwimaround.setVisibility(View.VISIBLE);
                status = obj.status;
                pics = obj.pics;
                currentPrice = obj.currentPrice;
                originalPrice = obj.originalPrice;
                title = obj.title;
                ticketNum = obj.ticketNum;
                holder.mOrderTitle.setText(title);
                Glide.with(context).load(pics).placeholder(R.drawable.scenic_map).diskCacheStrategy(DiskCacheStrategy.RESOURCE).transition(DrawableTransitionOptions.withCrossFade()).into(holder.mOrderSwimaroundIcon);
                // The ticket count defaults to "1" and both prices default to "0" when empty. The
                // original price is prefixed with the currency sign; the current price is not.
                ticketNum = TextUtils.isEmpty(ticketNum) ? "1" : ticketNum;
                holder.mOrderTicketNum.setText("x" + ticketNum);
                currentPrice = TextUtils.isEmpty(currentPrice) ? "0" : currentPrice;
                originalPrice = TextUtils.isEmpty(originalPrice) ? "0" : originalPrice;
                holder.mOrderCurrentPrice.setText(DecimalUtils.getDouble(currentPrice));
                holder.mOrderOriginalPrice.setText("￥" + DecimalUtils.getDouble(originalPrice));
                // setFlags replaces every paint flag with these two, drawing the original price
                // with a strike-through and keeping anti-aliasing on.
                holder.mOrderOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // status must not be null for the same reason as orderType. Each known status sets
                // the label, its color and the texts of both action buttons. Any other value
                // leaves these three views as they were.
                switch (status) {
                    case "0":
                        //待付款
                        holder.mOrderStatus.setText("待付款");
                        holder.mOrderStatus.setTextColor(context.getResources().getColor(R.color.my_location));
                        holder.mOrderOne.setText("继续支付");
                        holder.mOrderTwo.setText("在线客服");
                        break;
                    case "1":
                        //已支付
                        holder.mOrderStatus.setText("已支付");
                        holder.mOrderStatus.setTextColor(context.getResources().getColor(R.color.my_location));
                        holder.mOrderOne.setText("重新购票");
                        holder.mOrderTwo.setText("在线客服");
                        break;
                    case "2":
                        //已取消
                        holder.mOrderStatus.setText("已取消");
                        holder.mOrderStatus.setTextColor(context.getResources().getColor(R.color.gray_text));
                        holder.mOrderOne.setText("重新购票");
                        holder.mOrderTwo.setText("在线客服");
                        break;
                    case "3":
                        //已完成
                        holder.mOrderStatus.setText("已完成");
                        holder.mOrderStatus.setTextColor(context.getResources().getColor(R.color.my_location));
                        holder.mOrderOne.setText("重新购票");
                        holder.mOrderTwo.setText("在线客服");
                        break;
                    case "4":
                        //已失效
                        holder.mOrderStatus.setText("已失效");
                        holder.mOrderStatus.setTextColor(context.getResources().getColor(R.color.gray_text));
                        holder.mOrderOne.setText("重新购票");
                        holder.mOrderTwo.setText("在线客服");
                        break;
                }
                break;
            default:
                holder.mOrderType.setText("");
                holder.mOrderInvitedJoin.setVisibility(View.VISIBLE);
                holder.mOrderCustomOrCarpool.setVisibility(View.VISIBLE);
                holder.mOrderSwimaround.setVisibility(View.GONE);
                break;
        }


        // New listeners are attached on every bind and replace the old ones. This way a recycled
        // row reports its current position and type rather than the position and type it was first
        // built for.
        holder.mOrderInvitedJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInvitedJoinListener.onItemViewClick(view, position);
            }
        });
        holder.mOrderOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // orderType can be captured here because it is never reassigned after its
                // declaration.
                mOrderOneListener.onItemViewClick(view, position, orderType);
            }
        });
        holder.mOrderTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOrderTwoListener.onItemViewClick(view, position);
            }
        });
        holder.mOrderMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOrderMoreListener.onItemViewClick(view, position);
            }
        });
        return mView;
    }

    public void setOnInvitedJoinListener(InvitedJoinListener listener) {
        mInvitedJoinListener = listener;
    }

    public void setOnOrderOneListener(OrderOneListener listener) {
        mOrderOneListener = listener;
    }

    public void setOnOrderTwoListener(OrderTwoListener listener) {
        mOrderTwoListener = listener;
    }

    public void setOnOrderMoreListener(OrderMoreListener listener) {
        mOrderMoreListener = listener;
    }

    /**
     * Holds the row's views. ButterKnife.bind looks up the binding class by this holder's class
     * name, which is the companion binding file, and assigns every field in its constructor.
     */
    static class ViewHolder {
        @BindView(R.id.order_type)
        TextView mOrderType;
        @BindView(R.id.order_status)
        TextView mOrderStatus;
        @BindView(R.id.order_routename)
        TextView mOrderRoutename;
        @BindView(R.id.order_existing)
        TextView mOrderExisting;
        @BindView(R.id.order_total)
        TextView mOrderTotal;
        @BindView(R.id.order_start_station)
        TextView mOrderStartStation;
        @BindView(R.id.order_price)
        TextView mOrderPrice;
        @BindView(R.id.order_end_station)
        TextView mOrderEndStation;
        @BindView(R.id.order_distance_alltime)
        TextView mOrderDistanceAlltime;
        @BindView(R.id.order_time)
        TextView mOrderTime;
        @BindView(R.id.order_one)
        TextView mOrderOne;
        @BindView(R.id.order_two)
        TextView mOrderTwo;
        @BindView(R.id.order_more)
        TextView mOrderMore;
        @BindView(R.id.order_countdown)
        TextView mOrderCountdown;
        @BindView(R.id.order_difference)
        TextView mOrderDifference;
        @BindView(R.id.order_people)
        LinearLayout mOrderPeople;
        @BindView(R.id.order_invited_join)
        LinearLayout mOrderInvitedJoin;
        @BindView(R.id.order_swimaround_icon)
        ImageView mOrderSwimaroundIcon;
        @BindView(R.id.order_title)
        TextView mOrderTitle;
        @BindView(R.id.order_currentPrice)
        TextView mOrderCurrentPrice;
        @BindView(R.id.order_originalPrice)
        TextView mOrderOriginalPrice;
        @BindView(R.id.order_ticketNum)
        TextView mOrderTicketNum;
        @BindView(R.id.order_swimaround)
        RelativeLayout mOrderSwimaround;
        @BindView(R.id.order_custom_or_carpool)
        LinearLayout mOrderCustomOrCarpool;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
