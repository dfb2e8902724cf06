/*
 * Lists station names from one of two sources chosen when the adapter is built: search results by
 * default, or the saved search history when the flag is 1. Every method branches on that flag, so
 * the list that was not passed in stays null and is only ever reached through null checks or not
 * at all. Rows reuse a holder kept in each view's tag.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.HistoreSearchStationBean;
import com.landario.zuogongjiao.app.bean.SearchLineStationBean;

import java.util.List;

public class SearchStationAdapter extends BaseAdapter {

    private List<SearchLineStationBean.SearchDataBean.SearchDataStation> station;
    private Context context;
    private LayoutInflater inflater;
    /**
     * 1 selects the history list. The two-argument constructor leaves it at 0, which selects the
     * search results.
     */
    private int falg = 0;
    private List<HistoreSearchStationBean> historeStationData;

    public SearchStationAdapter(Context context, List<SearchLineStationBean.SearchDataBean.SearchDataStation> station) {
        this.context = context;
        this.station = station;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Passing any value other than 1 here still reads the search-result list, which this
     * constructor leaves null, so getCount reports zero.
     */
    public SearchStationAdapter(Context context, List<HistoreSearchStationBean> historeStationData, int falg) {
        this.context = context;
        this.historeStationData = historeStationData;
        this.inflater = LayoutInflater.from(context);
        this.falg = falg;
    }

    @Override
    public int getCount() {
        int i = 0;
        if (falg == 1) {
            i = historeStationData != null ? historeStationData.size() : 0;
        } else {
            // Search results are capped at 100 rows: a list of 250 reports a count of 100, so rows
            // past index 99 are never requested.
            i = station != null ? (station.size() > 100 ? 100 : station.size()) : 0;
        }
        return i;
    }

    @Override
    public Object getItem(int i) {
        Object object = null;
        if (falg == 1) {
            object = historeStationData != null ? historeStationData.get(i) : null;
        } else {
            object = station != null ? station.get(i) : null;
        }
        return object;
    }

    @Override
    public long getItemId(int i) {
        int itemId = 0;
        if (falg == 1) {
            // The id is the row index whenever the selected list exists, and 0 when it is null.
            itemId = historeStationData != null ? i : 0;
        } else {
            itemId = station != null ? i : 0;
        }
        return itemId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_search_address, null);
            holder.name = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Follows the same flag as getCount, so the index always comes from the list whose size
        // was reported.
        if (falg == 1) {
            holder.name.setText(historeStationData.get(i).getStationName());
        } else {
            holder.name.setText(station.get(i).name);
        }


        return view;
    }

    class ViewHolder {
        private TextView name;
    }
}
