/*
 * Drives a RecyclerView of bus routes in two modes: station mode shows one row per route in
 * baseRoutes, line mode shows a single row built from lineBean, and either mode falls back to one
 * empty-result row when its data is missing. Each row's layout is picked from its reversal or
 * route type. Binding copies the route fields into the holder, wires clicks to whichever listeners
 * callers have set, and hands a RouteDetailRunnable holding the row's time, unit and stop-count
 * views to ThreadManager. mPois and each holder's item view tag together keep a position from
 * being queried again while the same holder shows it, and setSelectPosition resets that record and
 * moves the highlighted row. setIsCustom and setBaseRoutes share the unfiltered list in
 * mBaseRoutesHoc.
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
import com.landario.zuogongjiao.app.bean.HistoreSearchLineBean;
import com.landario.zuogongjiao.app.bean.StationAllRoutesBean;
import com.landario.zuogongjiao.app.common.runnable.RouteDetailRunnable;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.ThreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 按根据站点的线路列表
 *
 */
public class RoutesByStationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * 0 and 1 pick the custom-line and general-route layouts; 3 picks the empty-result row, which
     * is also returned whenever the current mode has no data.
     */
    private static final int ITEM_TYPE_CUSTOMLINES = 0;//根据定制线路的列表
    private static final int ITEM_TYPE_GENERALROUTES = 1;//根据常规线路的列表
    private static final int ITEM_TYPE_NULL = 3;//无匹配结果
    /**
     * Read only in station mode; each element's routeInBaseLine is dereferenced when filtering and
     * binding, so it must be non-null.
     */
    private List<StationAllRoutesBean.Obj> baseRoutes;//根据站点的list
    /**
     * Read only when isByStation is false; its single row uses this bean's fields and route type.
     */
    private HistoreSearchLineBean lineBean;//当前线路
    private String stationName;//当前站点名字
    /**
     * Read by setBaseRoutes when a new list arrives; setIsCustom also refilters the current list
     * when it turns this on.
     */
    private boolean isCustom = false;//是否支持定制线路
    /**
     * Picks the data source for count, type, item and binding: baseRoutes when true, lineBean when
     * false.
     */
    private boolean isByStation;//是否是根据站点
    private BuyTicketListener listener;
    /**
     * Starts at 0, so the first row is highlighted until setSelectPosition changes it; whether a
     * row matches it is also passed to each RouteDetailRunnable.
     */
    private int defaultSelection;//默认选中的
    private ReversStationListener reversStationListener;
    private ReversLineListener reversLineListener;
    private ItemClickListener itemClickListener;
    private CarpooltListener addCarpooltListener;

    /**
     * Both coordinates are passed as given to every RouteDetailRunnable; nothing here checks them.
     */
    private String lat;//当前站点的纬度
    private String lng;//当前站点的经度
    /**
     * Positions already handed to RouteDetailRunnable since the last setSelectPosition. Each
     * position is queried once until this is cleared, and again only when it is rebound into a
     * holder that was last loaded for another position.
     */
    private final ArrayList<Integer> mPois;//用以记录已查找得定位位置，避免重复查询


    /**
     * Called from a general-route row's reverse icon in station mode when the route's reversal is
     * "0"; receives the whole list and the bound position.
     */
    public interface ReversStationListener {
        void onItemViewClick(View view, List<StationAllRoutesBean.Obj> routes, int id);
    }

    /**
     * Line-mode counterpart of the reverse callback, given the current line bean, its route id and
     * the bound position.
     */
    public interface ReversLineListener {
        void onItemViewClick(View view, HistoreSearchLineBean beans, String id, int finalI);
    }

    /**
     * Called from a custom-line row's buy-ticket area with that row's route id, start station and
     * end station.
     */
    public interface BuyTicketListener {
        void onItemViewClick(View view, String id, String finalStartstation, String finalEndstation);
    }

    /**
     * Called from the carpool text of the empty-result row.
     */
    public interface CarpooltListener {
        void onItemViewClick(View view);
    }

    /**
     * Receives the row's RouteInBaseLine in station mode or the line bean in line mode, with the
     * bound position.
     */
    public interface ItemClickListener {
        void onItemViewClick(Object bean, int id);
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void AddCarpooltListener(CarpooltListener addCarpooltListener) {
        this.addCarpooltListener = addCarpooltListener;
    }

    /**
     * Calls ThreadManager.shutdownNow before this adapter schedules any RouteDetailRunnable, the
     * same call setSelectPosition makes before clearing mPois.
     */
    public RoutesByStationAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        ThreadManager.shutdownNow();
        mPois = new ArrayList<>();
    }

    /**
     * Clears both sources; the view then shows one empty-result row, since getItemCount falls back
     * to 1 and getItemViewType to the null type.
     */
    public void setNull() {
        setBaseRoutes(null);
        setLineBean(null);
    }

    /**
     * When custom lines are supported, a non-null list is kept whole in mBaseRoutesHoc and
     * baseRoutes gets a copy without the type one routes; setIsCustom(false) puts the whole list
     * back. Otherwise the list, null included, replaces baseRoutes directly.
     */
    public void setBaseRoutes(List<StationAllRoutesBean.Obj> baseRoutes) {
        if (isCustom && baseRoutes != null) {
            mBaseRoutesHoc= baseRoutes;
            // Copying first leaves the caller's list, now stored in mBaseRoutesHoc, unfiltered.
            baseRoutes = new ArrayList<>(baseRoutes);
            this.baseRoutes = baseRoutes;
            // Removing at i shifts the next route into slot i, so i is stepped back to check it;
            // for routetypes "1", "1", "0" both leading routes go and one route is left.
            for (int i = 0; i < baseRoutes.size(); i++) {
                String routetype = baseRoutes.get(i).routeInBaseLine.routetype;
                // Only the exact string "1" is removed; a null or empty routetype keeps the route.
                if (!TextUtils.isEmpty(routetype) && routetype.equals("1")) {
                    baseRoutes.remove(i);
                    i--;
                }
            }
        }else{
            this.baseRoutes = baseRoutes;
        }

    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setLineBean(HistoreSearchLineBean lineBean) {
        this.lineBean = lineBean;
    }

    public void setIsByStation(boolean isByStation) {
        this.isByStation = isByStation;
    }

    /**
     * Turning custom support on keeps the current list in mBaseRoutesHoc and shows a copy without
     * the type one routes. Turning it off puts the kept list back, if one was kept.
     */
    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
        // Nothing is filtered while the list is still null; turning the flag off with no stored
        // list leaves baseRoutes as it is.
        if (isCustom && baseRoutes != null) {
            mBaseRoutesHoc= baseRoutes;
            baseRoutes = new ArrayList<>(baseRoutes);
            for (int i = 0; i < baseRoutes.size(); i++) {
                String routetype = baseRoutes.get(i).routeInBaseLine.routetype;
                if (!TextUtils.isEmpty(routetype) && routetype.equals("1")) {
                    baseRoutes.remove(i);
                    i--;
                }
            }
        }else if (mBaseRoutesHoc != null){
            baseRoutes = mBaseRoutesHoc;
        }
    }

    /**
     * Holds the full list from the last time filtering ran; null until then.
     */
    private List<StationAllRoutesBean.Obj> mBaseRoutesHoc = null;
    public void setLatLng(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public int getItemCount() {
        // Station mode with a non-empty list gives one row per route; every other case gives a
        // single row, e.g. 3 routes gives 3, none gives 1, line mode gives 1.
        return isByStation && baseRoutes != null && baseRoutes.size() > 0 ? baseRoutes.size() : 1;
    }

    /**
     * Line mode ignores i and returns lineBean, null included; station mode with no routes returns
     * null for any i.
     */
    public Object getItem(int i) {
        if (isByStation) {
            return baseRoutes != null && baseRoutes.size() > 0 ? baseRoutes.get(i) : null;
        } else {
            return lineBean != null ? lineBean : null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isByStation) {
            if (baseRoutes != null && baseRoutes.size() > 0) {
                // Reversal "2" marks a custom line in station mode; any other value, null or empty
                // gives a general-route row.
                String reversal = baseRoutes.get(position).routeInBaseLine.reversal;
                return !TextUtils.isEmpty(reversal) && reversal.equals("2") ? ITEM_TYPE_CUSTOMLINES : ITEM_TYPE_GENERALROUTES;
            }
        } else {
            if (lineBean != null) {
                // routeType is compared with equals directly, so it must be non-null; "1" is
                // general, "2" custom, anything else the empty-result row.
                String routeType = lineBean.getRouteType();
                return routeType.equals("1") ? ITEM_TYPE_GENERALROUTES : routeType.equals("2") ? ITEM_TYPE_CUSTOMLINES : ITEM_TYPE_NULL;
            }
        }
        // Reached when the current mode has no data, matching the single row getItemCount reports.
        return ITEM_TYPE_NULL;
    }

    @Override
    public long getItemId(int i) {
        // Depends only on the mode, so every row in one mode reports the same id.
        return isByStation ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Any type other than the three constants yields null; getItemViewType returns only those
        // three.
        return type == ITEM_TYPE_GENERALROUTES ? new RoutesByStationAdapter.BaseRouteViewHolder(inflater.inflate(R.layout.item_baseroutes, viewGroup, false)) :
                type == ITEM_TYPE_CUSTOMLINES ? new RoutesByStationAdapter.CustomlinesViewHolder(inflater.inflate(R.layout.item_customlines, viewGroup, false)) :
                        type == ITEM_TYPE_NULL ? new RoutesByStationAdapter.TravelNullViewHolder(inflater.inflate(R.layout.item_travel_null, viewGroup, false)) :
                                null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Empty defaults let a row bind blank text when its mode has no data.
        String routename = "", endstation = "", routeid = "", reversal = "", startstation = "", direction = "";
        // Stays null in line mode; the item click then hands lineBean to the listener instead.
        StationAllRoutesBean.Obj.RouteInBaseLine data = null;
        if (isByStation) {
            if (baseRoutes != null && baseRoutes.size() > 0) {
                data = baseRoutes.get(position).routeInBaseLine;
                routename = data.routename;
                endstation = data.endstation;
                routeid = data.routeid;
                reversal = data.reversal;
                startstation = data.startstation;
                direction = data.direction;
            }
        } else {
            if (lineBean != null) {
                routename = lineBean.getRouteName();
                endstation = lineBean.getDestination();
                routeid = lineBean.getRouteId();
                reversal = lineBean.getReversal();
                startstation = lineBean.getStartstation();
                direction = lineBean.getDirection();
            }

        }
        if (viewHolder instanceof BaseRouteViewHolder) {
            BaseRouteViewHolder holder = (BaseRouteViewHolder) viewHolder;
            holder.mTravelTvRoutename.setText(routename);
            holder.mTravelTvTowhere.setText("开往" + endstation);
            // Copies for the click listener, which runs after this call returns and uses the
            // values captured now, position included.
            String finalReversal = reversal;
            final String finalRouteid1 = routeid;
            holder.mTravelIvListReversing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isByStation) {
                        // Only reversal "0" allows reversing; anything else, null or empty shows a
                        // toast instead of calling the listener.
                        if (!TextUtils.isEmpty(finalReversal) && finalReversal.equals("0")) {
                            if (reversStationListener != null) {
                                reversStationListener.onItemViewClick(view, baseRoutes, position);
                            }
                        } else {
                            ShowDialogRelative.toastDialog(context, "该线路不能换向");
                        }
                    } else {
                        if (!TextUtils.isEmpty(finalReversal) && finalReversal.equals("0")) {
                            if (reversLineListener != null) {
                                reversLineListener.onItemViewClick(view, lineBean, finalRouteid1, position);
                            }
                        } else {
                            ShowDialogRelative.toastDialog(context, "该线路不能换向");
                        }
                    }
                }
            });
            final StationAllRoutesBean.Obj.RouteInBaseLine finalData = data;
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        if (isByStation) {
                            itemClickListener.onItemViewClick(finalData, position);
                        } else {
                            itemClickListener.onItemViewClick(lineBean, position);
                        }
                    }
                }
            });

            // True when this position has been handed to a RouteDetailRunnable since mPois was
            // last cleared; the == unboxes the stored Integer, so values compare numerically.
            boolean falg = false;
            for (int i = 0; i < mPois.size(); i++) {
                if (mPois.get(i) == position) {
                    falg = true;
                }
            }
            // A holder last loaded for another route drops that route's time and stop count
            // until its own query answers.
            if (!Integer.valueOf(position).equals(holder.itemView.getTag())) {
                falg = false;
                holder.mTravelTvTime.setText("");
                holder.mTravelTvSitenum.setText("");
            }


            // Station mode shows stationName and passes null for the current-site view; line mode
            // passes that view to the runnable instead.
            if (isByStation) {
                holder.mTravelTvCurrentsite.setText(stationName);
                if (!falg) {
                    // The runnable receives the row's time, time-unit and stop-count views plus
                    // whether this row is the selected one.
                    boolean b = position == defaultSelection;
                    ThreadManager.newScheduledThreadPool(new RouteDetailRunnable(context, routeid, direction, holder.mTravelTvTime, holder.mTravelTvTimeUnit, holder.mTravelTvSitenum, lat, lng, null, b), 1);
                    // Recorded right after scheduling, so rebinding the same position into the
                    // same holder does not queue a second query.
                    holder.itemView.setTag(position);
                    // The contains check keeps one entry per queried position in mPois.
                    if (!mPois.contains(position)) {
                        mPois.add(position);
                    }
                }
            } else {
                if (!falg) {

                    boolean b = position == defaultSelection;
                    ThreadManager.newScheduledThreadPool(new RouteDetailRunnable(context, routeid, direction, holder.mTravelTvTime, holder.mTravelTvTimeUnit, holder.mTravelTvSitenum, lat, lng, holder.mTravelTvCurrentsite, b), 1);
                    holder.itemView.setTag(position);
                    if (!mPois.contains(position)) {
                        mPois.add(position);
                    }
                }
            }
            // Recomputed on every bind because recycled holders keep the previous row's background
            // and marker visibility.
            if (position == defaultSelection) {
                holder.item.setBackgroundColor(context.getResources().getColor(R.color.travel_item_bg));
                holder.mTravelItemSelect.setVisibility(View.VISIBLE);
            } else {
                holder.item.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.mTravelItemSelect.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof CustomlinesViewHolder) {
            CustomlinesViewHolder holder = (CustomlinesViewHolder) viewHolder;
            holder.mTravelTvRoutename.setText(routename);
            holder.mCustomlineEndPoint.setText(endstation);
            final String finalRouteid = routeid;
            final String finalStartstation = startstation;
            final String finalEndstation = endstation;
            holder.mTravelReBuyTicket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemViewClick(view, finalRouteid, finalStartstation, finalEndstation);
                    }
                }
            });
            final StationAllRoutesBean.Obj.RouteInBaseLine finalData1 = data;
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        if (isByStation) {
                            itemClickListener.onItemViewClick(finalData1, position);
                        } else {
                            itemClickListener.onItemViewClick(lineBean, position);
                        }
                    }
                }
            });

            // Same once-per-position check as for general routes: mPois records queried positions,
            // and the item view tag the position this holder was last loaded for.
            boolean falg = false;
            for (int i = 0; i < mPois.size(); i++) {
                if (mPois.get(i) == position) {
                    falg = true;
                }
            }
            if (!Integer.valueOf(position).equals(holder.itemView.getTag())) {
                falg = false;
                holder.mTravelTvTime.setText("");
                holder.mTravelTvSitenum.setText("");
            }
            if (!falg) {
                boolean b = position == defaultSelection;
                // Custom lines always query direction "0" and give the runnable the start-point
                // view where a general row in line mode gives the current-site view.
                ThreadManager.newScheduledThreadPool(new RouteDetailRunnable(context, routeid, "0", holder.mTravelTvTime, holder.mTravelTvTimeUnit, holder.mTravelTvSitenum, lat, lng, holder.mCustomlineStartPoint, b), 1);
                holder.itemView.setTag(position);
                if (!mPois.contains(position)) {
                    mPois.add(position);
                }
            }
            if (position == defaultSelection) {
                holder.item.setBackgroundColor(context.getResources().getColor(R.color.travel_item_bg));
                holder.mTravelItemSelect.setVisibility(View.VISIBLE);
            } else {
                holder.item.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.mTravelItemSelect.setVisibility(View.GONE);
            }

        } else if (viewHolder instanceof TravelNullViewHolder) {
            // Only the carpool click is wired; the row shows no route data.
            TravelNullViewHolder holder = (TravelNullViewHolder) viewHolder;
            holder.mTravelNullCarpool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addCarpooltListener != null) {
                        addCarpooltListener.onItemViewClick(view);
                    }

                }
            });
        }
    }

    /**
     * Negative positions are ignored. Otherwise ThreadManager.shutdownNow is called and mPois
     * cleared, so every position is queried again on its next bind; nothing here notifies the
     * RecyclerView, so the highlight moves only when rows are rebound.
     */
    public void setSelectPosition(int posittion) {
        if (posittion >= 0) {
            ThreadManager.shutdownNow();
            mPois.clear();
            defaultSelection = posittion;
        }
    }


    /**
     * Holder for general-route rows; its fields are package-private so the binding class for this
     * holder can assign them when ButterKnife.bind runs in the constructor.
     */
    class BaseRouteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.travel_item_select)
        View mTravelItemSelect;
        @BindView(R.id.item)
        RelativeLayout item;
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

        BaseRouteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for custom-line rows, adding ticket-price, buy-ticket, distance and start and end
     * point views to most of the general-route set.
     */
    class CustomlinesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.travel_tv_ticket_price)
        TextView mTravelTvTicketPrice;
        @BindView(R.id.travel_re_buy_ticket)
        RelativeLayout mTravelReBuyTicket;
        @BindView(R.id.travel_item_select)
        View mTravelItemSelect;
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

        CustomlinesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the single empty-result row; only the carpool text is used when binding.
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


    /**
     * A null listener leaves buy-ticket clicks doing nothing, as each click checks for null first.
     */
    public void setOnBuyTicketListener(BuyTicketListener listener) {
        this.listener = listener;
    }

    public void setOnReversLineListener(ReversLineListener listener) {
        this.reversLineListener = listener;
    }

    /**
     * Used only by general-route rows in station mode.
     */
    public void setOnReversStationListener(ReversStationListener listener) {
        this.reversStationListener = listener;
    }
}
