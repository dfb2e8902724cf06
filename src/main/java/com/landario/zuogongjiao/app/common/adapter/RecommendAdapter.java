/*
 * Drives a RecyclerView list of recommended trips built from three lists shown in a fixed order:
 * carpool matches first, then custom lines, then base routes. A placeholder row appears when no
 * list claims a position. getItemCount, getItemViewType, getItem and onBindViewHolder each turn an
 * adapter position into a list index by subtracting the sizes of the non-null lists ahead of it,
 * so the caller must notify the adapter after changing any list. In custom mode the base-route and
 * carpool lists are moved into stash fields and hidden, leaving only custom lines. Base-route and
 * custom-line rows hand their views to a RouteDetailRunnable through ThreadManager, guarded by
 * mPois and the holder tag. Clicks go out through four optional listener interfaces.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.RecommendBean;
import com.landario.zuogongjiao.app.common.runnable.RouteDetailRunnable;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.ThreadManager;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and mapped to layouts in onCreateViewHolder.
     * They only need to be distinct from one another.
     */
    private static final int ITEM_TYPE_CUSTOMLINES = 0;
    private static final int ITEM_TYPE_BASEROUTES = 1;
    private static final int ITEM_TYPE_CARPOOLMATCHS = 2;
    private static final int ITEM_TYPE_NULL = 3;
    private LayoutInflater inflater;
    /**
     * Stash for the base routes and carpool matches while isCustom is true, so leaving custom mode
     * can bring them back. Both stay null until custom mode is used.
     */
    private List<RecommendBean.Obj.BaseRoutes> mBaseRoutesHoc = null;
    private List<RecommendBean.Obj.CarpoolMatchs> mCarpoolMatchsHoc = null;

    /**
     * Clears all three lists through their setters. In custom mode this empties the stash, because
     * the live base-route and carpool lists are already null.
     */
    public void setNull() {
        setBaseRoutes(null);
        setCarpoolMatchs(null);
        setCustomLines(null);
    }

    /**
     * In custom mode the new list goes into the stash and the live list stays null, so those rows
     * appear only after setIsCustom(false). Otherwise the live list is replaced and the stash is
     * left as it was.
     */
    public void setBaseRoutes(List<RecommendBean.Obj.BaseRoutes> baseRoute) {
        if (isCustom) {
            mBaseRoutesHoc = baseRoute;
            this.baseRoutes = null;
        } else {
            this.baseRoutes = baseRoute;
        }
    }

    /**
     * Follows the same stash-or-live rule as setBaseRoutes, applied to carpool matches.
     */
    public void setCarpoolMatchs(List<RecommendBean.Obj.CarpoolMatchs> carpoolMatchs) {
        if (isCustom) {
            mCarpoolMatchsHoc = carpoolMatchs;
            this.carpoolMatchs = null;
        } else {
            this.carpoolMatchs = carpoolMatchs;
        }
    }

    public void setCustomLines(List<RecommendBean.Obj.CustomLines> customLines) {
        // Custom lines are never stashed, so they show in both modes.
        this.customLines = customLines;
    }

    /**
     * Live lists read by every position calculation. A null list adds no rows and is skipped in
     * the range checks. An empty list also adds no rows but is still tested in those checks.
     */
    private List<RecommendBean.Obj.BaseRoutes> baseRoutes;
    private List<RecommendBean.Obj.CarpoolMatchs> carpoolMatchs;
    private List<RecommendBean.Obj.CustomLines> customLines;
    private Context context;
    /**
     * True while only custom lines are listed. It changes only through setIsCustom, which also
     * moves the lists.
     */
    private boolean isCustom = false;

    /**
     * Entering custom mode moves the current live lists into the stash and hides them. Leaving it
     * copies back each stashed list that is not null, so a null stash leaves that live list as it
     * is. The stash itself is not cleared on the way back.
     */
    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
        if (isCustom) {
            mBaseRoutesHoc = this.baseRoutes;
            mCarpoolMatchsHoc = this.carpoolMatchs;
            this.baseRoutes = null;
            this.carpoolMatchs = null;
        } else {
            if (mBaseRoutesHoc != null) {
                this.baseRoutes = mBaseRoutesHoc;
            }
            if (mCarpoolMatchsHoc != null) {
                this.carpoolMatchs = mCarpoolMatchsHoc;
            }
        }
    }

    /**
     * Location strings passed unchanged to each RouteDetailRunnable. Set them before rows bind,
     * because rows already recorded in mPois are not requested again until setSelectPosition
     * clears it.
     */
    private String lat;
    private String lng;

    public void setLatLng(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public RecommendAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        ThreadManager.shutdownNow();
        // mPois must exist before the first bind, because every base-route and custom-line bind
        // reads it.
        mPois = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Sum of the non-null list sizes, never less than one. With carpool 2, custom null and
        // base 3 it returns 5. With every list null or empty it returns 1, so the placeholder row
        // can show.
        int size = 0;
        if (carpoolMatchs != null) {
            size += carpoolMatchs.size();
        }

        if (customLines != null) {
            size += customLines.size();
        }

        if (baseRoutes != null) {
            size += baseRoutes.size();
        }

        if (size == 0) {
            size = 1;
        }

        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Ranges follow the order carpool, custom, base. With sizes 2, 3 and 4, positions 0–1 are
        // carpool, 2–4 are custom and 5–8 are base. Any position past the earlier ranges is typed
        // as a base route whenever baseRoutes is non-null, and getItemCount supplies the upper
        // bound.
        if (carpoolMatchs != null) {
            if (position < carpoolMatchs.size()) {
                return ITEM_TYPE_CARPOOLMATCHS;
            }

            if (customLines != null) {
                if (position < carpoolMatchs.size() + customLines.size()) {
                    return ITEM_TYPE_CUSTOMLINES;
                }

                if (baseRoutes != null) {
                    return ITEM_TYPE_BASEROUTES;
                }
            } else {
                if (baseRoutes != null) {
                    return ITEM_TYPE_BASEROUTES;
                }
            }
        } else {
            if (customLines != null) {
                if (position < customLines.size()) {
                    return ITEM_TYPE_CUSTOMLINES;
                }

                if (baseRoutes != null) {
                    return ITEM_TYPE_BASEROUTES;
                }
            } else {
                if (baseRoutes != null) {
                    return ITEM_TYPE_BASEROUTES;
                }
            }
        }
        // Reached when no list claims the position, for example the single row getItemCount
        // reports when every list is null.
        return ITEM_TYPE_NULL;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Returns the bean behind a position using the same ranges as getItemViewType. With carpool 2,
     * custom 3 and base 4, position 6 gives baseRoutes.get(6 - 2 - 3), which is baseRoutes.get(1).
     * Returns null for the placeholder row.
     */
    public Object getItem(int position) {
        if (carpoolMatchs != null) {
            if (position < carpoolMatchs.size()) {
                return carpoolMatchs.get(position);
            }
            if (customLines != null) {

                if (position < carpoolMatchs.size() + customLines.size()) {
                    return customLines.get(position - carpoolMatchs.size());
                }

                if (baseRoutes != null) {
                    return baseRoutes.get(position - carpoolMatchs.size() - customLines.size());
                }
            } else {
                if (baseRoutes != null) {
                    return baseRoutes.get(position - carpoolMatchs.size());
                }
            }

        } else {
            if (customLines != null) {

                if (position < customLines.size()) {
                    return customLines.get(position);
                }

                if (baseRoutes != null) {
                    return baseRoutes.get(position - customLines.size());
                }

            } else {
                if (baseRoutes != null) {
                    return baseRoutes.get(position);
                }
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each view type to its layout and holder. Any other type yields null.
        return viewType == ITEM_TYPE_BASEROUTES
                ? new BaseRouteViewHolder(inflater.inflate(R.layout.item_baseroutes, parent, false))
                : viewType == ITEM_TYPE_CUSTOMLINES
                ? new CustomlinesViewHolder(inflater.inflate(R.layout.item_customlines, parent, false))
                : viewType == ITEM_TYPE_CARPOOLMATCHS
                ? new CarpoolmatchsViewHolder(inflater.inflate(R.layout.item_carpoolmatchs, parent, false))
                : viewType == ITEM_TYPE_NULL
                ? new TravelNullViewHolder(inflater.inflate(R.layout.item_travel_null, parent, false))
                : null;
    }

    /**
     * A negative selection is ignored. Otherwise it calls ThreadManager.shutdownNow and empties
     * mPois, so every base-route and custom-line row requests its details again on its next bind,
     * this time with the new selected flag. No notify is made here, so the highlight changes only
     * when the caller has the rows rebound.
     */
    public void setSelectPosition(int defaultSelection) {
        if (!(defaultSelection < 0)) {
            ThreadManager.shutdownNow();
            mPois.clear();
            this.defaultSelection = defaultSelection;
        }
    }

    /**
     * Adapter position drawn as selected, also passed as the selected flag to RouteDetailRunnable.
     * It starts at 0, so the first row is selected until it is changed.
     */
    private int defaultSelection;
    /**
     * Adapter positions that already have a RouteDetailRunnable queued, so re-binding a scrolled
     * row into the holder it was loaded into does not request its details again. Only
     * setSelectPosition clears it.
     */
    private final ArrayList<Integer> mPois;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BaseRouteViewHolder) {
            BaseRouteViewHolder baseRouteViewHolder = (BaseRouteViewHolder) holder;
            // pos is the index inside baseRoutes. With carpool 2 and custom 3, adapter position 6
            // gives pos 1. When both earlier lists are null, pos equals position.
            int pos = position;
            if (carpoolMatchs != null && customLines != null) {
                pos = position - carpoolMatchs.size() - customLines.size();
            } else if (carpoolMatchs == null && customLines != null) {
                pos = position - customLines.size();
            } else if (carpoolMatchs != null && customLines == null) {
                pos = position - carpoolMatchs.size();
            }
            final RecommendBean.Obj.BaseRoutes baseRoute = baseRoutes.get(pos);
            baseRouteViewHolder.mTravelTvRoutename.setText(baseRoute.routename);
            baseRouteViewHolder.mTravelTvTowhere.setText("开往" + baseRoute.endstation);
            final String routeid = baseRoute.routeid;
            final String reversal = baseRoute.reversal;
            final String direction = baseRoute.direction;
            final int finalPos = pos;
            //设置换向按钮的点击事件
            baseRouteViewHolder.mTravelIvListReversing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a route whose reversal is exactly "0" can be reversed. An empty, null
                    // or other value shows a toast instead.
                    if (TextUtils.isEmpty(reversal) || !reversal.equals("0")) {
                        ShowDialogRelative.toastDialog(context, "该线路不能换向");
                    } else {
                        if (reversListener != null) {
                            // The listener gets the live baseRoutes list as read at click time,
                            // plus finalPos. finalPos is an index into that list, not the adapter
                            // position.
                            reversListener.onItemViewClick(v, baseRoutes, routeid, finalPos);
                        }
                    }
                }
            });
            //设置item的点击事件
            baseRouteViewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Unlike the reverse callback, this one passes the adapter position.
                        itemClickListener.onItemViewClick(baseRoute, position);
                    }
                }
            });
            // falg becomes true when mPois already records a load for this position. The Integer
            // is unboxed for the comparison.
            boolean falg = false;
            for (int i = 0; i < mPois.size(); i++) {
                Integer aInteger = mPois.get(i);
                if (aInteger == position) {
                    falg = true;
                }
            }
            // A holder whose views were last loaded for another position must be loaded again.
            if (!Integer.valueOf(position).equals(baseRouteViewHolder.itemView.getTag())) {
                falg = false;
            }
            // A load starts only for an unrecorded position or for a holder last loaded for
            // another position. The runnable gets this holder's time, unit, stop-count and
            // current-site views, the location, and whether the row is selected.
            if (!falg) {
                ThreadManager.newFixedThreadPool(new RouteDetailRunnable(context, routeid, direction, baseRouteViewHolder.mTravelTvTime
                        , baseRouteViewHolder.mTravelTvTimeUnit, baseRouteViewHolder.mTravelTvSitenum, lat, lng
                        , baseRouteViewHolder.mTravelTvCurrentsite, position == defaultSelection ? true : false), 1);
                // The tag and the mPois entry together mark this holder and position as loaded,
                // which stops repeated requests on rebinding.
                baseRouteViewHolder.itemView.setTag(position);
                if (!mPois.contains(position)) {
                    mPois.add(position);
                }
            }
            // Both branches set the background and the marker, because a recycled holder would
            // otherwise keep a previous row's highlight.
            if (position == defaultSelection) {
                baseRouteViewHolder.item.setBackgroundColor(context.getResources().getColor(R.color.travel_item_bg));
                baseRouteViewHolder.mTravelItemSelect.setVisibility(View.VISIBLE);
            } else {
                baseRouteViewHolder.item.setBackgroundColor(context.getResources().getColor(R.color.white));
                baseRouteViewHolder.mTravelItemSelect.setVisibility(View.GONE);
            }
        } else if (holder instanceof CustomlinesViewHolder) {
            CustomlinesViewHolder customlinesViewHolder = (CustomlinesViewHolder) holder;
            // posi is the index inside customLines, offset only by the carpool rows ahead of it.
            // With carpool 2, adapter position 3 gives posi 1.
            int posi = position;
            if (carpoolMatchs != null) {
                posi = position - carpoolMatchs.size();
            }
            final RecommendBean.Obj.CustomLines customLine = customLines.get(posi);
            customlinesViewHolder.mTravelTvRoutename.setText(customLine.routename);
            customlinesViewHolder.mCustomlineEndPoint.setText(customLine.endstation);
            customlinesViewHolder.mTravelTvTicketPrice.setText(DecimalUtils.getDouble(customLine.price));
            //设置购票按钮的点击事件
            customlinesViewHolder.mTravelReBuyTicket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String startstation = customLine.startstation;
                    String endstation = customLine.endstation;
                    String routeid = customLine.routeid;
                    if (listener != null) {
                        listener.onItemViewClick(v, routeid, startstation, endstation);
                    }
                }
            });
            //设置item的点击事件
            customlinesViewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemViewClick(customLine, position);
                    }
                }
            });
            boolean falg = false;
            for (int i = 0; i < mPois.size(); i++) {
                Integer aInteger = mPois.get(i);
                if (aInteger == position) {
                    falg = true;
                }
            }
            if (!Integer.valueOf(position).equals(customlinesViewHolder.itemView.getTag())) {
                falg = false;
            }
            // Uses the same load guard as base routes. Here the direction is always "0", and the
            // start-point view takes the place of the current-site view.
            if (!falg) {
                ThreadManager.newFixedThreadPool(new RouteDetailRunnable(context, customLine.routeid, "0", customlinesViewHolder.mTravelTvTime
                        , customlinesViewHolder.mTravelTvTimeUnit, customlinesViewHolder.mTravelTvSitenum, lat, lng
                        , customlinesViewHolder.mCustomlineStartPoint, position == defaultSelection ? true : false), 1);
                customlinesViewHolder.itemView.setTag(position);
                if (!mPois.contains(position)) {
                    mPois.add(position);
                }
            }
            if (position == defaultSelection) {
                customlinesViewHolder.item.setBackgroundColor(context.getResources().getColor(R.color.travel_item_bg));
                customlinesViewHolder.mTravelItemSelect.setVisibility(View.VISIBLE);
            } else {
                customlinesViewHolder.item.setBackgroundColor(context.getResources().getColor(R.color.white));
                customlinesViewHolder.mTravelItemSelect.setVisibility(View.GONE);
            }
        } else if (holder instanceof CarpoolmatchsViewHolder) {
            CarpoolmatchsViewHolder carpoolmatchsViewHolder = (CarpoolmatchsViewHolder) holder;
            // Carpool rows come first, so the adapter position is also the index into
            // carpoolMatchs.
            final RecommendBean.Obj.CarpoolMatchs carpoolMatch = carpoolMatchs.get(position);
            carpoolmatchsViewHolder.mTravelTvRoutename.setText(carpoolMatch.carpoolRouteName);
            carpoolmatchsViewHolder.mCarpoolStartPoint.setText(carpoolMatch.startStationName);
            carpoolmatchsViewHolder.mCarpoolEndPoint.setText(carpoolMatch.endStationName);
            // Carpool rows reuse the time view for the formatted price and the stop-count view for
            // requiredPersons. They start no detail load and add no entry to mPois.
            carpoolmatchsViewHolder.mTravelTvTime.setText(DecimalUtils.getDouble(carpoolMatch.price));
            carpoolmatchsViewHolder.mTravelTvSitenum.setText(carpoolMatch.requiredPersons + "名");
            if (position == defaultSelection) {
                carpoolmatchsViewHolder.item.setBackgroundColor(context.getResources().getColor(R.color.travel_item_bg));
                carpoolmatchsViewHolder.mTravelItemSelect.setVisibility(View.VISIBLE);
            } else {
                carpoolmatchsViewHolder.item.setBackgroundColor(context.getResources().getColor(R.color.white));
                carpoolmatchsViewHolder.mTravelItemSelect.setVisibility(View.GONE);
            }
            //设置item的点击事件
            carpoolmatchsViewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemViewClick(carpoolMatch, position);
                    }
                }
            });
        } else if (holder instanceof TravelNullViewHolder) {
            TravelNullViewHolder travelNullViewHolder = (TravelNullViewHolder) holder;
            // The placeholder row only forwards clicks on its carpool text to the add-carpool
            // listener. Nothing else is bound for it.
            travelNullViewHolder.mTravelNullCarpool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addCarpooltListener != null) {
                        addCarpooltListener.onItemViewClick(v);
                    }
                }
            });
        }
    }

    /**
     * Each listener field may stay null. A click checks the field when it happens, so a listener
     * set after rows are bound still receives later clicks.
     */
    private ReversListener reversListener;

    //声明回调接口
    public interface ReversListener {
        void onItemViewClick(View view, List<RecommendBean.Obj.BaseRoutes> baseRoutes, String routeid, int position);
    }

    //提供方法传递接口实现对象
    public void setOnReversListener(ReversListener listener) {
        reversListener = listener;
    }

    /**
     * Receives the route id and the start and end station names of a custom line whose buy-ticket
     * view was clicked.
     */
    private BuyTicketListener listener;

    //声明回调接口
    public interface BuyTicketListener {
        void onItemViewClick(View view, String routeid, String startstation, String endstation);
    }

    //提供方法传递接口实现对象
    public void setOnBuyTicketListener(BuyTicketListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the bean behind a row, which is a BaseRoutes, CustomLines or CarpoolMatchs
     * object, together with its adapter position.
     */
    private ItemClickListener itemClickListener;

    //声明回调接口
    public interface ItemClickListener {
        void onItemViewClick(Object o, int position);
    }

    //提供方法传递接口实现对象
    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives clicks on the placeholder row's carpool text.
     */
    private CarpooltListener addCarpooltListener;

    //声明回调接口
    public interface CarpooltListener {
        void onItemViewClick(View view);
    }

    //提供方法传递接口实现对象
    public void AddCarpooltListener(CarpooltListener listener) {
        this.addCarpooltListener = listener;
    }

    class BaseRouteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.travel_iv_list_reversing)
        ImageView mTravelIvListReversing;
        @BindView(R.id.travel_line)
        View mTravelLine;
        @BindView(R.id.travel_tv_time)
        TextView mTravelTvTime;
        @BindView(R.id.travel_tv_time_unit)
        TextView mTravelTvTimeUnit;
        @BindView(R.id.travel_tv_sitenum)
        TextView mTravelTvSitenum;
        @BindView(R.id.travel_ll_realinfo)
        LinearLayout mTravelLlRealinfo;
        @BindView(R.id.travel_iv_bus_icon)
        ImageView mTravelIvBusIcon;
        @BindView(R.id.travel_tv_routename)
        TextView mTravelTvRoutename;
        @BindView(R.id.travel_tv_towhere)
        TextView mTravelTvTowhere;
        @BindView(R.id.travel_tv_currentsite)
        TextView mTravelTvCurrentsite;
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.travel_item_select)
        View mTravelItemSelect;

        BaseRouteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for custom-line rows inflated from item_customlines. Binding throws if any listed id
     * is missing from that layout or has a view of another class.
     */
    class CustomlinesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.travel_tv_ticket_price)
        TextView mTravelTvTicketPrice;
        @BindView(R.id.travel_re_buy_ticket)
        RelativeLayout mTravelReBuyTicket;
        @BindView(R.id.travel_line)
        View mTravelLine;
        @BindView(R.id.travel_tv_time)
        TextView mTravelTvTime;
        @BindView(R.id.travel_tv_time_unit)
        TextView mTravelTvTimeUnit;
        @BindView(R.id.travel_tv_sitenum)
        TextView mTravelTvSitenum;
        @BindView(R.id.travel_ll_realinfo)
        LinearLayout mTravelLlRealinfo;
        @BindView(R.id.travel_iv_bus_icon)
        ImageView mTravelIvBusIcon;
        @BindView(R.id.travel_tv_routename)
        TextView mTravelTvRoutename;
        @BindView(R.id.customline_distance)
        TextView mCustomlineDistance;
        @BindView(R.id.customline_start_point)
        TextView mCustomlineStartPoint;
        @BindView(R.id.customline_end_point)
        TextView mCustomlineEndPoint;
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.travel_item_select)
        View mTravelItemSelect;

        CustomlinesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for carpool rows inflated from item_carpoolmatchs. Every listed id must be present in
     * that layout with a matching class, or binding throws.
     */
    class CarpoolmatchsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.travel_re_buy_ticket)
        RelativeLayout mTravelReBuyTicket;
        @BindView(R.id.travel_line)
        View mTravelLine;
        @BindView(R.id.travel_tv_time)
        TextView mTravelTvTime;
        @BindView(R.id.travel_tv_time_unit)
        TextView mTravelTvTimeUnit;
        @BindView(R.id.travel_tv_sitenum)
        TextView mTravelTvSitenum;
        @BindView(R.id.travel_ll_realinfo)
        LinearLayout mTravelLlRealinfo;
        @BindView(R.id.travel_iv_bus_icon)
        ImageView mTravelIvBusIcon;
        @BindView(R.id.travel_tv_routename)
        TextView mTravelTvRoutename;
        @BindView(R.id.carpool_distance)
        TextView mCarpoolDistance;
        @BindView(R.id.carpool_start_point)
        TextView mCarpoolStartPoint;
        @BindView(R.id.carpool_end_point)
        TextView mCarpoolEndPoint;
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.travel_item_select)
        View mTravelItemSelect;

        CarpoolmatchsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the placeholder row from item_travel_null. It binds only the clickable carpool
     * text and the row container.
     */
    class TravelNullViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.travel_null_carpool)
        TextView mTravelNullCarpool;
        @BindView(R.id.item)
        RelativeLayout item;

        TravelNullViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
