/*
 * Pages through transfer route options in a ViewPager, with one page for each LineBean.
 * instantiateItem inflates a page and fills it with the title's two route names, the walking
 * distance, the stop count and the fare. It then adds the page to the container and returns the
 * view itself as the page key. isViewFromObject matches on that identity, and destroyItem removes
 * the same view.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.LineBean;

import java.util.ArrayList;
import java.util.List;

public class TransferHeadPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<LineBean> datas = new ArrayList<>();

    public TransferHeadPagerAdapter(Context mContext, List<LineBean> dates) {
        // Replaces the empty default list with the caller's list by reference; passing null makes
        // getCount throw.
        datas = dates;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {

        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LineBean lineBean = datas.get(position);
        View view = View.inflate(mContext, R.layout.transfer_head_viewpager, null);

        TextView routeName1Text = view.findViewById(R.id.head_route_name_1);
        TextView routeName2Text = view.findViewById(R.id.head_route_name_2);
        TextView workText = view.findViewById(R.id.head_work);
        TextView stationText = view.findViewById(R.id.head_stations);
        TextView mMoneyText = view.findViewById(R.id.head_money);

        // With an empty or null title, the route name fields keep whatever text the layout sets.
        String title = lineBean.title;
        if (!TextUtils.isEmpty(title)) {
            // A non-empty title is split on "转"; "1路 转 5路" gives "1路" and "5路", a missing part is left empty.
            String[] strings = title.split("转");
            String string = strings.length > 0 ? strings[0].trim() : "";
            String string1 = strings.length > 1 ? strings[1].trim() : "";

            routeName1Text.setText(string);
            routeName2Text.setText(string1);
        }
        // Values are concatenated as they are, so allWalk 300 shows "步行300米", stations 8 shows
        // "8站" and money 2 shows "2元".
        workText.setText("步行" + lineBean.allWalk + "米");
        stationText.setText(lineBean.stations + "站");
        mMoneyText.setText(lineBean.money + "元");

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView((View) object);
    }
}
