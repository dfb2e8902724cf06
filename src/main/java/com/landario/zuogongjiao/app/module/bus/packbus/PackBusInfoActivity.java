/*
 * Shows a custom-bus application built from trip details passed in as Intent extras, and submits
 * it to the server. initView reads the extras into fields, initData copies them onto the screen,
 * and initListener routes clicks to onClick. The start and end rows open SelectCityActivity for a
 * result, and onActivityResult writes the picked place into the location labels. Submitting first
 * passes judgeIsSure, which also needs the agreement toggled on through isAgree. sendData then
 * posts the form with OkHttp, and on success opens PackBusMyOrderActivity and closes this screen.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.RegexUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SelectCityActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 专车申请
 */

public class PackBusInfoActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * ButterKnife fills these package-private fields by id, so they must stay non-private. They
     * are null until a bind call has run.
     */
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.travel_tv_togo)
    TextView travelTvTogo;
    @BindView(R.id.travel_re_one)
    RelativeLayout travelReOne;
    @BindView(R.id.travel_re_two)
    RelativeLayout travelReTwo;

    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    @BindView(R.id.discover_order_tv_sure)
    TextView mSure;
    @BindView(R.id.discover_order_img_agree)
    ImageView mDiscoverOrderImgAgree;
    @BindView(R.id.discover_order_tv_agreement)
    TextView mDiscoverOrderTvAgreement;

    @BindView(R.id.packbus_info_tv_time)
    TextView mPackbusInfoTvTime;
    @BindView(R.id.packbus_info_tv_backtime)
    TextView mPackbusInfoTvBacktime;
    @BindView(R.id.packbus_info_tv_type)
    TextView mPackbusInfoTvType;
    @BindView(R.id.packbus_info_tv_passengernum)
    TextView mPackbusInfoTvPassengernum;
    @BindView(R.id.packbus_info_tv_username)
    EditText mPackbusInfoTvUsername;
    @BindView(R.id.packbus_info_tv_phonenum)
    EditText mPackbusInfoTvPhonenum;
    @BindView(R.id.packbus_info_tv_remark)
    EditText mPackbusInfoTvRemark;
    /**
     * This row holds the return time. It is hidden for type 1 and shown for types 2 and 3.
     */
    @BindView(R.id.packbus_info_ll_back)
    LinearLayout mPackbusInfoLlBack;
    /**
     * The trip type from the "bookbustype" extra, defaulting to 0 when absent. It is sent
     * unchanged as the bookbustype form value.
     */
    private int mBookbustype;
    private String mSourcelocation;
    private String mTargetlocation;
    private String mStarttime;
    private String mBacktime;
    private String mPassengernum;
    private int falg = 0;
    /**
     * Starts false on each new screen. It is flipped by taps on the agreement image, and
     * submission is refused while it is false.
     */
    private boolean isAgree = false;
    /**
     * Request codes for the two SelectCityActivity launches. onActivityResult matches on them to
     * decide which label gets the chosen place.
     */
    private final int START_CODE = 30;
    private final int END_CODE = 40;
    /**
     * Filled from the selection result extras "name", "lng" and "lat". Of these, only the name is
     * shown, in a location label.
     */
    private String mStartLng = "", mStartLat = "", mStartAddress = "";
    private String mEndAddress = "", mEndLng = "", mEndLat = "";
    private static final String TAG = "DataTicketSelect";


    /**
     * initData reads the strings and views set up here, so this must run before it. A missing
     * string extra leaves its field null, and a missing type leaves 0.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_discover_info);
        ButterKnife.bind(this);
        findViewById(R.id.info_oldest_block).setVisibility(View.GONE); // the oldest screens' block of the shared layout
        mTitle.setText("专车申请");
        Intent intent = getIntent();
        mSourcelocation = intent.getStringExtra("sourcelocation");
        mTargetlocation = intent.getStringExtra("targetlocation");
        mBookbustype = intent.getIntExtra("bookbustype", 0);
        mPassengernum = intent.getStringExtra("passengernum");
        mStarttime = intent.getStringExtra("starttime");
        mBacktime = intent.getStringExtra("backtime");

    }

    @Override
    protected void initData() {
        super.initData();
        // The start time is shown for every type. The return time is written only inside the type
        // 2 and 3 branches.
        mPackbusInfoTvTime.setText(mStarttime);
        // Example: type 2 makes the return row visible, fills it with mBacktime and labels the
        // trip 往返. A type of 0 or above 3 matches no branch, so the type label and the row keep
        // their layout state.
        if (mBookbustype == 1) {
            mPackbusInfoLlBack.setVisibility(View.GONE);
            mPackbusInfoTvType.setText("单程");
        } else if (mBookbustype == 2) {
            mPackbusInfoLlBack.setVisibility(View.VISIBLE);
            mPackbusInfoTvBacktime.setText(mBacktime);
            mPackbusInfoTvType.setText("往返");
        } else if (mBookbustype == 3) {
            mPackbusInfoLlBack.setVisibility(View.VISIBLE);
            mPackbusInfoTvType.setText("包天");
            mPackbusInfoTvBacktime.setText(mBacktime);
        }
        mTravelTvMylocation.setText(mSourcelocation);
        travelTvTogo.setText(mTargetlocation);
        // The destination label gets the same colour that onActivityResult applies after a place
        // is picked.
        travelTvTogo.setTextColor(ContextCompat.getColor(context, R.color.black_gray));
        mPackbusInfoTvPassengernum.setText(mPassengernum);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The activity itself is the listener for all five views. onClick tells them apart by view
        // id.
        mSure.setOnClickListener(this);// 确定
        startLocation.setOnClickListener(this);
        endLocation.setOnClickListener(this);
        mDiscoverOrderTvAgreement.setOnClickListener(this);
        mDiscoverOrderImgAgree.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discover_order_img_agree:
                // Each tap inverts isAgree and swaps the check image and the agreement text colour
                // to match, so the two always reflect the flag.
                if (isAgree) {
                    isAgree = false;
                    mDiscoverOrderImgAgree.setImageResource(R.drawable.xzmr);
                    mDiscoverOrderTvAgreement.setTextColor(ContextCompat.getColor(context,R.color.gray_text));
                } else {
                    isAgree = true;
                    mDiscoverOrderImgAgree.setImageResource(R.drawable.xzty);
                    mDiscoverOrderTvAgreement.setTextColor(ContextCompat.getColor(context,R.color.gray_text_color));
                }
                break;
            case R.id.discover_order_tv_agreement:
                Intent intent4 = new Intent(this,BusAgreeActivity.class);
                startActivity(intent4);
                break;
            case R.id.discover_order_tv_sure:
                // judgeIsSure returns true when it has shown an error message, so the form is sent
                // only when it returns false.
                if (!judgeIsSure()) {
                   sendData();
                }
                break;
            case R.id.start_location:
                // The start picker is launched with "falg" 0 plus "iscleanMyLocation". Its result
                // comes back under START_CODE.
                Intent intent1 = new Intent(this, SelectCityActivity.class);
                if (intent1 != null) {
                    intent1.putExtra("falg", 0);
                    intent1.putExtra("iscleanMyLocation", true);
                    startActivityForResult(intent1, START_CODE);
                    overridePendingTransition(R.anim.push_bottom_in, 0);
                }
                break;
            case R.id.end_location:
                // The end picker differs from the start picker only in "falg" 1, the
                // "isPackBusApply" extra and END_CODE.
                Intent intent2 = new Intent(this, SelectCityActivity.class);
                if (intent2 != null) {
                    intent2.putExtra("falg", 1);
                    intent2.putExtra("isPackBusApply", true);
                    startActivityForResult(intent2, END_CODE);
                    overridePendingTransition(R.anim.push_bottom_in, 0);
                }
                break;
            default:
                break;
        }
    }

    private void sendData(){
        // The progress dialog is skipped when the activity is already finishing. The callbacks
        // still call dismissProgressDialog either way.
        if (!isFinishing()) {
            showProgressDialog(true,this);
        }
        // User id and name come from the "user_login" preferences. Both fall back to "1" when the
        // keys are missing.
        SharedPreferences sp = getSharedPreferences("user_login", 0);
        String screen_name = sp.getString("screen_name", "1");
        String userID = sp.getString("userID", "1");
        String url = Config.normlUrl + "/order/applyCustomBus";
        // The locations are read from the on-screen labels, so a place picked in
        // SelectCityActivity replaces the extra passed in. Times, passenger count and type are
        // sent exactly as received, and citycode falls back to "".
        RequestBody formBody = new FormBody.Builder()
                .add("userid", userID)
                .add("username", screen_name)
                .add("sourcelocation", mTravelTvMylocation.getText().toString().trim())
                .add("targetlocation", travelTvTogo.getText().toString().trim())
                .add("bookbustype", "" + mBookbustype)//往返阶段 1 单程 2 往返 3包天
                .add("starttime", mStarttime)
                .add("backtime", mBacktime)
                .add("passengernum", mPassengernum)
                .add("citycode", SPUtils.getString("CityCode",""))
                .add("contactname", mPackbusInfoTvUsername.getText().toString().trim())
                .add("contactphone", mPackbusInfoTvPhonenum.getText().toString().trim())
                .add("remark", mPackbusInfoTvRemark.getText().toString().trim())
                .add("v",PhoneInfoUtil.getVersionName(context))
                .build();
        try {
            // OkHttp runs both callbacks on a background thread. Any toast or navigation is
            // therefore posted with runOnUiThread.
            HttpUtils.post_k_v(url, formBody, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    dismissProgressDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read into a string here, off the UI thread, and only that string
                    // is handed to the UI-thread runnable.
                    final String responseStr = response.body().string();
                    LogUtil.i(TAG, responseStr);
                    PackBusInfoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                dismissProgressDialog();
                                // The reply must be a JSON object with a boolean "success", plus
                                // "msg" when it is false. A missing key or malformed text throws
                                // and ends in the generic failure toast.
                                JSONObject jsonObj = new JSONObject(responseStr);
                                boolean success = jsonObj.getBoolean("success");
                                if (!success) {
                                    ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                                } else {
                                    ShowDialogRelative.toastDialog(context, "申请成功");
                                    Intent intent = new Intent(PackBusInfoActivity.this, PackBusMyOrderActivity.class);
                                    if (intent != null) {
                                        startActivity(intent);
                                    }
                                    // Finishing after starting the order list removes this form
                                    // from the back stack, so Back does not return to an
                                    // application that was already submitted.
                                    finish();
                                }
                            } catch (Exception e) {
                                PackBusInfoActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShowDialogRelative.toastDialog(context, "提交失败，请稍后重试");
                                    }
                                });
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // This catch covers only exceptions thrown while starting the request. Network and
            // parsing failures after that are handled in the callbacks.
            dismissProgressDialog();
            ShowDialogRelative.toastDialog(context, "提交失败，请稍后重试");
            e.printStackTrace();
        }
    }

    // 判断是否确定
    private boolean judgeIsSure() {
        // The checks run in order: name, phone not empty, agreement, then phone format. Only the
        // first failing check shows a message. Example: a filled name, phone "123" and the
        // agreement on reach checkMobile, which is asked to validate it; if it rejects the number,
        // the result stays true and nothing is sent.
        boolean isTip = true;
        if (mPackbusInfoTvUsername.getText().toString().trim().equals("")){
            ShowDialogRelative.toastDialog(context, "请输入用车联系人姓名");
        }else {
            String phoneNum = mPackbusInfoTvPhonenum.getText().toString().trim();
            if (phoneNum.equals("")) {
                ShowDialogRelative.toastDialog(context, "请输入联系电话");
            } else {
                if (!isAgree) {
                    ShowDialogRelative.toastDialog(context, "请同意专车协议");
                } else {
                    if (RegexUtils.checkMobile(phoneNum)) {
                        isTip = false;
                    } else {
                        ShowDialogRelative.toastDialog(context, "请填写正确的手机号码");
                    }
                }
            }
        }
        return isTip;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are handled only when the result code is 0. Any other code leaves both locations
        // unchanged.
        if (resultCode == 0) {
            switch (requestCode) {
                case START_CODE:
                    if (intent != null) {
                        Bundle bundle = intent.getExtras();
                        // The selection screen returns the place under "name", "lng" and "lat".
                        // The name is shown at once, and the rest is kept in fields.
                        mStartAddress = bundle.getString("name");
                        mStartLng = bundle.getString("lng");
                        mStartLat = bundle.getString("lat");
                        mTravelTvMylocation.setText(mStartAddress);
                    }
                    break;
                case END_CODE:
                    if (intent != null) {
                        Bundle bundle = intent.getExtras();
                        mEndAddress = bundle.getString("name");
                        mEndLng = bundle.getString("lng");
                        mEndLat = bundle.getString("lat");
                        travelTvTogo.setText(mEndAddress);
                        travelTvTogo.setTextColor(ContextCompat.getColor(context, R.color.black_gray));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound again here after super.onCreate returns, in addition to the bind inside
        // initView.
        ButterKnife.bind(this);
    }
}
