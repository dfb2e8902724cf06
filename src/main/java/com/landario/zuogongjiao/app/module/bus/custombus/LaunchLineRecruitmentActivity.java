/*
 * Collects a commute line request (boarding and alighting places, plus the times to work and back)
 * and submits it to the server. initData reads the type and both ends from the intent. It shows
 * either the company rows or the line-type row, and wires the three line-type boxes to one
 * listener that keeps them exclusive and shows only the time rows the chosen type needs. onClick
 * opens time wheels or SearchActivity, and onActivityResult writes picked places back into the
 * same start and end fields. commit validates the visible fields and sends type "2" straight
 * through RetrofitManage and any other type through the presenter; both paths end in
 * addRecStationSuccess or addRecStationFail.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.WheelDateUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.LaunchLineRecruitmentActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;
import com.landario.zuogongjiao.app.presenter.LaunchLineRecruitmentActivityPresenterImp;

import org.json.JSONObject;

/**
 * 发起招募: a commute line asked for, from a boarding place to a destination with the times to
 * work and back. "type" "2" (from LineRecruitActivity) is a company's recruitment with head count,
 * company and phone (companyRecruitStation/add); "3" (from LineRecommendActivity, start and end
 * given) is a personal one with the line type (recruit/addRecStation).
 */
public class LaunchLineRecruitmentActivity extends MvpActivity<LaunchLineRecruitmentActivityContract.LaunchLineRecruitmentPresenter>
        implements LaunchLineRecruitmentActivityContract.LaunchLineRecruitmentView {

    /**
     * Request codes passed to SearchActivity; onActivityResult uses them to tell which end of the
     * line a picked place belongs to.
     */
    private static final int START_CODE = 10;
    private static final int END_CODE = 20;

    TextView mTitle;
    TextView tvWorkingTime;
    TextView tvOffWorkTime;
    TextView mTravelTvMylocation;
    TextView mTravelTvTogo;
    TextView mInfo;
    LinearLayout ll_working_people_num;
    LinearLayout ll_working_com_name;
    LinearLayout ll_working_phone;
    EditText et_people_num;
    EditText et_com_name;
    EditText et_phone;
    View line_1;
    View line_2;
    View line_3;
    TextView tv_line_type;
    LinearLayout ll_line_type;
    CheckBox cb_morning_single;
    CheckBox cb_night_single;
    CheckBox cb_double;
    LinearLayout ll_working_time;
    LinearLayout ll_off_work_time;
    TextView tv_m;
    TextView tv_d;
    TextView tv_bus_no;

    /**
     * The address, lat and lng strings start from the intent and are replaced whenever a place is
     * picked in SearchActivity; commit sends whatever they hold at that moment.
     */
    private String mType;
    private String mStartAddress;
    private String mStartLat;
    private String mStartLng;
    private String mEndAddress;
    private String mEndLat;
    private String mEndLng;

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch_line_recruitment;
    }

    @Override
    protected LaunchLineRecruitmentActivityContract.LaunchLineRecruitmentPresenter createPresenter() {
        return new LaunchLineRecruitmentActivityPresenterImp();
    }

    @Override
    public void setPresenter(LaunchLineRecruitmentActivityContract.LaunchLineRecruitmentPresenter presenter) {
        mvpPresenter = presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is attached first so that a later commit can call addRecStation on it.
        mvpPresenter.attachView(this);
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mStartAddress = intent.getStringExtra("startAddress");
        mStartLat = intent.getStringExtra("startLat");
        mStartLng = intent.getStringExtra("startLng");
        mEndAddress = intent.getStringExtra("endAddress");
        mEndLat = intent.getStringExtra("endLat");
        mEndLng = intent.getStringExtra("endLng");
        mTravelTvMylocation.setText(mStartAddress);
        mTravelTvTogo.setText(mEndAddress);
        // Any type other than "2", including a missing one, gets the personal layout.
        boolean company = "2".equals(mType);
        mTitle.setText(company ? "企业招募" : "发起招募");
        int companyRows = company ? View.VISIBLE : View.GONE;
        ll_working_people_num.setVisibility(companyRows);
        ll_working_com_name.setVisibility(companyRows);
        ll_working_phone.setVisibility(companyRows);
        line_1.setVisibility(companyRows);
        line_2.setVisibility(companyRows);
        line_3.setVisibility(companyRows);
        ll_line_type.setVisibility(company ? View.GONE : View.VISIBLE);
        tv_line_type.setText("线路类型");
        // Double is the default, so both time rows start visible; this setChecked fires nothing
        // because the listeners are attached only further down.
        cb_double.setChecked(true);
        CompoundButton.OnCheckedChangeListener single = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Checking one box unchecks the others, and each of those setChecked(false) calls
                // re-enters this listener with checked false, which only recomputes the rows.
                // Unchecking the checked box leaves none checked, and then both time rows show.
                if (checked) {
                    // One line type at a time.
                    if (button != cb_morning_single) cb_morning_single.setChecked(false);
                    if (button != cb_night_single) cb_night_single.setChecked(false);
                    if (button != cb_double) cb_double.setChecked(false);
                }
                // Morning single hides the off-work row, night single hides the working row, and
                // double or none shows both; a company request always shows both because its
                // line-type row is gone. Example: ticking night single after double leaves
                // ll_working_time GONE and ll_off_work_time VISIBLE.
                ll_working_time.setVisibility(company || !cb_night_single.isChecked() ? View.VISIBLE : View.GONE);
                ll_off_work_time.setVisibility(company || !cb_morning_single.isChecked() ? View.VISIBLE : View.GONE);
            }
        };
        cb_morning_single.setOnCheckedChangeListener(single);
        cb_night_single.setOnCheckedChangeListener(single);
        cb_double.setOnCheckedChangeListener(single);
        mInfo.setText("报名人数达到开线人数后即开通线路");
    }

    public void onClick(View view) {
        // Each time row opens a wheel picker seeded with that row's current text, and the picker
        // writes back to the same TextView; both ends open SearchActivity with type 3 and differ
        // only in request code.
        switch (view.getId()) {
            case R.id.ll_working_time:
                WheelDateUtils working = new WheelDateUtils(this, tvWorkingTime);
                working.showPopwindow(working.getTimePick(tvWorkingTime.getText().toString()));
                break;
            case R.id.ll_off_work_time:
                WheelDateUtils offWork = new WheelDateUtils(this, tvOffWorkTime);
                offWork.showPopwindow(offWork.getTimePick(tvOffWorkTime.getText().toString()));
                break;
            case R.id.start_location:
                startActivityForResult(new Intent(this, SearchActivity.class).putExtra("type", 3), START_CODE);
                break;
            case R.id.end_location:
                startActivityForResult(new Intent(this, SearchActivity.class).putExtra("type", 3), END_CODE);
                break;
            case R.id.commit:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing changes when there is no result data or SearchActivity marks the answer
        // cancelled through "isCancle"; only the extras decide, and resultCode is not read.
        if (data == null || data.getExtras() == null || data.getExtras().getBoolean("isCancle", false)) {
            return;
        }
        Bundle extras = data.getExtras();
        // Name, lng and lat replace the chosen end as a set, and the shown address follows.
        if (requestCode == START_CODE) {
            mStartAddress = extras.getString("name");
            mStartLng = extras.getString("lng");
            mStartLat = extras.getString("lat");
            mTravelTvMylocation.setText(mStartAddress);
        } else if (requestCode == END_CODE) {
            mEndAddress = extras.getString("name");
            mEndLng = extras.getString("lng");
            mEndLat = extras.getString("lat");
            mTravelTvTogo.setText(mEndAddress);
        }
    }

    private void commit() {
        // A hidden time row sends an empty string, so a morning-single personal line sends its
        // working time and "" for the off-work time.
        String upTime = ll_working_time.getVisibility() == View.VISIBLE ? tvWorkingTime.getText().toString() : "";
        String downTime = ll_off_work_time.getVisibility() == View.VISIBLE ? tvOffWorkTime.getText().toString() : "";
        // Both ends are required; an intent without them, with no place picked since, stops here.
        if (TextUtils.isEmpty(mStartAddress) || TextUtils.isEmpty(mEndAddress)) {
            ToastUtils.showShortToast(this, "请选择上下车地点");
            return;
        }
        // Only visible rows must hold a time, so a hidden row's "" never blocks the request.
        if ((ll_working_time.getVisibility() == View.VISIBLE && TextUtils.isEmpty(upTime))
                || (ll_off_work_time.getVisibility() == View.VISIBLE && TextUtils.isEmpty(downTime))) {
            ToastUtils.showShortToast(this, "请选择上下班时间");
            return;
        }
        String cityCode = SPUtils.getString("CityCode", "");
        // Progress is shown before the company fields are checked, so that check must dismiss it
        // again before returning.
        showProgress();
        if ("2".equals(mType)) {
            if (TextUtils.isEmpty(et_people_num.getText()) || TextUtils.isEmpty(et_com_name.getText())
                    || TextUtils.isEmpty(et_phone.getText())) {
                dismissProgress();
                ToastUtils.showShortToast(this, "请填写人数、公司名称和联系电话");
                return;
            }
            // The company request goes to the service directly, adding head count, company name,
            // phone and the stored city name to the shared fields. It reuses the view callbacks so
            // both paths finish the same way.
            RetrofitManage.getInstance().getService("http://api.example:19081/")
                    .companyRecruitStation(mStartAddress, mEndAddress, upTime, downTime, mStartLat, mStartLng,
                            mEndLat, mEndLng, Config.getUserId(), cityCode, et_people_num.getText().toString(),
                            et_com_name.getText().toString(), et_phone.getText().toString(),
                            SPUtils.getString("CityName", ""))
                    .compose(Transformer.<String>switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onError(String errorMsg) {
                            addRecStationFail(errorMsg);
                        }

                        @Override
                        protected void onSuccess(String response) {
                            addRecStationSuccess(response);
                        }
                    });
        } else {
            // The presenter hands its arguments on in the service's order: up/down name, up/down
            // time, up lat/lng, down lat/lng, user, city.
            mvpPresenter.addRecStation(mStartAddress, mEndAddress, upTime, downTime, mStartLat, mStartLng,
                    mEndLat, mEndLng, Config.getUserId(), cityCode);
        }
    }

    @Override
    public void addRecStationSuccess(String result) {
        // The server's "message" is shown whatever the outcome, and the screen closes only on
        // stateCode 200; otherwise the user can edit and resend. A response that is not JSON is
        // printed and the screen stays.
        dismissProgress();
        try {
            JSONObject object = new JSONObject(result);
            ToastUtils.showShortToast(this, object.optString("message"));
            if (object.optInt("stateCode") == 200) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addRecStationFail(String error) {
        // The error text from either path is shown as is, and the form stays filled for another
        // try.
        dismissProgress();
        ToastUtils.showShortToast(this, error);
    }
}
