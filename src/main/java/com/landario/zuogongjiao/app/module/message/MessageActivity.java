/*
 * Hosts three fragments in a ViewPager and keeps it in step with a radio group and a sliding
 * indicator view, plus one red dot per tab. Dots are restored from SPUtils flags at start, shown
 * by MsgTypeBean events on the main thread, and shown or hidden by the setXxxPoint methods, where
 * hiding also clears the stored flag. initData(Bundle) must inflate and bind the views before the
 * pager is filled. The pager and radio listeners in initListener share mIndicatorPosition to know
 * where the indicator starts each slide.
 */
package com.landario.zuogongjiao.app.module.message;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MsgTypeBean;
import com.landario.zuogongjiao.app.common.adapter.MFragmentPagerAdapter;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.fragment.MessageInfromFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.indicatorView)
    View mIndicatorView;
    @BindView(R.id.custom_radio_group)
    RadioGroup mCustomRadioGroup;
    @BindView(R.id.custom_viewpager)
    ViewPager mCustomViewpager;
    @BindView(R.id.mesage_point_1)
    ImageView mMesagePoint1;
    @BindView(R.id.mesage_point_2)
    ImageView mMesagePoint2;
    @BindView(R.id.mesage_point_3)
    ImageView mMesagePoint3;

    /**
     * Width in pixels of one indicator step: the screen width less 30dp, split across three tabs.
     */
    private int mIndicatorStepDistance;
    private ArrayList<Fragment>  mFragments;
    private FragmentManager mFragmentManager;
    /**
     * Index 0..2 of the tab the indicator rests on; the radio listener reads it as the slide's
     * start point before overwriting it.
     */
    private int mIndicatorPosition;

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView sets the content view and binds the fields, so it has to run before initData(),
        // whose pager setup uses the bound ViewPager.
        initView();
        initData();
    }

    protected void initView() {
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mTvBusTitle.setText("消息");
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // On a 1080 px wide screen where dip2px(30) returns 90, this gives (1080 - 90) / 3 = 330
        // px per step, so tab 2 sits 660 px from tab 0.
        mIndicatorStepDistance = (outMetrics.widthPixels - DisplayUtil.dip2px(context,30))/3;
        // A limit of 3 keeps all three pages alive, so none is torn down when switching tabs.
        mCustomViewpager.setOffscreenPageLimit(3);
        // Dots left from earlier sessions come back from the stored flags, which default to false,
        // so a missing key shows no dot.
        if (SPUtils.getBoolean("NoticePoint", false)) {
            mMesagePoint1.setVisibility(View.VISIBLE);
        }
        if (SPUtils.getBoolean("EvaluatePoint", false)) {
            mMesagePoint2.setVisibility(View.VISIBLE);
        }
        if (SPUtils.getBoolean("SuggestionPoint", false)) {
            mMesagePoint3.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgTypeBeanThread(MsgTypeBean bean) {
        String msgType = bean.getMsgType();
        if (msgType != null) {
            switch (msgType) {
                case "NOTICE":
                    mMesagePoint1.setVisibility(View.VISIBLE);
                    break;
                case "EVALUATION":
                    mMesagePoint2.setVisibility(View.VISIBLE);
                    break;
                case "SUGGESTION":
                    mMesagePoint3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Passing true only shows the dot; passing false hides it and resets the stored NoticePoint
     * flag, so it stays hidden on the next start.
     */
    public void setNoticePoint(boolean b) {
        if (b) {
            mMesagePoint1.setVisibility(View.VISIBLE);
        } else {
            mMesagePoint1.setVisibility(View.GONE);
            SPUtils.putBoolean("NoticePoint", false);
        }
    }

    /**
     * Same pattern as setNoticePoint, for the second dot and the EvaluatePoint flag.
     */
    public void setEvaluatePoint(boolean b) {
        if (b) {
            mMesagePoint2.setVisibility(View.VISIBLE);
        } else {
            mMesagePoint2.setVisibility(View.GONE);
            SPUtils.putBoolean("EvaluatePoint", false);
        }
    }

    /**
     * Same pattern again, for the third dot and the SuggestionPoint flag.
     */
    public void setSuggestionPoint(boolean b) {
        if (b) {
            mMesagePoint3.setVisibility(View.VISIBLE);
        } else {
            mMesagePoint3.setVisibility(View.GONE);
            SPUtils.putBoolean("SuggestionPoint", false);
        }
    }

    protected void initData() {
        initFragment();
        initViewPager();

    }

    private void initFragment() {
        // List order is the page order; the radio ids handled in initListener map to indexes 0, 1
        // and 2 of it.
        mFragments = new ArrayList();
        mFragments.add(new MessageInfromFragment());
        mFragments.add(new MessageEvaluateFragment());
        mFragments.add(new MessageFeedbackFragment());
        mFragmentManager = getSupportFragmentManager();

    }

    private void initViewPager() {
        mCustomViewpager.setAdapter(new MFragmentPagerAdapter(mFragmentManager, mFragments));
    }

    @Override
    protected void initListener() {
        mCustomViewpager.addOnPageChangeListener(new MyOnPageChangeListener());

        mCustomRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                TranslateAnimation animation = null;
                // Each case slides from the current offset (step times old position) to the chosen
                // tab's offset. For example, going from tab 2 to tab 0 with a 330 px step animates
                // from 660 to 0, and only then records the new position.
                switch (i) {
                    case R.id.message_infrom:
                        animation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, 0, 0, 0);
                        mIndicatorPosition = 0;
                        break;

                    case R.id.message_evaluate:
                        animation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, mIndicatorStepDistance, 0, 0);
                        mIndicatorPosition = 1;
                        break;
                    case R.id.message_feedback:
                        animation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, mIndicatorStepDistance * 2, 0, 0);
                        mIndicatorPosition = 2;
                        break;
                }
                // For an id outside the three cases the position is unchanged, the pager stays on
                // its page and no animation runs.
                mCustomViewpager.setCurrentItem(mIndicatorPosition);
                if (animation != null) {
                    animation.setDuration(300);
                    // Fill-after leaves the indicator at its end offset; without it the view would
                    // jump back to its layout position once the animation ends.
                    animation.setFillAfter(true);
                    mIndicatorView.startAnimation(animation);
                }
            }
        });
        // index 为 "2" 时直接打开意见反馈页
        if ("2".equals(getIntent().getStringExtra("index"))){
            mCustomViewpager.setCurrentItem(2);
            // Checking the feedback button also fires the radio listener above, which slides the
            // indicator to tab 2.
            mCustomRadioGroup.check(R.id.message_feedback);
        }else {
            mCustomViewpager.setCurrentItem(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // check() fires the radio group's listener, which animates from the still-old
            // mIndicatorPosition; setting the position only afterwards keeps that start point
            // correct.
            switch (position) {
                case 0:
                    mCustomRadioGroup.check(R.id.message_infrom);
                    break;
                case 1:
                    mCustomRadioGroup.check(R.id.message_evaluate);
                    break;
                case 2:
                    mCustomRadioGroup.check(R.id.message_feedback);
                    break;
            }
            mIndicatorPosition = position;
        }
    }

}
