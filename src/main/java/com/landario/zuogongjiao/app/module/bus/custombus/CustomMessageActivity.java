/*
 * Shows a two-page screen, messages and feedback, using a RadioGroup tab bar, a pager with one
 * fragment per page, and an underline view, tab_xian, that slides beneath the checked tab.
 * initData measures the screen width to get the underline's step distance and then calls
 * initViewPager. initViewPager builds the two fragments and links both directions: checking a
 * radio button sets the pager page and animates the underline, and selecting a page checks the
 * matching button. mIndicatorPosition is state shared by both paths; it records which tab the
 * underline sits under and is the start point of the next animation.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.CustomViewPager;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.bus.custombus.fragment.CustomBusFeedbackFragment;
import com.landario.zuogongjiao.app.module.bus.custombus.fragment.CustomBusMessageFragment;

import java.util.ArrayList;

public class CustomMessageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.act_customer_message_tab_lay)
    RadioGroup tab_lay;
    @BindView(R.id.act_customer_message_view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.act_customer_message_tab_xian)
    View tab_xian;

    /**
     * Tab labels; their count sets the step distance and has to match the two fragments and the
     * two radio cases below.
     */
    private String[] mTitles = {"消息", "反馈"};
    public ArrayList<BaseFragment> mFragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvBusTitle.setText("定制公交通知反馈");

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Integer division gives each tab's width in pixels, for example 1080 / 2 = 540 on a
        // screen 1080 pixels wide.
        mIndicatorStepDistance = outMetrics.widthPixels / mTitles.length;

        initViewPager();
    }

    private void initViewPager() {
        // Clearing first keeps the list at exactly two fragments if this method runs again.
        mFragmentList.clear();
        mFragmentList.add(new CustomBusMessageFragment());
        mFragmentList.add(new CustomBusFeedbackFragment());

        mViewPager.setPagingEnabled(false);
        // A limit of 2 keeps both fragments in memory, so switching tabs does not recreate either
        // page.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });

        mViewPager.addOnPageChangeListener(this);
        tab_lay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                TranslateAnimation animation = null;
                switch (checkedId) {
                    case R.id.act_customer_message_news:
                        // Slides from the current offset back to 0; coming from feedback with a
                        // 540 px step, that runs from 540 to 0.
                        animation = new TranslateAnimation(mIndicatorPosition * mIndicatorStepDistance, 0, 0, 0);
                        mIndicatorPosition = 0;
                        break;
                    case R.id.act_customer_message_feedback:
                        // Slides to one step; when feedback is already selected, start and end are
                        // both 540, so the line does not move.
                        animation = new TranslateAnimation(mIndicatorPosition * mIndicatorStepDistance, mIndicatorStepDistance, 0, 0);
                        mIndicatorPosition = 1;
                        break;
                }
                // For any other checkedId the position is unchanged and animation stays null, so
                // the pager is set to its current page and the line stays where it is.
                mViewPager.setCurrentItem(mIndicatorPosition);
                if (animation != null) {
                    animation.setDuration(300);
                    // fillAfter keeps the line drawn at the end offset, because a
                    // TranslateAnimation does not move the view's layout position.
                    animation.setFillAfter(true);
                    tab_xian.startAnimation(animation);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                // check fires onCheckedChanged only when the button was not already checked, so
                // after a tab tap the call back into check ends the loop.
                tab_lay.check(R.id.act_customer_message_news);
                break;
            case 1:
                tab_lay.check(R.id.act_customer_message_feedback);
                break;
        }
        // This repeats the value the checked-change listener already set, and keeps the position
        // right for page numbers outside 0 and 1.
        mIndicatorPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pixel width of one tab; it is 0 until initData runs.
     */
    int mIndicatorStepDistance;
    /**
     * 0 is the messages tab and 1 is the feedback tab.
     */
    int mIndicatorPosition = 0;
}
