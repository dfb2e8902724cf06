/*
 * Supplies rows for a list of travel-around route entries, one row per list element. getView
 * reuses or inflates a row and its ViewHolder, toggles three connector views by position, and
 * fills in the route name and price. Tapping a row's buy-ticket view passes that entry's routeId,
 * startStation and endStation to the BuyTicketViewClickListener. That listener must be registered
 * through setOnBuyTicketViewClickListener before any tap.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.ScreenUtils;
import com.landario.zuogongjiao.app.bean.TourAroundDetailBean;

import java.util.List;

/**
 * 功能：周边旅游详情-自定义线路列表适配器
 */
public class AroundCustomLineAdapter extends BaseAdapter {
    Context context;
    /**
     * This is the caller's list itself, not a copy. It must not be null, because getCount and
     * getView call it directly.
     */
    List<TourAroundDetailBean.Obj.TravelAroundRouteList> travelAroundRouteList;
    private LayoutInflater mInflater;
    /**
     * Read once in the constructor and used to cap the route name width in each row.
     */
    private int mScreenWidth;
    BuyTicketViewClickListener listener;

    public AroundCustomLineAdapter(Context context, List<TourAroundDetailBean.Obj.TravelAroundRouteList> travelAroundRouteList) {
        this.context = context;
        this.travelAroundRouteList = travelAroundRouteList;
        mInflater = LayoutInflater.from(context);
        mScreenWidth = ScreenUtils.getScreenWidth(context);
    }

    @Override
    public int getCount() {
        return travelAroundRouteList.size();
    }

    @Override
    public Object getItem(int i) {
        return travelAroundRouteList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewholder;
        // A new row is inflated only when no recycled one is passed in. The ViewHolder rides on
        // the row's tag, so later calls skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_around_custom_line, null);
            viewholder = new ViewHolder(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // A lone row shows line1 and line3 and hides line2.
        if (travelAroundRouteList.size() == 1) {
            viewholder.mLine1.setVisibility(View.VISIBLE);
            viewholder.mLine2.setVisibility(View.GONE);
            viewholder.mLine3.setVisibility(View.VISIBLE);
        } else {
            if (position == 0) {
                viewholder.mLine1.setVisibility(View.VISIBLE);
                viewholder.mLine2.setVisibility(View.GONE);
                viewholder.mLine3.setVisibility(View.GONE);
            } else {
                viewholder.mLine1.setVisibility(View.GONE);
                viewholder.mLine2.setVisibility(View.VISIBLE);
                viewholder.mLine3.setVisibility(View.GONE);
            }
            // This check runs after the first/middle choice, so it overrides that choice for the
            // last row. With three entries, row 0 shows only line1, row 1 shows only line2, and
            // row 2 shows line2 and line3.
            if (position == travelAroundRouteList.size() - 1) {
                viewholder.mLine1.setVisibility(View.GONE);
                viewholder.mLine2.setVisibility(View.VISIBLE);
                viewholder.mLine3.setVisibility(View.VISIBLE);
            }
        }

        final TourAroundDetailBean.Obj.TravelAroundRouteList data = travelAroundRouteList.get(position);
        // Caps the name at the screen width minus 170 dp (converted through dip2px), leaving room
        // for the rest of the row.
        viewholder.mAroundCustomName.setMaxWidth(mScreenWidth - DisplayUtil.dip2px(context, 170));
        if (data != null) {
            viewholder.mAroundCustomName.setText(data.routeName);
            viewholder.mAroundCustomPrice.setText(DecimalUtils.getDouble(data.price));
            viewholder.mAroundCustomPayTicket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String routeId = data.routeId;
                    String startStation = data.startStation;
                    String endStation = data.endStation;
                    listener.onItemViewClick(routeId, startStation, endStation);
                }
            });
        }
        return convertView;
    }

    // view holder
    static class ViewHolder {
        @BindView(R.id.around_custom_price)
        TextView mAroundCustomPrice;
        @BindView(R.id.around_custom_pay_ticket)
        TextView mAroundCustomPayTicket;
        @BindView(R.id.around_custom_name)
        TextView mAroundCustomName;
        @BindView(R.id.line_1)
        View mLine1;
        @BindView(R.id.line_2)
        View mLine2;
        @BindView(R.id.line_3)
        View mLine3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface BuyTicketViewClickListener {
        void onItemViewClick(String routeId, String startStation, String endStation);
    }

    public void setOnBuyTicketViewClickListener(BuyTicketViewClickListener listener) {
        this.listener = listener;
    }
}
