/*
 * Shows the user's virtual bus card as a two-page pager and keeps it current by asking the server
 * for the card's status and balance once a minute, starting at once. Timer ticks and incoming
 * CardEvents both reach requestData through the handler as message 1, whose payload "1" or "0"
 * says whether a payment check is wanted. Results go out on EventBus as VirtualCardBean with error
 * 0 on success, 1 when offline or the request fails, and 2 when the reply cannot be handled.
 * During payment checks an IsPayBean reports whether the balance moved. Missing credentials, or
 * certain status codes, clear the saved login and open LoginActivity.
 */
package com.landario.zuogongjiao.app.module.find;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CardEvent;
import com.landario.zuogongjiao.app.bean.IsPayBean;
import com.landario.zuogongjiao.app.bean.VirtualCardBean;
import com.landario.zuogongjiao.app.common.adapter.MFragmentPagerAdapter;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BusCardPrepaidActicity extends BaseActivity {


    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    /**
     * Page 0 is BuscardFragment and page 1 is BuscardUserFragment, the order set in initFragment.
     */
    @BindView(R.id.bus_card_viewpager)
    ViewPager mBusCardViewpager;

    /**
     * Drives the one-minute polling; cancelled and nulled in onDestroy so no tick outlives the
     * screen.
     */
    private Timer timer;
    /**
     * Balance from the first usable response, moved to the new balance after each detected
     * payment. Later payment checks compare against it to tell whether the balance changed.
     */
    private double mBalance = 0;
    /**
     * Set true in initView and kept true until a successful reply carries a non-empty balance,
     * which seeds mBalance. Payment comparison only runs once it is false.
     */
    private boolean isFirst = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bus_card_prepaid);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mTvBusTitle.setText("我的公交卡");
        // A limit of 2 keeps both pages' views alive while the user swipes between them.
        mBusCardViewpager.setOffscreenPageLimit(2);
        initFragment();
        // Callers can open the screen directly on the second page by passing "isTwoPage" as true.
        boolean isTwoPage = getIntent().getBooleanExtra("isTwoPage", false);
        if (isTwoPage) {
            mBusCardViewpager.setCurrentItem(1);
        } else {
            mBusCardViewpager.setCurrentItem(0);
        }
        // Arms balance seeding so the first usable reply records the starting balance.
        isFirst = true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the progress dialog before the first request; the response and failure callbacks
        // dismiss it.
        timer = new Timer();
        showProgressDialog(true, this);
        // The task runs on the Timer's own thread, so it only posts a message. The request itself
        // starts from the handler on the main thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                // Timer polls never ask for a payment check, so they only refresh the card and
                // seed the balance.
                message.obj = "0";
                handler.sendMessage(message);
            }
        };
        // Delay 0 runs the first poll immediately; later polls follow every 60 000 ms, measured
        // from the previous run.
        timer.schedule(task, 0, 1000 * 60);
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the activity. That is the main thread, which lets requestData start dialogs and
     * activities.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    boolean ispay = false;
                    // A message without a payload is treated as "no payment check". Only the exact
                    // string "1" turns the check on.
                    if (msg.obj != null) {
                        String obj = (String) msg.obj;
                        if (obj != null && obj.equals("1")) {
                            ispay = true;
                        } else {
                            ispay = false;
                        }
                    }
                    requestData(ispay);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The detail button opens BusCardDetailActity. The binding class wires the click and
     * suppresses rapid repeat clicks.
     */
    @OnClick({R.id.detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail:
                Intent intent = new Intent(UIUtils.getContext(), BusCardDetailActity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Only events whose isB() is true trigger a refresh. The payment flag is carried as "1" or "0"
     * so these refreshes share one path with timer ticks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CardEvent cardEvent) {
        if (cardEvent.isB()) {
            showProgressDialog(true, this);
            boolean ispay = cardEvent.isPay();
            Message message = Message.obtain();
            message.what = 1;
            if (ispay) {
                message.obj = "1";
            } else {
                message.obj = "0";
            }
            handler.sendMessage(message);
        }
    }

    /**
     * Posts the form to /virtualCard/generateCode and turns the reply into EventBus posts. ispay
     * decides whether a balance change is reported as an IsPayBean.
     */
    private void requestData(final boolean ispay) {
        if (PhoneInfoUtil.getNetworkType(context).equals("0"))//断网不进行任何请求
        {
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
            // Subscribers get an error-1 bean so they can show the offline state without waiting
            // for a request.
            VirtualCardBean virtualCardBean = new VirtualCardBean();
            virtualCardBean.setError(1);
            EventBus.getDefault().post(virtualCardBean);
        } else
        {
            String url = Config.normlUrl + "/virtualCard/generateCode";
            String userId = Config.getUserId();
            String key = Config.getKey();
            // With no userId or key, no request is sent. The saved login is wiped, the login
            // screen opens and this activity finishes.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(key)) {
                //登陆信息为空
                SharedPreferences sp = getSharedPreferences("user_login", Context.MODE_PRIVATE);
                // commit() writes synchronously, so the cleared login is on disk before
                // LoginActivity starts.
                sp.edit().clear().commit();
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            // The city code falls back to an empty string when none is saved. "v" carries the
            // app's version name.
            RequestBody formBody = new FormBody.Builder()
                    .add("userId", userId).add("cityCode", SPUtils.getString("CityCode","")).add("key", key).add("v", PhoneInfoUtil.getVersionName(context)).build();
            //开启请求
            try {
                // OkHttp calls both callbacks on a background thread. UI work and EventBus posts
                // are moved to the main thread with runOnUiThread.
                HttpUtils.post_k_v(url, formBody, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        dismissProgressDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                VirtualCardBean virtualCardBean = new VirtualCardBean();
                                virtualCardBean.setError(1);
                                EventBus.getDefault().post(virtualCardBean);
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, on the network thread, because string() blocks on
                        // I/O. Only the finished text is passed to the UI thread.
                        final String responseStr = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                try {
                                    JSONObject jsonObj = new JSONObject(responseStr);
                                    boolean success = jsonObj.getBoolean("success");
                                    // When success is false, only the server's msg is toasted and
                                    // no VirtualCardBean is posted.
                                    if (!success) {
                                        ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                                    } else {
                                        Gson gson = new Gson();
                                        VirtualCardBean virtualCardBean = gson.fromJson(responseStr, VirtualCardBean.class);
                                        String generateStatus = virtualCardBean.obj.generateStatus;
                                        // A null generateStatus, or a missing obj, throws here and
                                        // lands in the catch below, which posts error 2.
                                        switch (generateStatus) {
                                            // "1" is the normal case. Codes "3" to "6" toast a
                                            // specific message but still fall through to the
                                            // balance handling and the error-0 post.
                                            case "1":
                                                break;
                                            case "3":
                                                ShowDialogRelative.toastDialog(UIUtils.getContext(), "账户异常");
                                                break;
                                            case "4":
                                                ShowDialogRelative.toastDialog(UIUtils.getContext(), "城市没有开通二维码权限");
                                                break;
                                            case "5":
                                                ShowDialogRelative.toastDialog(UIUtils.getContext(), "账户余额不足请充值");
                                                break;
                                            case "6":
                                                ShowDialogRelative.toastDialog(UIUtils.getContext(), "该城市虚拟卡账户已达最大值");
                                                break;
                                            // Any other code toasts an authentication failure and
                                            // returns without posting a bean. An empty code or "2"
                                            // also logs the user out.
                                            default:
                                                ShowDialogRelative.toastDialog(UIUtils.getContext(), "身份验证失败");
                                                if (TextUtils.isEmpty(generateStatus) || generateStatus.equals("2"))
                                                {
                                                    SharedPreferences sp = getSharedPreferences("user_login", Context.MODE_PRIVATE);
                                                    sp.edit().clear().commit();
                                                    Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                                return;
                                        }

                                        // Seeding example: the first reply with balance "10.50"
                                        // sets mBalance to 10.5 and clears isFirst. A non-numeric
                                        // balance throws in Double.valueOf and ends in the catch.
                                        if (virtualCardBean.obj.virtualCardAccount != null && isFirst) {
                                            String balance = virtualCardBean.obj.virtualCardAccount.balance;
                                            if (!TextUtils.isEmpty(balance)) {
                                                mBalance = Double.valueOf(balance);
                                                isFirst = false;
                                            }
                                        }
                                        // On the seeding reply itself this compares equal, so
                                        // IsPayBean(false) is posted. Later, a reply of "8.50"
                                        // against 10.5 posts IsPayBean(true) and moves mBalance to
                                        // 8.5. A repeat "8.50" then posts false.
                                        if (ispay && virtualCardBean.obj.virtualCardAccount != null && !isFirst) {
                                            String balance = virtualCardBean.obj.virtualCardAccount.balance;
                                            if (!TextUtils.isEmpty(balance)) {
                                                double aDouble = Double.valueOf(balance);
                                                if (aDouble != mBalance) {
                                                    EventBus.getDefault().post(new IsPayBean(true));
                                                    mBalance = aDouble;
                                                } else {
                                                    EventBus.getDefault().post(new IsPayBean(false));
                                                }
                                            }
                                        }
                                        // Error 0 marks a usable card. The same bean reaches
                                        // BuscardFragment, which shows its number and balance.
                                        virtualCardBean.setError(0);
                                        EventBus.getDefault().post(virtualCardBean);
                                    }
                                } catch (Exception e) {
                                    // Parse and field failures post an error-2 bean so subscribers
                                    // can leave their loading state.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            VirtualCardBean bean = new VirtualCardBean();
                                            bean.setError(2);
                                            EventBus.getDefault().post(bean);
                                            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.service_nodata));
                                        }
                                    });
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown while the call is being set up, before any callback
                // runs.
                dismissProgressDialog();
                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.service_nodata));
                e.printStackTrace();
            }
        }
    }


    /**
     * Called by BuscardFragment with 1 to jump to the user page. The null check covers calls made
     * after the views are unbound.
     */
    public void serFragmentItem(int position) {
        if (mBusCardViewpager != null) {
            mBusCardViewpager.setCurrentItem(position);
        }

    }


    /**
     * The list order sets the page indices that isTwoPage and serFragmentItem rely on.
     */
    private void initFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new BuscardFragment());
        fragments.add(new BuscardUserFragment());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        mBusCardViewpager.setAdapter(new MFragmentPagerAdapter(supportFragmentManager, fragments));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks, so no message reaches the handler after teardown.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Unregisters before super.onDestroy so CardEvents stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
