/*
 * Fills a ListView with bus news rows from R.layout.item_news_list: title, brief text, creation
 * time and, when there is one, the first picture loaded with Glide. getView reuses convertView, so
 * every field is set again on each call.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BusNewsBean;

import java.util.List;

/** Rows of the bus news list: first picture, title, summary and date; getItem gives the news row. */
public class NewsAdapter extends BaseAdapter {
    private final List<BusNewsBean.BusNewsDataBean.BusNewsRowsbean> datas;
    private final Context mContext;

    public NewsAdapter(List<BusNewsBean.BusNewsDataBean.BusNewsRowsbean> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row bean itself, which callers cast back to BusNewsRowsbean.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // This inflates with no parent; the ListView then gives the row its layout params.
            convertView = View.inflate(mContext, R.layout.item_news_list, null);
        }
        BusNewsBean.BusNewsDataBean.BusNewsRowsbean item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.news_item_title)).setText(item.title);
        ((TextView) convertView.findViewById(R.id.news_item_source)).setText(item.briefText);
        ((TextView) convertView.findViewById(R.id.news_item_date)).setText(item.createtime);
        ImageView image = (ImageView) convertView.findViewById(R.id.news_item_image);
        // A recycled row may have had its image set to GONE, so VISIBLE is set again whenever
        // there is a URL. Otherwise a row with a picture could stay hidden.
        if (item.iconUrls != null && !item.iconUrls.isEmpty()) {
            image.setVisibility(View.VISIBLE);
            // Only the first of iconUrls is used; Glide loads it asynchronously into the
            // ImageView.
            Glide.with(mContext).load(item.iconUrls.get(0)).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
        return convertView;
    }
}
