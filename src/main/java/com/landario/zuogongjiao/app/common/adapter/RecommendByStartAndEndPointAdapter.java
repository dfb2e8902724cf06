/*
 * Feeds a RecyclerView with route search results: custom lines first, then general routes, or a
 * single placeholder row when both lists are null. The item count, getItem, the view type and the
 * offset in onBindViewHolder all read the same two list fields, so they agree only while those
 * lists are not changed between a refresh and the binds after it. Binding a route row also
 * schedules a RouteDetailRunnable through ThreadManager and hands it that holder's time,
 * stop-count and site views. mPois, each holder's view tag and defaultSelection decide when that
 * task is scheduled again. Clicks are passed out through four listener interfaces.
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
import com.landario.zuogongjiao.app.bean.AllRoutesBean;
import com.landario.zuogongjiao.app.common.runnable.RouteDetailRunnable;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.ThreadManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RecommendByStartAndEndPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view-type codes are returned by getItemViewType and switched on in onCreateViewHolder.
     * No type 2 is defined.
     */
    private static final int ITEM_TYPE_CUSTOMLINES = 0;
    private static final int ITEM_TYPE_GENERALROUTES = 1;
    private static final int ITEM_TYPE_NULL = 3;
    DecimalFormat df = new DecimalFormat("#.00");
    DecimalFormat df0 = new DecimalFormat("#");
    private BuyTicketListener listener;
    private ReversListener reversListener;
    private CarpooltListener addCarpooltListener;
    private ItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private List<AllRoutesBean.RoutesDataBean.CustomLines> customLines;
    private List<AllRoutesBean.RoutesDataBean.GeneralRoutes> generalRoutes;
    private Context context;
    /**
     * When true, general routes are held in mGeneralRoutesHoc and generalRoutes stays null, so
     * only custom lines or the placeholder row show.
     */
    private boolean isCustom = false;
    // Positions whose route details have already been requested
    private final ArrayList<Integer> mPois;
    /**
     * This is the adapter position drawn as selected. It starts at 0, so the first row is
     * highlighted and its detail task gets selected=true until setSelectPosition is called.
     */
    private int defaultSelection;
    /**
     * This is the placeholder text. Each list setter and setIsCustom put back the no-results
     * message, so setWorkInfo only has an effect when called after them.
     */
    private String workInfo;
    private String s1 = "";
    private String lat;
    private String lng;
    /**
     * This stash of general routes is filled while isCustom is true and put back by
     * setIsCustom(false).
     */
    private List<AllRoutesBean.RoutesDataBean.GeneralRoutes> mGeneralRoutesHoc;

    public RecommendByStartAndEndPointAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        ThreadManager.shutdownNow();
        mPois = new ArrayList<>();
    }

    /**
     * With both lists null, getItemCount returns 1 and the placeholder row shows workInfo, which
     * these setters reset. In custom mode the stash is cleared as well.
     */
    public void setNull() {
        setCustomLines(null);
        setGeneralRoutes(null);
    }

    /**
     * Nothing here notifies the RecyclerView, so callers must refresh after changing either list.
     */
    public void setCustomLines(List<AllRoutesBean.RoutesDataBean.CustomLines> customLines) {
        this.customLines = customLines;
        workInfo = "搜索无结果";
    }

    public void setGeneralRoutes(List<AllRoutesBean.RoutesDataBean.GeneralRoutes> generalRoutes) {
        // In custom mode the new list goes only to the stash. It shows once setIsCustom(false) is
        // called.
        if (isCustom) {
            this.mGeneralRoutesHoc = generalRoutes;
            this.generalRoutes = null;
        } else {
            this.generalRoutes = generalRoutes;
        }
        workInfo = "搜索无结果";
    }

    public void setIsCustom(boolean isCustom) {
        // Example: with generalRoutes = L, setIsCustom(true) stashes L and hides it. A second
        // setIsCustom(true) keeps L in the stash, because wasCustom is true. setIsCustom(false)
        // then puts L back.
        boolean wasCustom = this.isCustom;
        this.isCustom = isCustom;
        if (isCustom) {
            if (!wasCustom) {
                this.mGeneralRoutesHoc = generalRoutes;
            }
            this.generalRoutes = null;
        } else {
            // With an empty stash, generalRoutes is left as it is.
            if (mGeneralRoutesHoc != null) {
                this.generalRoutes = mGeneralRoutesHoc;
            }
        }
        workInfo = "搜索无结果";
    }

    public void setWorkInfo(String workInfo) {
        this.workInfo = workInfo;
    }

    /**
     * 设置经纬度
     */
    public void setLatLng(String lat, String lng) {
        // Each later bind passes these to the new RouteDetailRunnable. Tasks created earlier keep
        // the values they were given.
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public int getItemCount() {
        // Example: 2 custom lines and 5 general routes give 7 rows. A non-null empty list counts
        // as 0, so two empty lists give 0 rows and no placeholder. Only when both are null does
        // the single placeholder row appear.
        if (customLines != null && generalRoutes != null) {
            return customLines.size() + generalRoutes.size();
        } else if (customLines != null && generalRoutes == null) {
            return customLines.size();
        } else if (customLines == null && generalRoutes != null) {
            return generalRoutes.size();
        }
        return 1;
    }

    /**
     * This uses the same order as getItemViewType and returns null for the placeholder row. A
     * position outside the lists throws from List.get.
     */
    public Object getItem(int position) {
        if (customLines != null && generalRoutes != null) {
            return position < customLines.size() ? customLines.get(position) : generalRoutes.get(position - customLines.size());
        } else if (customLines != null && generalRoutes == null) {
            return customLines.get(position);
        } else if (customLines == null && generalRoutes != null) {
            return generalRoutes.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (customLines != null && generalRoutes != null) {
            if (position < customLines.size()) {
                return ITEM_TYPE_CUSTOMLINES;
            } else {
                return ITEM_TYPE_GENERALROUTES;
            }
        } else if (customLines != null && generalRoutes == null) {
            return ITEM_TYPE_CUSTOMLINES;
        } else if (customLines == null && generalRoutes != null) {
            return ITEM_TYPE_GENERALROUTES;
        }
        return ITEM_TYPE_NULL;
    }

    @Override
    public long getItemId(int position) {
        return ITEM_TYPE_NULL;
    }

    /**
     * 设置该条目为选中状态
     */
    public void setSelectPosition(int position) {
        // Negative positions are ignored. Clearing mPois makes each row schedule a fresh detail
        // task on its next bind, so the selected=true flag follows the new choice. The caller
        // still has to refresh the list.
        if (position >= 0) {
            ThreadManager.shutdownNow();
            mPois.clear();
            defaultSelection = position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type yields null. getItemViewType only returns the three codes checked here.
        if (viewType == ITEM_TYPE_CUSTOMLINES) {
            return new CustomlinesViewHolder(inflater.inflate(R.layout.item_customlines, parent, false));
        } else if (viewType == ITEM_TYPE_GENERALROUTES) {
            return new BaseRouteViewHolder(inflater.inflate(R.layout.item_baseroutes, parent, false));
        } else if (viewType == ITEM_TYPE_NULL) {
            return new TravelNullViewHolder(inflater.inflate(R.layout.item_travel_null, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BaseRouteViewHolder) {
            BaseRouteViewHolder baseRouteViewHolder = (BaseRouteViewHolder) holder;
            int pos;
            // Example: with 2 custom lines, adapter position 3 maps to generalRoutes index 1. A
            // null or empty custom list leaves the position as it is.
            if (customLines != null && customLines.size() > 0) {
                pos = position - customLines.size();
            } else {
                pos = position;
            }

            // With a null or empty general list nothing is set, and the holder keeps whatever it
            // showed before.
            if (generalRoutes != null && generalRoutes.size() > 0) {
                AllRoutesBean.RoutesDataBean.GeneralRoutes generalRoute = generalRoutes.get(pos);
                final AllRoutesBean.RoutesDataBean.GeneralRoutes.BaseRoute baseRoute = generalRoute.baseRoute;

                baseRouteViewHolder.mTravelTvRoutename.setText(baseRoute.routename);
                baseRouteViewHolder.mTravelTvTowhere.setText("开往" + baseRoute.endstation);

                baseRouteViewHolder.mTravelIvListReversing.setVisibility(View.VISIBLE);
                final String routeid = baseRoute.routeid;
                final String reversal = baseRoute.reversal;
                final String direction = baseRoute.direction;
                final int finalPos = pos;
                // generalRoutes is read when the click happens, and finalPos is an index into that
                // list, not the adapter position.
                baseRouteViewHolder.mTravelIvListReversing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The switch is allowed only when reversal is exactly "0". A null, empty
                        // or any other value shows the toast instead.
                        if (TextUtils.isEmpty(reversal) || !reversal.equals("0")) {
                            ShowDialogRelative.toastDialog(context, "该线路不能换向");
                            return;
                        }
                        if (reversListener != null) {
                            reversListener.onItemViewClick(view, generalRoutes, routeid, finalPos);
                        }
                    }
                });

                // Unlike the reverse button, this passes the adapter position, which counts any
                // custom lines above the row.
                baseRouteViewHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemViewClick(baseRoute, position);
                        }
                    }
                });
                boolean falg = false;
                // A detail task is scheduled at most once per adapter position until
                // setSelectPosition clears mPois, unless the holder was last loaded for another
                // position. The selected flag is fixed when the task is created.
                for (int i = 0; i < mPois.size(); i++) {
                    // mPois holds Integer objects, so == unboxes them here and compares values.
                    if (mPois.get(i) == position) {
                        falg = true;
                    }
                }
                // A fresh holder has no tag. A recycled one carries the position it last loaded
                // for. Both cases schedule a new task: a holder tagged 2 and bound at 5
                // reschedules even when 5 is already in mPois.
                if (!Integer.valueOf(position).equals(baseRouteViewHolder.itemView.getTag())) {
                    falg = false;
                }
                if (!falg) {
                    boolean selected = false;
                    if (position == defaultSelection) {
                        selected = true;
                    }
                    ThreadManager.newScheduledThreadPool(new RouteDetailRunnable(context, routeid, direction, baseRouteViewHolder.mTravelTvTime,
                            baseRouteViewHolder.mTravelTvTimeUnit, baseRouteViewHolder.mTravelTvSitenum, lat, lng,
                            baseRouteViewHolder.mTravelTvCurrentsite, selected), 1);
                    // The tag records which position this holder's views were last handed to a
                    // detail task for.
                    baseRouteViewHolder.itemView.setTag(position);
                    if (!mPois.contains(position)) {
                        mPois.add(position);
                    }
                }
                // The highlight is set on every bind, whether or not a task was scheduled.
                if (position == defaultSelection) {
                    baseRouteViewHolder.item.setBackgroundColor(context.getResources().getColor(R.color.travel_item_bg));
                    baseRouteViewHolder.mTravelItemSelect.setVisibility(View.VISIBLE);
                } else {
                    baseRouteViewHolder.item.setBackgroundColor(context.getResources().getColor(R.color.white));
                    baseRouteViewHolder.mTravelItemSelect.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof CustomlinesViewHolder) {
            CustomlinesViewHolder customlinesViewHolder = (CustomlinesViewHolder) holder;
            // Custom lines are indexed by raw adapter position because they always take the first
            // rows.
            if (customLines != null) {

                AllRoutesBean.RoutesDataBean.CustomLines customLine = customLines.get(position);
                customlinesViewHolder.mTravelTvRoutename.setText(customLine.routename);
                customlinesViewHolder.mCustomlineEndPoint.setText(customLine.endstation);
                customlinesViewHolder.mTravelTvTicketPrice.setText(DecimalUtils.getDouble(customLine.price));
                customlinesViewHolder.mTravelReBuyTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The route and station values come from the customLine bound with this
                        // listener and are read when the button is clicked.
                        final String startstation = customLine.startstation;
                        final String endstation = customLine.endstation;
                        final String routeid = customLine.routeid;
                        if (listener != null) {
                            listener.onItemViewClick(view, routeid, startstation, endstation);
                        }
                    }
                });

                customlinesViewHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemViewClick(customLine, position);
                        }
                    }
                });
                // This follows the same once-per-position rule as the general-route branch, using
                // mPois and the holder's tag.
                boolean falg = false;
                for (int i = 0; i < mPois.size(); i++) {
                    if (mPois.get(i) == position) {
                        falg = true;
                    }
                }
                if (!Integer.valueOf(position).equals(customlinesViewHolder.itemView.getTag())) {
                    falg = false;
                }
                if (!falg) {
                    boolean selected = false;
                    if (position == defaultSelection) {
                        selected = true;
                    }
                    // Custom lines always pass direction "0", and the start-point view takes the
                    // place that the current-site view has in general rows.
                    ThreadManager.newScheduledThreadPool(new RouteDetailRunnable(context, customLine.routeid, "0", customlinesViewHolder.mTravelTvTime,
                            customlinesViewHolder.mTravelTvTimeUnit, customlinesViewHolder.mTravelTvSitenum, lat, lng, customlinesViewHolder.mCustomlineStartPoint, selected), 1);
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
            }
        } else if (holder instanceof TravelNullViewHolder) {
            TravelNullViewHolder travelNullViewHolder = (TravelNullViewHolder) holder;
            // The text is the no-results message unless setWorkInfo ran after the last list or
            // mode change.
            travelNullViewHolder.nullInfo.setText(workInfo);
            travelNullViewHolder.mTravelNullCarpool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addCarpooltListener != null) {
                        addCarpooltListener.onItemViewClick(view);
                    }
                }
            });
        }
    }

    public void setOnBuyTicketListener(BuyTicketListener listener) {
        this.listener = listener;
    }

    public void setOnReversListener(ReversListener listener) {
        this.reversListener = listener;
    }

    public void AddCarpooltListener(CarpooltListener listener) {
        this.addCarpooltListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The matching _ViewBinding fills these fields during construction. The Unbinder returned by
     * ButterKnife.bind is not kept, so the fields stay set for as long as the holder lives.
     */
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
     * These fields are bound the same way as in BaseRouteViewHolder, plus the ticket, distance and
     * start/end point views.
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
     * This holder is used for the single row shown when both route lists are null.
     */
    class TravelNullViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.travel_null_carpool)
        TextView mTravelNullCarpool;
        @BindView(R.id.null_info)
        TextView nullInfo;
        @BindView(R.id.item)
        RelativeLayout item;

        TravelNullViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * routeid and the two station names come from the clicked custom line.
     */
    public interface BuyTicketListener {
        void onItemViewClick(View view, String routeid, String startstation, String endstation);
    }

    /**
     * The whole general-route list is passed, and pos indexes into it.
     */
    public interface ReversListener {
        void onItemViewClick(View view, List<AllRoutesBean.RoutesDataBean.GeneralRoutes> generalRoutes, String routeid, int pos);
    }

    /**
     * object is the bound BaseRoute or CustomLines instance, and pos is the adapter position.
     */
    public interface ItemClickListener {
        void onItemViewClick(Object object, int pos);
    }

    /**
     * This is fired by the placeholder row's carpool button.
     */
    public interface CarpooltListener {
        void onItemViewClick(View view);
    }

}
