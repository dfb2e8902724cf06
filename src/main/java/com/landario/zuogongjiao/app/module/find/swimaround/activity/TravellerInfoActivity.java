/*
 * Shows the user's saved travellers from a server list, lets the user tick some of them, and
 * returns the ticked ones to the calling screen as a map from id to name. Travellers passed in
 * through the "map" extra start out ticked. Adding or editing a traveller opens
 * AddTravellerActivity, and when it returns with result code 0 the list is fetched again. Deleting
 * a traveller calls the server and removes that row from the local list. The list, the adapter and
 * the selection state live in this activity's fields; initData must create mAdapter before
 * initListener uses it.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.TravellerQueryBean;
import com.landario.zuogongjiao.app.common.adapter.TravellerInfoAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/*
出行人信息
 */
public class TravellerInfoActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is usable only after that call.
     */
    @BindView(R.id.activity_traveller_info_item_list_view)
    RecyclerView listView;

    private TravellerInfoAdapter mAdapter;

    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;

    /**
     * Id-to-name map received from the caller, or null when the extra is absent; it is handed
     * unchanged to the adapter.
     */
    private HashMap<String, String> mMap;

    /**
     * Request codes for AddTravellerActivity; onActivityResult handles both the same way.
     */
    private static final int edit_traveller = 0;
    private static final int add_traveller = 1;

    /**
     * The list handed to the adapter; the fetch and delete callbacks change it and then notify the
     * adapter, so row positions in the adapter follow this list's indexes.
     */
    List<TravellerQueryBean.Obj> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("旅客信息");
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Calls the no-argument overload, which builds the adapter and starts the first fetch.
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_traveller_info;
    }

    /**
     * Builds the adapter with the current, possibly empty, data and an initial selection, then
     * requests the list from the server.
     */
    protected void initData() {
        HashMap<String, Boolean> map = new HashMap<>();
        // Unchecked cast: whatever Serializable was stored under "map" is taken as an id-to-name
        // map.
        mMap = (HashMap<String, String>) getIntent().getSerializableExtra("map");
        if(mMap != null && (mMap.size() > 0)){
            // Turns each id passed in into a ticked entry; for example, an incoming map of "7" to
            // a name becomes "7" to true, so that traveller shows as selected once the list loads.
            for (String key : mMap.keySet()){
                map.put(key, true);
            }
        }
        mAdapter = new TravellerInfoAdapter(context,datas);
        mAdapter.setSparseBooleanArray(map);
        mAdapter.setMap(mMap);
        listView.setAdapter(mAdapter);
        getTravellerList();
    }

    @OnClick({R.id.activity_traveller_info_item_confirm_btn, R.id.activity_traveller_info_add_traveller_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_traveller_info_add_traveller_rl: {
                Intent intent = new Intent(TravellerInfoActivity.this, AddTravellerActivity.class);
                startActivityForResult(intent,add_traveller);
                break;
            }
            // Walks the loaded list rather than the selection map, so ticked ids that are not in
            // the current list are dropped. For example, with ids A, B and C loaded and selections
            // A true, C false and X true, the result holds only A and A's name.
            case R.id.activity_traveller_info_item_confirm_btn: {
                if(mAdapter != null && (datas != null)){
                    HashMap<String, Boolean> map = mAdapter.getSelectedPositions();
                    HashMap<String, String> hashMap = new HashMap<>();
                    for (int i = 0; i < datas.size(); i++) {
                        String id = datas.get(i).id;
                        // The containsKey check is needed because map.get returns null for ids
                        // never touched, and unboxing that null would throw.
                        if(map.containsKey(id) && map.get(id)){
                            TravellerQueryBean.Obj obj = datas.get(i);
                            String name = obj.name;
                            hashMap.put(obj.id, name);
                        }
                    }
                    if(hashMap.size() > 0){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", hashMap);
                        // Returns result code 0, the same value as Activity.RESULT_CANCELED, so a
                        // caller has to read the "data" extra instead of testing for RESULT_OK.
                        setResult(0, getIntent().putExtras(bundle));
                        finish();
                    }else{
                        ToastUtils.showShortToast(context,"您还未选择联系人");
                    }
                }else{
                    ToastUtils.showShortToast(context,"您还未选择联系人");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with code 0, including a plain back press from AddTravellerActivity, which
        // yields RESULT_CANCELED (also 0), triggers a refresh.
        if(resultCode == 0){
            switch (requestCode){
                case edit_traveller:
                case add_traveller:{
                    getTravellerList();
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void getTravellerList() {
        String netType = PhoneInfoUtil.getNetworkType(TravellerInfoActivity.this);
        // A network type of "0" is treated as no connection: only a toast is shown and no request
        // is made.
        if (netType.equals("0")) {
            ToastUtils.showShortToast(TravellerInfoActivity.this,getResources().getString(R.string.nonet_toast));
        } else {
            showProgressDialog(true, TravellerInfoActivity.this);
            Map<String, String> params = new HashMap<>();
            // The request carries the stored city code, falling back to an empty string, along
            // with the user id and the app version name.
            params.put("citycode", SPUtils.getString("CityCode", ""));
            params.put("userid", Config.getUserId());
            String URL = "https://ebus.transit.example/ebus-custom//neighbouringTour/find";
            params.put("v", PhoneInfoUtil.getVersionName(context));
            String url = URL + GetParamsUrl.getUrl(params);
            HttpUtils.get(url, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    dismissProgressDialog();
                    ToastUtils.showShortToast(TravellerInfoActivity.this,getResources().getString(R.string.timeout_net));
                }

                @Override
                public void onResponse(String response, int i) {
                    try {
                        // The dialog is dismissed before parsing, so it closes even when the parse
                        // throws.
                        dismissProgressDialog();
                        JSONObject object = new JSONObject(response);
                        Boolean success = object.getBoolean("success");
                        if (success) {
                            TravellerQueryBean bean = new Gson().fromJson(response, TravellerQueryBean.class);
                            // Clearing before addAll replaces the whole list, so a refresh after
                            // an add or edit never shows duplicate rows.
                            datas.clear();
                            List<TravellerQueryBean.Obj> obj = bean.obj;
                            // A missing obj array leaves bean.obj null, so addAll throws and the
                            // catch below shows the no-data toast with the old rows already
                            // cleared.
                            datas.addAll(obj);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showShortToast(TravellerInfoActivity.this,object.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Covers a body that is not JSON, a missing "success" key and failed Gson
                        // mapping alike.
                        ToastUtils.showShortToast(TravellerInfoActivity.this,getResources().getString(R.string.service_nodata));
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setonDeleteClickListener(new TravellerInfoAdapter.onDeleteClickListener() {
            @Override
            public void onItemViewClick(View view, int position,String id) {
                deleteTraveller(position,id);
            }
        });
        mAdapter.setOnItemClickListeer(new TravellerInfoAdapter.ItemClickListeer() {
            @Override
            public void onItemViewClick(View view, TravellerQueryBean.Obj obj) {
                // Opening the add screen with these extras is what distinguishes an edit from an
                // add, which starts the same activity without extras.
                Intent intent = new Intent(TravellerInfoActivity.this,AddTravellerActivity.class);
                intent.putExtra("id", obj.id);
                intent.putExtra("name",obj.name);
                intent.putExtra("id_card",obj.idcardNo);
                intent.putExtra("phone_No",obj.phoneNo);
                startActivityForResult(intent,edit_traveller);
            }
        });
    }

    /**
     * Position and id are taken when the click happens and used again in the callback, so the row
     * must still sit at that position in datas when the response arrives.
     */
    private void deleteTraveller(final int position, final String id) {
        String netType = PhoneInfoUtil.getNetworkType(TravellerInfoActivity.this);
        if (netType.equals("0")) {
            ToastUtils.showShortToast(TravellerInfoActivity.this,getResources().getString(R.string.nonet_toast));
        } else {
            showProgressDialog(true, TravellerInfoActivity.this);
            ToastUtils.showShortToast(this,"正在删除中");
            Map<String, String> params = new HashMap<>();
            params.put("id", id);
            String URL = "https://ebus.transit.example/ebus-custom//neighbouringTour/deletion";
            params.put("v", PhoneInfoUtil.getVersionName(context));
            String url = URL + GetParamsUrl.getUrl(params);
            HttpUtils.get(url, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    dismissProgressDialog();
                    ToastUtils.showShortToast(TravellerInfoActivity.this,getResources().getString(R.string.timeout_net));
                }

                @Override
                public void onResponse(String response, int i) {
                    try {
                        dismissProgressDialog();
                        JSONObject object = new JSONObject(response);
                        Boolean success = object.getBoolean("success");
                        if (success) {
                            ToastUtils.showShortToast(TravellerInfoActivity.this,"删除成功");
                            // Gives the adapter the deleted id so it can drop that id from its own
                            // state before the row disappears.
                            mAdapter.positionDelete(id);
                            datas.remove(position);
                            mAdapter.notifyItemRemoved(position);
                            // Rebinding from the removed position to the end refreshes the shifted
                            // rows so each one carries its new position in later delete callbacks.
                            mAdapter.notifyItemRangeChanged(position,datas.size());
                        }else{
                            ToastUtils.showShortToast(TravellerInfoActivity.this,object.getString("msg"));
                        }
                    } catch (Exception e) {
                        ToastUtils.showShortToast(TravellerInfoActivity.this,getResources().getString(R.string.service_nodata));
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
