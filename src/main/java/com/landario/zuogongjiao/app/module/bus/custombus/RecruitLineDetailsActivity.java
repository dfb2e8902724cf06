/*
 * Shows one recruiting line and signs the user up for it. initData reads the route id and an
 * optional button label from the intent, attaches the presenter and asks it for the line's
 * details. getRecruitLineDetailsSuccess keeps the answer's "data" object in mDetail and fills the
 * info text. The button's onClick sends the sign-up straight through RetrofitManage, using the
 * boarding station, name and time held in mDetail. After a successful sign-up it asks the
 * presenter again, so the count and joined state refresh.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.RecruitLineDetailsActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.RecruitLineDetailsActivityPresenterImpl;

import org.json.JSONObject;

/**
 * A recruiting line ("routeId" from LineRecruitActivity): its stations, times and sign-ups; the
 * button ("details_commit", e.g. "加入(已报名3)") signs the user up at the line's boarding station.
 */
public class RecruitLineDetailsActivity extends MvpActivity<RecruitLineDetailsActivityContract.RecruitLineDetailsActivityPresenter>
        implements RecruitLineDetailsActivityContract.RecruitLineDetailsActivityView, View.OnClickListener {

    private TextView mTitle;
    private TextView mInfo;
    private TextView mCommit;
    private String mRouteId;
    /**
     * The "data" object of the last details answer; it is null until one arrives, and onClick does
     * nothing while it is null.
     */
    private JSONObject mDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_line_details;
    }

    @Override
    protected RecruitLineDetailsActivityContract.RecruitLineDetailsActivityPresenter createPresenter() {
        return new RecruitLineDetailsActivityPresenterImpl();
    }

    @Override
    public void setPresenter(RecruitLineDetailsActivityContract.RecruitLineDetailsActivityPresenter presenter) {
        mvpPresenter = presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle = (TextView) findViewById(R.id.tv_bus_title);
        mInfo = (TextView) findViewById(R.id.info);
        mCommit = (TextView) findViewById(R.id.commit);
        mTitle.setText("招募详情");
        String label = getIntent().getStringExtra("details_commit");
        // An empty or missing label keeps the layout's button text.
        if (!TextUtils.isEmpty(label)) {
            mCommit.setText(label);
        }
        mCommit.setOnClickListener(this);
        mRouteId = getIntent().getStringExtra("routeId");
        // The view is attached before the request so the presenter has somewhere to deliver the
        // answer.
        mvpPresenter.attachView(this);
        showProgress();
        // The service takes the route first, then the user.
        mvpPresenter.getRecruitLineDetails(mRouteId, Config.getUserId());
    }

    @Override
    public void getRecruitLineDetailsSuccess(String msg) {
        dismissProgress();
        try {
            JSONObject object = new JSONObject(msg);
            // mDetail is taken before the state check; when the state isn't 200 or no data came,
            // the info text shows the server's message instead.
            mDetail = object.optJSONObject("data");
            if (object.optInt("stateCode") != 200 || mDetail == null) {
                mInfo.setText(object.optString("message"));
                return;
            }
            // Example: a route with upName "A" at "07:30", downName "B" at "17:30" and count 3
            // gives four lines, the last being "已报名：3人".
            mInfo.setText(mDetail.optString("routeName")
                    + "\n上车站点：" + mDetail.optString("upName") + "  " + mDetail.optString("upTime")
                    + "\n下车站点：" + mDetail.optString("downName") + "  " + mDetail.optString("downTime")
                    + "\n已报名：" + mDetail.optInt("count") + "人");
            // A user who has already joined sees "已加入" and a disabled button, so no second sign-up
            // can be sent; otherwise the label from initData stays.
            if (mDetail.optBoolean("joined")) {
                mCommit.setText("已加入");
                mCommit.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getRecruitLineDetailsFail(String failMsg) {
        dismissProgress();
        ToastUtils.showShortToast(this, failMsg);
    }

    @Override
    public void onClick(View v) {
        if (mDetail == null) {
            return;
        }
        showProgress();
        // The sign-up carries the route, the user, the stored phone and city code, the user's
        // name, and the boarding station's id, name and time from mDetail; optString sends any
        // missing key as "".
        RetrofitManage.getInstance().getService("http://transit.example:19081/")
                .addRecUser(mRouteId, Config.getUserId(), SPUtils.getString("phone", ""),
                        mDetail.optString("upStationId"), mDetail.optString("upName"),
                        mDetail.optString("upTime"), Config.getUserName(), SPUtils.getString("CityCode", ""))
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgress();
                        ToastUtils.showShortToast(RecruitLineDetailsActivity.this, errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        dismissProgress();
                        try {
                            JSONObject object = new JSONObject(response);
                            ToastUtils.showShortToast(RecruitLineDetailsActivity.this, object.optString("message"));
                            // Any answer's message is shown first, and only stateCode 200 triggers
                            // a fresh details request.
                            if (object.optInt("stateCode") == 200) {
                                mvpPresenter.getRecruitLineDetails(mRouteId, Config.getUserId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
