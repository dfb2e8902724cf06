/*
 * Shows the help tab's layout and makes its help_how_ride entry open HowRideActivity; it is the
 * only entry given a click handler here.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.customerservice.activity.HowRideActivity;

/**
 * The customer-service "帮助" tab: its entries open the help pages (how to ride).
 */
public class HelpFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getView() must already hold the inflated fragment_help layout when initData runs, or
        // this lookup has no view to search.
        getView().findViewById(R.id.help_how_ride).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HowRideActivity.class));
            }
        });
    }
}
