/*
 * Lets a rider rate one bus trip, then shows the evaluation read-only. initData reads the trip
 * details from intent extras through extra(). Picking a star count, by hand or from a
 * "ratingCount" extra, sets mStarNum and fetches that level's labels into mLabels, which appear as
 * toggle chips. commit() sends the stars, the checked label ids, the typed text, the trip extras
 * and the device, city and location values in one request. On success it switches to the read-only
 * view and posts a RefreshBean on EventBus; loadEvaluation() fills the same read-only view from a
 * saved evaluation.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.HasEvaluateBean;
import com.landario.zuogongjiao.app.bean.RefreshBean;
import com.landario.zuogongjiao.app.bean.StarLabelBean;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.RatingBar;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 乘车评价：给一次乘车打星、选标签、写评价并提交。提交成功后发出 RefreshBean，
 * 乘车记录等页面据此把这次乘车标成已评价，本页改为显示已提交的评价。
 */
public class NewEvaluateActivity extends BaseActivity {

    TextView cancelTv;
    TextView busGoTo;
    TextView upStationName;
    LinearLayout calendar_iv;
    RatingBar mStar;
    TextView starTvNum;
    EditText evaluataEtContent;
    TextView suggestionTvCommit;
    LinearLayout moreStarLl;
    TextView evaluataTvStatue;
    /**
     * noEvaluateLl holds the input area and hasLlEvaluate the read-only result; showEvaluated
     * hides the first and shows the second.
     */
    LinearLayout noEvaluateLl;
    TextView hasTvEvaluate;
    LinearLayout hasLlEvaluate;
    TagFlowLayout mFlowLayout;
    ScrollView scrollview_so;

    /**
     * Base address given to RetrofitManage for all three requests of this screen: labels, submit
     * and the saved evaluation.
     */
    private static final String EVALUATION_URL = "https://api.transit.example:10002/";

    /**
     * Trip details copied from intent extras by initData, each "" rather than null when its extra
     * is absent, and sent unchanged by commit().
     */
    private String mRouteId;
    private String mRouteName;
    private String mDirection;
    private String mEndStation;
    private String mUpStationName;
    private String mUpStationId;
    private String mBusPlateNumber;
    private String mVehicleId;
    private String mDriverId;
    private String mDriverName;
    private String mRecordId;
    private String mStationNo;
    private String mType;
    private String mBusType;
    /**
     * Current star count, 0 until one is picked; commit() refuses to submit at 0 or below, and the
     * label reply is matched against it.
     */
    private int mStarNum;
    /**
     * True from sending the submit request until its reply or error arrives; commit() returns
     * early while it is set, so repeated taps send a single request.
     */
    private boolean mCommitting;
    /**
     * Labels of the current star level, with isCheck holding the user's choice; replaced by each
     * label reply, narrowed to checked ones by showEvaluated and rebuilt by loadEvaluation.
     */
    private final List<StarLabelBean.ModelBean> mLabels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_evaluate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRouteId = extra("routeId");
        mRouteName = extra("routeName");
        mDirection = extra("direction");
        mEndStation = extra("endStation");
        mUpStationName = extra("upStationName");
        // Callers pass the boarding station under either key; "upStationName" wins when it is
        // non-empty.
        if (TextUtils.isEmpty(mUpStationName)) {
            mUpStationName = extra("currentStationName");
        }
        mUpStationId = extra("upStationId");
        mBusPlateNumber = extra("busplatenumber");
        mVehicleId = extra("vehicleid");
        mDriverId = extra("driverId");
        mDriverName = extra("driverName");
        mRecordId = extra("recordId");
        mStationNo = extra("stationNo");
        mType = extra("type");
        mBusType = extra("busType");

        showRoute(mRouteName, mEndStation, mUpStationName);
        mStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The bar reports a float and the cast truncates, so 3.5 becomes 3 stars.
                onStar((int) ratingCount);
            }
        });
        // 从定制公交详情页带着已打的星过来
        Object rating = getIntent().getExtras() == null ? null : getIntent().getExtras().get("ratingCount");
        // Any numeric extra works, e.g. int 4 or float 4.0f; 0.5f truncates to 0 and, like
        // negative or non-numeric values, leaves the bar empty with no labels loaded.
        if (rating instanceof Number && ((Number) rating).intValue() > 0) {
            mStar.setStar(((Number) rating).floatValue());
            onStar(((Number) rating).intValue());
        }
    }

    /**
     * 取一个附加值为字符串：调用方有的放 int，有的放 String。
     */
    protected String extra(String key) {
        Bundle extras = getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        // A missing key or missing extras gives "", and an int 12 becomes "12".
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Used with the intent's trip details and with a saved evaluation's route name, end station
     * and station.
     */
    protected void showRoute(String routeName, String endStation, String station) {
        busGoTo.setText(routeName + "  开往" + endStation);
        upStationName.setText(station);
    }

    /**
     * Dispatches on view id: cancel_tv closes the screen, calendar_iv opens RidingRecordActivity,
     * suggestion_tv_commit submits; other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.calendar_iv:
                startActivity(new Intent(this, RidingRecordActivity.class));
                break;
            case R.id.suggestion_tv_commit:
                commit();
                break;
        }
    }

    /**
     * Hint for a star count from 1 to 5; any other value, including 0 before a pick, gives the
     * question prompt. commit() builds the submitted summary from it, e.g. 4 gives
     * "综合评分：4分(比较满意，仍可改善)".
     */
    static String starText(int star) {
        switch (star) {
            case 1:
                return "非常不满意，各方面都很差";
            case 2:
                return "不满意，比较差";
            case 3:
                return "一般，还需改善";
            case 4:
                return "比较满意，仍可改善";
            case 5:
                return "非常满意，无可挑剔";
            default:
                return "您对本次乘车体验满意吗？";
        }
    }

    /**
     * Runs on every star change: records the count, shows its hint in the highlight color and
     * requests that level's labels.
     */
    private void onStar(int star) {
        mStarNum = star;
        starTvNum.setText(starText(star));
        starTvNum.setTextColor(Color.parseColor("#FAAF19"));
        loadLabels(star);
    }

    /**
     * 取这个星级可选的标签。
     */
    private void loadLabels(final int star) {
        RetrofitManage.getInstance().getService(EVALUATION_URL)
                .getMoreStar(labelType(), star)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Errors only toast; mLabels and the chips keep their previous contents.
                        ToastUtils.showShortToast(NewEvaluateActivity.this, errorMsg);
                    }

                    @Override
                    protected void onSuccess(String json) {
                        try {
                            StarLabelBean bean = new Gson().fromJson(json, StarLabelBean.class);
                            // 星级已改就丢掉旧星级的答复
                            if (bean == null || !bean.success || star != mStarNum) {
                                return;
                            }
                            // A fresh reply replaces the whole list, so checks made under the
                            // previous star count are lost.
                            mLabels.clear();
                            if (bean.model != null) {
                                mLabels.addAll(bean.model);
                            }
                            showLabels(mLabels, true);
                        } catch (Exception e) {
                            // Malformed JSON is only logged; the previous chips stay on screen.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Label category sent with the request: busType if non-empty, else type, else "0"; e.g.
     * busType "" and type "2" give "2".
     */
    private String labelType() {
        return TextUtils.isEmpty(mBusType) ? (TextUtils.isEmpty(mType) ? "0" : mType) : mBusType;
    }

    /**
     * 把标签排进流式布局；clickable 时点一下选中、再点取消。
     */
    protected void showLabels(final List<StarLabelBean.ModelBean> labels, boolean clickable) {
        // Clears the old chips first so repeated calls never stack duplicates.
        mFlowLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final StarLabelBean.ModelBean label : labels) {
            final TextView chip = (TextView) inflater.inflate(R.layout.item_new_evaluate_label, mFlowLayout, false);
            chip.setText(label.desciption);
            styleChip(chip, label.isCheck);
            if (clickable) {
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling edits the label object itself, so commit() reads the choice
                        // straight from mLabels.
                        label.isCheck = !label.isCheck;
                        styleChip(chip, label.isCheck);
                    }
                });
            }
            mFlowLayout.addView(chip);
        }
        // An empty list hides the whole label block, e.g. when the server sends no labels for a
        // star count.
        moreStarLl.setVisibility(labels.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void styleChip(TextView chip, boolean checked) {
        if (checked) {
            chip.setTextColor(Color.parseColor("#2AB650"));
            chip.setBackgroundResource(R.drawable.evaluate_normal3);
        } else {
            chip.setTextColor(Color.parseColor("#999999"));
            chip.setBackgroundResource(R.drawable.normal_bg1);
        }
    }

    /**
     * Checks run in order: a request in flight, no logged-in user id, then no star; each failure
     * returns before any request is sent.
     */
    private void commit() {
        if (mCommitting) {
            return;
        }
        if (TextUtils.isEmpty(Config.getUserId())) {
            ToastUtils.showShortToast(this, "请先登录");
            return;
        }
        if (mStarNum <= 0) {
            ToastUtils.showShortToast(this, "请先给本次乘车打分");
            return;
        }
        // Joins the ids of checked labels with commas in list order, e.g. checked ids 3 and 7 give
        // "3,7"; none checked gives "".
        StringBuilder selected = new StringBuilder();
        for (StarLabelBean.ModelBean label : mLabels) {
            if (label.isCheck) {
                if (selected.length() > 0) {
                    selected.append(",");
                }
                selected.append(label.id);
            }
        }
        // Trimmed, so whitespace-only text is sent and shown as empty.
        final String comment = evaluataEtContent.getText().toString().trim();
        // Built once and reused for the request and, after success, for the read-only view.
        final String starContent = "综合评分：" + mStarNum + "分(" + starText(mStarNum) + ")";
        // Set before the dialog and the request so a second tap during the call returns at the
        // first check.
        mCommitting = true;
        showProgressDialog(true, this);
        // Arguments are positional and must follow the service method's parameter order. Device
        // model, OS release, app version, city and the stored coordinates come from the device and
        // SPUtils, not from the intent.
        RetrofitManage.getInstance().getService(EVALUATION_URL)
                .suggestionCommit(Config.getUserId(), Config.getUserName(), mRouteId, mRouteName, mDirection,
                        mEndStation, mDriverId, mDriverName, mVehicleId, mBusPlateNumber, Build.MODEL,
                        Build.VERSION.RELEASE, PhoneInfoUtil.getVersionName(context), SPUtils.getString("CityCode", ""),
                        SPUtils.getString("SelectCityName", ""), mStarNum, mUpStationName, mUpStationId,
                        SPUtils.getString("CurrentLongitude", ""), SPUtils.getString("CurrentLatitude", ""), comment,
                        selected.toString(), starContent, mRecordId, mStationNo, mType, mBusType)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Clearing the flag lets the user tap submit again after a failure.
                        mCommitting = false;
                        dismissProgressDialog();
                        ToastUtils.showShortToast(NewEvaluateActivity.this, "评价失败");
                    }

                    @Override
                    protected void onSuccess(String json) {
                        mCommitting = false;
                        dismissProgressDialog();
                        try {
                            JSONObject object = new JSONObject(json);
                            // A reply without success true counts as failure and toasts the
                            // server's resultMsg, or the default text when it has none.
                            if (!object.optBoolean("success")) {
                                ToastUtils.showShortToast(NewEvaluateActivity.this, object.optString("resultMsg", "评价失败"));
                                return;
                            }
                        } catch (Exception e) {
                            // An unparseable reply also counts as failure and keeps the input
                            // view.
                            ToastUtils.showShortToast(NewEvaluateActivity.this, "评价失败");
                            return;
                        }
                        ToastUtils.showShortToast(NewEvaluateActivity.this, "评价成功");
                        // Reached only on success: the screen turns read-only and keeps just the
                        // checked chips.
                        showEvaluated(starContent, comment, "已评价，感谢您的反馈");
                        RefreshBean refreshBean = new RefreshBean();
                        refreshBean.isSuccess = true;
                        EventBus.getDefault().post(refreshBean);
                    }
                });
    }

    /**
     * 只读地显示已有的评价。
     */
    protected void showEvaluated(String starContent, String comment, String statue) {
        // Stops the bar taking taps; starTvNum then shows the full star summary instead of the
        // hint.
        mStar.setClickable(false);
        starTvNum.setText(starContent);
        noEvaluateLl.setVisibility(View.GONE);
        hasLlEvaluate.setVisibility(View.VISIBLE);
        evaluataTvStatue.setText(statue);
        // An empty comment shows a placeholder rather than a blank line.
        hasTvEvaluate.setText(TextUtils.isEmpty(comment) ? "（未填写评价内容）" : comment);
        // 已选的标签仍显示，不能再改
        List<StarLabelBean.ModelBean> checked = new ArrayList<>();
        for (StarLabelBean.ModelBean label : mLabels) {
            if (label.isCheck) {
                checked.add(label);
            }
        }
        // mLabels is narrowed in place, so the unchecked labels are gone from this screen for
        // good.
        mLabels.clear();
        mLabels.addAll(checked);
        // false draws the chips without click listeners.
        showLabels(mLabels, false);
    }

    /**
     * 按乘车记录 id 取已提交的评价并显示。
     */
    protected void loadEvaluation(String recordId) {
        RetrofitManage.getInstance().getService(EVALUATION_URL)
                .getDetailByExpenseHistoryId(Config.getUserId(), SPUtils.getString("CityCode", ""), recordId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShortToast(NewEvaluateActivity.this, errorMsg);
                    }

                    @Override
                    protected void onSuccess(String json) {
                        try {
                            HasEvaluateBean bean = new Gson().fromJson(json, HasEvaluateBean.class);
                            // A failed reply or one without a model toasts and leaves the screen
                            // as it was.
                            if (bean == null || !bean.success || bean.model == null) {
                                ToastUtils.showShortToast(NewEvaluateActivity.this, "暂无评价");
                                return;
                            }
                            HasEvaluateBean.ModelBean model = bean.model;
                            showRoute(model.routeName, model.endStation, model.station);
                            mStar.setStar(model.star);
                            // mStarNum is kept equal to the bar so the saved count is the screen's
                            // current one.
                            mStarNum = model.star;
                            mLabels.clear();
                            if (model.userEvaluationLabelList != null) {
                                // Saved labels become checked StarLabelBean entries, so
                                // showEvaluated keeps all of them; e.g. selectLabelId 5 becomes id
                                // "5".
                                for (HasEvaluateBean.ModelBean.UserEvaluationLabelListBean l : model.userEvaluationLabelList) {
                                    StarLabelBean.ModelBean label = new StarLabelBean.ModelBean();
                                    label.id = String.valueOf(l.selectLabelId);
                                    label.desciption = l.selectLabelName;
                                    label.isCheck = true;
                                    mLabels.add(label);
                                }
                            }
                            // responseState 1 shows the replied text and any other value the
                            // waiting text. The evaluation time follows after two spaces, or
                            // nothing when it is null.
                            String statue = model.responseState == 1 ? "已回复" : "已评价，等待回复";
                            // A blank saved starContent falls back to the hint for the saved star
                            // count.
                            showEvaluated(TextUtils.isEmpty(model.starContent) ? starText(model.star) : model.starContent,
                                    model.comment, statue + "  " + (model.evaluationTime == null ? "" : model.evaluationTime));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
