/*
 * Shows a full-screen swipe-through of four guide images, with a row of gray dots and a red dot
 * that slides along them to mark progress, then sends the user on to MainActivity. onCreate runs
 * initView, initData and initEvent in that order: views are looked up first, then the pages and
 * dots are built and the adapter is set, and only then are listeners attached. The dot spacing
 * mPointDis is measured once after the first layout and read on every scroll to place the red dot.
 * The enter button is shown only on the last page; tapping it sets "isGuide" to false in SPUtils
 * and closes this screen.
 */
package com.landario.zuogongjiao.app.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */
public class GuideActivity extends AppCompatActivity {

    /**
     * One ImageView per guide image; the adapter reads it for its count and pages, and
     * onPageSelected uses its size to find the last index.
     */
    private List<ImageView> mIvDatas = new ArrayList<>();
    private int[] mPagesId;
    private ViewPager mVpGuideSetPages;
    private LinearLayout mLlGraypoints;
    private View mVRedPoint;
    /**
     * Pixel distance between the left edges of the first two gray dots; it stays 0 until the first
     * global layout, so any scroll before then leaves the red dot at margin 0.
     */
    private int mPointDis;
    private Button mBtnExpr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData adds dots to mLlGraypoints and initEvent reads its children, so
        // the views must be found first.
        initView();
        initData();
        initEvent();

    }

    // 事件(小红点移动 、跳转到  MainActivity)
    private void initEvent() {
        // 进入应用
        mBtnExpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 修改sp标记 ，已经不是第一次进入
                SPUtils.putBoolean("isGuide",false);
                // 跳转到Main
                Intent intentMain = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intentMain);

                // Finishing removes the guide from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        });
        // 第一次计算小红点的偏移量 (观察者模式)
        mVRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Child 1's left minus child 0's left equals one dot width plus one left margin
                // (10dp + 10dp = 20dp in pixels); this needs at least two dots, which the four
                // images provide.
                mPointDis = mLlGraypoints.getChildAt(1).getLeft()- mLlGraypoints.getChildAt(0).getLeft();
                // 取消监听
                mVRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // 滚动监听
        mVpGuideSetPages.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The red dot's left margin follows the swipe, e.g. with mPointDis 60px, position 1
            // and offset 0.5 give round(60 * 1.5) = 90px, halfway between the second and third
            // dots.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 移动小红点 ：修改对应小红点的左边距

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVRedPoint.getLayoutParams();
                // 修改左边距   (percent + position ）* 间距
                layoutParams.leftMargin = Math.round(mPointDis * (position + positionOffset));
                mVRedPoint.setLayoutParams(layoutParams);
            }

            // The last index is mIvDatas.size() - 1, which is 3 with four images; every other page
            // hides the button with GONE so it takes no space.
            @Override
            public void onPageSelected(int position) {
                // 判断是否为最后一页
                if(position == mIvDatas.size()-1){
                    // 显示按钮
                    mBtnExpr.setVisibility(View.VISIBLE);
                }else{
                    // 隐藏按钮
                    mBtnExpr.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }

    private void initData() {
        // 设置图片
        mPagesId = new int[]{R.mipmap.guide1,R.mipmap.guide2,R.mipmap.guide3,R.mipmap.guide4};

        // Adds one page and one gray dot per resource id, so the page count and the dot count
        // always match.
        for (int i = 0; i < mPagesId.length; i++) {
            ImageView iv = new ImageView(this);
            // 设置图片资源
            iv.setImageResource(mPagesId[i]);
            // 填充
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // 添加到iv集合
            mIvDatas.add(iv);

            // 准备小圆点，并添加到线性布局
            // 设置小圆点
            // 准备小圆点 (布局参数（1.父窗体、2.大小、3.处理边距），资源文件)
            int dis = UIUtils.dip2Px(10);
            // Each dot is a dis by dis square, where dis is 10dp converted to pixels.
            View v = new View(this);
            // 设置资源
            v.setBackgroundResource(R.drawable.guide_point_gray);
            // 设置布局参数
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dis,dis);
            // 第一个是0，其他的有leftMargin
            if(i != 0){
                // The first dot has no margin so the row starts flush; each later dot sits one dot
                // width away, which gives the even spacing that mPointDis measures.
                lp.leftMargin = dis;
            }
            // 给小圆点 设置参数
            v.setLayoutParams(lp);

            // 添加到线性布局中
            mLlGraypoints.addView(v);
        }

        // The adapter is set after mIvDatas is filled because getCount reads its size.
        MyPagerAdapter mAdapter = new MyPagerAdapter();
        // 设置适配器
        mVpGuideSetPages.setAdapter(mAdapter);


    }

    /**
     * 适配器
     */
    private class MyPagerAdapter extends PagerAdapter{
        /**
         * Pages are the prebuilt ImageViews themselves, and instantiateItem returns the view as
         * its key, so isViewFromObject is an identity check.
         */
        @Override
        public int getCount() {
            return mIvDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 容器中添加控件
            View v = mIvDatas.get(position);
            // A view can have only one parent; destroyItem removes it again so the pager can add
            // it back when the page is recreated.
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
    // 初始化View
    private void initView() {
        //设置view全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guide);

        // 加载布局对象
        setContentView(R.layout.activity_guide);
        // These ids must exist in activity_guide, or the later casts and listener calls fail.
        mVpGuideSetPages =  (ViewPager) findViewById(R.id.vp_guid_setpages);
        mLlGraypoints = (LinearLayout) findViewById(R.id.ll_guid_graypoints);
        mVRedPoint = findViewById(R.id.v_guid_redpoint);
        mBtnExpr = (Button) findViewById(R.id.bt_guid_expr);
    }

}
