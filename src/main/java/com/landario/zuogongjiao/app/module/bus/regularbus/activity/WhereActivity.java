/*
 * Lets the user choose a trip's start and end points and hands them back to the screen that opened
 * it. The start defaults to the address and coordinates passed in. The end comes from
 * SearchActivity or MapSelectPointActivity, and each result arrives through onActivityResult,
 * keyed by request code. Once both endpoints are complete, insertData saves the pair to the
 * LiteOrm history table and jumpIntent returns the six values and finishes. Tapping a saved
 * history row takes the same exit without saving again, and a list footer clears the whole
 * history.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.TransferPlansBean;
import com.landario.zuogongjiao.app.common.adapter.WhereToHistoreAdapter;
import com.landario.zuogongjiao.app.db.LiteOrmManager;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WhereActivity extends BaseActivity {

    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;
    @BindView(R.id.travel_tv_togo)
    TextView mTravelTvTogo;
    @BindView(R.id.where_list)
    ListView mWhereList;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    /**
     * Request codes that onActivityResult uses to tell apart a search result for the start point,
     * one for the end point, and an end point picked on the map (DATA_CODE below).
     */
    private final int START_CODE = 10;
    private final int END_CODE = 20;
    /**
     * The current endpoints. insertData acts only once all six strings are non-empty, and initView
     * replaces the start trio with the launching intent's extras.
     */
    private String mStartAddress = "", mStartLng = "", mStartLat = "";
    private String mEndAddress = "", mEndLng = "", mEndLat = "";
    @BindView(R.id.reverse_btn)
    LinearLayout mReverseBtn;
    private int falg = 0;

    WhereToHistoreAdapter adapter;
    private long mPreClickTime;

    private final int DATA_CODE = 30;//查看地图
    /**
     * Backing list shared with the adapter. loadData refills it in place, so the adapter's
     * reference stays valid.
     */
    ArrayList<TransferPlansBean> datas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_where;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initData();
    }

    public WhereActivity() {
    }

    protected void initView() {
        mIvLocation.setVisibility(View.VISIBLE);
        mIvMap.setVisibility(View.VISIBLE);
        mReverseBtn.setVisibility(View.GONE);
        mTvBusTitle.setText("去哪儿");
        Intent intent = getIntent();
        // The start point defaults to whatever the caller passed. If these extras are absent they
        // are null, so insertData stays idle until the user searches for a start.
        mStartAddress = intent.getStringExtra("address");
        mStartLat = intent.getStringExtra("start_lat");
        mStartLng = intent.getStringExtra("start_lng");
        mTravelTvMylocation.setText("当前位置（" + mStartAddress + "）");
    }

    protected void initData() {
        View foot = LayoutInflater.from(this).inflate(R.layout.where_foot_layout, null);
        adapter = new WhereToHistoreAdapter(context, datas);

        // The footer is added as non-selectable, so item clicks reach only history rows and
        // getItem never returns the footer.
        mWhereList.addFooterView(foot, null, false);
        mWhereList.setAdapter(adapter);
        LinearLayout mLlDel = foot.findViewById(R.id.where_delete);
        mLlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes every saved history pair, then reloads so the now-empty list is hidden.
                LiteOrmManager.getInstance().delete(TransferPlansBean.class);
                loadData();
            }
        });
        loadData();
    }

    // Shows the 20 most recent history entries, newest first
    private void loadData() {
        datas.clear();
        List<TransferPlansBean> temp = LiteOrmManager.getInstance().getQueryAll(TransferPlansBean.class);
        // Walks the query result from its last element backwards, stopping at the first element or
        // after 20 rows. With 25 rows it takes indexes 24 down to 5; with 3 rows it takes 2, 1, 0.
        for (int i = temp.size() - 1, j = 0; i >= 0 && j < 20; j++, i--) {
            datas.add(temp.get(i));
        }
        if (datas != null && datas.size() > 0) {
            adapter.notifyDataSetChanged();
            mWhereList.setVisibility(View.VISIBLE);
        } else {
            // With no rows the adapter is not notified, which does no harm because the whole list,
            // footer included, is hidden.
            mWhereList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mWhereList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Selecting a history row returns its stored pair straight through jumpIntent,
                // without inserting it into history again.
                TransferPlansBean transferPlansBean = (TransferPlansBean) adapterView.getAdapter().getItem(position);
                String slat = transferPlansBean.getStartlat();
                String slng = transferPlansBean.getStartlng();
                String sname = transferPlansBean.getStartname();
                String elat = transferPlansBean.getEndlat();
                String elng = transferPlansBean.getEndlng();
                String ename = transferPlansBean.getEndname();
                jumpIntent(slat, slng, sname, elat, elng, ename);
            }
        });
    }

    @OnClick({R.id.start_location, R.id.end_location, R.id.iv_location, R.id.iv_map})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_location:
                final Intent intentS = new Intent(this, SearchActivity.class);
                intentS.putExtra("type", 3);
                // The current label is passed as siteName so the search screen can start from it.
                // On first use it is the 当前位置（…） text set in initView.
                String siteName = mTravelTvMylocation.getText().toString().trim();
                if (!TextUtils.isEmpty(siteName)) {
                    intentS.putExtra("siteName", siteName);
                }
                startActivityForResult(intentS, START_CODE);
                break;

            case R.id.end_location:
                final Intent intentE = new Intent(this, SearchActivity.class);
                intentE.putExtra("type", 3);
                String siteName2 = mTravelTvTogo.getText().toString().trim();
                if (!TextUtils.isEmpty(siteName2)) {
                    intentE.putExtra("siteName", siteName2);
                }
                startActivityForResult(intentE, END_CODE);

                break;

            case R.id.iv_map:
                // Opens the map picker at the current end point. Before any end has been chosen,
                // these are the empty initial strings.
                Intent intent = new Intent(this, MapSelectPointActivity.class);
                intent.putExtra("lat", mEndLat);
                intent.putExtra("lng", mEndLng);
                intent.putExtra("name", mEndAddress);
                startActivityForResult(intent, DATA_CODE);

                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 0 is handled, and jumpIntent sends this screen's own result with the
        // same code.
        if (resultCode == 0) {
            switch (requestCode) {
                case START_CODE://起点
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // Search results carry the place name under "name", while the map picker
                        // below sends it as "address".
                        mStartAddress = bundle.getString("name");
                        mStartLng = bundle.getString("lng");
                        mStartLat = bundle.getString("lat");
                        mTravelTvMylocation.setText(mStartAddress);
                        insertData();
                    }
                    break;

                case END_CODE://终点
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        mEndAddress = bundle.getString("name");
                        mEndLng = bundle.getString("lng");
                        mEndLat = bundle.getString("lat");
                        mTravelTvTogo.setText(mEndAddress);
                        // Because insertData runs after every pick, the screen finishes as soon as
                        // the second endpoint is filled, for example a start from the caller plus
                        // one end search.
                        insertData();
                    }

                    break;

                case DATA_CODE://终点地图选点

                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        mEndAddress = bundle.getString("address");
                        mEndLat = bundle.getString("lat");
                        mEndLng = bundle.getString("lng");
                        mTravelTvTogo.setText(mEndAddress);
                        insertData();
                    }
                    break;
            }

        }

    }

    /**
     * Saves the complete start/end pair as a new history row and returns it. If any of the six
     * values is empty or null, it returns without doing anything, leaving the screen open so the
     * user can fill in the other endpoint.
     */
    private void insertData() {
        if (TextUtils.isEmpty(mStartLat) || TextUtils.isEmpty(mStartLng) || TextUtils.isEmpty(mStartAddress)) {
            return;
        }
        if (TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng) || TextUtils.isEmpty(mEndAddress)) {
            return;
        }
        TransferPlansBean transferPlansBean = new TransferPlansBean();
        transferPlansBean.setStartlat(mStartLat);
        transferPlansBean.setStartlng(mStartLng);
        transferPlansBean.setStartname(mStartAddress);
        transferPlansBean.setEndlat(mEndLat);
        transferPlansBean.setEndlng(mEndLng);
        transferPlansBean.setEndname(mEndAddress);
        LiteOrmManager.getInstance().insert(transferPlansBean);
        jumpIntent(mStartLat, mStartLng, mStartAddress, mEndLat, mEndLng, mEndAddress);
    }

    private void jumpIntent(String slat, String slng, String sname, String elat, String elng, String ename) {
        Bundle bundle = new Bundle();
        bundle.putString("startLat", slat);
        bundle.putString("startLng", slng);
        bundle.putString("startAddress", sname);
        bundle.putString("endAddress", ename);
        bundle.putString("endLat", elat);
        bundle.putString("endLng", elng);

        // The extras are added to the intent that started this screen, which is then sent back as
        // the result with code 0 before finishing.
        this.setResult(0, getIntent().putExtras(bundle));
        WhereActivity.this.finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler through
        // WhereActivity_ViewBinding.
        ButterKnife.bind(this);
    }

}
