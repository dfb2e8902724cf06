package com.landario.zuogongjiao.app.module.bus.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner of the older screens (TravelFragment, RealTimeBusActivity). They speak the banner
 * 1.4 calls (images with an image loader, titles, delay, auto play, a tap by position); the served
 * banner is 2.x, so this is the 2.x view taking those calls: the images become its data and each
 * page is a view made and filled by the loader. Titles and styles are kept but not drawn.
 */
public class Banner extends com.youth.banner.Banner<Object, Banner.LoaderAdapter> {

    private final List<Object> mImages = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private NewBannerLoader mLoader;
    private boolean mChanged;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        mChanged = true;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        return this;
    }

    public Banner setBannerStyle(int style) {
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        setLoopTime(delayTime);
        return this;
    }

    public Banner setImageLoader(NewBannerLoader loader) {
        mLoader = loader;
        mChanged = true;
        return this;
    }

    public Banner setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
        return this;
    }

    public Banner setOnBannerListener(final OnBannerListener listener) {
        setOnBannerListener(new com.youth.banner.listener.OnBannerListener<Object>() {
            @Override
            public void OnBannerClick(Object data, int position) {
                listener.OnBannerClick(position);
            }
        });
        return this;
    }

    /** Builds the pages from the images and the loader set since the last start. */
    @Override
    public com.youth.banner.Banner start() {
        if (mChanged && mLoader != null) {
            mChanged = false;
            setAdapter(new LoaderAdapter(new ArrayList<>(mImages), mLoader));
        }
        return super.start();
    }

    public Banner startAutoPlay() {
        start();
        return this;
    }

    /** The pages: one loader view per image. */
    public static class LoaderAdapter extends BannerAdapter<Object, LoaderAdapter.Holder> {
        private final NewBannerLoader mLoader;

        LoaderAdapter(List<Object> images, NewBannerLoader loader) {
            super(images);
            mLoader = loader;
        }

        @Override
        public Holder onCreateHolder(ViewGroup parent, int viewType) {
            View view = mLoader.createImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new Holder(view);
        }

        @Override
        public void onBindView(Holder holder, Object data, int position, int size) {
            mLoader.displayImage(holder.itemView.getContext(), data, holder.itemView);
        }

        static class Holder extends RecyclerView.ViewHolder {
            Holder(View itemView) {
                super(itemView);
            }
        }
    }
}
