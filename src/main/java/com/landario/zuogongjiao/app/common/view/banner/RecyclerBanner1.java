/*
 * Builds a horizontally paged ad banner from a RecyclerView that it creates and holds, with a
 * PagerSnapHelper so each swipe settles on one full-width page. setDatas copies the caller's list
 * into datas and refreshes the inner adapter. The adapter reads datas for the item count, the view
 * type and the binding. The view type is the entity's type field: a NORMAL_BANNER entity gets an
 * ImageView page loaded through Glide, and any other type gets a centred text page. A tap on a
 * picture page opens its adUrl with an ACTION_VIEW intent.
 */
package com.landario.zuogongjiao.app.common.view.banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landario.zuogongjiao.app.common.view.banner.bean.BannerEntity;
import com.landario.zuogongjiao.app.common.view.banner.bean.BannerType;
import com.landario.zuogongjiao.app.common.view.banner.bean.NormalData;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal pages of ads, one page a BannerEntity: a picture ad shows its picture and opens its
 * page when tapped; a failed ad shows "广告加载失败".
 */
public class RecyclerBanner1 extends FrameLayout {

    private final RecyclerView recyclerView;
    /**
     * Backing list read by every adapter callback; only setDatas changes it, and each change there
     * is followed by notifyDataSetChanged.
     */
    private final List<BannerEntity> datas = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View page;
            // Any type other than NORMAL_BANNER, BANNER_ERROR included, falls to the fixed text
            // page, so an unknown type still renders something.
            if (viewType == BannerType.NORMAL_BANNER) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = image;
            } else {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                text.setText("广告加载失败");
                page = text;
            }
            // MATCH_PARENT in both directions makes each page as wide as the banner, which is what
            // lets the snap helper move exactly one ad per swipe.
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final BannerEntity entity = datas.get(position);
            // Binding happens only when the type says picture ad and the data really is a
            // NormalData; the ImageView cast relies on getItemViewType having chosen the image
            // page for NORMAL_BANNER.
            if (entity.type == BannerType.NORMAL_BANNER && entity.data instanceof NormalData) {
                final NormalData data = (NormalData) entity.data;
                Glide.with(holder.itemView.getContext()).load(data.picUrl).into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty adUrl makes the tap do nothing.
                        if (data.adUrl != null && !data.adUrl.isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.adUrl));
                            // NEW_TASK lets the view's context start the activity even when that
                            // context is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                v.getContext().startActivity(intent);
                            } catch (RuntimeException ignored) {
                                // no browser
                            }
                        }
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            return datas.get(position).type;
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    };

    public RecyclerBanner1(Context context) {
        this(context, null);
    }

    public RecyclerBanner1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerBanner1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Snaps the scroll to whole pages after a drag or fling.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows these pages (the list is copied). */
    public void setDatas(List<BannerEntity> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
