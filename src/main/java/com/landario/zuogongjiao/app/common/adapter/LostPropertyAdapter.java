/*
 * A ListView adapter for lost-property news rows. Each row shows a title, a brief, a creation time
 * and up to three images loaded with Glide. getView inflates item_lost_property once per recycled
 * view and caches its child views in a ViewHolder kept in the view's tag. Every later call rebinds
 * those views from the row at that position.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BusNewsBean;

import java.util.List;

public class LostPropertyAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, not copied, so changes made to it show up at the
     * next getView or getCount.
     */
    private List<BusNewsBean.BusNewsDataBean.BusNewsRowsbean> datas;
    private Context context;

    public LostPropertyAdapter(List<BusNewsBean.BusNewsDataBean.BusNewsRowsbean> datas  ,Context context) {
        this.datas =datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView asks for no rows.
        if (datas!=null) {
            return datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (datas!=null) {
            return datas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (datas!=null) {
            // The position is used as the row id, so ids are not stable if the list is reordered.
            return position;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated and its children looked up only for a new view. A recycled
        // convertView already carries its ViewHolder in its tag.
        if (convertView==null){
            holder = new ViewHolder();
            convertView = View.inflate(context,R.layout.item_lost_property,null);
           holder.icon = (ImageView) convertView.findViewById(R.id.lost_property_icon);
            holder.icon2 = (ImageView) convertView.findViewById(R.id.lost_property_icon2);
            holder.icon3 = (ImageView) convertView.findViewById(R.id.lost_property_icon3);
            holder.createtime = (TextView) convertView.findViewById(R.id.lost_property_createtime);
            holder.brief = (TextView) convertView.findViewById(R.id.lost_property_brief);
            holder.lost_tv_title = (TextView) convertView.findViewById(R.id.lost_tv_title);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every "T" in the time string is replaced with a space, turning a value like
        // "<date>T<time>" into "<date> <time>". When createtime is empty, the time view is not
        // written and keeps whatever a recycled view last showed.
        if (!TextUtils.isEmpty(datas.get(position).createtime)) {
            String createtime = datas.get(position).createtime;
            if (createtime.indexOf("T") == -1) {
                holder.createtime.setText(createtime);
            } else {
                //将T去点
                String newCreatetime = createtime.replace("T", " ");
                holder.createtime.setText(newCreatetime);
            }
        }
        // An empty brief or title is written as "" so that a recycled view does not keep the
        // previous row's text.
        if (TextUtils.isEmpty(datas.get(position).briefText)) {
                holder.brief.setText("");
        } else {
            holder.brief.setText(datas.get(position).briefText);
        }
        if (TextUtils.isEmpty(datas.get(position).title)) {
            holder.lost_tv_title.setText("");
        } else {
            holder.lost_tv_title.setText(datas.get(position).title);
        }
        // One, two or three URLs fill that many image slots, and the unused slots become INVISIBLE
        // so they keep their space in the row. With no URLs, all three slots are GONE. A list of
        // more than three URLs matches no branch, so the slots keep their earlier images and
        // visibility.
        List<String> urls = datas.get(position).iconUrls;
        if(urls!=null && urls.size()>0) {
            if (urls.size() == 1) {
                // Each image shows the lost-article placeholder while loading, fades in with a
                // cross-fade, and has its decoded resource cached on disk.
                Glide.with(context).load(urls.get(0)).placeholder(R.drawable.icon_lost_article_bj).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.icon);
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon2.setVisibility(View.INVISIBLE);
                holder.icon3.setVisibility(View.INVISIBLE);
            } else if (urls.size() == 2) {
                Glide.with(context).load(urls.get(0)).placeholder(R.drawable.icon_lost_article_bj).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.icon);
                Glide.with(context).load(urls.get(1)).placeholder(R.drawable.icon_lost_article_bj).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.icon2);
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon2.setVisibility(View.VISIBLE);
                holder.icon3.setVisibility(View.INVISIBLE);
            } else if (urls.size() == 3) {
                Glide.with(context).load(urls.get(0)).placeholder(R.drawable.icon_lost_article_bj).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.icon);
                Glide.with(context).load(urls.get(1)).placeholder(R.drawable.icon_lost_article_bj).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.icon2);
                Glide.with(context).load(urls.get(2)).placeholder(R.drawable.icon_lost_article_bj).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.icon3);
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon2.setVisibility(View.VISIBLE);
                holder.icon3.setVisibility(View.VISIBLE);
            }
        }else{
            holder.icon.setVisibility(View.GONE);
            holder.icon2.setVisibility(View.GONE);
            holder.icon3.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the six child views of one inflated row so rebinding does not repeat the findViewById
     * lookups.
     */
    class ViewHolder{
        ImageView icon;
        ImageView icon2;
        ImageView icon3;
        TextView createtime;
        TextView brief;
        TextView lost_tv_title;
    }
}
