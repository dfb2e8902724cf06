/*
 * Lets the user pick a start point or a destination, either from stored history or from AMap
 * keyword POI search results, and then hands the choice back or onward. The int extra "falg" sets
 * the mode: 0 for start point and 1 for destination. initView reads it along with any start
 * coordinates, and initListener wires the list click handlers only for those two modes. Typing
 * hides the history list, shows the search list and fires an asynchronous POI query whose results
 * are copied into the datas list behind AddressAdapter. Picking a search result also stores it
 * through CityNameDao so it shows up in history. Start picks return name, lng and lat as result
 * extras; destination picks either return them the same way for the pack-bus flow or open a line
 * or transfer list with both endpoints.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.discovery.custom.CustomBusLineListActivity;
import com.landario.zuogongjiao.app.adapter.AddressAdapter;
import com.landario.zuogongjiao.app.adapter.HistoreAddressAdapter;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.bean.CityNameBean;
import com.landario.zuogongjiao.app.db.dao.CityNameDao;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc   : 搜索定位Activity
 */

public class SelectCityActivity extends BaseActivity{


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_list)
    ListView mSearchList;
    @BindView(R.id.search_lin_histore)
    LinearLayout mSearchLinHistore;
    @BindView(R.id.search_history_list)
    ListView mSearchHistoryList;
    @BindView(R.id.select_iv_delete)
    ImageView mSelectIvDelete;
    @BindView(R.id.select_lin_mylocation)
    LinearLayout mSelectLinMylocation;
    /**
     * Replaced on every search; the result callback compares against this field so only the newest
     * query's response is applied.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiResult poiResult; // poi返回的结果
    /**
     * Reset to 0 by each search and never advanced here, so only the first page of results is
     * fetched.
     */
    private int currentPage = 0;//当前页面，从0开始计数
    private AddressAdapter adapter; //模糊查询定位adapter
    private HistoreAddressAdapter mHistoreAddressAdapter;//历史定位的数据适配器
    /**
     * Shared with AddressAdapter and refilled in place by the POI callback. Each map holds string
     * values under "name", "address", "lng" and "lat".
     */
    ArrayList<HashMap<String, String>> datas = new ArrayList<>();
    private List<CityNameBean> mHistoredatas;
    private CityNameDao mCityNameDao;
    /**
     * Mode from the "falg" extra: 0 selects a start point, 1 a destination, and -1 (the default
     * when the extra is absent) skips the rest of setup.
     */
    private int mFalg = -1;
    /**
     * Start point passed in for destination mode and forwarded unchanged to the next screen. It
     * stays "" unless the destination mode reads it from the intent, where an absent extra yields
     * null.
     */
    private String mStartLng = "";
    private String mStartLat = "";
    private String mStartAddress = "";
    private boolean mIsCustom = false;
    private boolean mIsPackBusApply = false;
    /**
     * Fine and coarse location, requested together under request code 100.
     */
    static String[] permissionList =  new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * 权限请求不被允许回调授权失败
     */
    @PermissionNo(100)
    private void getLocationNo() {

    }
    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind so the @BindView fields can be found.
        setContentView(R.layout.activity_select_city);

        ButterKnife.bind(this);
        findViewById(R.id.module_search_block).setVisibility(View.GONE); // the module/bus screen's block of the shared layout


        //获取筛选标记，获取起终点信息
        Intent intent = getIntent();
        // The key is spelled "falg", so callers must use that exact spelling.
        mFalg = intent.getIntExtra("falg",-1);
        mIsCustom = intent.getBooleanExtra("isCustom", false);

        //终点
        if(mFalg==1){
            // In the pack-bus flow the pick is returned as a result, so no start point is needed
            // and the start fields keep "".
            mIsPackBusApply = intent.getBooleanExtra("isPackBusApply",false);
            if(!mIsPackBusApply){
                //起点信息
                mStartLng = intent.getStringExtra("StartLng");
                mStartLat = intent.getStringExtra("StartLat");
                mStartAddress = intent.getStringExtra("StartAddress");
            }
            etSearch.setHint(R.string.where_to_go);
            mSelectLinMylocation.setVisibility(View.GONE);
        }
        //起点
        else if(mFalg==0){
            etSearch.setHint(R.string.from_text);
            mSelectLinMylocation.setVisibility(View.VISIBLE);
        }
        else if(mFalg==-1){
            // With no mode, the DAO, the search adapter and the history list are never set up.
            return;
        }
        // Built only for modes 0 and 1 (and other values), since -1 returned above.
        mCityNameDao = new CityNameDao(context);
        mSearchLinHistore.setVisibility(View.VISIBLE);
        // The screen starts on history; onTextChanged swaps the two lists as the text becomes
        // empty or non-empty.
        mSearchList.setVisibility(View.GONE);
        //输入框定位城市的名称
        adapter = new AddressAdapter(getApplicationContext(), datas);
        mSearchList.setAdapter (adapter);
        //刷新历史记录
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just on first launch, so the permission prompt can reappear
        // after the user returns.
        requestLocationPermission();
    }

    @Override
    protected void initListener() {
        super.initListener();

        //清除所有历史记录
        mSelectIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // removeAll on the list itself empties it, leaving the adapter's list empty before
                // the notify. The stored rows are deleted below either way.
                if(mHistoredatas!=null&&mHistoredatas.size()>0){
                    mHistoredatas.removeAll(mHistoredatas);
                    mHistoreAddressAdapter.notifyDataSetChanged();

                }
                mCityNameDao.deleteAllCity();

            }
        });

        //模糊查询监听事件
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any character, including a space, counts as input here, while the query uses the
                // trimmed text.
                if(charSequence.length()>0){
                    mSearchLinHistore.setVisibility(View.GONE);
                    mSearchList.setVisibility(View.VISIBLE);
                    doSearchQuery(etSearch.getText().toString().trim());
                }else{

                    mSearchList.setVisibility(View.GONE);
                    mSearchLinHistore.setVisibility(View.VISIBLE);
                    // Reloads history from the database so picks saved during this visit show up
                    // when the box is cleared.
                    refreshData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //如果是出发点
        if(mFalg==0){
            //选择我的位置
            mSelectLinMylocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends a fixed label with empty coordinates, leaving the caller to resolve
                    // the current position itself.
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "我的位置");
                    bundle.putString("lng", "");
                    bundle.putString("lat", "");
                    if(mIsCustom){
                        // The result intent is the incoming intent with name, lng and lat added,
                        // so the caller also gets back its own extras. mIsCustom selects
                        // RESULT_OK; otherwise RESULT_CANCELED still carries the data.
                        setResult(RESULT_OK, getIntent().putExtras(bundle));

                    }else{
                        setResult(RESULT_CANCELED, getIntent().putExtras(bundle));
                    }
                    finish();
                }
            });


            //当点击查找历史记录选中条目数据
            mSearchHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    //获取填充数据，把历史的地址传回上一界面
                    CityNameBean item = (CityNameBean) adapterView.getItemAtPosition(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", item.getName());
                    bundle.putString("lng", item.getLng());
                    bundle.putString("lat", item.getLat());
                    if(mIsCustom){
                        setResult(RESULT_OK, getIntent().putExtras(bundle));

                    }else{
                        setResult(RESULT_CANCELED, getIntent().putExtras(bundle));
                    }
                    finish();
                }
            });

            //模糊查询的item条目
            mSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each item is one of the maps built in doSearchQuery's callback, so these
                    // keys always exist, although lng and lat are text.
                    HashMap<String, String> item = (HashMap<String, String>) parent.getItemAtPosition(position);

                    CityNameBean city =new CityNameBean();
                    city.setName(item.get("name"));
                    city.setLng(item.get("lng"));
                    city.setLat(item.get("lat"));
                    // Saved before returning, so this pick heads the history the next time the
                    // screen opens.
                    mCityNameDao.addCity(city);

                    Bundle bundle = new Bundle();
                    bundle.putString("name", item.get("name"));
                    bundle.putString("lng", item.get("lng"));
                    bundle.putString("lat", item.get("lat"));
                    if(mIsCustom){
                        setResult(RESULT_OK, getIntent().putExtras(bundle));

                    }else{
                        setResult(RESULT_CANCELED, getIntent().putExtras(bundle));
                    }
                    finish();

                }
            });

        }else if(mFalg==1){
            //历史搜索记录点击
            mSearchHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    CityNameBean item = (CityNameBean) adapterView.getItemAtPosition(position);
                    // Pack-bus destination picks go back to the caller with RESULT_CANCELED plus
                    // extras, the same as a non-custom start pick.
                    if(mIsPackBusApply){

                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        bundle.putString("lng", item.getLng());
                        bundle.putString("lat", item.getLat());
                        setResult(RESULT_CANCELED, getIntent().putExtras(bundle));
                        finish();
                    }else{
                        Intent intent = null;
                        if(mIsCustom){
                            // Custom mode opens the custom bus line list, and otherwise the
                            // transfer list. Both get the same six Start and End extras.
                            intent = new Intent(SelectCityActivity.this, CustomBusLineListActivity.class);


                        }else{
                            intent = new Intent(SelectCityActivity.this, TransferListActivity.class);
                        }
                        intent.putExtra("StartLng",mStartLng);
                        intent.putExtra("StartLat",mStartLat);
                        intent.putExtra("StartAddress",mStartAddress);
                        intent.putExtra("EndLat",item.getLat());
                        intent.putExtra("EndLng",item.getLng());
                        intent.putExtra("EndAddress",item.getName());
                        if (intent != null) {
                            startActivity(intent);
                            // Finishing means that pressing back on the next screen skips this
                            // picker.
                            finish();
                        }
                    }

                }
            });

            mSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HashMap<String, String> item = (HashMap<String, String>) parent.getItemAtPosition(position);

                    CityNameBean city =new CityNameBean();
                    city.setName(item.get("name"));
                    city.setLng(item.get("lng"));
                    city.setLat(item.get("lat"));
                    // Unlike a history tap, a search pick is stored in history before being used.
                    mCityNameDao.addCity(city);
                    if(mIsPackBusApply){
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.get("name"));
                        bundle.putString("lng", item.get("lng"));
                        bundle.putString("lat", item.get("lat"));
                        setResult(RESULT_CANCELED, getIntent().putExtras(bundle));
                        finish();

                    }else{
                        Intent intent = null;
                        if(mIsCustom){
                            intent = new Intent(SelectCityActivity.this, CustomBusLineListActivity.class);


                        }else{
                            intent = new Intent(SelectCityActivity.this, TransferListActivity.class);
                        }
                        intent.putExtra("StartLng",mStartLng);
                        intent.putExtra("StartLat",mStartLat);
                        intent.putExtra("StartAddress",mStartAddress);
                        intent.putExtra("EndLat",item.get("lat"));
                        intent.putExtra("EndLng",item.get("lng"));
                        intent.putExtra("EndAddress",item.get("name"));
                        if (intent != null) {
                            startActivity(intent);
                            finish();
                        }
                    }

                }
            });

        }


    }

    /**
     * @Description 请求定位权限
     */
    private void requestLocationPermission() {
        // The request code ties the result to the @PermissionYes(100) and @PermissionNo(100)
        // handlers on this object. rationaleListener runs when the user has already refused once.
        AndPermission.with(this)
                .requestCode(100)
                .permission(permissionList)
                .rationale(rationaleListener)
                .callback(this)
                .send();

    }

    /**
     * 权限请求被允许回调授权成功
     */
    @PermissionYes(100)
    private void getLocationYes() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // AndPermission 1.1.2 asks in its own PermissionActivity and calls the handlers annotated
        // with 100 on the callback(this) object.
    }

    /**
     * 定位权限被拒绝过时的提示回调
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // resume() asks for the permission again and cancel() ends the request. Each button
            // first closes the dialog.
            new AlertDialog.Builder(SelectCityActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过定位权限，请把定位权限赐给我吧！")
                    .setPositiveButton("好，给你", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            //重新请求
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("我拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            //关闭权限请求
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    };

    /**
     * 刷新历史记录数
     */
    private void refreshData() {

        //数据库查询历史记录
        List<CityNameBean> cities = mCityNameDao.selectCitiesDesc(10);
        //历史搜索记录
        if (mHistoreAddressAdapter == null) {
            // The adapter is created once; later calls refill its list and notify it.
            mHistoredatas = cities;
            mHistoreAddressAdapter = new HistoreAddressAdapter(getApplicationContext(), mHistoredatas);
            mSearchHistoryList.setAdapter(mHistoreAddressAdapter);
        } else {
            // Refills the same list object the adapter was built from, rather than assigning a new
            // one to the field, then notifies it.
            mHistoredatas.clear();
            mHistoredatas.addAll(cities);
            mHistoreAddressAdapter.notifyDataSetChanged();
        }
    }


    /**
     * @param keyWord 关键字
     * @Description 检索查询
     */
    protected void doSearchQuery(String keyWord) {
        currentPage = 0;
        // The area comes from the "cityname" preference, with a "" fallback when it is missing.
        query = new PoiSearch.Query(keyWord, "", SPUtils.getString("cityname",""));// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）

        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Only code 1000 is handled; any other code leaves the current list as it is.
                if (rCode == 1000) {
                    if (result != null && result.getQuery() != null) {// 搜索poi的结果
                        // Responses to earlier keystrokes are dropped because query has since been
                        // replaced by a newer object.
                        if (result.getQuery().equals(query)) {// 是否是同一条
                            poiResult = result;
                            List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                            // An empty or null page leaves the previous results in datas, so the
                            // list keeps showing them.
                            if (poiItems != null && poiItems.size() > 0) {
                                int inputsize = poiItems.size(); //获取返回来的长度

                                //先把datas里面存放的数据清除
                                datas.clear();
                                //循环把数据添加到datas
                                for (int i = 0; i < inputsize; i++) {
                                    HashMap<String, String> item = new HashMap<String, String>();
                                    item.put("name", poiItems.get(i).getTitle());
                                    // Appending "" turns a null snippet into text and turns the
                                    // double coordinates below into strings.
                                    item.put("address", poiItems.get(i).getSnippet()+"");
                                    item.put("lng", poiItems.get(i).getLatLonPoint().getLongitude()+"");
                                    item.put("lat", poiItems.get(i).getLatLonPoint().getLatitude()+"");
                                    datas.add(item);
                                }
                                //刷新模糊查询适配器
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });
        // Results arrive later through onPoiSearched, so datas changes only after this method
        // returns.
        poiSearch.searchPOIAsyn();// 异步poi查询
    }

    @OnClick({R.id.back_btn, R.id.et_search})
    public void onClick(View view) {
        // The et_search case does nothing; a tap on the box is only consumed. Typing is handled by
        // the TextWatcher.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.et_search:
                break;
        }
    }
}
