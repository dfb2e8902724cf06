/*
 * Builds the customer-service screen. On start it asks the presenter for the top questions and the
 * root question categories, and shows each result as a list of tappable rows. Replies come back
 * through the MyServiceView callbacks: success handlers parse the JSON and rebuild their
 * container, and failure handlers show the message as a toast. Clicks on back, search, feedback
 * and online all go through onClick; feedback needs a stored user id, and online asks the
 * presenter for a service id whose reply starts a chat.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.SobotUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.MyServiceActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.presenter.MyServicePresenterImp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 客服中心：热门问题、问题分类、问题搜索、问题反馈和在线客服。
 */
public class MyServiceActivity extends MvpActivity<MyServiceActivityContract.MyServicePresenter>
        implements MyServiceActivityContract.MyServiceView, View.OnClickListener {

    /**
     * Both containers are set in initData before any request is made, so the success callbacks
     * find them ready.
     */
    private LinearLayout mTop5;
    private LinearLayout mTypes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_service;
    }

    @Override
    protected MyServiceActivityContract.MyServicePresenter createPresenter() {
        return new MyServicePresenterImp();
    }

    @Override
    public void setPresenter(MyServiceActivityContract.MyServicePresenter presenter) {
        mvpPresenter = presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter receives this view before the two requests below, so their replies have
        // somewhere to go.
        mvpPresenter.attachView(this);
        mTop5 = findViewById(R.id.my_service_top5);
        mTypes = findViewById(R.id.my_service_types);
        findViewById(R.id.my_service_back).setOnClickListener(this);
        findViewById(R.id.my_service_search).setOnClickListener(this);
        findViewById(R.id.my_service_feedback).setOnClickListener(this);
        findViewById(R.id.my_service_online).setOnClickListener(this);
        mvpPresenter.getTop5Questions();
        // 顶层分类
        mvpPresenter.getQuestionType("0");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_service_back:
                finish();
                break;
            case R.id.my_service_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.my_service_feedback:
                // An empty or null user id counts as logged out, so the user goes to login instead
                // of the feedback form.
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, ProblemFeedbackActivity.class));
                }
                break;
            case R.id.my_service_online:
                // The value saved under CityCode is sent. If nothing was saved, an empty string
                // goes to the presenter.
                mvpPresenter.getServiceId(SPUtils.getString("CityCode", ""));
                break;
        }
    }

    private TextView addRow(LinearLayout parent, String text) {
        // Inflating with the parent but without attaching applies the parent's layout params. The
        // row's root must be a TextView, or the cast throws. Returning the row lets the caller
        // attach its own click handler.
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_my_service_row, parent, false);
        row.setText(text);
        parent.addView(row);
        return row;
    }

    @Override
    public void getTop5QuestionsSuccess(String msg) {
        try {
            // Expects {model:{items:[...]}}. If parsing or either of the two lookups fails, the
            // exception skips removeAllViews and the rows already shown stay.
            JSONArray items = new JSONObject(msg).getJSONObject("model").getJSONArray("items");
            mTop5.removeAllViews();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // optString gives an empty string for a missing key, so such an item still gets a
                // row. The id is copied to a final local so each row's listener opens its own
                // question.
                final String docId = item.optString("docId");
                addRow(mTop5, item.optString("questionTitle")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyServiceActivity.this, DetailsproblemActivity.class);
                        intent.putExtra("docId", docId);
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTop5QuestionsFaii(String failMsg) {
        ToastUtils.showShortToast(this, failMsg);
    }

    @Override
    public void getQuestionTypeSuccess(String msg) {
        try {
            // Here model is the array itself. For example,
            // {model:[{questionTypeId:'3',questionTypeName:'X'}]} yields one row labelled X that
            // opens ProblemTypeListActivity with both extras.
            JSONArray types = new JSONObject(msg).getJSONArray("model");
            mTypes.removeAllViews();
            for (int i = 0; i < types.length(); i++) {
                JSONObject type = types.getJSONObject(i);
                final String typeId = type.optString("questionTypeId");
                final String typeName = type.optString("questionTypeName");
                addRow(mTypes, typeName).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyServiceActivity.this, ProblemTypeListActivity.class);
                        intent.putExtra("questionTypeId", typeId);
                        intent.putExtra("questionTypeName", typeName);
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getQuestionTypeSuccessFaii(String failMsg) {
        ToastUtils.showShortToast(this, failMsg);
    }

    @Override
    public void getServiceIdSuccess(String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            String serviceId = object.optString("model");
            // A false or missing success flag and an empty model both count as no service. For
            // {success:true, model:''} the toast saying no online customer service is available is
            // shown and no chat starts.
            if (!object.optBoolean("success") || TextUtils.isEmpty(serviceId)) {
                ToastUtils.showShortToast(this, "暂无在线客服");
                return;
            }
            SobotUtil.startSobotChat(this, serviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getServiceIdFaii(String failMsg) {
        ToastUtils.showShortToast(this, failMsg);
    }
}
