/*
 * Runs the customer-service screen: a ViewPager of four child pages, a RadioGroup of matching
 * tabs, and an indicator view that slides under the tabs. onCreateView binds the views, measures
 * the indicator step, builds the pages, sets the adapter and adds both listeners, in that order,
 * because the adapter and listeners need the bound views and the page list. Swiping to a page
 * checks the matching radio button, and checking a button moves the pager and animates the
 * indicator. Both listeners share mIndicatorPosition as the current tab index. Header buttons open
 * settings, messages or login, or the phone dialer.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.MFragmentPagerAdapter;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ServerPhone;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.customerservice.SurveyFragment;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.MessageActivity;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.SettingActivity;

import java.util.ArrayList;

/**
 * 客服
 */
public class CustomerServiceFragment extends BaseFragment {

    @BindView(R.id.customer_radio_group)
    RadioGroup mCustomerRadioGroup;
    @BindView(R.id.indicatorView)
    View mIndicatorView;
    @BindView(R.id.customer_viewpager)
    ViewPager mCustomerViewpager;

    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;
    /**
     * Pixels the indicator moves per tab, set once in initView.
     */
    private int mIndicatorStepDistance;
    private boolean isVisible;
    /**
     * Index 0–3 of the selected tab; the radio listener reads it as the start of the slide before
     * overwriting it.
     */
    private int mIndicatorPosition = 0;
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_customer_sercice, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView(inflater, rootView);
        initFragment();

        initViewPager();
        initListener();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no stored user id, the host MainActivity is asked to switch to its travel fragment.
        String UserId = Config.getUserId();
        if (TextUtils.isEmpty(UserId)) {
            ((MainActivity) getActivity()).setTravelFragment();
        }
    }

    private void initView(LayoutInflater inflater, View rootView) {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The width minus 30dp is split into four equal steps; if dip2px returns 90 on a
        // 1080-pixel screen, the step is (1080 - 90) / 4 = 247, because integer division drops the
        // .5.
        mIndicatorStepDistance = (outMetrics.widthPixels - DisplayUtil.dip2px(getActivity(), 30)) / 4;
        // A limit of 4 with four pages keeps every page attached, so switching tabs does not
        // rebuild them.
        mCustomerViewpager.setOffscreenPageLimit(4);
        mCustomerViewpager.setCurrentItem(0);


    }


    private void initFragment() {
        // The list order must match the tab indices 0–3 used by both listeners and by the adapter.
        mFragments = new ArrayList<>();
        mFragments.add(new OrderFragment());
        mFragments.add(new EvaluateFragment());
        mFragments.add(new HelpFragment());
        mFragments.add(new SurveyFragment());
        // The child manager is used because these pages live inside this fragment, not directly in
        // the activity.
        mFragmentManager = getChildFragmentManager();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The order tab is forced only once per set flag, because the flag is cleared right after.
        if (isVisibleToUser && Config.isjumpOrder) {
            mCustomerRadioGroup.check(R.id.customer_rb_order);
            Config.isjumpOrder = false;
        }
    }

    private void initViewPager() {
        mCustomerViewpager.setAdapter(new MFragmentPagerAdapter(mFragmentManager, mFragments));
    }


    private void initListener() {
        mCustomerViewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        mCustomerRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                TranslateAnimation anim = null;
                // Each case slides from the old offset to the new one; going from help (2) to
                // evaluate with a 247 step animates x from 494 to 247.
                switch (i) {
                    case R.id.customer_rb_order:
                        anim = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, 0, 0, 0);
                        mIndicatorPosition = 0;
                        break;
                    case R.id.customer_rb_evaluate:
                        anim = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, mIndicatorStepDistance, 0, 0);
                        mIndicatorPosition = 1;
                        break;
                    case R.id.customer_rb_help:
                        anim = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, mIndicatorStepDistance * 2, 0, 0);
                        mIndicatorPosition = 2;
                        break;
                    case R.id.customer_rb_survey:
                        anim = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, mIndicatorStepDistance * 3, 0, 0);
                        mIndicatorPosition = 3;
                        break;
                }
                // When this runs from onPageSelected, the pager is already on this item, so the
                // call changes nothing.
                mCustomerViewpager.setCurrentItem(mIndicatorPosition);
                if (anim != null) {
                    anim.setDuration(300);
                    // fillAfter keeps the indicator drawn where the slide ended, since the view
                    // itself never moves; the next slide starts from step * mIndicatorPosition to
                    // match.
                    anim.setFillAfter(true);
                    mIndicatorView.startAnimation(anim);
                }

            }

        });
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    // RadioGroup.check calls the checked listener only when the id changes, and
                    // that listener animates and updates mIndicatorPosition.
                    mCustomerRadioGroup.check(R.id.customer_rb_order);
                    break;
                case 1:
                    mCustomerRadioGroup.check(R.id.customer_rb_evaluate);
                    break;
                case 2:
                    mCustomerRadioGroup.check(R.id.customer_rb_help);
                    break;
                case 3:
                    mCustomerRadioGroup.check(R.id.customer_rb_survey);
                    break;
            }
            // This keeps the index in step even when check did not fire the listener because the
            // button was already checked.
            mIndicatorPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @OnClick({R.id.travel_re_account, R.id.travel_re_message, R.id.travel_re_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.travel_re_account:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                if (intent != null) {
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
                break;
            case R.id.travel_re_message:
                // Messages need a user id; without one the login screen opens instead.
                String UserId = Config.getUserId();
                if (!TextUtils.isEmpty(UserId)) {
                    intent = new Intent(getContext(), MessageActivity.class);
                    {
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                    // The stored "NoticePoint" flag is cleared once the message screen has been
                    // started.
                    SPUtils.putBoolean("NoticePoint", false);

                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.travel_re_phone:
                try {
                    String phone = ServerPhone.getServerPhone(getActivity());
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                    // placed and no call permission is needed.
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent1.setData(data);
                    startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView; the fragment may outlive its views.
        unbinder.unbind();
    }
}
