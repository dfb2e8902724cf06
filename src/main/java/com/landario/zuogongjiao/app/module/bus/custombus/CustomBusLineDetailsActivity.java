/*
 * Hosts the detail view of one custom bus line: it reads the line id, endpoints, take time and
 * station id from the launch intent, then puts a CustomLineDetailsFragment into the fragment
 * container. Beyond the intent values, it holds mutable line data (car list, station list, map
 * path, current station id, number and direction) behind public setters and getters, so code
 * holding this activity can share that state. initView must run before initData, because
 * setDefaultFragment uses the FragmentManager and the bound map button that initView sets up.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.LineDetailsBean;
import com.landario.zuogongjiao.app.bean.TravelCarBean;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.CustomLineDetailsFragment;

import java.util.List;

public class CustomBusLineDetailsActivity extends BaseActivity {

    private FragmentManager mFragmentManager;
    /**
     * mLineMapFragment is only read in the shown code, in setDefaultFragment, where a null value
     * skips the hide step.
     */
    private Fragment mLineDetailsFragment, mLineMapFragment;

    @BindView(R.id.map_btn)
    ImageView mapBtn;
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;

    /**
     * These line data start null and stay null until a caller uses the matching setter.
     */
    private List<TravelCarBean.ObjBean> mCarList;
    private List<LineDetailsBean.ObjBean.StationBean> mStationArray;
    private String mCustomLineId;
    private String mSourcelocation;
    private String mTargetlocation;
    private String mTaketime;
    private String mStationId;

    private LineDetailsBean.ObjBean.MapPathBean mMapPath;
    private String currentStationId;
    private String currentStationNo;
    private String currentDirection;
    private int falg = 0;

    public String getCurrentDirection() {
        return currentDirection;
    }

    public void setCurrentDirection(String currentDirection) {
        this.currentDirection = currentDirection;
    }

    public String getCurrentStationId() {
        return currentStationId;
    }

    public void setCurrentStationId(String currentStationId) {
        this.currentStationId = currentStationId;
    }

    public String getCurrentStationNo() {
        return currentStationNo;
    }

    public void setCurrentStationNo(String currentStationNo) {
        this.currentStationNo = currentStationNo;
    }

    /**
     * Binds the layout's views before reading extras, because tvBusTitle is used right after. Any
     * missing extra is stored as null.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_nearsite);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        tvBusTitle.setText("公交专线");
        mCustomLineId = intent.getStringExtra("customLineId");
        mSourcelocation = intent.getStringExtra("sourcelocation");
        mTargetlocation = intent.getStringExtra("targetlocation");
        mTaketime = intent.getStringExtra("taketime");
        // CustomBusLineListActivity's launches put no "stationId" extra, so getStationId returns
        // null for them.
        mStationId = intent.getStringExtra("stationId");
    }

    public String getCustomLineId() {
        return mCustomLineId;
    }

    public String getTaketime(){
        return mTaketime;
    }

    public String getTargetlocation(){
        return mTargetlocation;
    }

    public String getSourcelocation(){
        return mSourcelocation;
    }

    @Override
    protected void initData() {
        super.initData();
        setDefaultFragment();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }


    public String getStationId() {
        return mStationId;
    }

    public List<TravelCarBean.ObjBean> getCarList() {
        return mCarList;
    }

    public void setCarList(List<TravelCarBean.ObjBean> mCarList) {
        this.mCarList = mCarList;
    }

    public List<LineDetailsBean.ObjBean.StationBean> getStationArray() {
        return mStationArray;
    }

    public void setStationArray(List<LineDetailsBean.ObjBean.StationBean> mStationArray) {
        this.mStationArray = mStationArray;
    }

    public LineDetailsBean.ObjBean.MapPathBean getMapPath() {
        return mMapPath;
    }

    public void setMapPath(LineDetailsBean.ObjBean.MapPathBean mMapPath) {
        this.mMapPath = mMapPath;
    }

    /**
     * Shows the detail fragment and hides the map fragment in one transaction.
     */
    private void setDefaultFragment() {
        mapBtn.setImageResource(R.drawable.map);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // Looking up by tag reuses a fragment the manager already holds, such as one restored with
        // the activity, instead of adding a second copy to the container.
        mLineDetailsFragment = mFragmentManager.findFragmentByTag("CustomLineDetailsFragment");
        if (mLineDetailsFragment == null) {
            mLineDetailsFragment = new CustomLineDetailsFragment();
        }

        // An already added fragment only needs to be shown, because a fragment can be added to a
        // manager only once.
        if (mLineDetailsFragment.isAdded()) {
            fragmentTransaction.show(mLineDetailsFragment);
        } else {
            fragmentTransaction.add(R.id.fragment_container, mLineDetailsFragment, "CustomLineDetailsFragment");
        }

        if (mLineMapFragment != null && mLineMapFragment.isAdded()) {
            fragmentTransaction.hide(mLineMapFragment);
            mLineMapFragment.setUserVisibleHint(false);
        }
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, and executePendingTransactions runs it at once so the fragment is attached
        // when this method returns.
        fragmentTransaction.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
    }
}
