/*
 * Shows one notice that arrives as a MesssageBean.Obj.Rows in the Intent extra "data": its title,
 * its publish time with "T" replaced by a space, and its HTML content, with the image hidden. When
 * a network is available, it then sends a GET carrying the app version, notice id and user id to
 * the notice endpoint. A resultCode of 4007 shows the server's errMsg and opens LoginActivity.
 * Request errors and parse failures are only logged.
 */
package com.landario.zuogongjiao.app.module.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MesssageBean;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class MessageRemindDetailActivity extends BaseActivity {
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;

    @BindView(R.id.message_title)
    TextView mMessageTitle;
    @BindView(R.id.message_time)
    TextView mMessageTime;
    @BindView(R.id.message_content)
    TextView mMessageContent;
    @BindView(R.id.message_image)
    ImageView mMessageImage;

    /**
     * Sets the header text, then fills the fields from the Intent.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("消息详情");
        initData();
    }

    protected void initData() {
        // The "data" extra must be present; a null value throws at rows.title.
        MesssageBean.Obj.Rows rows = (MesssageBean.Obj.Rows) getIntent().getSerializableExtra("data");
        mMessageTitle.setText(rows.title);
        String time = rows.publishTime;
        if (!TextUtils.isEmpty(time)) {
            // A value with no "T" is shown as it is. Otherwise every "T" becomes a space, which
            // turns a date-T-time value into date space time.
            int tIndex = time.indexOf("T");
            if (tIndex == -1) {
                mMessageTime.setText(time);
            } else {
                String formattedTime = time.replace("T", " ");
                mMessageTime.setText(formattedTime);
            }
        }
        String content = rows.content;
        if (!TextUtils.isEmpty(content)) {
            // Renders the HTML markup as styled text. Empty content leaves the view unchanged.
            mMessageContent.setText(Html.fromHtml(content));
        }
        //图片显示界面
        mMessageImage.setVisibility(View.GONE);

        /**
         *消息设置已读
         */
        String id = rows.id;
        // Type "0" means no network, so the read-marking request is skipped.
        String type = PhoneInfoUtil.getNetworkType(UIUtils.getContext());
        if (type.equals("0")) {
            return;
        }
        String url = "http://service.example:10038//api/notice/getNoticeDetailAndSetUserReadStat";
        // The version, notice id and user id are turned into a query string by GetParamsUrl.getUrl
        // and appended to the URL.
        HashMap map = new HashMap<>();
        map.put("v", PhoneInfoUtil.getVersionName(UIUtils.getContext()));
        map.put("id",id);
        map.put("userId", Config.getUserId());
        HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
               Log.e("aaa","aaa");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing resultCode throws a JSONException, which the catch below absorbs.
                    int resultCode = object.getInt("resultCode");
                    if (resultCode == 4007) {
                        ToastUtils.showLongToast(MessageRemindDetailActivity.this, object.getString("errMsg"));
                        startActivity(new Intent(MessageRemindDetailActivity.this, LoginActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that initData reads.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_remind_detail;
    }


}
