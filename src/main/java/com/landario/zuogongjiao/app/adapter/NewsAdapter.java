/*
 * Fills the news list. Each row of item_news_list shows one result's title, source and publish
 * date as text, and its thumbnail loaded by Glide from the result's image URL.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.discover.NewsListBean;

import java.util.List;

/** Rows of the news list: picture, title, source and date; getItem gives the news item. */
public class NewsAdapter extends BaseAdapter {
    private List<NewsListBean.ResultBean> datas;
    private Context mContext;

    public NewsAdapter(List<NewsListBean.ResultBean> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives no rows instead of an exception.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_news_list, null);
        }
        NewsListBean.ResultBean item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.news_item_title)).setText(item.getMESSAGE_TITLE());
        ((TextView) convertView.findViewById(R.id.news_item_source)).setText(item.getMESSAGE_SOURCE());
        ((TextView) convertView.findViewById(R.id.news_item_date)).setText(item.getPUBLISH_DATE());
        // Glide loads asynchronously into the row's image view. On a recycled row the target is
        // the same view, so its earlier request is replaced by this one. No placeholder is set,
        // unlike the banner.
        Glide.with(mContext).load(item.getBREVIARY_IMAGE_URL()).into((ImageView) convertView.findViewById(R.id.news_item_image));
        return convertView;
    }
}
