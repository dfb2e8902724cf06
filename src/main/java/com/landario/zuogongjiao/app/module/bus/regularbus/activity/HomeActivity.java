package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.os.Bundle;

/**
 * The home of the "home_type" 1 style (chosen per city, see LocationActivity): the travel home
 * that HomeFragmentActivity shows as its type 1, unless the intent names another type.
 */
public class HomeActivity extends HomeFragmentActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("type")) {
            getIntent().putExtra("type", 1);
        }
        super.initData(savedInstanceState);
    }
}
