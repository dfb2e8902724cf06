/*
 * Shows a bottom-dialog screen of evaluation records split across the pages of a ViewPager, with a
 * RadioGroup of tabs and a sliding indicator bar under them. initView inflates the layout and
 * binds the views. initData reads route, vehicle, driver and station values from the launching
 * Intent, sizes the indicator step and the pager height from the screen metrics, then builds the
 * pager. The isTravel extra chooses between three pages and four, and every tab-to-page mapping
 * depends on it. initListener links the two controls: a checked tab moves the pager and animates
 * the indicator, and a selected page checks the matching tab, with mIndicatorPosition shared as
 * the indicator's current slot.
 */
package com.landario.zuogongjiao.app.module.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.MFragmentPagerAdapter;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.module.base.BaseBottomDialogActivity;
import com.landario.zuogongjiao.app.module.customerservice.fragment.ComprehensivewEvaluateFragment;
import com.landario.zuogongjiao.app.module.customerservice.fragment.DirverEvaluateFragment;
import com.landario.zuogongjiao.app.module.customerservice.fragment.SiteEvaluateFragment;
import com.landario.zuogongjiao.app.module.customerservice.fragment.VehicleEvaluateFragment;

import java.util.ArrayList;

/**
 * @Description： 点评记录
 */
public class EvaluateMoreActivity extends BaseBottomDialogActivity {

    /**
     * Values copied from the launching Intent in initData and exposed through the getters below;
     * each is null until then, or when its extra is absent.
     */
    private String mVehicleid;
    private String mRouteName;
    private String mBusPlateNumber;
    private String mDirection;
    private String mDriver;
    private String mStationName;
    /**
     * Set from the isTravel extra, false when absent; true drops the first page, leaving three
     * tabs instead of four and shifting every tab's page index down by one.
     */
    private boolean mIsTravel;

    public String getVehicleid() {
        return mVehicleid;
    }

    public String getRouteName() {
        return mRouteName;
    }

    public String getBusPlateNumber() {
        return mBusPlateNumber;
    }

    public String getDirection() {
        return mDirection;
    }

    public String getDriver() {
        return mDriver;
    }

    public String getStationName() {
        return mStationName;
    }

    @BindView(R.id.trajectory_radio_group)
    RadioGroup mTrajectoryRadioGroup;
    @BindView(R.id.indicatorView)
    View mIndicatorView;
    @BindView(R.id.indicatorLayout)
    LinearLayout mIndicatorLayout;
    @BindView(R.id.trajectory_viewpager)
    ViewPager mTrajectoryViewpager;
    @BindView(R.id.trajectory_ll_evaluate)
    LinearLayout mTrajectoryLlEvaluate;


    /**
     * Slot the indicator bar currently sits under, 0 to 2 in travel mode or 0 to 3 otherwise; both
     * listeners share it so each animation starts where the last one ended.
     */
    private int mIndicatorPosition = 0;
    /**
     * Pixel width of one tab slot, used as the indicator's horizontal step; set in initData before
     * any listener is attached.
     */
    private int mIndicatorStepDistance;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_evaluate_more);
        ButterKnife.bind(this);
    }



    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        mIsTravel = intent.getBooleanExtra("isTravel",false);
        mBusPlateNumber = intent.getStringExtra("busPlateNumber");
        mDirection = intent.getStringExtra("direction");
        mDriver = intent.getStringExtra("driver");
        mRouteName = intent.getStringExtra("routeName");
        mStationName = intent.getStringExtra("stationName");
        mVehicleid = intent.getStringExtra("vehicleid");
        // Screen metrics supply the full display width and height in pixels, used below for the
        // indicator step and the pager height.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        if (mIsTravel){
            mIndicatorLayout.setWeightSum(3);
            // The width less 30dp of margin is split into three slots; for example, a 1080px
            // screen where dip2px returns 90 gives (1080 - 90) / 3 = 330px per step.
            mIndicatorStepDistance = (outMetrics.widthPixels - com.landario.zuogongjiao.app.common.utils.DisplayUtil.dip2px(context,30)) / 3;
        }else{
            mIndicatorLayout.setWeightSum(4);
            // The same split over four slots: with the same numbers, 990 / 4 = 247px, and integer
            // division drops the remainder.
            mIndicatorStepDistance = (outMetrics.widthPixels - com.landario.zuogongjiao.app.common.utils.DisplayUtil.dip2px(context,30)) / 4;
        }
        int height = outMetrics.heightPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTrajectoryViewpager.getLayoutParams();
        // Integer division runs first, so the pager takes two thirds of the screen height rounded
        // down: 2000px gives 2000 / 3 = 666, then 666 * 2 = 1332.
        params.height = (int) ((height/3*2)+.5f);
        mTrajectoryViewpager.setLayoutParams(params);
        // Runs after mIsTravel is set, because the page count and the offscreen limit depend on
        // it.
        initViewPager();

    }



    private void initViewPager() {
        if (mIsTravel) {
            // The limit is at least the page count (3 or 4), so every page stays alive while
            // swiping and none is rebuilt.
            mTrajectoryViewpager.setOffscreenPageLimit(3);
        }else {
            mTrajectoryViewpager.setOffscreenPageLimit(4);
        }
        mTrajectoryViewpager.setCurrentItem(0);
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // The list order fixes which index each tab maps to in both listeners; in travel mode the
        // driver page becomes index 0.
        if(!mIsTravel){
            mFragments.add(new ComprehensivewEvaluateFragment());
        }
        mFragments.add(new DirverEvaluateFragment());
        mFragments.add(new VehicleEvaluateFragment());
        mFragments.add(new SiteEvaluateFragment());

        FragmentManager fragmentManager = getSupportFragmentManager();
        MFragmentPagerAdapter mFragmentPagerAdapter = new MFragmentPagerAdapter(
                fragmentManager, mFragments);
        mTrajectoryViewpager.setAdapter(mFragmentPagerAdapter);
    }


    @Override
    protected void initListener() {
        super.initListener();



        mTrajectoryViewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        mTrajectoryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                TranslateAnimation animation = null;
                switch (checkedId) {
                    case R.id.customer_rb_order:
                        // Each TranslateAnimation slides from the current slot (step times
                        // mIndicatorPosition) to the target slot; mIndicatorPosition is then
                        // updated so the next move starts from there.
                        animation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, 0, 0, 0);
                        mIndicatorPosition = 0;
                        break;
                    case R.id.customer_rb_evaluate:
                        // In travel mode this tab shows the first page, so it maps to slot 0
                        // rather than 1.
                        if(mIsTravel){
                            animation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, 0, 0, 0);
                            mIndicatorPosition = 0;
                        }else {
                            animation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, mIndicatorStepDistance, 0, 0);
                            mIndicatorPosition = 1;
                        }
                        break;
                    case R.id.customer_rb_help:
                        if (mIsTravel){
                            animation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, mIndicatorStepDistance * 1, 0, 0);
                            mIndicatorPosition = 1;
                        }else {
                            animation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, mIndicatorStepDistance * 2, 0, 0);
                            mIndicatorPosition = 2;
                        }
                        break;
                    case R.id.customer_rb_survey:
                        if (mIsTravel){
                            animation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, mIndicatorStepDistance * 2, 0, 0);
                            mIndicatorPosition =2;
                        }else {
                            animation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, mIndicatorStepDistance * 3, 0, 0);
                            mIndicatorPosition = 3;
                        }
                        break;
                }
                // Moves the pager to the chosen tab's page; when the change came from
                // onPageSelected, the pager is already on that page.
                mTrajectoryViewpager.setCurrentItem(mIndicatorPosition);
                if (animation != null) {
                    animation.setDuration(300);
                    // Fill-after keeps the indicator drawn at the end offset, because a view
                    // animation does not change the view's layout position.
                    animation.setFillAfter(true);
                    mIndicatorView.startAnimation(animation);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Maps a settled page back to its tab, the inverse of the tab listener; the indicator moves
     * only on selection, never while dragging.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Checking a tab fires the RadioGroup listener, which animates the indicator and sets
            // the same page again; page 3 exists only outside travel mode.
            switch (position) {
                case 0:
                    if(mIsTravel){
                        mTrajectoryRadioGroup.check(R.id.customer_rb_evaluate);
                    }else {
                        mTrajectoryRadioGroup.check(R.id.customer_rb_order);
                    }
                    break;
                case 1:
                    if(mIsTravel){
                        mTrajectoryRadioGroup.check(R.id.customer_rb_help);
                    }else {
                        mTrajectoryRadioGroup.check(R.id.customer_rb_evaluate);
                    }
                    break;
                case 2:
                    if(mIsTravel){
                        mTrajectoryRadioGroup.check(R.id.customer_rb_survey);
                    }else {
                        mTrajectoryRadioGroup.check(R.id.customer_rb_help);
                    }
                    break;
                case 3:
                    mTrajectoryRadioGroup.check(R.id.customer_rb_survey);
                    break;
            }
            // Set again here so the field matches the page even when the tab was already checked
            // and no listener ran.
            mIndicatorPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }






}
