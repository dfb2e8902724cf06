/*
 * Screen where the user picks start and end places and work and off-work times for a custom bus
 * line, then either joins an existing line or applies for a new one. The launching intent supplies
 * the join flag and the first addresses and coordinates. Tapping a place opens SelectCityActivity
 * for a result, and onActivityResult writes the returned name, lng and lat back into the shared m*
 * fields and their labels. The commit click checks those fields, the two time labels and the
 * agreement flag in a fixed order, then calls joinCommitInfo or initCommitInfo according to mJoin.
 * Both post a form through HttpUtils and treat a success field of "0000" in the parsed reply as
 * success.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.InitCommitBean;
import com.landario.zuogongjiao.app.bean.JoinCommitBean;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.WheelDateUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SelectCityActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 *
 * 功能：定制公交选择上下班时间
 */

public class CustomSelectTimeActivity extends BaseActivity {
    @BindView(R.id.travel_re_one)
    RelativeLayout travelReOne;
    @BindView(R.id.travel_re_two)
    RelativeLayout travelReTwo;
    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;
    @BindView(R.id.travel_tv_togo)
    TextView travelTvTogo;
    @BindView(R.id.tv_bus_title)
    TextView title;
    @BindView(R.id.tv_working_time)
    TextView tvWorkingTime;
    @BindView(R.id.tv_off_work_time)
    TextView tvOffWorkTime;
    @BindView(R.id.ll_working_time)
    LinearLayout llWorkingTime;
    @BindView(R.id.ll_off_work_time)
    LinearLayout llOffWorkTime;
    @BindView(R.id.custom_img_agree)
    ImageView mCustomImgAgree;
    @BindView(R.id.custom_tv_agreement)
    TextView mCustomTvAgreement;
    /**
     * Agreement state. It starts true, so the agreement counts as accepted until the user taps the
     * image to clear it. Commit is refused while it is false.
     */
    private boolean isAgree = true;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    private int falg = 0;// 动作标识
    /**
     * Request codes for the two place pickers. onActivityResult matches on them to decide whether
     * the returned place fills the start fields or the end fields.
     */
    private final int START_CODE = 30;
    private final int END_CODE = 40;
    /**
     * initView replaces these empty defaults with intent extras, and an absent extra gives null.
     * That is why the commit checks test for both null and empty.
     */
    private String mStartLng = "";
    private String mStartLat = "";
    private String mStartAddress = "";
    private String mEndAddress = "";
    private String mEndLng = "";
    private String mEndLat = "";
    /**
     * Read once in initView from the "join" extra. True sends the commit to joinCommitInfo, and
     * false sends it to initCommitInfo.
     */
    private boolean mJoin = false;//是否参与加入公交
    /**
     * Only read in join mode, where it is sent as routeid. It stays null otherwise.
     */
    private String mRouteId;
    /**
     * Defaults to -1 when the extra is missing. It is sent as text, so a missing id goes out as
     * "-1".
     */
    private int mApplicantuserid;

    @Override
    protected void initView() {
        // The layout has to be set before ButterKnife.bind, or the annotated views cannot be found
        // in it.
        setContentView(R.layout.activity_custom_select_time);
        ButterKnife.bind(this);
        findViewById(R.id.custom_oldest_block).setVisibility(View.GONE); // the oldest CustomSelectTimeActivity's block of the shared layout
        title.setText("加入公交专线");
        Intent intent = getIntent();
        // The join flag sets the title here and chooses the endpoint on commit. The route id and
        // applicant id are only read when it is set.
        mJoin = intent.getBooleanExtra("join", false);
        if (mJoin) {
            mRouteId = intent.getStringExtra("routeId");
            mApplicantuserid = intent.getIntExtra("applicantuserid", -1);
            title.setText("加入公交专线");
        } else {
            title.setText("发起公交专线");
        }
        // The starting places are read under the same keys that initCommitInfo puts into its
        // result intent.
        mStartLng = intent.getStringExtra("StartLng");
        mStartLat = intent.getStringExtra("StartLat");
        mStartAddress = intent.getStringExtra("StartAddress");
        mEndLat = intent.getStringExtra("EndLat");
        mEndLng = intent.getStringExtra("EndLng");
        mEndAddress = intent.getStringExtra("EndAddress");
        mTravelTvMylocation.setText(mStartAddress);
        travelTvTogo.setText(mEndAddress);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * One handler serves every bound click and switches on the view id. The binding class attaches
     * a listener to each of these ids, and every listener calls this method.
     */
    @OnClick({R.id.back_btn,
            R.id.ll_working_time, R.id.ll_off_work_time,
            R.id.custom_img_agree, R.id.custom_tv_agreement,
            R.id.custom_tv_commit, R.id.start_location,
            R.id.end_location})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_working_time:
                // A new picker is created on each tap and given the label to fill. The commit
                // check later reads the chosen time back from that label's text.
                WheelDateUtils wheelDateUtils = new WheelDateUtils(this, tvWorkingTime);
                wheelDateUtils.showPopwindow(wheelDateUtils.getTimePick());
                break;
            case R.id.ll_off_work_time:
                WheelDateUtils wheelDate = new WheelDateUtils(this, tvOffWorkTime);
                wheelDate.showPopwindow(wheelDate.getTimePick());
                break;
            case R.id.custom_img_agree:
                // Flips the agreement flag and swaps the icon and the agreement text colour to
                // match. Only the flag is checked on commit.
                if (isAgree) {
                    isAgree = false;
                    mCustomImgAgree.setImageResource(R.drawable.xzmr);
                    mCustomTvAgreement.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
                } else {
                    isAgree = true;
                    mCustomImgAgree.setImageResource(R.drawable.xzty);
                    mCustomTvAgreement.setTextColor(ContextCompat.getColor(this, R.color.gray_text_color));
                }
                break;
            case R.id.custom_tv_agreement:
                // Only shows the agreement text. It is started without a result, so it cannot
                // change isAgree.
                intent = new Intent(this, CustomLineAgreeActivity.class);
                startActivity(intent);
                break;
            case R.id.custom_tv_commit:
                // The checks run in a fixed order and stop at the first failure, each with its own
                // message: start place, end place, same address, work time, off time, equal times,
                // then agreement.
                String workStr = tvWorkingTime.getText().toString();
                String offStr = tvOffWorkTime.getText().toString();
                // A place counts as chosen only when its address and both coordinates are non-null
                // and non-empty.
                if (mStartAddress == null || mStartAddress.equals("")
                        || mStartLat == null || mStartLat.isEmpty()
                        || mStartLng == null || mStartLng.isEmpty()) {
                    ToastUtils.showToast(context, "请选择出发地点");
                    return;
                }
                if (mEndAddress == null || mEndAddress.equals("")
                        || mEndLat == null || mEndLat.isEmpty()
                        || mEndLng == null || mEndLng.isEmpty()) {
                    ToastUtils.showToast(context, "请选择目的地");
                    return;
                }
                // Only the address strings are compared, not the coordinates. Two different names
                // for the same point pass this check.
                if (mStartAddress.equals(mEndAddress)) {
                    ToastUtils.showToast(context, "上班位置和下班位置太近了，请重新选择");
                    return;
                }
                // Label text equal to the prompt counts as no time chosen, and any other text is
                // accepted as a time.
                if (workStr.equals("请选择上班时间")) {
                    ToastUtils.showToast(context, "请选择上班时间");
                    return;
                }
                if (offStr.equals("请选择下班时间")) {
                    ToastUtils.showToast(context, "请选择下班时间");
                    return;
                }
                // Only identical strings are rejected, for example "08:00" and "08:00". The times
                // are not compared for order, so a work time of "18:00" with an off time of
                // "08:00" passes.
                if (workStr.equals(offStr)) {
                    ToastUtils.showToast(context, "上班时间有误，请重新选择");
                    return;
                }
                if (!isAgree) {
                    ShowDialogRelative.toastDialog(context, "请同意专线协议");
                    return;
                }
                // At this point all six location fields are non-null and non-empty, and both time
                // labels differ from their prompts.
                if (mJoin) {
                    joinCommitInfo();
                } else {
                    initCommitInfo();
                }
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.start_location: {//起始位置
                // falg 0 marks the start picker. The current start text goes along as siteName
                // only when it is non-empty after trimming.
                intent = new Intent(this, SelectCityActivity.class);
                if (intent != null) {
                    intent.putExtra("falg", 0);
                    String siteName = mTravelTvMylocation.getText().toString().trim();// 获取输入的起始地点
                    if (!TextUtils.isEmpty(siteName)) {
                        intent.putExtra("siteName", siteName);
                    }
                    startActivityForResult(intent, START_CODE);
                    overridePendingTransition(R.anim.push_bottom_in, 0);
                }
                break;
            }
            case R.id.end_location: {//终点
                intent = new Intent(this, SelectCityActivity.class);
                if (intent != null) {
                    // Works like the start picker, but with falg 1, the destination label and
                    // END_CODE.
                    intent.putExtra("falg", 1);
                    String siteName = travelTvTogo.getText().toString().trim();// 获取输入的地点
                    if (!TextUtils.isEmpty(siteName)) {
                        intent.putExtra("siteName", siteName);
                        overridePendingTransition(R.anim.push_bottom_in, 0);
                    }
                    startActivityForResult(intent, END_CODE);
                }
                break;
            }
        }
    }

    /**
     * 加入公交专线
     */
    private void joinCommitInfo() {
        // A network type of "0" from PhoneInfoUtil is treated as offline. The method returns after
        // the dialog, so no request is sent.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {//无网络则弹出提示框前往打开网络
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
            return;
        } else {//有网络加载弹框
            // The progress dialog is shown only while the activity is not finishing.
            if (!isFinishing()) {
                showProgressDialog(true, this);
            }
        }
        String url = Config.normlUrl + "/customLineApplication/join";
        // The username comes from the user_login preferences, with "1" when unset. The user id
        // here comes from Config, whereas initCommitInfo reads it from the userID preference.
        SharedPreferences sp = getSharedPreferences("user_login", MODE_PRIVATE);
        String userName = sp.getString("screen_name", "1");
        String userId = Config.getUserId();
        RequestBody formBody = new FormBody.Builder()
                .add("userid", userId)
                .add("username", userName)
                .add("routeid", mRouteId)
                .add("sourcelocation", mStartAddress)
                .add("targetlocation", mEndAddress)
                .add("starttime", tvWorkingTime.getText().toString())
                .add("backtime", tvOffWorkTime.getText().toString())
                .add("startlongitude", mStartLng)
                .add("startlatitude", mStartLat)
                .add("endlongitude", mEndLng)
                .add("endlatitude", mEndLat)
                .add("applicantid", ""+mApplicantuserid)
                .add("v", PhoneInfoUtil.getVersionName(context))
                .build();
        try {
            // The reply arrives in onFailure or onResponse. Both post their dialogs and activity
            // starts through runOnUiThread.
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
                    // The body is read into a string once, and that string is used for both the
                    // log line and the parse.
                    String responseStr = response.body().string();
                    LogUtil.i("lihua", responseStr);
                    try {
                        // Gson returns null for an empty body and throws on malformed JSON. The
                        // null check below covers the first case and the catch covers the second.
                        final JoinCommitBean bean = new Gson().fromJson(responseStr, JoinCommitBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Putting the literal first sends a null success field down the
                                // failure path. On success the line list opens and this screen
                                // finishes.
                                if (bean != null && "0000".equals(bean.success)) {
                                    ShowDialogRelative.toastDialog(context, "加入成功");
                                    Intent intent = new Intent(CustomSelectTimeActivity.this, CustomBusLineListActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ShowDialogRelative.toastDialog(context, "加入失败，请重新加入");
                                }
                                dismissProgressDialog();
                            }
                        });
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                            }
                        });
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            // This catch handles errors raised while starting the request, so it runs on the
            // click's thread and touches the dialogs directly.
            dismissProgressDialog();
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
            e.printStackTrace();
        }

    }

    /**
     * 提交信息(发起公交专线)
     */
    private void initCommitInfo() {
        // Declared outside the first try so that the request in the second try can use them.
        RequestBody formBody = null;
        String url = "";
        try {
            // This return sits inside the try but still leaves the method, so nothing is posted
            // when offline.
            if (PhoneInfoUtil.getNetworkType(context).equals("0")) {//无网络则弹出提示框前往打开网络
                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
                return;
            }
            showProgressDialog(true, this);
            url = Config.normlUrl + "/customLineApplication/apply";
            SharedPreferences sp = getSharedPreferences("user_login", MODE_PRIVATE);
            String userName = sp.getString("screen_name", "1");
            // Here the user id comes from the userID preference, defaulting to "1". The citycode
            // comes from SPUtils and is "" when unset.
            String userId = sp.getString("userID", "1");
            formBody = new FormBody.Builder()
                    .add("userid", userId)
                    .add("username", userName)
                    .add("citycode", SPUtils.getString("CityCode", ""))
                    .add("sourcelocation", mStartAddress)
                    .add("targetlocation", mEndAddress)
                    .add("startlongitude", mStartLng)
                    .add("startlatitude", mStartLat)
                    .add("endlongitude", mEndLng)
                    .add("endlatitude", mEndLat)
                    .add("starttime", tvWorkingTime.getText().toString())
                    .add("backtime", tvOffWorkTime.getText().toString())
                    .add("v", PhoneInfoUtil.getVersionName(context))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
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
                    String responseStr = response.body().string();
                    LogUtil.i("lihua", responseStr);
                    try {
                        // Parsed the same way as in joinCommitInfo: null for an empty body, and an
                        // exception for malformed JSON.
                        final InitCommitBean bean = new Gson().fromJson(responseStr, InitCommitBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success the six location values are put into the launching
                                // intent under the keys initView reads. Any values already under
                                // those keys are replaced. The intent is returned with result code
                                // 0 before finishing.
                                if (bean != null && "0000".equals(bean.success)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("StartAddress", mStartAddress);
                                    bundle.putString("StartLng", mStartLng);
                                    bundle.putString("StartLat", mStartLat);
                                    bundle.putString("EndLat", mEndLat);
                                    bundle.putString("EndLng", mEndLng);
                                    bundle.putString("EndAddress", mEndAddress);
                                    setResult(0, getIntent().putExtras(bundle));
                                    finish();
                                }
                                // The dialog appears on both paths. It shows the server's msg when
                                // a bean was parsed, or the generic data text when the body parsed
                                // to null.
                                ShowDialogRelative.toastDialog(context, bean != null ? bean.msg : getResources().getString(R.string.toast_data));
                                dismissProgressDialog();
                            }
                        });
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                            }
                        });
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            // Runs on the calling thread, but still posts the dialog calls through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                }
            });
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 0 is handled. That value is Activity.RESULT_CANCELED, which a back
        // press also returns, so the data != null checks below are what separate a picked place
        // from a plain return.
        if (resultCode == 0) {
            switch (requestCode) {
                // The request code decides which place receives the extras "name", "lng" and
                // "lat". The matching label is then set to the name.
                case START_CODE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        mStartAddress = bundle.getString("name");
                        mStartLng = bundle.getString("lng");
                        mStartLat = bundle.getString("lat");
                        mTravelTvMylocation.setText(mStartAddress);
                    }
                    break;
                case END_CODE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        mEndAddress = bundle.getString("name");
                        mEndLng = bundle.getString("lng");
                        mEndLat = bundle.getString("lat");
                        travelTvTogo.setText(mEndAddress);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
