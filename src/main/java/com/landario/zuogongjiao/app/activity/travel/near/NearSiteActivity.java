/*
 * Shows nearby stations in one of two fragments placed in fragment_container: the list by default,
 * or the map, switched by the map_btn toolbar button. falg records which fragment is visible, and
 * the button icon offers the other mode. Each fragment is looked up by tag before one is created,
 * so it is added once and later switches only show or hide it, which keeps its state. initView
 * must run before initData, because setDefaultFragment uses the button that initView finds.
 */
package com.landario.zuogongjiao.app.activity.travel.near;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.fragment.nearfragment.NearListFragment;
import com.landario.zuogongjiao.app.fragment.nearfragment.NearMapFragment;

/**
 * 附近站点页面
 * - 列表显示
 * - 地图显示
 */

public class NearSiteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initData; every transaction in this class is started from it.
     */
    private FragmentManager mFragmentManager;
    /**
     * Null until the first tap on map_btn looks it up or creates it.
     */
    private Fragment nearMapFragment; // 地图显示附近站点
    /**
     * Set by setDefaultFragment and again on each switch back to the list.
     */
    private Fragment nearListFragment;// 列表显示附近站点
    private ImageView mNearsiteIvSelect;
    /**
     * 0 means the list is visible and the button shows the map icon; 1 means the map is visible
     * and the button shows lb. Example: from 0, one tap shows the map and sets 1, and a second tap
     * shows the list and sets 0.
     */
    private int falg = 0;
    private TextView mTvTitle;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_nearsite);
        mNearsiteIvSelect = (ImageView) findViewById(R.id.map_btn);
        mNearsiteIvSelect.setVisibility(View.VISIBLE);
        mTvTitle = (TextView) findViewById(R.id.tv_bus_title);
        mTvTitle.setText("附近站点");
    }

    @Override
    protected void initData() {
        super.initData();
        //1, 获取FragmentManager对象
        mFragmentManager = getSupportFragmentManager();
        // Relies on mNearsiteIvSelect from initView; if initData ran first, setDefaultFragment
        // would dereference null.
        setDefaultFragment();
    }

    /**
     * 设置默认显示的 fragment
     */
    private void setDefaultFragment() {
        mNearsiteIvSelect.setImageResource(R.drawable.map); // 显示地图按钮

        //2，开启一个Fragment事务
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        // Reuses a fragment the FragmentManager restored after the activity was recreated, so a
        // second list fragment is not stacked in the container.
        nearListFragment = mFragmentManager.findFragmentByTag("NearListFragment");
        if (nearListFragment == null) {
            nearListFragment = new NearListFragment();
        }
        // An added fragment is only shown; adding it again under the same container would
        // duplicate it.
        if (nearListFragment.isAdded()) {
            fragmentTransaction.show(nearListFragment);
        } else {
            fragmentTransaction.add(R.id.fragment_container, nearListFragment, "NearListFragment");
        }

        // Hides the map only when this instance already holds it; before the first map tap there
        // is nothing to hide.
        if (nearMapFragment != null && nearMapFragment.isAdded()) {
            fragmentTransaction.hide(nearMapFragment);
        }

        // Unlike commit, this does not throw when state has already been saved, but the change can
        // be lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        // Runs the transaction now, so isAdded() reflects it when the button is tapped next.
        mFragmentManager.executePendingTransactions();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mNearsiteIvSelect.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.map_btn:
                // The list-to-map path; it mirrors setDefaultFragment with the two fragments
                // swapped.
                if (falg == 0) {
                    mNearsiteIvSelect.setImageResource(R.drawable.lb);
                    //2，开启一个Fragment事务
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

                    nearMapFragment = mFragmentManager.findFragmentByTag("NearMapFragment");
                    if (nearMapFragment == null) {
                        nearMapFragment = new NearMapFragment();
                    }
                    if (nearMapFragment.isAdded()) {
                        fragmentTransaction.show(nearMapFragment);
                    } else {
                        fragmentTransaction.add(R.id.fragment_container, nearMapFragment, "NearMapFragment");
                    }

                    if (nearListFragment != null && nearListFragment.isAdded()) {
                        fragmentTransaction.hide(nearListFragment);
                    }

                    fragmentTransaction.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                    // Flipped only after the transaction has executed, so falg matches what is on
                    // screen.
                    falg = 1;
                } else {

                    // Map-to-list path: the same steps as setDefaultFragment, restoring the map
                    // icon and showing the list.
                    mNearsiteIvSelect.setImageResource(R.drawable.map);
                    //2，开启一个Fragment事务
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

                    nearListFragment = mFragmentManager.findFragmentByTag("NearListFragment");
                    if (nearListFragment == null) {
                        nearListFragment = new NearListFragment(); // 找不到时才新建列表 fragment
                    }

                    if (nearListFragment.isAdded()) {
                        fragmentTransaction.show(nearListFragment);
                    } else {
                        fragmentTransaction.add(R.id.fragment_container, nearListFragment, "NearListFragment");
                    }

                    if (nearMapFragment != null && nearMapFragment.isAdded()) {
                        fragmentTransaction.hide(nearMapFragment);
                    }

                    fragmentTransaction.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                    falg = 0;
                }
                break;
        }
    }
}
