/*
 * Hosts the riding screen: a two-page ViewPager of bus-card fragments, plus polling of the
 * server's virtual-card code endpoint. While the fragment is visible, a Timer fires every 60 s on
 * a background thread and sends message 1 to the main-thread handler, which calls requestData. A
 * CardEvent from EventBus also triggers an immediate request, and only that path can ask for a
 * payment check. requestData posts a VirtualCardBean with an error code for the pages to show, and
 * an IsPayBean when the balance changed against the baseline kept in mBalance. State shared across
 * these paths: timer, isToast (allows one status toast per polling session) and isFirst (whether a
 * baseline is still needed).
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.MessageActivity;
import com.landario.zuogongjiao.app.module.find.BuscardFragment;
import com.landario.zuogongjiao.app.module.find.BuscardUserFragment;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.SettingActivity;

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

/**
 * 搭乘页面
 */

public class ByBusFragment extends BaseFragment {

    @BindView(R.id.travel_tv_title)
    TextView mTravelTvTitle;
    @BindView(R.id.bus_card_viewpager)
    ViewPager mBusCardViewpager;
    /**
     * This is the balance from the first successful response, updated after each detected payment.
     * Later responses compare against it to tell whether a payment went through.
     */
    private double mBalance = 0;
    /**
     * Set true in initView; cleared after the first response carrying a non-empty balance sets
     * mBalance. While it is true, payment checks are skipped.
     */
    private boolean isFirst = false;
    /**
     * Recreated whenever polling starts and set to null when stopped in onPause or when hidden. It
     * is cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * Gates the toasts for statuses 1 to 4. Polling start sets it true; the first such toast sets
     * it false, so a repeated status is not shown again on every 60 s poll.
     */
    private boolean isToast = false;



    /**
     * Created without a Looper argument, so it runs on the thread that builds the fragment. This
     * lets the Timer and EventBus paths call requestData on that thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            boolean ispay = false;
            switch (msg.what) {
                case 1:
                    // obj "1" means check for a payment; anything else, including null, means no
                    // check. Timer ticks always send "0", so only a CardEvent with isPay true can
                    // request a payment check.
                    if(msg.obj!=null){
                        String str = (String) msg.obj;
                        if (str!=null&&str.equals("1")){
                            ispay = true;
                        }else {
                            ispay = false;
                        }
                    }
                    requestData( ispay);
                    break;
            }

            super.handleMessage(msg);
        }
    };


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_by_bus, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();

        return view;
    }




    @Override
    public void onResume() {
        super.onResume();

        // The host must be MainActivity; the cast fails for any other activity.
        boolean checkedBusCard = ((MainActivity) getActivity()).isCheckedBusCard();
        if (checkedBusCard) {
            String userId = Config.getUserId();
            String key = Config.getKey();
            // Polling starts only when both user id and key are present. Otherwise MainActivity's
            // setTravelFragment is called and no timer starts.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(key)) {
                timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = "0";
                        handler.sendMessage(msg);//告诉主线程执行任务

                    }
                };

                // A delay of 0 makes the first request immediate; after that it repeats every
                // 60000 ms.
                timer.schedule(timerTask, 0, 60000);
                isToast = true;
            } else {
                ((MainActivity) getActivity()).setTravelFragment();
            }
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here means no request is made while the fragment is paused; onResume or a
        // visibility change starts a fresh timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        isToast = false;

    }


    private void initView() {

        mTravelTvTitle.setText("乘车");
        // Registered when the view is built and unregistered in onDestroy, so CardEvent delivery
        // follows that span.
        EventBus.getDefault().register(this);
        // A limit of 2 keeps both card pages alive while the other one is shown.
        mBusCardViewpager.setOffscreenPageLimit(2);
        initFragment();
        // Index 1 is BuscardUserFragment, the second page added in initFragment.
        mBusCardViewpager.setCurrentItem(1);
        // Makes the next successful response with a balance record the payment baseline.
        isFirst = true;
    }

    private void initData() {
        // Stays up until requestData dismisses it in onFailure or onResponse.
        showProgressDialog(getActivity(), true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible restarts polling; an existing timer is cancelled first so only one 60 s
        // schedule runs. Becoming hidden stops polling and mutes status toasts.
        if (isVisibleToUser) {

            // 每60秒循环一次
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = "0";

                    handler.sendMessage(msg);//告诉主线程执行任务

                }
            };

            timer.schedule(timerTask, 0, 60000);
            isToast = true;
        } else {


            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            isToast = false;

        }
    }

    @OnClick({R.id.travel_re_account, R.id.travel_re_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.travel_re_account://我的账户
                Intent it = new Intent(getActivity(), SettingActivity.class);
                if (it != null) {
                    startActivity(it);
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

                }
                break;
            case R.id.travel_re_message://行程消息

                // Logged-in users open the message list and clear the "NoticePoint" flag. Users
                // without a user id are sent to login, and the flag is left as is.
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    Intent ii = new Intent(getContext(), MessageActivity.class);
                    if (ii != null) {
                        startActivity(ii);
                    }

                    SPUtils.putBoolean("NoticePoint", false);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    //就是在我们页面需要接收EventBus对象的里面写的方法，定义一个函数来处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CardEvent event) {

        // Events with isB false are ignored. Others show the progress dialog and go through the
        // handler, the same path as a timer tick, with isPay carried as "1" or "0".
        if (event.isB()) {
            showProgressDialog(getActivity(), true);

            boolean ispay = event.isPay();
            Message msg = Message.obtain();
            msg.what = 1;
            if (ispay) {
                msg.obj = "1";
            } else {
                msg.obj = "0";
            }
            handler.sendMessage(msg);//告诉主线程执行任务

        }


    }

    private void requestData(final boolean ispay) {

        String networkType = PhoneInfoUtil.getNetworkType(UIUtils.getContext());
        // Network type "0" is handled as no connection: an error-1 VirtualCardBean is posted and a
        // toast shown, and no request is sent.
        if (networkType.equals("0")) {
            VirtualCardBean busCardData = new VirtualCardBean();
            busCardData.setError(1);
            EventBus.getDefault().post(busCardData);
            ShowDialogRelative.toastDialog(UIUtils.getContext(), getResources().getString(R.string.nonet_toast));
        } else {


            String url = Config.normlUrl + "/virtualCard/generateCode";
            String userId = Config.getUserId();
            String key = Config.getKey();

            // With missing credentials the stored user_login preferences are wiped and
            // LoginActivity is opened before any request is built.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(key)) {

                SharedPreferences sp = UIUtils.getContext().getSharedPreferences("user_login", Context.MODE_PRIVATE);
                sp.edit().clear().commit();
                final Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                startActivity(intent);
                return;
            }

            // cityCode falls back to an empty string when no "CityCode" is stored; "v" carries the
            // app's version name.
            RequestBody body = new FormBody.Builder()
                    .add("userId", userId)
                    .add("cityCode", SPUtils.getString("CityCode", ""))
                    .add("key", key)
                    .add("v", PhoneInfoUtil.getVersionName(getContext()))
                    .build();
            try {
                HttpUtils.post_k_v(url, body, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        // This runs on OkHttp's callback thread. If the fragment is detached
                        // (getActivity null), it returns with no toast and no error bean.
                        dismissProgressDialog();
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.timeout_net));

                                // Error 1 is posted on request failure, the same code used for no
                                // network, so the pages handle both the same way.
                                VirtualCardBean busCardData = new VirtualCardBean();
                                busCardData.setError(1);
                                EventBus.getDefault().post(busCardData);
                            }
                        });


                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {


                        // The body is read here, on the callback thread, before switching threads;
                        // OkHttp's string() consumes the body, so it can be read only once.
                        final String responseStr = response.body().string();
                        //切换到主线程

                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                try {

                                    JSONObject obj = new JSONObject(responseStr);
                                    // getBoolean throws when "success" is missing, which lands in
                                    // the catch below. When it is false, the raw response text is
                                    // toasted and no bean is posted.
                                    boolean success = obj.getBoolean("success");
                                    if (!success) {
                                        ShowDialogRelative.toastDialog(getContext(), responseStr);
                                    } else {

                                        Gson gson = new Gson();
                                        VirtualCardBean busCardData = gson.fromJson(responseStr, VirtualCardBean.class);

                                        // A null generateStatus makes the string switch throw
                                        // NullPointerException, handled by the catch as error 2.
                                        final String generateStatus = busCardData.obj.generateStatus;

                                        int status = -1;
                                        // Server code to local status: "1"→0 (usable, silent),
                                        // "3"→1, "4"→2, "5"→3, "6"→4. Both "2" (mapped to 5) and
                                        // any unknown or empty code (left at -1) reach the default
                                        // branch.
                                        switch (generateStatus) {
                                            case "1":
                                                status = 0;
                                                break;
                                            case "2":
                                                status = 5;
                                                break;
                                            case "3":
                                                status = 1;
                                                break;
                                            case "4":
                                                status = 2;
                                                break;
                                            case "5":
                                                status = 3;
                                                break;
                                            case "6":
                                                status = 4;
                                                break;
                                        }
                                        switch (status) {
                                            case 0:
                                                break;
                                            case 1:

                                                // Statuses 1 to 4 only break, so the card bean is
                                                // still posted below with error 0; the toast is just
                                                // suppressed after the first one.
                                                if (isToast) {
                                                    ShowDialogRelative.toastDialog(UIUtils.getContext(), "账户异常");
                                                }
                                                isToast=false;
                                                break;
                                            case 2:
                                                if (isToast) {
                                                    ShowDialogRelative.toastDialog(UIUtils.getContext(), "城市没有开通二维码权限");
                                                }
                                                isToast=false;
                                                break;
                                            case 3:
                                                if (isToast) {
                                                    ShowDialogRelative.toastDialog(UIUtils.getContext(), "账户余额不足请充值");
                                                }
                                                isToast=false;
                                                break;
                                            case 4:
                                                if (isToast) {
                                                    ShowDialogRelative.toastDialog(UIUtils.getContext(), "该城市虚拟卡账户已达最大值");
                                                }
                                                isToast=false;
                                                break;
                                            default:

                                                // The default branch returns before any bean is
                                                // posted. Only "2" or an empty code also clears the
                                                // saved login and opens LoginActivity; other unknown
                                                // codes only toast.
                                                ShowDialogRelative.toastDialog(UIUtils.getContext(), "身份验证失败");

                                                if (TextUtils.isEmpty(generateStatus) || generateStatus.equals("2")) {

                                                    //清除token和用户信息
                                                    //清除SharedPreferences里的user_login文件
                                                    SharedPreferences sp = UIUtils.getContext().getSharedPreferences("user_login", Context.MODE_PRIVATE);
                                                    sp.edit().clear().commit();
                                                    final Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                                                    startActivity(intent);

                                                }

                                                return;

                                        }

                                        // The baseline is taken once. An empty balance leaves
                                        // isFirst true, so a later response retries. A non-numeric
                                        // balance throws NumberFormatException, handled as error
                                        // 2.
                                        if (busCardData.obj.virtualCardAccount != null && isFirst) {
                                            String balance = busCardData.obj.virtualCardAccount.balance;
                                            if (!TextUtils.isEmpty(balance)) {
                                                mBalance = Double.valueOf(balance);
                                                isFirst = false;
                                            }
                                        }
                                        // The balance is compared with the baseline, which a
                                        // detected payment moves to the new balance.
                                        // For example, a baseline of 10.0 and a new balance of 8.0
                                        // posts IsPayBean(true), and an unchanged 10.0 posts
                                        // false.
                                        if (ispay) {
                                            // When this same response has just set the baseline
                                            // above, the two balances are equal and
                                            // IsPayBean(false) is posted. The comparison uses
                                            // exact double equality.
                                            if (busCardData.obj.virtualCardAccount != null && !isFirst) {
                                                String balance = busCardData.obj.virtualCardAccount.balance;
                                                if (!TextUtils.isEmpty(balance)) {
                                                    double aDouble = Double.valueOf(balance);
                                                    if (aDouble != mBalance) {


                                                        IsPayBean isPayBean = new IsPayBean(true);

                                                        EventBus.getDefault().post(isPayBean);
                                                        mBalance = aDouble;

                                                    } else {

                                                        IsPayBean isPayBean = new IsPayBean(false);
                                                        EventBus.getDefault().post(isPayBean);
                                                    }
                                                }
                                            }
                                        }
                                        // Error 0 marks usable card data; 1 and 2 are posted only
                                        // on the failure paths above and below.
                                        busCardData.setError(0);
                                        EventBus.getDefault().post(busCardData);
                                    }

                                } catch (Exception e) {
                                    // Any parse or mapping exception posts an error-2 bean and
                                    // shows the service-no-data toast; the call already runs on
                                    // the UI thread.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            VirtualCardBean busCardData = new VirtualCardBean();
                                            busCardData.setError(2);
                                            EventBus.getDefault().post(busCardData);
                                            ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.service_nodata));


                                        }
                                    });

                                    e.printStackTrace();
                                }
                            }
                        });


                    }
                });
            } catch (Exception e) {
                // Only exceptions thrown while post_k_v itself runs reach here; failures inside
                // the callbacks are handled there.
                dismissProgressDialog();
                ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.service_nodata));
                e.printStackTrace();
            }
        }

    }

    /**
     * The null check covers calls made before onCreateView has bound the pager.
     */
    public void serFragmentItem(int currentItem) {
        if (mBusCardViewpager != null) {
            mBusCardViewpager.setCurrentItem(currentItem);
        }

    }

    private void initFragment() {
        //创建fragmnet的集合，并且导入数据
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Insertion order fixes page indexes: 0 is BuscardFragment and 1 is BuscardUserFragment.
        fragments.add(new BuscardFragment());
        fragments.add(new BuscardUserFragment());


        // The child manager ties the pages' lifecycle to this fragment, not to the host activity.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        mBusCardViewpager.setAdapter(new MFragmentPagerAdapter(supportFragmentManager, fragments));

    }

    @Override
    public void onDestroy() {
        // Stops any remaining polling and removes the EventBus subscription before the base class
        // tears the fragment down.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
