/*
 * Builds one ViewPager page per nearby station: the station name, the distance in metres and the
 * routes that stop there, joined with semicolons. Each page gets its own holder bound by
 * ButterKnife, and the navigation and next-arrow clicks go to two listeners that callers set
 * separately. Both clicks report the position of the page they came from.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.nearby.NearBySecondBean;

import java.util.List;

public class NearMapPagerAdapter extends PagerAdapter {
    /**
     * Public and held by reference, so it must stay the same list the pager was last told about;
     * getCount reads its size directly.
     */
    public List<NearBySecondBean.DataBean.WalkfiveBean.StationListBean> datas;
    public Context context;
    NavigationViewClickListener mNavigationClickListener;
    NextViewClickListener mNextClickListener;
    /**
     * Overwritten by every instantiateItem call, so after several pages are built it holds only
     * the most recently created page's holder.
     */
    private ViewHolder mViewHolder;

    public NearMapPagerAdapter(Context context, List<NearBySecondBean.DataBean.WalkfiveBean.StationListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page's root view itself as the page key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent; the view is attached to the container by hand at the end of
        // this method.
        View view = LayoutInflater.from(context).inflate(R.layout.item_nearmap, null);
        mViewHolder = new ViewHolder(view);
        mViewHolder.mNearmapTvStationname.setText(datas.get(position).getStation().getName());

        // Joins the route names with ';' between them and none after the last: routes "1" and "5"
        // give "1;5". An empty line list leaves the label as just the prefix.
        String strLineName = "";
        List<NearBySecondBean.DataBean.WalkfiveBean.StationListBean.LineBean> lines = datas.get(position).getLine();
        for (int i = 0; i < lines.size(); i++) {
            String routeName = lines.get(i).getRouteName();
            if (i == lines.size() - 1) {
                strLineName += routeName;
            } else {
                strLineName += routeName + ";";
            }
        }
        mViewHolder.mNearmapTvChange.setText("可乘路线：" + strLineName);
        // The distance is shown exactly as the bean returns it with "m" appended, with no rounding
        // or unit change.
        mViewHolder.mNearmapTvDistance.setText(datas.get(position).getStation().getDistance() + "m");

        // The final position is captured in each listener, so a click reports the page it was
        // created for, not the pager's current page.
        mViewHolder.mNearmapTvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mNavigationClickListener != null) {
                    mNavigationClickListener.onItemViewClick(view, position);
                }

            }
        });
        // Unlike the navigation click, this calls the next-arrow listener without a null check, so
        // setOnNextViewClickListener must be called before a user can tap the arrow.
        mViewHolder.mNearmapIvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNextClickListener.onItemViewClick(view, position);
            }
        });
        // Adding the view here and returning it pairs with destroyItem, which removes the same
        // object from the container.
        container.addView(view);
        return view;
    }

    public void setOnNextViewClickListener(NextViewClickListener listener) {
        this.mNextClickListener = listener;
    }

    public void setOnNavigationViewClickListener(NavigationViewClickListener listener) {
        this.mNavigationClickListener = listener;
    }

    static class ViewHolder {
        @BindView(R.id.nearmap_tv_stationname)
        TextView mNearmapTvStationname;
        @BindView(R.id.nearmap_tv_distance)
        TextView mNearmapTvDistance;
        @BindView(R.id.nearmap_tv_navigation)
        TextView mNearmapTvNavigation;
        @BindView(R.id.nearmap_tv_change)
        TextView mNearmapTvChange;
        @BindView(R.id.nearmap_iv_next)
        ImageView mNearmapIvNext;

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
