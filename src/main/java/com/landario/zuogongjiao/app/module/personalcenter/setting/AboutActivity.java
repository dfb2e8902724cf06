/*
 * Shows the app's about screen: the installed version name, a marker when a newer version id is
 * stored in preferences, and links to the terms, software support and privacy pages.
 * initData(Bundle) looks up the views first and then reads the stored update id and the package
 * version, so both fields are set before any click uses them. The click handler starts an upgrade
 * only when both values are present.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.mine.activity.SoftwareSupportActivity;
import com.landario.zuogongjiao.app.ui.splash.activity.PrivacyPolicyActivity;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UpdataUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    /**
     * Apart from the title, which is bound by annotation, these views are found by id in initView.
     */
    private TextView mVersionTv;
    private TextView mAboutHaveNew;
    private TextView mServiceTermsTv;
    private TextView mSoftwareSupportTv;
    private RelativeLayout mAboutTestNew;

    /**
     * Nonempty only when preferences hold an update id; it both shows the "new" marker and gates
     * the upgrade click.
     */
    private String mUpdateVersionId;//后台最新的版本id
    /**
     * Stays null if the package lookup throws, and a null value keeps the upgrade call from
     * running.
     */
    private String mVersionStr;

    @Override
    public int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化视图
        initView();
        //初始化数据
        initData();
    }

    protected void initView() {
        mTvBusTitle.setText("关于坐公交");
        mVersionTv = (TextView) findViewById(R.id.version_tv);
        mAboutHaveNew = (TextView) findViewById(R.id.about_have_new);
        mServiceTermsTv = (TextView) findViewById(R.id.service_terms_tv);
        mSoftwareSupportTv = (TextView) findViewById(R.id.software_support_tv);
        mAboutTestNew = (RelativeLayout) findViewById(R.id.about_test_new);

    }

    protected void initData() {
        // The empty default means no update is known when the key was never stored.
        mUpdateVersionId = SPUtils.getString("updateVersionId", "");

        if (!TextUtils.isEmpty(mUpdateVersionId)) {
            mAboutHaveNew.setVisibility(View.VISIBLE);
        } else {
            mAboutHaveNew.setVisibility(View.GONE);
        }

        //手机上显示当前版本号
        try {
            PackageManager packageManager = getPackageManager();
            // Flags 0 asks for the basic package info, which is enough to read versionName.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            mVersionStr = packageInfo.versionName;
            // For example, versionName 2.1.0 is shown as V2.1.0.
            mVersionTv.setText("V" + mVersionStr);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Both the ButterKnife binding and the OnClickListener interface lead here; these four ids are
     * the only clicks handled.
     */
    @OnClick({R.id.service_terms_tv, R.id.service_privacy, R.id.software_support_tv, R.id.about_test_new})
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.about_test_new://测试新版本

                // An upgrade needs both a stored update id and a readable local version; with an
                // id but no version, the click does nothing.
                if (!TextUtils.isEmpty(mUpdateVersionId)) {
                    if (!TextUtils.isEmpty(mVersionStr)) {
                        UpdataUtils.upgradeStart(AboutActivity.this);
                    }
                } else {
                    ToastUtils.showShortToast(context, "当前版本已经是最新的坐公交");
                }
                break;
            case R.id.service_terms_tv://服务条款
                intent.setClass(AboutActivity.this, ServeClauseActivity.class);
                if (intent.getComponent() != null) {
                    startActivity(intent);
                }
                break;
            case R.id.software_support_tv://软件支持
                intent.setClass(AboutActivity.this, SoftwareSupportActivity.class);
                if (intent.getComponent() != null) {
                    startActivity(intent);
                }
                break;
            case R.id.service_privacy://隐私政策
                // This branch replaces the shared intent instead of calling setClass on it.
                intent = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
        }
    }
}
