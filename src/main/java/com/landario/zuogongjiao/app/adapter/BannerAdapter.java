/*
 * Feeds a ViewPager with one page per banner item. instantiateItem inflates a page, loads the
 * item's theme image with Glide (a placeholder drawable shows until it arrives) and sets its
 * title. It then adds the page to the container and returns the page itself as the key.
 * isViewFromObject and destroyItem depend on that key being the view.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.discover.NewsBannerBean;

import java.util.ArrayList;

/** Pages of the discovery tab's banner: each item's picture with its title. */
public class BannerAdapter extends PagerAdapter {
    private ArrayList<NewsBannerBean.NewsItemResult> datas;
    private Context mContext;

    public BannerAdapter(ArrayList<NewsBannerBean.NewsItemResult> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view, so an identity comparison matches
        // each page to its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.news_banner_page_item, null);
        ImageView iv = (ImageView) view.findViewById(R.id.image);
        TextView imageDesc = (TextView) view.findViewById(R.id.image_desc);
        NewsBannerBean.NewsItemResult item = datas.get(position);
        Glide.with(mContext).load(item.getMESSAGE_THEME_IMAGE()).placeholder(R.drawable.banner_empty_drawable).into(iv);
        imageDesc.setText(item.getMESSAGE_TITLE());
        // The pager does not add the page itself; without this line the page would never appear.
        container.addView(view);
        return view;
    }
}
