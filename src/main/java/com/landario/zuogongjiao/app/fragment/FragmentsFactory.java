package com.landario.zuogongjiao.app.fragment;

import com.landario.zuogongjiao.app.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment factory of the oldest main screen (activity.MainActivity): 0 travel, 1 collection,
 * 2 discovery, 3 mine, one cached instance per position. (factory.FragmentsFactory is the later
 * module/ screens' factory, whose positions name other fragments.)
 */
public class FragmentsFactory {

    private static Map<Integer, BaseFragment> mCacheFragmentMap = new HashMap<>();

    public static BaseFragment createFragement(int position) {
        BaseFragment fragment = mCacheFragmentMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new TravelFragment();
                    break;
                case 1:
                    fragment = new CollectionFragment();
                    break;
                case 2:
                    fragment = new DiscoveryFragment();
                    break;
                case 3:
                    fragment = new MineFragment();
                    break;
            }
            if (fragment != null) {
                mCacheFragmentMap.put(position, fragment);
            }
        }
        return fragment;
    }
}
