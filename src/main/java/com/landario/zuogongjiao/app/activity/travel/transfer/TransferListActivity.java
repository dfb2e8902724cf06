/*
 * Shows bus transfer plans between two points passed in the launching Intent, and lets the user
 * switch between recommended, least-walking and least-transfer ordering. initView reads the
 * coordinates and addresses and calls busRoute, which starts an asynchronous AMap bus query. The
 * answer arrives in onBusRouteSearched, which either fills the list through TransferPlanAdapter or
 * shows the no-result panel. The options popup re-runs busRoute with another mode code and
 * retitles the page, and tapping a row opens TransferDetailsActivity with the whole path list and
 * the row position.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.adapter.TransferPlanAdapter;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.UnitUtil;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 公交页面
 */
public class TransferListActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.map_btn)
    ImageView mMapBtn;
    @BindView(R.id.transfer_list)
    ListView mTransferList;
    @BindView(R.id.transfer_mylocation)
    TextView mTransferMylocation;
    @BindView(R.id.transfer_tolocation)
    TextView mTransferTolocation;
    @BindView(R.id.transfer_no)
    LinearLayout mTransferNo;
    @BindView(R.id.transfer_location)
    LinearLayout mTransferLocation;

    /**
     * Paths from the latest non-empty bus result, replaced on each one; the details page receives
     * the whole list and uses the tapped row index to pick from it.
     */
    private List<BusPath> mPaths;

    /**
     * Coordinates are decimal strings from the Intent, parsed in busRoute; getStringExtra yields
     * null for an absent extra, replacing these empty defaults.
     */
    private String mStartLng = "";
    private String mStartLat = "";
    private String mEndLat = "";
    private String mEndLng = "";
    private String mStartAddress = "";
    private String mEndAddress = "";

    /**
     * Scratch buffers reused on every popup click to hold the button's on-screen position.
     */
    private Rect mRect = new Rect();
    private final int[] mLocation = new int[2];

    @Override
    protected void initView() {
        setContentView(R.layout.activity_transfer_list);
        Intent intent = getIntent();
        mStartLng = intent.getStringExtra("StartLng");
        mStartLat = intent.getStringExtra("StartLat");
        mStartAddress = intent.getStringExtra("StartAddress");
        mEndLat = intent.getStringExtra("EndLat");
        mEndLng = intent.getStringExtra("EndLng");
        mEndAddress = intent.getStringExtra("EndAddress");
        // 注册控件
        ButterKnife.bind(this);
        mTransferMylocation.setText(mStartAddress);
        mTransferTolocation.setText(mEndAddress);
        mMapBtn.setVisibility(View.VISIBLE);
        mMapBtn.setImageResource(R.drawable.options);

        // The first search uses the recommended mode to match the title set next; the list is
        // filled later, in onBusRouteSearched.
        busRoute("LCZD");
        mTvBusTitle.setText(R.string.transfer_recommend);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mMapBtn.setOnClickListener(new View.OnClickListener() {
            // Holds the popup built by the current click so the option listeners below can dismiss
            // it; each click creates a fresh one.
            private PopupWindow mPopupWindow;

            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_plan, null);
                mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.update();
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

                // 获取view在屏幕的位置
                v.getLocationOnScreen(mLocation);
                // 获取view的宽和高
                mRect.set(mLocation[0], mLocation[1], mLocation[0] + v.getWidth(), mLocation[1] + v.getHeight());
                // x is 80 dp left of the screen's right edge and y is the button's bottom edge, so
                // the popup hangs below the button; if 80 dp converts to 240 px on a 1080 px wide
                // screen, x is 840.
                mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, UnitUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 80), mRect.bottom);

                TextView recommend = (TextView) view.findViewById(R.id.plan_tv_recommend);
                TextView lesswolk = (TextView) view.findViewById(R.id.plan_tv_lesswolk);
                TextView lesschange = (TextView) view.findViewById(R.id.plan_tv_lesschange);
                // Each option dismisses the popup, re-runs the search with its own mode code and
                // sets the matching title; the old list stays until the new result arrives.
                recommend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPopupWindow.dismiss();
                        busRoute("LCZD");
                        mTvBusTitle.setText(R.string.transfer_recommend);
                    }
                });
                lesswolk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPopupWindow.dismiss();
                        busRoute("SBX");
                        mTvBusTitle.setText(R.string.transfer_leet_wolk);
                    }
                });
                lesschange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPopupWindow.dismiss();
                        busRoute("SHC");
                        mTvBusTitle.setText(R.string.transfer_leet_change);
                    }
                });
            }
        });


        mTransferList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The details page gets all paths plus the tapped position rather than one path;
                // the list is cast to Serializable for putExtra.
                Intent it = new Intent(TransferListActivity.this, TransferDetailsActivity.class);
                it.putExtra("startAddress", mStartAddress);
                it.putExtra("endAddress", mEndAddress);
                it.putExtra("selectNum", position);
                it.putExtra("paths", (Serializable) mPaths);
                startActivity(it);
            }
        });
    }

    /**
     * Maps a mode code to a bus query: SHC sends mode 2, SBX mode 3 and LCZD mode 0, with the city
     * read from SPUtils under "cityname" (default "0"). Any other code, or any empty coordinate
     * string, starts no search and leaves the screen as it is.
     */
    public void busRoute(final String type) {
        RouteSearch routeSerch = new RouteSearch(TransferListActivity.this);
        routeSerch.setRouteSearchListener(TransferListActivity.this);

        if (mStartLat != null && mStartLng != null) {
            if (!mStartLat.isEmpty() && !mStartLng.isEmpty() && !mEndLat.isEmpty() && !mEndLng.isEmpty()) {
                // LatLonPoint takes latitude first, so each point is built as (lat, lng); a
                // non-numeric string throws NumberFormatException from Double.valueOf.
                LatLonPoint start_lat = new LatLonPoint(Double.valueOf(mStartLat), Double.valueOf(mStartLng));
                LatLonPoint end_lat = new LatLonPoint(Double.valueOf(mEndLat), Double.valueOf(mEndLng));
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start_lat, end_lat);

                if (type.equals("SHC")) {  // 最少换乘
                    RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo,
                            2, SPUtils.getString("cityname", "0"), 1);
                    routeSerch.calculateBusRouteAsyn(query);
                } else if (type.equals("SBX")) {  // 最少步行
                    RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo,
                            3, SPUtils.getString("cityname", "0"), 1);
                    routeSerch.calculateBusRouteAsyn(query);
                } else if (type.equals("LCZD")) {  //推荐
                    RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo,
                            0, SPUtils.getString("cityname", "0"), 1);
                    routeSerch.calculateBusRouteAsyn(query);
                }
            }
        }
    }

    /**
     * Only bus routes are requested here, so the drive and walk callbacks do nothing.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        System.out.print("busRouteResult==============" + busRouteResult);

        // A null result, a null path list and an empty path list all take the else branch, which
        // shows the no-result panel.
        if (busRouteResult != null && busRouteResult.getPaths() != null && busRouteResult.getPaths().size() > 0) {
            mTransferNo.setVisibility(View.GONE);
            mTransferList.setVisibility(View.VISIBLE);
            mTransferLocation.setVisibility(View.VISIBLE);
            mPaths = busRouteResult.getPaths();
            // 公交耗时时间（单位：秒）
            int timeLength = 10800;
            if (mPaths.get(0).getDuration() > timeLength) {
                mTransferNo.setVisibility(View.VISIBLE);
                mTransferList.setVisibility(View.GONE);
                mTransferLocation.setVisibility(View.GONE);
            } else {
                // A new adapter per result replaces the previous list contents.
                TransferPlanAdapter adapter = new TransferPlanAdapter(getApplicationContext(), mPaths);
                mTransferList.setAdapter(adapter);
            }
        } else {
            mTransferNo.setVisibility(View.VISIBLE);
            mTransferList.setVisibility(View.GONE);
            mTransferLocation.setVisibility(View.GONE);
        }
    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
