/*
 * Lists the stations from the walk-five data. Each row shows the station name, its distance, and
 * the short names of the lines stopping there, joined by a full-width comma. getView inflates a
 * new item_nearmap row on every call and fills its views through the ButterKnife-bound ViewHolder.
 * Taps on the navigation text are passed, with the row position, to the navigation listener if one
 * is set.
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

public class NearListFiveAdapter extends BaseAdapter {
    public Context context;
    /**
     * The adapter reads the caller's list directly: getCount returns its size, so the list must
     * not be null.
     */
    public List<NearBySecondBean.DataBean.WalkfiveBean.StationListBean> datas;
    NextViewClickListener mNextClickListener;
    NavigationViewClickListener mNavigationClickListener;
    /**
     * This field is overwritten on every getView call, so it only ever refers to the most recently
     * built row.
     */
    private ViewHolder mViewHolder;

    public NearListFiveAdapter(Context context, List<NearBySecondBean.DataBean.WalkfiveBean.StationListBean> datas) {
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
        mViewHolder.mNearmapTvStationname.setText(datas.get(position).getStation().getName());

        // Appends each line's short name followed by a full-width comma, then trims one character
        // to remove the last comma. For example, "1" and "5" give "1，5，", which becomes "1，5".
        List<NearBySecondBean.DataBean.WalkfiveBean.StationListBean.LineBean> lines = datas.get(position).getLine();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < lines.size(); i++) {
            NearBySecondBean.DataBean.WalkfiveBean.StationListBean.LineBean lineBean = lines.get(i);
            String lineName = lineBean.getShortName();
            stringBuffer.append(lineName + "，");
        }
        String templines = stringBuffer.toString();
        String lines1 = "";
        // An empty line list leaves the text empty, so the row shows only the label.
        if (templines.length() > 0) {
            lines1 = templines.substring(0, templines.length() - 1);
        }
        mViewHolder.mNearmapTvChange.setText("可乘路线：" + lines1);
        mViewHolder.mNearmapTvDistance.setText(datas.get(position).getStation().getDistance() + "m");
        mViewHolder.mNearmapTvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until a navigation listener is set. The position comes from
                // the final parameter captured when the row was built.
                if (mNavigationClickListener != null) {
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
     * The generated binding class assigns these fields by id during construction, so they are
     * ready as soon as the constructor returns.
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
