/*
 * Shows one bus line as either a details fragment or a map fragment in the fragment_container of
 * the activity_nearsite layout, switched by map_btn. initView reads the line's identifiers from
 * intent extras and sets the title to the route name. Car positions, stations and the map path sit
 * in fields that only the public setters fill, and the getters hand them back, so these accessors
 * are where that data is exchanged. initView also obtains the FragmentManager, so it must run
 * before initData.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.bean.LineDetailsBean;
import com.landario.zuogongjiao.app.fragment.LineDetailsFragment;
import com.landario.zuogongjiao.app.fragment.LineMapFragment;

import java.util.List;

/**
 * 线路详情
 */

public class BusRouteInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in initView; null before that call.
     */
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.map_btn)
    ImageView mapBtn;
    private Fragment mLineDetailsFragment; // 线路详情
    private Fragment mLineMapFragment; // 线路地图
    private FragmentManager mFragmentManager;

    private String mRouteId;
    private String mRouteName;
    private String mDirection;
    private String mStationId;
    /**
     * This field and the two below start null and change only through their setters, so a getter
     * called before the matching setter returns null.
     */
    private List<LineDetailsBean.LineDetailsDataBean.LineDetailsCarlist> mCarList; // 车辆位置
    private List<LineDetailsBean.LineDetailsDataBean.LineDetailsStations> mStationArray; // 站点
    private LineDetailsBean.LineDetailsDataBean.LineDetailsMapPath mMapPath;

    /**
     * 0 while the details fragment is visible, 1 while the map is; each tap on map_btn flips it.
     */
    private int falg = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_nearsite);
        // Must follow setContentView, since the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        mapBtn.setVisibility(View.VISIBLE);
        tvBusTitle.setText("332路");
        Intent intent = getIntent();
        // getStringExtra returns null for any extra the caller did not put; that null is what the
        // getters below return.
        mRouteId = intent.getStringExtra("routeId");
        mRouteName = intent.getStringExtra("routeName");
        mDirection = intent.getStringExtra("direction");
        mStationId = intent.getStringExtra("stationId");
        // The title that ends up shown is the routeName extra.
        tvBusTitle.setText(mRouteName);
    }


    /**
     * 车辆信息
     */
    public List<LineDetailsBean.LineDetailsDataBean.LineDetailsCarlist> getCarList() {
        // Returns the stored reference itself, so changes made through it are seen by every later
        // caller.
        return this.mCarList;
    }

    public void setCarList(List<LineDetailsBean.LineDetailsDataBean.LineDetailsCarlist> mCarList) {
        this.mCarList = mCarList;
    }

    /**
     * 车辆站点信息
     */
    public List<LineDetailsBean.LineDetailsDataBean.LineDetailsStations> getStationArray() {
        return this.mStationArray;
    }

    public void setStationArray(List<LineDetailsBean.LineDetailsDataBean.LineDetailsStations> mStationArray) {
        this.mStationArray = mStationArray;
    }

    /**
     * 线路地图信息
     */
    public LineDetailsBean.LineDetailsDataBean.LineDetailsMapPath getMapPath() {
        return this.mMapPath;
    }

    public void setMapPath(LineDetailsBean.LineDetailsDataBean.LineDetailsMapPath mMapPath) {
        this.mMapPath = mMapPath;
    }

    /**
     * 线路信息
     */
    public String getRouteId() {
        return mRouteId;
    }

    public String getRouteName() {
        return mRouteName;
    }

    public String getDirection() {
        return mDirection;
    }

    public String getStationId() {
        return this.mStationId;
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses mFragmentManager from initView; calling this first would fail on a null manager.
        setDefaultFragment();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mapBtn.setOnClickListener(this);
    }

    /**
     * 设置默认显示的 fragment(LineDetailsFragment)
     */
    private void setDefaultFragment() {
        // Resetting the icon here lets onClick reuse this method when switching back from the map.
        mapBtn.setImageResource(R.drawable.map); // 显示地图按钮

        //2，开启一个Fragment事务
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        // Reuses a fragment restored under this tag after recreation instead of adding a second
        // one to the container.
        mLineDetailsFragment = mFragmentManager.findFragmentByTag("LineDetailsFragment");
        if (mLineDetailsFragment == null) {
            mLineDetailsFragment = new LineDetailsFragment();
        }
        if (mLineDetailsFragment.isAdded()) {
            fragmentTransaction.show(mLineDetailsFragment);
        } else {
            fragmentTransaction.add(R.id.fragment_container, mLineDetailsFragment, "LineDetailsFragment");
        }

        // Null before the first map tap, so there is nothing to hide until then.
        if (mLineMapFragment != null && mLineMapFragment.isAdded()) {
            fragmentTransaction.hide(mLineMapFragment);
        }

        // Does not throw after state has been saved, at the risk of this change being lost on
        // restore.
        fragmentTransaction.commitAllowingStateLoss();
        // Executes at once so isAdded() is current on the next tap.
        mFragmentManager.executePendingTransactions();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.map_btn:
                if (falg == 0) {
                    mapBtn.setImageResource(R.drawable.lb);
                    //2，开启一个Fragment事务
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

                    // Same lookup-or-create step for the map fragment, keyed by the tag used when
                    // adding it.
                    mLineMapFragment = mFragmentManager.findFragmentByTag("LineMapFragment");
                    if (mLineMapFragment == null) {
                        mLineMapFragment = new LineMapFragment();
                    }
                    if (mLineMapFragment.isAdded()) {
                        fragmentTransaction.show(mLineMapFragment);
                    } else {
                        fragmentTransaction.add(R.id.fragment_container, mLineMapFragment, "LineMapFragment");
                    }

                    if (mLineDetailsFragment != null && mLineDetailsFragment.isAdded()) {
                        fragmentTransaction.hide(mLineDetailsFragment);
                    }

                    fragmentTransaction.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                    // Set only after the map transaction has run.
                    falg = 1;
                } else {
                    // setDefaultFragment shows details, hides the map and restores the map icon.
                    setDefaultFragment();
                    falg = 0;
                }
                break;
        }
    }
}
