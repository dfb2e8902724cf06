/*
 * Lists the user's bus feedback topics and lets them open one or add a new one. Each onresume
 * calls Data, which checks the network, shows a progress dialog and requests the user's topics for
 * the saved city. The reply is parsed into mDatas and shown through an OpinionAdapter, or the
 * empty view appears when there are no topics. The item click handler reads mDatas by list
 * position to pass the chosen topic's id to the detail screen. The top-right map_btn is reused as
 * an add button that opens the commit screen.
 */
package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.FeedbackRecordBean;
import com.landario.zuogongjiao.app.common.adapter.OpinionAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 公交意见反馈记录页面
 */

public class FeedbackRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Made visible with the add icon in initView, and wired to the commit screen in onClick.
     */
    @BindView(R.id.map_btn)
    ImageView map_btn;

    @BindView(R.id.opinion_list)
    ListView mOpinionList;
    /**
     * Replaced on each successful load and read by onItemClick, so its order must match the
     * adapter's rows.
     */
    private List<FeedbackRecordBean.FeedbackRecordDataBean> mDatas;
    @BindView(R.id.opinion_ll_nobusstation)
    LinearLayout Unopinion;
    @BindView(R.id.tv_bus_title)
    TextView mTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_feedback_record);
        ButterKnife.bind(this);
        mTitle.setText("反馈记录");
        //        添加按钮
        map_btn.setVisibility(View.VISIBLE);
        map_btn.setImageResource(R.drawable.add);
    }

    @Override
    protected void onresume() {
        // Reloads on every onresume, so the list reflects topics added since the last load.
        super.onresume();
        Data();
    }

    private void Data() {
        super.initData();
        // When getNetworkType returns "0", the no-network toast is shown and neither the request
        // nor the progress dialog is started.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
        } else {
            showProgressDialog(true, this);

            // The id is sent as it is; this screen makes no login check of its own.
            String userId = Config.getUserId();

            // 请求服务器
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("userid", userId);
            //城市码
            map.put("citycode", SPUtils.getString("CityCode", ""));
            map.put("v", PhoneInfoUtil.getVersionName(context));

            String url = Config.normlUrl + "/suggestion/getSuggestTopicByUserId";
            String geturl = null;
            // URL building and starting the request share this try. An exception from either is
            // caught below and reported as a data error after the dialog is hidden.
            try {
                geturl = url + GetParamsUrl.getUrl(map);

                HttpUtils.get(geturl, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error path hides the dialog and shows the timeout toast on the UI
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            dismissProgressDialog();

                            JSONObject jsonObj = new JSONObject(response);
                            // A reply without a boolean success field throws here and lands in the
                            // catch, which shows the data-error toast.
                            boolean success = jsonObj.getBoolean("success");

                            // 判断是否获取成功
                            if (!success) {
                                ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                            } else {
                                Gson gson = new Gson();
                                // Runs only when success is true; the whole reply is mapped onto
                                // FeedbackRecordBean and its obj list is taken.
                                FeedbackRecordBean bean = gson.fromJson(response, FeedbackRecordBean.class);

                                // 获取成功，解析数据
                                if (bean != null) {
                                    // If parsing yields null, mDatas keeps the list from the
                                    // previous load. For example, an earlier result of three
                                    // topics stays on screen and stays clickable.
                                    mDatas = bean.obj;
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Null or zero-size data shows the empty view and hides
                                        // the list. With data, a fresh adapter replaces any
                                        // earlier one.
                                        if (mDatas != null && mDatas.size() > 0) {
                                            Unopinion.setVisibility(View.GONE);
                                            mOpinionList.setVisibility(View.VISIBLE);
                                            OpinionAdapter adapter = new OpinionAdapter(context, mDatas);
                                            mOpinionList.setAdapter(adapter);
                                        } else {
                                            Unopinion.setVisibility(View.VISIBLE);
                                            mOpinionList.setVisibility(View.GONE);
                                        }

                                    }
                                });
                            }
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
    }

    @Override
    protected void initListener() {
        super.initListener();
        map_btn.setOnClickListener(this);

        mOpinionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FeedbackRecordActivity.this, FeedbackSuggestionActivity.class);
                //用id取相对应得详情页面
                intent.putExtra("entityid", mDatas.get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_btn:
                // Opens the screen for writing a new feedback topic.
                Intent intent = new Intent(this, FeedbackSuggestionCommitActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
