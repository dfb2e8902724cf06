/*
 * Feeds a ViewPager with banner pages, one per item of the list passed to the constructor. Each
 * page is inflated when the pager asks for it. It shows the item's first icon URL through Glide,
 * with a placeholder and a crossfade, and the item's title below it. The inflated page view is
 * itself the key object, so isViewFromObject compares by identity and destroyItem removes that
 * same view. Taps on the image go, with the page position, to the listener set through
 * setOnImageClickListener.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BusNewsBannerBean;

import java.util.List;

public class ShufflingBannerAdapter extends PagerAdapter {
    private List<BusNewsBannerBean.ModelBean> datas; //数据集合
    private Context mContext; //上下文对象
    private  ShufflingBannerAdapter.ImageClickListener mImageClickListener;

    public interface ImageClickListener{
        void onItemViewClick(View view, int position);
    }

    public ShufflingBannerAdapter(List<BusNewsBannerBean.ModelBean> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing rather than failing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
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
        List<String> iconUris = datas.get(position).iconUrls;
        // Items without icons leave the layout's image as inflated. When several URLs exist, only
        // the first one is loaded.
        if (iconUris != null && iconUris.size() > 0){
            Glide.with(mContext).load(iconUris.get(0))
                    .placeholder(R.drawable.banner_empty_drawable)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iv);
        }
        // Appending an empty string turns a null title into the text "null" instead of throwing.
        imageDesc.setText(datas.get(position).title + "");
        //点击事件
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The listener is read at click time, so it can be set after pages exist; taps
               // before it is set are ignored.
               if (mImageClickListener != null){
                   mImageClickListener.onItemViewClick(v, position);
               }
            }
        });
        container.addView(view);
        return view;
    }

    public void setOnImageClickListener(ShufflingBannerAdapter.ImageClickListener listener){
        mImageClickListener = listener;
    }
}
