/*
 * Collects a start and an end commute time inside a bottom-anchored, title-less activity, then
 * submits them with the start and end places passed in through the launching intent. Each time row
 * opens a WheelDateUtils picker that writes into its TextView. On commit the two texts are
 * checked, reduced to four-digit numbers and compared, then sent through the HTTP service together
 * with the user id and the saved city code. The info TextView carries the validation messages, and
 * the activity finishes only on a reply whose stateCode is "200".
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.WheelDateUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;

import org.json.JSONObject;

/**
 * @Description: 设置通勤定制
 */
public class SetCommuteTimesDialog extends Activity implements View.OnClickListener {
    /**
     * Shows validation messages; it is cleared once both times pass the checks.
     */
    private TextView mInfo;
    /**
     * Filled by the start-time picker and read back on commit, so its text is exactly what gets
     * validated and sent.
     */
    private TextView mTvWorkingTime;
    private TextView mTvOffWorkTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化窗口配置
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the window finishes the activity, which discards any entered times.
        this.setFinishOnTouchOutside(true);

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Full width, content height and pinned to the bottom, so the activity looks like a bottom
        // sheet; the zeroed decor padding lets it reach the screen edges.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // initView calls setContentView, so it has to come after requestWindowFeature; Android
        // rejects window features requested after content exists.
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_set_commute_times);
        LinearLayout llWorkingTimes = findViewById(R.id.ll_working_time);
        LinearLayout llOffWorkTimes = findViewById(R.id.ll_off_work_time);
        TextView tvCommit = findViewById(R.id.commit);
        mTvWorkingTime = findViewById(R.id.tv_working_time);
        mTvOffWorkTime = findViewById(R.id.tv_off_work_time);
        mInfo = findViewById(R.id.info);

        llWorkingTimes.setOnClickListener(this);
        llOffWorkTimes.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // Taps on the info text reach onClick's default branch and do nothing.
        mInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_working_time://上班时间
                // A new picker is built on each tap and given the TextView to fill, so the chosen
                // time reaches this class only through that view's text.
                WheelDateUtils workingUtils = new WheelDateUtils(SetCommuteTimesDialog.this, mTvWorkingTime, 5);
                workingUtils.showPopwindow(workingUtils.getTimePick());
                break;
            case R.id.ll_off_work_time://下班时间
                WheelDateUtils offWorkUtils = new WheelDateUtils(SetCommuteTimesDialog.this, mTvOffWorkTime, 5);
                offWorkUtils.showPopwindow(offWorkUtils.getTimePick());
                break;
            case R.id.commit://提交
                // Both texts are trimmed, so whitespace-only text counts as empty and is caught
                // below.
                String startTime = mTvWorkingTime.getText().toString().trim();
                String endTime = mTvOffWorkTime.getText().toString().trim();
                if (TextUtils.isEmpty(startTime)) {
                    mInfo.setText("请输入上班时间！");
                } else if (TextUtils.isEmpty(endTime)) {
                    mInfo.setText("请输入下班时间！");
                } else {
                    //去掉时分之间的分隔符，得到4位数字时间
                    startTime = new StringBuilder(startTime).replace(2, 3, "").toString();
                    endTime = new StringBuilder(endTime).replace(2, 3, "").toString();

                    // Assumes the hour digits sit at indexes 0–1 and a one-character separator at
                    // index 2, as in 08:30 → 0830 → 830. Text that does not reduce to digits makes
                    // Integer.valueOf throw NumberFormatException.
                    int from = Integer.valueOf(startTime);
                    int to = Integer.valueOf(endTime);
                    // Example: 08:30 and 17:45 give 830 < 1745 and proceed. Equal times are
                    // rejected too, and a start of 18:00 with an end of 09:00 (1800 ≥ 900) never
                    // reaches the server.
                    if (from >= to) {//下班时间不大于上班时间
                        mInfo.setText("下班时间需要大于上班时间！");
                    } else {
                        // Clearing the text before sending removes any earlier validation message.
                        mInfo.setText("");
                        //发起定制：分别传入开始位置和结束位置。
                        Intent intent = getIntent();
                        String startAddress = intent.getStringExtra("startAddress");
                        String startLat = intent.getStringExtra("startLat");
                        String startLng = intent.getStringExtra("startLng");
                        String endAddress = intent.getStringExtra("endAddress");
                        String endLat = intent.getStringExtra("endLat");
                        String endLng = intent.getStringExtra("endLng");
                        // Addresses and coordinates are read as strings exactly as the caller put
                        // them in; a missing extra arrives as null and is passed on as such.
                        String userId = Config.getUserId();
                        String cityCode = SPUtils.getString("CityCode", "");
                        lineRecruitment(startAddress, endAddress, startTime, endTime, startLat, startLng, endLat, endLng, userId, cityCode);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the commute request. The times go out as the four-digit strings built in onClick, not
     * as the displayed text.
     */
    private void lineRecruitment(String startStationName, String endStationName, String fromWorkTime
            , String toWorkTime, String startLatitude, String startLongitude
            , String endLatitude, String endLongitude, String userId, String cityCode) {
        RetrofitManage.getInstance().getService("http://ebus.example:19081/")
                .addRecStation(startStationName, endStationName, fromWorkTime, toWorkTime, startLatitude, startLongitude
                        , endLatitude, endLongitude, userId, cityCode, "0")
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed request only shows a toast; the dialog stays open with the
                        // times intact so the user can submit again.
                        ToastUtils.showShortToast(SetCommuteTimesDialog.this, "发起定制失败");
                    }

                    @Override
                    protected void onSuccess(final String value) {
                        try {
                            JSONObject obj = new JSONObject(value);
                            // resultCode 4007 is checked before stateCode. It shows the server's
                            // errMsg and opens LoginActivity without finishing this activity.
                            if (obj.has("resultCode") && obj.getInt("resultCode") == 4007) {
                                ToastUtils.showLongToast(SetCommuteTimesDialog.this, obj.getString("errMsg"));
                                SetCommuteTimesDialog.this.startActivity(new Intent(SetCommuteTimesDialog.this, LoginActivity.class));
                            } else {
                                // getString throws if stateCode or message is absent. That lands
                                // in the catch below, which only prints the stack trace and shows
                                // the user nothing.
                                String stateCode = obj.getString("stateCode");
                                String message = obj.getString("message");
                                // Any stateCode other than the string "200" shows the server
                                // message and keeps the dialog open.
                                if (!"200".equals(stateCode)) {
                                    ToastUtils.showShortToast(SetCommuteTimesDialog.this, message);
                                    return;
                                }
                                ToastUtils.showShortToast(SetCommuteTimesDialog.this, "发起定制成功");
                                SetCommuteTimesDialog.this.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
