/*
 * Shows a pager of views with a tab strip as its page indicator, and advances it every three
 * seconds through a delayed-message loop on a Handler. setPageAdapter installs the adapter, adds
 * one tab per view and starts the loop. On each page selection, the growing pager position is
 * mapped to a tab by modulo, and once a native ad is set, the current view is rendered. Detaching
 * removes pending messages and drops the Handler, which ends the loop.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hubcloud.adhubsdk.NativeAd;
import com.landario.zuogongjiao.app.R;

import java.util.List;

//自动轮播
public class AutoScrollViewPage extends LinearLayout {

    private NativeAd mNativeAd;

    private List<? extends  View> mViewList;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private int pagecount;
    private int currentItem;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The increment and the reschedule together form the loop: each message shows the next
            // page, then autoScroll queues the following message.
            viewPager.setCurrentItem(++currentItem);
            autoScroll();
        }
    };


    public AutoScrollViewPage(Context context) {
       this(context,null);
    }

    public AutoScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 加载布局文件
        inflate(context, R.layout.zhubo_header_scrollview, this);
        viewPager = (ViewPager) findViewById(R.id.widget_zhubo_vp);
        // 调整viewpager头条高度
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Fixes a 1280:720 aspect to the screen width; for example, 1080 px wide gives 1080 * 720
        // / 1280 = 607 px, because integer division drops the .5.
        layoutParams.height = context.getResources().getDisplayMetrics().widthPixels * 720 / 1280;
        viewPager.setLayoutParams(layoutParams);

        tabLayout = (TabLayout) findViewById(R.id.widget_zhubo_tab);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // With 3 views, position 7 gives 7 % 3 = 1, the second tab.
                int item = currentItem % pagecount;
                tabLayout.getTabAt(item).select();
                Log.d("lance","onPageSelected:"+item);

                // 列表中存在广告页时渲染当前页
                if(mNativeAd!=null&&mViewList!=null&&mViewList.size()>0){
                    for(int i=0;i<mViewList.size();i++){
                        if("tp".equals(mViewList.get(i).getTag())){
                            mNativeAd.nativeRender(mViewList.get(item));
                        }
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setPageAdapter(PagerAdapter adapter,List<? extends View> viewList) {
        viewPager.setAdapter(adapter);
        mViewList=viewList;
        // onPageSelected divides by pagecount, so it must be set here before any page is selected;
        // each call appends pagecount tabs to those already present.
        pagecount = viewList.size();
        for (int i = 0; i < pagecount; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        viewPager.setCurrentItem(0);

        autoScroll();
    }
    public void updateNativeAd(NativeAd nativeAd){
        mNativeAd=nativeAd;



    }
    /**
     * 自动滚动，通过发送延迟消息达到定时切换页面
     */
    public void autoScroll() {
        if (handler != null) {
            // What=0 matches removeMessages(0) on detach; once the handler is null, no further
            // message is queued.
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeMessages(0);
        }
        handler = null;
    }
}
