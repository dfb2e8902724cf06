/*
 * Feeds a ListView of bus routes in one of two modes fixed by the constructor used: the history
 * constructor sets falg from its argument, and the search constructor leaves falg at 0. getCount,
 * getItem and getView branch on falg to read either historeData or route. Each row shows an icon
 * and a custom label chosen by route type, the route name, and the destination after "开往". In
 * search mode the first match of key in the route name is coloured the same way
 * SearchStationAdapter colours station names.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.HistoreSearchLineBean;
import com.landario.zuogongjiao.app.bean.SearchLineStationBean;

import java.util.List;

/**
 * 搜索线路数据适配器
 */
public class SearchlineAdapter extends BaseAdapter {
    private Context context;
    private List<SearchLineStationBean.ObjBean.RoutesBean> route;
    List<HistoreSearchLineBean> historeData;
    private LayoutInflater inflater;
    private String key = "";
    private SpannableStringBuilder mStyle;
    private ForegroundColorSpan mForegroundColorSpan;
    /**
     * Mode switch: 1 means rows come from historeData, and any other value means rows come from
     * route.
     */
    private int falg = 0;


    /**
     * Leaves key, mStyle and mForegroundColorSpan unset; only the non-history branch of getView
     * reads them. If falg is not 1, route stays null and getCount returns 0.
     */
    public SearchlineAdapter(Context context, List<HistoreSearchLineBean> historeData, int falg) {
        this.historeData = historeData;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.falg = falg;
    }

    /**
     * Search-mode constructor; falg keeps its default of 0, so the adapter reads route.
     */
    public SearchlineAdapter(Context context, List<SearchLineStationBean.ObjBean.RoutesBean> route, String key) {
        this.context = context;
        this.route = route;
        inflater = LayoutInflater.from(context);
        this.key = key;
        mStyle = new SpannableStringBuilder();
        mForegroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.my_location));//高亮的颜色
    }

    @Override
    public int getCount() {
        if (falg == 1) {
            return historeData == null ? 0 : historeData.size();
        } else {
            return route == null ? 0 : route.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (falg == 1) {
            return historeData != null ? historeData.get(position) : null;
        } else {
            return route != null ? route.get(position) : null;
        }

    }

    @Override
    public long getItemId(int position) {
        // Uses route to decide, so in history mode, where route is null, every id is 0.
        return route != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_search_line_layout, null);
            viewHolder.lineGoto = (TextView) convertView.findViewById(R.id.search_line_goto);
            viewHolder.lineName = (TextView) convertView.findViewById(R.id.search_line_route);
            viewHolder.SearchIvIcon = (ImageView) convertView.findViewById(R.id.search_iv_icon);
            viewHolder.mSearchTvCustom = (TextView) convertView.findViewById(R.id.search_tv_custom);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // History rows take type, name and destination from HistoreSearchLineBean getters; search
        // rows use the RoutesBean getters and also apply highlighting.
        if (falg == 1) {
            HistoreSearchLineBean route = historeData.get(position);
            // Type "1" gets the bus icon and a hidden custom label, and any other type gets the
            // car icon with the label shown. equals is called on the type, so a null type throws.
            if (route.getRouteType().equals("1")) {
                viewHolder.mSearchTvCustom.setVisibility(View.GONE);
                viewHolder.SearchIvIcon.setImageResource(R.drawable.icon_query_bus);
            } else {
                viewHolder.mSearchTvCustom.setVisibility(View.VISIBLE);
                viewHolder.SearchIvIcon.setImageResource(R.drawable.icon_query_car);
            }
            viewHolder.lineName.setText(historeData.get(position).getRouteName());
            viewHolder.lineGoto.setText("开往" + historeData.get(position).getDestination());
        } else {

            SearchLineStationBean.ObjBean.RoutesBean routesBean = route.get(position);
            if (routesBean.getRoutetype().equals("1")) {
                viewHolder.mSearchTvCustom.setVisibility(View.GONE);
                viewHolder.SearchIvIcon.setImageResource(R.drawable.icon_query_bus);
            } else {
                viewHolder.mSearchTvCustom.setVisibility(View.VISIBLE);
                viewHolder.SearchIvIcon.setImageResource(R.drawable.icon_query_car);
            }
            // The shared builder must be emptied before insert(0, ...), or the new name would be
            // placed in front of the previous row's text.
            mStyle.clear();

            String routename = routesBean.getRoutename();
            if (!TextUtils.isEmpty(key)) {
                // Case-sensitive first match only: key "1" in "K12" starts at 1, so the span
                // covers 1 up to 2, end exclusive. If there is no match, the plain name is shown.
                int startsWith = routename.indexOf(key);
                if (startsWith != -1) {
                    mStyle.insert(0, routename);
                    mStyle.setSpan(mForegroundColorSpan, startsWith, key.length()
                            + startsWith, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.lineName.setText(mStyle);
                } else {
                    viewHolder.lineName.setText(routename);
                }
            } else {
                viewHolder.lineName.setText(routename);
            }
            viewHolder.lineGoto.setText("开往" + routesBean.getEndstation());
        }

        return convertView;
    }

    class ViewHolder {
        private TextView lineName;
        private TextView lineGoto;
        private ImageView SearchIvIcon;
        private TextView mSearchTvCustom;
    }
}
