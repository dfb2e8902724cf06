/*
 * Hands out one fragment per position code, building it on the first request and returning that
 * same instance on every later one. The cache is a static map shared by all callers while the
 * class stays loaded, so two screens asking for position 0 get the same TravelFragment object.
 */
package com.landario.zuogongjiao.app.factory;

import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomFragment;
import com.landario.zuogongjiao.app.module.bus.regularbus.fragment.ByBusFragment;
import com.landario.zuogongjiao.app.module.bus.regularbus.fragment.TravelFragment;
import com.landario.zuogongjiao.app.module.bus.regularbus.fragment.TravelSimualationFragment;
import com.landario.zuogongjiao.app.module.customerservice.fragment.CustomerServiceFragment;
import com.landario.zuogongjiao.app.module.find.FindFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc   : fragment工厂
 */
public class FragmentsFactory {

    /**
     * Each constant is both a switch label and a cache key, so the values must stay distinct; they
     * skip numbers (0, 3, 4, 6, 7, 8).
     */
    public static final int TravelFragment = 0;
    public static final int BusEvaluateFragment = 3;//客服
    public static final int FindFragment = 4;
    public static final int TravelSimualationFragment = 6;
    public static final int ByBusFragment = 7;//按车乘车
    public static final int CustomFragment = 8;//定制公交
    /**
     * 对fragment实例进行缓存（CacheFragmentMap）
     */
    private static Map<Integer, BaseFragment> mCacheFragmentMap = new HashMap<>();

    public static BaseFragment createFragement(int position) {
        BaseFragment fragment = null;
        // containsKey, not a null check on get, decides the hit, so a null stored earlier is
        // returned as is.
        if (mCacheFragmentMap.containsKey(position)) {
            fragment = mCacheFragmentMap.get(position);
        } else {
            switch (position) {
                case FragmentsFactory.TravelFragment://出行
                    fragment = new TravelFragment();
                    break;
                case FragmentsFactory.BusEvaluateFragment://客服
                    fragment = new CustomerServiceFragment();
                    break;
                case FragmentsFactory.FindFragment://发现
                    fragment = new FindFragment();
                    break;
                case FragmentsFactory.TravelSimualationFragment:
                    fragment = new TravelSimualationFragment();
                    break;
                case FragmentsFactory.ByBusFragment://按车乘车
                    fragment = new ByBusFragment();
                    break;
                case FragmentsFactory.CustomFragment://定制公交
                    fragment = new CustomFragment();
                    break;
            }
            // An unmatched position leaves fragment null, and that null is cached too; position 5,
            // for example, returns null now and on every later call without reaching the switch.
            mCacheFragmentMap.put(position, fragment);
        }
        return fragment;
    }
}
