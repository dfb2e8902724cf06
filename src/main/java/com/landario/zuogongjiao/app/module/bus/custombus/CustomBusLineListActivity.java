/*
 * Shows custom bus lines between a start and an end place, taken either from a list passed in by
 * the caller (isMore) or fetched from the server by coordinates. Every list goes through
 * parseData, which toggles the empty view, splits the lines into status-4 and other lists, and
 * installs an adapter. A popup from the options button swaps the adapter to one of the split lists
 * and sets CustomLinestate, which row taps read to decide which list a position indexes. Tapping a
 * status-4 row opens the detail screen; the item-view callback and the init text open
 * CustomSelectTimeActivity, and the latter's result triggers a new query.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomBusLineListBean;
import com.landario.zuogongjiao.app.common.adapter.CustomBusLineListAdapter;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UnitUtil;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class CustomBusLineListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.map_btn)
    ImageView mMapBtn;
    @BindView(R.id.tv_bus_title)
    TextView title;
    @BindView(R.id.custom_list)
    ListView mCustomList;
    @BindView(R.id.custom_ll_nobusstation)
    LinearLayout mCustomLlNobusstation;
    @BindView(R.id.custom_tv_init)
    TextView mCustomTvInit;
    @BindView(R.id.custom_location)
    LinearLayout mCustomLocation;
    @BindView(R.id.custom_mylocation)
    TextView mCustomMylocation;
    @BindView(R.id.custom_tolocation)
    TextView mCustomTolocation;
    /**
     * popupWindow is replaced by a new window each time the options button is tapped.
     */
    PopupWindow popupWindow;
    /**
     * mDataLists is the full list shown in state 0; PartIsOpen splits it into mOpenedLists (status
     * 4) and mUnopenLists (any other status).
     */
    private List<CustomBusLineListBean.DataList> mDataLists;

    private Rect mRect = new Rect();
    private final int[] mLocation = new int[2];
    private String mEndAddress, mEndLat, mEndLng;
    private String mStartAddress, mStartLat, mStartLng;
    private List<CustomBusLineListBean.DataList> mOpenedLists = new ArrayList<>();
    private List<CustomBusLineListBean.DataList> mUnopenLists = new ArrayList<>();
    /**
     * CustomLinestate tells the row tap which list the adapter holds: 0 the full list, 1 the
     * opened list, 2 the unopened list.
     */
    private int CustomLinestate = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_custom_busline_list);
        ButterKnife.bind(this);
        mMapBtn.setVisibility(View.VISIBLE);
        mMapBtn.setImageResource(R.drawable.options);
        title.setText("公交专线");
    }

    /**
     * Request code of the CustomSelectTimeActivity launch made from onClick, matched again in
     * onActivityResult.
     */
    private final int CODE = 40;

    /**
     * New start and end places are read only when resultCode is RESULT_CANCELED, requestCode is
     * CODE and data is non-null; the addresses are then shown and the server is queried again. Any
     * other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case CODE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        mStartAddress = bundle.getString("StartAddress");
                        mStartLng = bundle.getString("StartLng");
                        mStartLat = bundle.getString("StartLat");
                        mEndAddress = bundle.getString("EndAddress");
                        mEndLng = bundle.getString("EndLng");
                        mEndLat = bundle.getString("EndLat");
                        mCustomMylocation.setText(mStartAddress);
                        mCustomTolocation.setText(mEndAddress);
                        LineApplyData();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // isMore means the caller passed the line list itself as the "data" extra, so the location
        // bar is hidden and no request is made; otherwise the six start and end extras are read
        // and the server is queried.
        boolean isMore = intent.getBooleanExtra("isMore", false);
        if (isMore) {
            mCustomLocation.setVisibility(View.GONE);
            // The cast is unchecked; the extra must be a serialized, non-null list of DataList,
            // since parseData calls size on it.
            mDataLists = (List<CustomBusLineListBean.DataList>) intent.getSerializableExtra("data");
            parseData(mDataLists);
        } else {
            mCustomLocation.setVisibility(View.VISIBLE);

            mStartLng = intent.getStringExtra("StartLng");
            mStartLat = intent.getStringExtra("StartLat");
            mStartAddress = intent.getStringExtra("StartAddress");
            mEndLat = intent.getStringExtra("EndLat");
            mEndLng = intent.getStringExtra("EndLng");
            mEndAddress = intent.getStringExtra("EndAddress");

            mCustomMylocation.setText(mStartAddress);
            mCustomTolocation.setText(mEndAddress);

            LineApplyData();
        }
    }

    /**
     * Queries the server for lines between the stored start and end coordinates and hands a
     * successful result to parseData. A network type of "0" means no connection: only a toast is
     * shown and no request is sent.
     */
    private void LineApplyData() {

        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ShowDialogRelative.toastDialog(context,
                    getResources().getString(R.string.nonet_toast));
        } else {
            // The progress dialog is skipped while the activity is finishing, so no window is
            // opened on a closing activity.
            if (!isFinishing()) {
                showProgressDialog(true, this);
            }
            String userId = Config.getUserId();

            // Query parameters: cmd is fixed at "118" and v is the app version name. Null
            // coordinates go into the map as they are.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("startlongitude", mStartLng);
            map.put("startlatitude", mStartLat);
            map.put("endlongitude", mEndLng);
            map.put("endlatitude", mEndLat);
            map.put("userid", userId);
            // The query citycode comes from the "CityCode" preference, while the datacollection
            // JSON below reads "currentCityCode", so the two values may differ.
            map.put("citycode", SPUtils.getString("CityCode", ""));
            map.put("cmd", "118");
            map.put("v", PhoneInfoUtil.getVersionName(context));
            // datacollection is a JSON object serialized into one query parameter, carrying the
            // user, device, city, places, and the stored current position and coordinates.
            JsonObject json=new JsonObject();
            json.addProperty("userid",userId);
            json.addProperty("phonemodel",PhoneInfoUtil.getDeviceIMEI(context));
            json.addProperty("citycode", SPUtils.getString("currentCityCode",""));
            json.addProperty("startplace",mStartAddress);
            json.addProperty("endplace",mEndAddress);
            json.addProperty("currentposition",SPUtils.getString("CurrentPosition",""));
            json.addProperty("longitude",SPUtils.getString("CurrentLongitude",""));
            json.addProperty("latitude",SPUtils.getString("CurrentLatitude",""));
            map.put("datacollection",json.toString());

            String url = Config.normlUrl + "/customLine/findCustomLineByStartAndDistinctPlace";
            try {
                // GetParamsUrl.getUrl(map) is appended to the endpoint path to form the full GET
                // URL.
                HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Error handling is posted to the UI thread because it touches views; it
                        // swaps the list for the empty view.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                ShowDialogRelative.toastDialog(context,
                                        getResources().getString(R.string.timeout_net));
                                mCustomList.setVisibility(View.GONE);
                                mCustomLlNobusstation.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // A response with success false shows the server's msg and leaves the
                            // current list untouched.
                            boolean success = jsonObj.getBoolean("success");
                            if (!success) {
                                ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                            } else {
                                Gson gson = new Gson();
                                // The whole response is parsed again with Gson, and its obj field
                                // becomes the full list. If obj is null, the size call in
                                // parseData throws and the catch below shows the data toast and
                                // the empty view.
                                CustomBusLineListBean bean = gson.fromJson(response, CustomBusLineListBean.class);
                                mDataLists = bean.obj;
                                parseData(mDataLists);

                            }
                        } catch (Exception e) {
                            dismissProgressDialog();
                            ShowDialogRelative.toastDialog(context,
                                    getResources().getString(R.string.toast_data));
                            mCustomList.setVisibility(View.GONE);
                            mCustomLlNobusstation.setVisibility(View.VISIBLE);
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                dismissProgressDialog();
                ShowDialogRelative.toastDialog(context,
                        getResources().getString(R.string.toast_data));
                mCustomList.setVisibility(View.GONE);
                mCustomLlNobusstation.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the screen to the full list: it picks the list or the empty view by size, rebuilds
     * the status split, resets CustomLinestate to 0 and installs a new adapter with the item-view
     * callback. The parameter shadows the field, but PartIsOpen reads the field, so both callers
     * assign the field first.
     */
    private void parseData(List<CustomBusLineListBean.DataList> mDataLists) {

        if (mDataLists.size()>0) {
            mCustomLlNobusstation.setVisibility(View.GONE);
            mCustomList.setVisibility(View.VISIBLE);
        } else {
            mCustomLlNobusstation.setVisibility(View.VISIBLE);
            mCustomList.setVisibility(View.GONE);
        }

        PartIsOpen();
        CustomLinestate = 0;
        final CustomBusLineListAdapter mCustomBusLineAdapter = new CustomBusLineListAdapter(context, mDataLists);
        mCustomList.setAdapter(mCustomBusLineAdapter);

        AddListener(mCustomBusLineAdapter);
    }

    /**
     * Order is kept within each list. For statuses [4, 1, 4], mOpenedLists gets items 0 and 2 and
     * mUnopenLists gets item 1; every item lands in exactly one list.
     */
    private void PartIsOpen() {
        mOpenedLists.clear();
        mUnopenLists.clear();
        for (int i = 0; i < mDataLists.size(); i++) {
            int status = mDataLists.get(i).status;
            if (status == 4) {
                mOpenedLists.add(mDataLists.get(i));
            }
        }

        for (int i = 0; i < mDataLists.size(); i++) {
            int status = mDataLists.get(i).status;
            if (status != 4) {
                mUnopenLists.add(mDataLists.get(i));
            }
        }

    }

    /**
     * The callback indexes mDataLists and is attached only to the full-list adapter built in
     * parseData. For a line the user has not joined (isPartIn false), it opens
     * CustomSelectTimeActivity with join true, the line's id and applicant user id, and the
     * current start and end places; joined lines do nothing.
     */
    private void AddListener(CustomBusLineListAdapter mCustomBusLineAdapter) {
        mCustomBusLineAdapter.addOnClickListener(new CustomBusLineListAdapter.OnClickListener() {
            @Override
            public void onItemViewClick(View view, final int position) {
                boolean isPartIn = mDataLists.get(position).isPartIn;
                if (!isPartIn) {
                    int applicantuserid = mDataLists.get(position).applicantuserid;
                    String routeId = mDataLists.get(position).id;
                    Intent intent = new Intent(CustomBusLineListActivity.this, CustomSelectTimeActivity.class);
                    intent.putExtra("join", true);
                    intent.putExtra("routeId", routeId);
                    intent.putExtra("applicantuserid", applicantuserid);
                    intent.putExtra("StartLng", mStartLng);
                    intent.putExtra("StartLat", mStartLat);
                    intent.putExtra("StartAddress", mStartAddress);

                    intent.putExtra("EndLat", mEndLat);
                    intent.putExtra("EndLng", mEndLng);
                    intent.putExtra("EndAddress", mEndAddress);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void initListener() {
        super.initListener();
        mCustomList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {

                    // The position indexes whichever list the adapter currently shows, so the list
                    // is chosen by CustomLinestate. In state 0 only status-4 lines open the detail
                    // screen; state 1 holds only status-4 lines, so every row opens; state 2 rows
                    // do nothing.
                    switch (CustomLinestate) {
                        case 0:
                            if(mDataLists.get(position).status==4){
                                // The row's routeid, start and end stations and start work time
                                // become the detail activity's customLineId, sourcelocation,
                                // targetlocation and taketime extras.
                                Intent intent = new Intent(CustomBusLineListActivity.this, CustomBusLineDetailsActivity.class);
                                intent.putExtra("customLineId", mDataLists.get(position).routeid);
                                intent.putExtra("sourcelocation", mDataLists.get(position).startstation);
                                intent.putExtra("targetlocation", mDataLists.get(position).endstation);
                                intent.putExtra("taketime", mDataLists.get(position).startworktime);
                                startActivity(intent);
                            }
                            break;
                        case 1:
                            Intent intent = new Intent(CustomBusLineListActivity.this, CustomBusLineDetailsActivity.class);
                            intent.putExtra("customLineId", mOpenedLists.get(position).routeid);
                            intent.putExtra("sourcelocation", mOpenedLists.get(position).startstation);
                            intent.putExtra("targetlocation", mOpenedLists.get(position).endstation);
                            intent.putExtra("taketime", mOpenedLists.get(position).startworktime);
                            startActivity(intent);
                            break;
                        case 2:

                            break;
                    }
                }
            });

        mCustomTvInit.setOnClickListener(this);
        mMapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is inflated without a parent and sized to its content.
                View inflate = LayoutInflater.from(context)
                        .inflate(R.layout.popupwindow_share, null);
                popupWindow = new PopupWindow(inflate,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Being focusable and outside-touchable, with a background drawable set, lets a
                // tap outside dismiss the popup.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.update();
                popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context,
                        R.color.transparent));
                // mRect records the button's on-screen bounds; the popup's top-left is placed at x
                // equal to screen width minus dip2px(80), and y at the button's bottom. With a
                // 1080-pixel-wide screen and dip2px returning 240, x is 840.
                view.getLocationOnScreen(mLocation);
                mRect.set(mLocation[0], mLocation[1],
                        mLocation[0] + view.getWidth(),
                        mLocation[1] + view.getHeight());
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                        UnitUtil.getScreenWidth(context)
                                - DisplayUtil.dip2px(context, 80), mRect.bottom);
                LinearLayout opened = (LinearLayout) inflate
                        .findViewById(R.id.share_qq);
                LinearLayout unopend = (LinearLayout) inflate
                        .findViewById(R.id.share_weixin);
                TextView custom_tv_opened=(TextView)inflate.findViewById(R.id.custom_tv_opened);
                TextView custom_tv_unopen=(TextView)inflate.findViewById(R.id.custom_tv_unopen);
                // Both option labels are made visible in the inflated layout.
                custom_tv_opened.setVisibility(View.VISIBLE);
                custom_tv_unopen.setVisibility(View.VISIBLE);

                // Choosing an option dismisses the popup, sets CustomLinestate and shows the
                // matching split list without rerunning PartIsOpen, so the list comes from the
                // last parseData call.
                opened.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        CustomLinestate=1;
                        final CustomBusLineListAdapter mCustomBusLineAdapter = new CustomBusLineListAdapter(context, mOpenedLists);
                        mCustomList.setAdapter(mCustomBusLineAdapter);
                    }
                });
                unopend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();

                        CustomLinestate=2;
                        final CustomBusLineListAdapter mCustomBusLineAdapter = new CustomBusLineListAdapter(context, mUnopenLists);
                        mCustomList.setAdapter(mCustomBusLineAdapter);
                    }
                });
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_tv_init:
                Intent intent = new Intent(CustomBusLineListActivity.this, CustomSelectTimeActivity.class);
                if (intent != null) {
                    intent.putExtra("StartLng", "");
                    intent.putExtra("StartLat", "");
                    intent.putExtra("StartAddress", "");

                    intent.putExtra("EndLat", "");
                    intent.putExtra("EndLng", "");
                    intent.putExtra("EndAddress", "");
                    startActivityForResult(intent, CODE);
                }
                break;
        }
    }
}
