/*
 * Shows the current user's message history in a list and opens a message's full text in a dialog
 * when a row is tapped. initData checks the network, requests the history over HTTP, and then
 * shows either the list or a placeholder panel with an icon and text. Which one is shown depends
 * on the network check, request failure, the response's success flag, and whether any records came
 * back. Whenever either view changes, the list and the placeholder are switched together, so only
 * one of them is visible. initListener connects a row tap to the content dialog.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MesssageBean;
import com.landario.zuogongjiao.app.common.adapter.MessageAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.view.dialog.MessageDialog;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.message_list)
    ListView mMessageList;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;
    /**
     * Placeholder panel that replaces the list; mNullIvIcon and mNullTvInfo inside it say why
     * there is nothing to show.
     */
    @BindView(R.id.message_null)
    LinearLayout mMessageNull;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message);
        // Looks up the @BindView fields in the layout just set, so it has to come after
        // setContentView or the required views are not found.
        ButterKnife.bind(this);

        mTvBusTitle.setText("消息");


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields again after the base onCreate has run, against whatever content view is
        // set by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        try {
            // A network type of "0" takes the no-network branch and sends no request; a null type
            // would throw here and fall to the outer catch.
            if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
                mMessageNull.setVisibility(View.VISIBLE);
                mMessageList.setVisibility(View.GONE);
                mNullIvIcon.setImageResource(R.drawable.icon_no_network);
                mNullTvInfo.setText(R.string.nonet_toast);
            } else {


                // The history is fetched per user: the user id is the last path segment, and the
                // app version is appended as the "v" query parameter through GetParamsUrl.getUrl.
                String url = Config.normlUrl + "/noticehistory/getNoticeHistorys/" + Config.getUserId();

                HashMap<String, String> map = new HashMap<>();

                map.put("v", PhoneInfoUtil.getVersionName(context));

                HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows the no-network icon with the timeout message.
                        mMessageNull.setVisibility(View.VISIBLE);
                        mMessageList.setVisibility(View.GONE);
                        mNullIvIcon.setImageResource(R.drawable.icon_no_network);
                        mNullTvInfo.setText(R.string.timeout_net);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // getBoolean throws if "success" is missing or cannot be read as a
                            // boolean, which lands in the catch below and shows the server-error
                            // panel.
                            boolean success = jsonObj.getBoolean("success");
                            if (!success) {
                                mMessageNull.setVisibility(View.VISIBLE);
                                mMessageList.setVisibility(View.GONE);
                                mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                                mNullTvInfo.setText(R.string.service_nodata);
                                // The server's "msg" text is also passed to
                                // ShowDialogRelative.toastDialog alongside the server-error panel.
                                ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                            } else {
                                Gson gson = new Gson();
                                // The same response is parsed a second time, now into
                                // MesssageBean, whose obj list feeds the adapter.
                                MesssageBean bean = gson.fromJson(response, MesssageBean.class);

                                // If Gson yields null or a false success flag here, neither branch
                                // runs and the views keep their current state.
                                if (bean != null && bean.success) {
                                    List<MesssageBean.MessageDataBean> datas = bean.obj;
                                    // An absent or empty obj list shows the empty-history icon and
                                    // text instead of an empty list.
                                    if (datas != null && datas.size() > 0) {
                                        mMessageNull.setVisibility(View.GONE);
                                        mMessageList.setVisibility(View.VISIBLE);
                                        MessageAdapter adapter = new MessageAdapter(context, datas);
                                        mMessageList.setAdapter(adapter);
                                    } else {
                                        mMessageNull.setVisibility(View.VISIBLE);
                                        mMessageList.setVisibility(View.GONE);
                                        mNullIvIcon.setImageResource(R.drawable.icon_message_record);
                                        mNullTvInfo.setText("暂未消息记录!");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            mMessageNull.setVisibility(View.VISIBLE);
                            mMessageList.setVisibility(View.GONE);
                            mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                            mNullTvInfo.setText(R.string.service_nodata);
                            e.printStackTrace();
                        }


                    }
                });
            }
        } catch (Exception e) {
            // Exceptions from the network check or from issuing the request show the server-error
            // panel; errors inside the callback are handled by its own catch.
            mMessageNull.setVisibility(View.VISIBLE);
            mMessageList.setVisibility(View.GONE);
            mNullIvIcon.setImageResource(R.drawable.icon_error_server);
            mNullTvInfo.setText(R.string.service_nodata);
            e.printStackTrace();
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Rows are read back from the adapter, so each item must be a MesssageBean.MessageDataBean
        // or the cast fails.
        mMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // 获取对应的数据
                MesssageBean.MessageDataBean bean = (MesssageBean.MessageDataBean) adapterView.getAdapter().getItem(position);
                String content = bean.content;
                MessageDialog dialog = new MessageDialog(MessageActivity.this, R.style.Translucent_NoTitle);
                // Window features have to be requested before the dialog's content is built, so
                // this precedes show(); the text is set only after show().
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.setContent(content);
            }
        });
    }
}
