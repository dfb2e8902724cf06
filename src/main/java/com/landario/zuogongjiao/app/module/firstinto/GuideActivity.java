/*
 * Shows a full-screen, swipeable intro of four images, with a row of gray dots and a separate red
 * dot that slides over them as the user swipes. Data builds one ImageView and one gray dot per
 * drawable and then attaches the adapter, which hands out those prebuilt views by position.
 * initListener measures the dot spacing once after layout and moves the red dot's left margin in
 * step with scroll progress. On the last page it reveals the button that leaves for
 * LocationActivity. mPointDis is the state shared between the layout callback and the scroll
 * callback.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.vp_guid_setpages)
    ViewPager mVpGuideSetPages;
    @BindView(R.id.ll_guid_graypoints)
    LinearLayout mLlGraypoints;
    @BindView(R.id.v_guid_redpoint)
    View mVRedPoint;
    @BindView(R.id.bt_guid_expr)
    Button mBtnExpr;
    @BindView(R.id.guide_container)
    FrameLayout mGuideContainer;

    /**
     * Drawable ids of the guide pages; its length sets both the page count and the number of gray
     * dots.
     */
    private int[] mPagesId;
    /**
     * Prebuilt page views, one per entry of mPagesId, used by the adapter and by onPageSelected to
     * recognise the last page.
     */
    private List<ImageView> mIvDatas = new ArrayList<>();
    /**
     * Pixel distance between the left edges of two neighbouring gray dots; it stays 0 until the
     * layout callback measures it, so until then the red dot keeps a zero margin.
     */
    private int mPointDis;

    @Override
    public int getLayoutId() {
        // Hides the status bar for the guide; it is set here, alongside supplying the layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Data runs first so the dot row and the page list exist before the listeners that read
        // them are attached.
        Data();
        initListener();

    }

    private void Data() {
        mPagesId = new int[]{
                R.drawable.guide_2,
                R.drawable.guide_3,
                R.drawable.guide_4,
                R.drawable.guide_5,
        };
        // Clearing first means a repeated call rebuilds the dots and pages instead of appending a
        // duplicate set.
        mLlGraypoints.removeAllViews();
        mIvDatas.clear();
        //引导页面，把灰色的点准备好
        for (int i = 0; i < mPagesId.length; i++) {

            ImageView imageView = new ImageView(this);
            imageView.setImageResource(mPagesId[i]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mIvDatas.add(imageView);

            int pointwidth = UIUtils.dip2Px(10);
            // 取得指示点的宽和高，单位转换
            View defaultPoint = new View(this);

            defaultPoint.setBackgroundResource(R.drawable.guide_point_gray);

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(pointwidth, pointwidth);

            // Every dot after the first gets a left gap equal to one dot width, so neighbours
            // start two widths apart; if dip2Px(10) returned 30 px, the lefts would be 0, 60, 120
            // and 180.
            if (i != 0) {
                params.leftMargin = pointwidth;
            }

            defaultPoint.setLayoutParams(params);

            mLlGraypoints.addView(defaultPoint);

        }

        // The adapter reads mIvDatas, so it is attached only after the loop has filled it.
        MyPagerAdapter adapter = new MyPagerAdapter();
        mVpGuideSetPages.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mBtnExpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes false under IsGuide_1, then opens LocationActivity and finishes so Back
                // does not return to the guide.
                SPUtils.putBoolean("IsGuide_1", false);

                Intent intent = new Intent(GuideActivity.this, LocationActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Child positions are known only after layout, so the dot spacing is measured in a global
        // layout callback rather than straight away.
        mVRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // With fewer than two dots laid out there is no spacing to measure; returning
                // without removing the listener lets a later layout pass try again.
                if (mLlGraypoints == null || mLlGraypoints.getChildAt(1) == null || mLlGraypoints.getChildAt(0) == null) {
                    return;
                }
                // Example: lefts of 0 and 60 give mPointDis 60; the listener is removed right
                // after, so the measurement happens once.
                mPointDis = mLlGraypoints.getChildAt(1).getLeft() - mLlGraypoints.getChildAt(0).getLeft();
                //移除监听
                mVRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        mVpGuideSetPages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                FrameLayout.LayoutParams params =
                        (FrameLayout.LayoutParams) mVRedPoint.getLayoutParams();
                //当界面滑动一点是，指示点不会正好滑到另一个距离上，所以距离有变化。
                int margin = Math.round(mPointDis * (position + positionOffset));
                // Position plus offset tracks progress across pages; with mPointDis 60, halfway
                // from page 1 to page 2 gives round(60 * 1.5) = 90 px.
                params.leftMargin = margin;
                // Reassigning the params makes the view lay out again with the new margin.
                mVRedPoint.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Only the last page (index 3 of four) shows the button and hides guide_container;
                // swiping back reverses both.
                if (position == mIvDatas.size() - 1) {
                    mBtnExpr.setVisibility(View.VISIBLE);
                    mGuideContainer.setVisibility(View.GONE);
                } else {
                    mBtnExpr.setVisibility(View.GONE);
                    mGuideContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Never reports fewer than one page; a null or empty list yields 1, which
            // instantiateItem serves with the fallback image.
            return mIvDatas == null ?
                    1 : mIvDatas.size() > 0 ?
                    mIvDatas.size() : 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own view, so an identity check is the match test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = null;
            // Fallback page, used only when no prebuilt views exist; it matches the count of 1
            // above.
            if (mIvDatas == null || mIvDatas.size() <= 0) {
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setImageResource(R.drawable.guide_1);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                view = imageView;
            } else {
                // Reuses the same prebuilt view each time; destroyItem detaches it so it can be
                // added again when the user swipes back.
                view = mIvDatas.get(position);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
