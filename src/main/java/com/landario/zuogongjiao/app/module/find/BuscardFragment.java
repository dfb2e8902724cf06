/*
 * Shows the virtual card's number, introduction, balance and picture from the VirtualCardBean
 * posted on EventBus. Its two buttons either open the recharge screen with the last card number or
 * switch the host pager to its second page. The host can be BusCardPrepaidActicity or a parent
 * ByBusFragment. The fragment registers with EventBus when its view is created and unregisters in
 * onDestroy, so it keeps receiving events between view teardown and destruction.
 */
package com.landario.zuogongjiao.app.module.find;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.VirtualCardBean;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.bus.regularbus.fragment.ByBusFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuscardFragment extends BaseFragment {

    @BindView(R.id.bus_card_card_icon)
    ImageView mBusCardCardIcon;
    @BindView(R.id.bus_card_cardno)
    TextView mBusCardCardno;
    @BindView(R.id.bus_card_balance)
    TextView mBusCardBalance;
    @BindView(R.id.bus_card_cardintroduction)
    TextView mBusCardCardintroduction;
    /**
     * Starts empty, so recharge passes "" until the first bean with an account arrives. It is
     * updated even while the view is gone.
     */
    private String mCardNo = "";
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bus_card, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The view can be created several times for one fragment instance, so registration is
        // guarded against registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }


    @OnClick({R.id.buscard_recharge, R.id.buscard_employ})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buscard_recharge:
                // The recharge screen takes the current card number as the "cardNo" extra and
                // slides in from the bottom.
                Intent intent = new Intent(getActivity(), SelectRechargeMoneyActivity.class);
                intent.putExtra("cardNo", mCardNo);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_bottom_in,0);
                break;
            case R.id.buscard_employ:
                FragmentActivity hostActivity = getActivity();
                // The same fragment is hosted in two places, so the page switch is routed to
                // whichever pager owns it. Other hosts do nothing.
                if (hostActivity instanceof BusCardPrepaidActicity)
                {
                    BusCardPrepaidActicity activity = (BusCardPrepaidActicity) getActivity();
                    activity.serFragmentItem(1);
                }else
                {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof ByBusFragment)
                    {
                        ByBusFragment fragment= (ByBusFragment) parentFragment;
                        fragment.serFragmentItem(1);
                    }
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VirtualCardBean virtualCardBean) {
        // Beans without an account, such as the error beans posted on failures, leave the display
        // unchanged.
        VirtualCardBean.Obj.VirtualCardAccount virtualCardAccount = virtualCardBean.obj.virtualCardAccount;
        if (virtualCardAccount != null) {
            mCardNo = virtualCardAccount.cardNo;
            // Views are nulled by unbind in onDestroyView. Events arriving after that only update
            // mCardNo.
            if (mBusCardCardno == null) {
                return;
            }
            mBusCardCardno.setText(mCardNo);
            mBusCardCardintroduction.setText(virtualCardAccount.cardIntroduction);
            // The balance string is formatted through DecimalUtils.getDouble and shown after a ￥
            // sign.
            mBusCardBalance.setText("￥" + DecimalUtils.getDouble(virtualCardAccount.balance));
            // DATA caching keeps the downloaded source on disk, and the cross-fade softens the
            // swap when the picture changes.
            Glide.with(getActivity()).load(virtualCardAccount.pics)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(mBusCardCardIcon);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The event handler checks for that before touching them.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
