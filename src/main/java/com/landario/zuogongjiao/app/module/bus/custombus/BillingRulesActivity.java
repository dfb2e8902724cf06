/*
 * Shows the billing rule for one ride: the route, the stations boarded and left at, and the fare,
 * taken from the serialized "bean" extra. If no bean was passed, the text block stays empty.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BuyBusStatusBean;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

/**
 * 计费规则 of one ride: the route, the stations got on and off at and the fare, from the "bean"
 * extra TravelBillActivity passes.
 */
public class BillingRulesActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_bus_title)).setText("计费规则");
        BuyBusStatusBean bean = (BuyBusStatusBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            return;
        }
        // A null or empty price shows 延迟扣款 (charged later) instead of a ￥ amount.
        String price = TextUtils.isEmpty(bean.getPrice()) ? "延迟扣款" : "￥" + bean.getPrice();
        ((TextView) findViewById(R.id.info)).setText("线路：" + bean.getRouteName()
                + "\n上车站点：" + bean.getUpStationName()
                + "\n下车站点：" + bean.getDownStationName()
                + "\n票价：" + price);
    }
}
