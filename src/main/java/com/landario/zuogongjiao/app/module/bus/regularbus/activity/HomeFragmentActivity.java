package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomEventBean;
import com.landario.zuogongjiao.app.bean.EBMessageBean;
import com.landario.zuogongjiao.app.bean.JumpBean;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.StatusBarCompat;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomMessageActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomTicketActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.fragment.CustomFragment;
import com.landario.zuogongjiao.app.module.bus.regularbus.fragment.TravelFragment;
import com.landario.zuogongjiao.app.module.mine.activity.MyServiceActivity;
import com.landario.zuogongjiao.app.module.mine.fragment.MineFragment;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeFragmentActivity extends BaseActivity {


    @BindView(R.id.title_bybus)
    TextView mTitleBybus;
    @BindView(R.id.title_customerserver_right)
    ImageView mTitleCustomerserverRight;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    private TravelFragment mTravelFragment;
    @BindView(R.id.travel_re_title)
    RelativeLayout mTravelReTitle;
    @BindView(R.id.iv_ticket)
    ImageView iv_ticket;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.custom_message_point)
    ImageView custom_message_point;
    private final int SEARCH_CODE = 30;
    private CustomFragment mCustomFragment;
    private int mType = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mType = getIntent().getIntExtra("type", 0);
        initView();
        Bundle bundle = new Bundle();
        switch (mType) {
            case 1:

                mTravelReTitle.setVisibility(View.GONE);
                mTitleBybus.setVisibility(View.VISIBLE);
                iv_ticket.setVisibility(View.GONE);
                iv_message.setVisibility(View.GONE);
                custom_message_point.setVisibility(View.GONE);
                mTravelFragment = TravelFragment.newInstance();
                if ("1".equals(getIntent().getStringExtra("home_search"))) {
                    bundle.putString("home_search", "1");
                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.putExtra("home_search", "1");
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, SEARCH_CODE);
                }
                bundle.putString("jumpType", "1");
                mTravelFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, mTravelFragment).commitAllowingStateLoss();
                mTravelFragment.setUserVisibleHint(true);
                StatusBarCompat.translucentStatusBar(context);


                break;
            case 2://定制
                getCustionMessageStatue();
                iv_ticket.setVisibility(View.VISIBLE);
                iv_message.setVisibility(View.VISIBLE);
                mTitleBybus.setVisibility(View.GONE);
                mTravelReTitle.setVisibility(View.VISIBLE);
                mTitleTitle.setText("定制");
                mCustomFragment = CustomFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, mCustomFragment).commitAllowingStateLoss();
                mCustomFragment.setUserVisibleHint(true);
                data = SPUtils.getBoolean("custonmessage", false);
                if (data) {
                    custom_message_point.setVisibility(View.VISIBLE);
                } else {
                    custom_message_point.setVisibility(View.GONE);
                }
                break;
            case 5://个人中心
                iv_ticket.setVisibility(View.GONE);
                iv_message.setVisibility(View.GONE);
                custom_message_point.setVisibility(View.GONE);
                mTravelReTitle.setVisibility(View.VISIBLE);
                mTitleBybus.setVisibility(View.VISIBLE);
                mTitleTitle.setText("个人中心");
                MineFragment mineFragment = MineFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, mineFragment).commitAllowingStateLoss();
                mineFragment.setUserVisibleHint(true);
                break;

        }

    }

    private boolean data;

    private void getCustionMessageStatue() {
        String userId = Config.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            RetrofitManage.getInstance().getService("http://api.example:19081/")
                    .getCustomMessageStatus(userId)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onSuccess(String result) {
                            try {
                                JSONObject jsonobject = new JSONObject(result);
                                data = jsonobject.getBoolean("data");
                                SPUtils.putBoolean("custonmessage", data);
                                if (data && mType == 2) {
                                    custom_message_point.setVisibility(View.VISIBLE);
                                } else {
                                    custom_message_point.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected void onError(String result) {

                        }
                    });
        }
    }

    protected void initView() {
        if (SPUtils.getBoolean("isCirtualCardExist", false) | mType == 2 | mType == 5) {
            mTitleBybus.setVisibility(View.VISIBLE);
            mTitleCustomerserverRight.setVisibility(View.GONE);
        } else {
            mTitleBybus.setVisibility(View.GONE);
            mTitleCustomerserverRight.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBMessageBean message) {
        if ("back_home".equals(message.getMessage())) {
            finish();
            SPUtils.putBoolean("isFrash", false);


        } else if ("show_down_view".equals(message.getMessage())) {
            finish();
            SPUtils.putBoolean("isFrash", false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpEvent(CustomEventBean event) {
        if (!TextUtils.isEmpty(event.content)) {
            if (event.content.equals("CustomFragment")) {
                mTravelReTitle.setVisibility(View.VISIBLE);
                mTitleTitle.setText("定制");
                mCustomFragment = CustomFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, mCustomFragment).commitAllowingStateLoss();
                mCustomFragment.setUserVisibleHint(true);
            }
        }
    }

    private JumpBean mJumpBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpEvent1(JumpBean event) {
        if (event != null) {
            if (event.type == 2) {
                mJumpBean = event;
                mTravelReTitle.setVisibility(View.VISIBLE);
                mTitleTitle.setText("个人中心");
                MineFragment mineFragment = MineFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, mineFragment).commitAllowingStateLoss();
                mineFragment.setUserVisibleHint(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTravelFragment != null) {
            mTravelFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.title_bybus, R.id.title_home, R.id.title_customerserver_right, R.id.iv_ticket, R.id.iv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bybus:
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, ByBusActivity.class));
                }
                break;
            case R.id.title_home:
                if (mJumpBean != null) {
                    if (mJumpBean.type == 2) {
                        mTravelReTitle.setVisibility(View.GONE);
                        mTravelFragment = TravelFragment.newInstance();
                        Bundle bundle = new Bundle();
                        if ("1".equals(getIntent().getStringExtra("home_search"))) {
                            bundle.putString("home_search", "1");
                            Intent intent = new Intent(this, SearchActivity.class);
                            intent.putExtra("home_search", "1");
                            intent.putExtra("type", 1);
                            startActivityForResult(intent, SEARCH_CODE);
                        }
                        mTravelFragment.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, mTravelFragment).commitAllowingStateLoss();
                        mTravelFragment.setUserVisibleHint(true);
                        StatusBarCompat.translucentStatusBar(context);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.title_customerserver_right:
                //客服
                startActivity(new Intent(this, MyServiceActivity.class));
                break;
            case R.id.iv_message:
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(context, CustomMessageActivity.class));
                    SPUtils.putBoolean("custonmessage", false);
                    data = false;
                    custom_message_point.setVisibility(View.GONE);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }

                break;
            case R.id.iv_ticket:
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(context, CustomTicketActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

}
