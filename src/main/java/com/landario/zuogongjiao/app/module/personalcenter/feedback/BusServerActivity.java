/*
 * Shows the bus service screen with three rows: the hotline, opinions and assessment. initView
 * sets the layout, binds the views, sets the title, and reads the hotline number from ServerPhone
 * into mServerphone, which onClick later dials. initListener routes all three rows to onClick.
 * onClick reads the user id on every click, so a login or logout since the screen opened takes
 * effect at once.
 */
package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.ServerPhone;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;

/**
 * 公交服务在线反馈页面
 */

public class BusServerActivity extends BaseActivity implements View.OnClickListener {
    private boolean isOpinion = true;
    private boolean isAssess = true;
    @BindView(R.id.server_phone)
    LinearLayout mServerPhone;
    @BindView(R.id.server_opinion)
    LinearLayout mServerOpinion;
    @BindView(R.id.server_assess)
    LinearLayout mServerAssess;
    @BindView(R.id.back_btn)
    ImageView back_btn;
    @BindView(R.id.tv_bus_title)
    TextView tv_bus_title;
    @BindView(R.id.server_tv_phonenum)
    TextView mServerTvPhonenum;
    private String mServerphone = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bus_server);
        // Binding must come after setContentView, because the lookups search the layout just set.
        ButterKnife.bind(this);

        tv_bus_title.setText("公交服务");
        //获取服务热线电话
        mServerphone = ServerPhone.getServerPhone(this);
        mServerTvPhonenum.setText(mServerphone);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mServerPhone.setOnClickListener(this);
        mServerOpinion.setOnClickListener(this);
        mServerAssess.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // A null or empty id counts as logged out in both branches below, since TextUtils.isEmpty
        // covers both cases.
        String userId = Config.getUserId();
        switch (view.getId()) {
            //服务热线电话
            case R.id.server_phone:
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call. Failures, such as no app handling the intent, are
                    // caught and printed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mServerphone);
                    intent.setData(data);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //跳转公交意见
            case R.id.server_opinion:
                // Logged-in users go to their feedback records; anyone else is sent to login
                // first.
                if (!TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(this, FeedbackRecordActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            //跳转公交评价
            case R.id.server_assess:
                // Opens login when no user id is stored.
                if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
