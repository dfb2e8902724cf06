/*
 * Lists the stations from the walk-ten data, one newly inflated item_nearmap row per getView call.
 * Each row shows the station name and distance, plus the lines stopping there, joined by a
 * full-width comma. Views are bound through the ButterKnife ViewHolder. Taps on the navigation
 * text are passed, with the row position, to the navigation listener when one is set.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.nearby.NearBySecondBean;

import java.util.List;

public class NearListTenAdapter extends BaseAdapter {
    public Context context;
    NextViewClickListener mNextClickListener;
    NavigationViewClickListener mNavigationClickListener;
    /**
     * This is the caller's list, not a copy. getCount returns its size, so it must be non-null
     * before the list asks for rows.
     */
    List<NearBySecondBean.DataBean.WalktenBean.StationListBean> datas;
    /**
     * This field is replaced on every getView call, so it holds only the most recently built row.
     */
    private ViewHolder mViewHolder;

    public NearListTenAdapter(Context context, List<NearBySecondBean.DataBean.WalktenBean.StationListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        view = LayoutInflater.from(context).inflate(R.layout.item_nearmap, null);
        mViewHolder = new ViewHolder(view);

        // The station is fetched once and used for both the name and the distance.
        NearBySecondBean.DataBean.WalktenBean.StationListBean.StationBean station = datas.get(position).getStation();
        mViewHolder.mNearmapTvStationname.setText(station.getName());

        List<NearBySecondBean.DataBean.WalktenBean.StationListBean.LineBean> lines = datas.get(position).getLine();
        // Each short name is followed by a full-width comma, and one trailing character is removed
        // afterwards. For example, "3", "8" and "12" give "3，8，12". An empty line list gives "".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < lines.size(); i++) {
            NearBySecondBean.DataBean.WalktenBean.StationListBean.LineBean lineBean = lines.get(i);
            String lineName = lineBean.getShortName();
            stringBuffer.append(lineName + "，");
        }
        String templines = stringBuffer.toString();
        String lines1 = "";
        if (templines.length() > 0) {
            lines1 = templines.substring(0, templines.length() - 1);
        }
        mViewHolder.mNearmapTvChange.setText("可乘路线：" + lines1);
        mViewHolder.mNearmapTvDistance.setText(station.getDistance() + "m");

        mViewHolder.mNearmapTvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is passed on only when a listener is set and the captured position is
                // zero or more.
                if (mNavigationClickListener != null && position >= 0) {
                    mNavigationClickListener.onItemViewClick(v, position);
                }
            }
        });
        return view;
    }

    /**
     * Only stores the listener, and a later call replaces it.
     */
    public void setOnNextViewClickListener(NextViewClickListener nextClickListener) {
        this.mNextClickListener = nextClickListener;
    }

    public void setOnNavigationViewClickListener(NavigationViewClickListener navigationLister) {
        this.mNavigationClickListener = navigationLister;
    }

    /**
     * The generated binding fills these fields by id inside the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.nearmap_iv_next)
        ImageView mNearmapIvNext;
        @BindView(R.id.nearmap_tv_stationname)
        TextView mNearmapTvStationname;
        @BindView(R.id.nearmap_tv_distance)
        TextView mNearmapTvDistance;
        @BindView(R.id.nearmap_tv_navigation)
        TextView mNearmapTvNavigation;
        @BindView(R.id.nearmap_tv_change)
        TextView mNearmapTvChange;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface NextViewClickListener {
        void onItemViewClick(View view, int position);
    }

    public interface NavigationViewClickListener {
        void onItemViewClick(View view, int position);
    }
}
