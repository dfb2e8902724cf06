/*
 * Hosts the four-tab home screen (bus, custom, discover, mine) and runs the ads, prompts and
 * unread dots around it. initData sets up the pager and tab bar, sets push tags and analytics, and
 * then starts independent network chains: an interstitial ad, a start-up ad that may fall back to
 * a template interstitial, and, for a logged-in user, the custom-message and password checks.
 * Network callbacks update shared fields that the tab listener and lifecycle methods read later,
 * such as data for the custom-tab dot and expressAdCallBack for the pending template ad. EventBus
 * events switch tabs from other screens, and onResume, onStop and onDestroy show, release and tear
 * down the ads.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.LogUtils;
import com.norrinix.loader.ReaperAdSDK;
import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.hubcloud.adhubsdk.AdListener;
import com.hubcloud.adhubsdk.AdRequest;
import com.hubcloud.adhubsdk.InterstitialAd;
import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.AdTypeBean;
import com.landario.zuogongjiao.app.bean.AdvSearchBean;
import com.landario.zuogongjiao.app.bean.CustomEventBean;
import com.landario.zuogongjiao.app.bean.EBMessageBean;
import com.landario.zuogongjiao.app.bean.GetThirdPartyAdByCity;
import com.landario.zuogongjiao.app.bean.JumpBean;
import com.landario.zuogongjiao.app.bean.MsgTypeBean;
import com.landario.zuogongjiao.app.bean.TabEntity;
import com.landario.zuogongjiao.app.common.adapter.MainPagerAdapter;
import com.landario.zuogongjiao.app.common.utils.GsonUtils;
import com.landario.zuogongjiao.app.common.utils.LRUMapUtil;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.StatusBarCompat;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.utils.UpdataUtils;
import com.landario.zuogongjiao.app.common.view.CustomViewPager;
import com.landario.zuogongjiao.app.common.view.dialog.AdvDialog;
import com.landario.zuogongjiao.app.common.view.dialog.SettingDialog;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomMessageActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomTicketActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.fragment.CustomFragment;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.ByBusActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.fragment.ByBusFragment;
import com.landario.zuogongjiao.app.module.bus.regularbus.fragment.TravelFragment;
import com.landario.zuogongjiao.app.module.find.FindFragment;
import com.landario.zuogongjiao.app.module.message.MessageActivity;
import com.landario.zuogongjiao.app.module.mine.activity.MyServiceActivity;
import com.landario.zuogongjiao.app.module.mine.fragment.MineFragment;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.SettingPasswordActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    static String[] permissions = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};
    @BindView(R.id.home_view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.travel_re_title)
    RelativeLayout mTitleReTitle;
    @BindView(R.id.message_point)
    ImageView mMessagePoint;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    @BindView(R.id.title_customerserver_left1)
    ImageView title_customerserver_left;
    @BindView(R.id.title_customerserver_right1)
    ImageView title_customerserver_right;
    @BindView(R.id.title_bybus1)
    TextView title_bybus;
    @BindView(R.id.ll_custom_root)
    LinearLayout ll_custom_root;
    @BindView(R.id.ll_main_root)
    LinearLayout ll_main_root;
    /**
     * Page fragments in tab order. The adapter's getItem, getCount and isCheckedBusCard all index
     * into this list, so it must line up with mTitles.
     */
    public ArrayList<BaseFragment> mFragmentList = new ArrayList<>();
    @BindView(R.id.custom_message_point)
    ImageView custom_message_point;
    private long mPreClickTime;
    /**
     * Tab labels. setTab reads mIconSelectIds and mIconUnselectIds at the same index, so all three
     * arrays must keep the same length and order as mFragmentList.
     */
    private String[] mTitles = {"公交", "定制", "发现", "我的"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private InterstitialAd mInterstitialAd;
    /**
     * Whether the custom tab shows its unread dot. It is seeded from preferences, overwritten by
     * the server in getCustionMessageStatue, read in onTabSelect and cleared when the message icon
     * is tapped.
     */
    private boolean data;

    //底部菜单图标
    private int[] mIconUnselectIds = {
            R.drawable.tab_button_bus_default,
            R.drawable.tab_button_custom_default,
            R.drawable.tab_button_find_default,
            R.drawable.tab_button_account_default};
    /**
     * Highlighted icons, in the same order as mIconUnselectIds and mTitles.
     */
    private int[] mIconSelectIds = {
            R.drawable.tab_button_bus_selected,
            R.drawable.tab_button_custom_selected,
            R.drawable.tab_button_find_selected,
            R.drawable.tab_button_account_selected};
    /**
     * Created at most once per activity, so the set-password prompt can appear only once even if
     * the check runs again.
     */
    private SettingDialog settingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Set to true in onResume. showInteractionExpressAd shows nothing until it is true, so an ad
     * that finishes rendering before the first resume waits for onResume.
     */
    private boolean activityResume;// mainActivity是否是onResume生命周期
    /**
     * 插屏背投广告对象
     **/
    private ADSuyiInterstitialAdInfo interstitialAdInfo;

    @Override
    public void initData(Bundle savedInstanceState) {
        // activity_main is shared with the current main screen (ui.main): this screen's pages and tabs are its
        // block module_main_block, shown here in place of the current views.
        findViewById(R.id.container_view).setVisibility(View.GONE);
        findViewById(R.id.bottom_view).setVisibility(View.GONE);
        findViewById(R.id.module_main_block).setVisibility(View.VISIBLE);
        // Registering with EventBus here pairs with the unregister in onDestroy. The @Subscribe
        // handlers below depend on it.
        StatusBarCompat.translucentStatusBar(context);
        EventBus.getDefault().register(this);
        // The pager must be built before any events or network callbacks switch tabs. Then
        // initData() sets push and analytics, initAD starts the interstitial chain, and
        // showAdvDialog starts the start-up ad chain.
        initViewPager();
        initData();
        initAD();
        showAdvDialog("");
        // Restores the last known custom-message state so the dot is correct before the network
        // reply arrives.
        data = SPUtils.getBoolean("custonmessage", false);
        // Both server checks need a user id. With none, the dot keeps its stored value and no
        // password prompt is shown.
        if (!TextUtils.isEmpty(Config.getUserId())) {
            getCustionMessageStatue();
            getIsPassword();

        }

    }

    private void getCustionMessageStatue() {
        String userId = Config.getUserId();
        RetrofitManage.getInstance().getService("http://api.transit.example:19081/")
                .getCustomMessageStatus(userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getBoolean throws if "data" is missing or not a boolean. The catch
                            // then leaves the field and the preference unchanged.
                            data = jsonObject.getBoolean("data");
                            // Persisting the flag lets the next launch show the dot without
                            // waiting for this request.
                            SPUtils.putBoolean("custonmessage", data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String message) {

                    }
                });
    }
    private void getIsPassword() {

        // The request body is the JSON of this one-entry map, for example {"userId":"42"}.
        Map map = new HashMap<>();
        map.put("userId", Config.getUserId());

        String json = new Gson().toJson(map);

        RetrofitManage.getInstance().getService("http://api.transit.example:10038/")
                .getIsSettingPassword(json)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String message) {
                        LogUtil.e(message);

                    }

                    @Override
                    protected void onSuccess(String json) {
                        try {

                            JSONObject jo = new JSONObject(json);
                            // A false "model" means the user has no password set. That is the only
                            // case that shows the prompt.
                            boolean model = jo.getBoolean("model");
                            if (!model) {
                                // The null check keeps a second success from stacking another
                                // dialog.
                                if (settingDialog == null) {
                                    settingDialog = new SettingDialog(MainActivity.this);
                                    settingDialog.setLogOutListener(new SettingDialog.LogOutListener() {
                                        @Override
                                        public void onLogOut() {
                                            // The dialog's logout callback is reused as the "go
                                            // set password" action. It opens the settings screen
                                            // and then closes the dialog.
                                            startActivity(new Intent(MainActivity.this,SettingPasswordActivity.class));
                                            settingDialog.dismiss();
                                        }
                                    });
                                    settingDialog.show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void initAD() {
        // Asks the server which interstitial ad units to use for the stored city. An empty city
        // code is still sent.
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/")
                .getAdvertisementType(SPUtils.getString("CityCode", ""), "2", "2")
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        try {
                            AdTypeBean adTypeBean = new Gson().fromJson(json, AdTypeBean.class);
                            // Only the first returned id is used. A missing model or list throws
                            // inside the try, and the exception is only printed.
                            if (adTypeBean.model.advertisementId.size() > 0) {
                                String advertisementId = adTypeBean.model.advertisementId.get(0);
                                initInter(advertisementId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onError(String message) {

                    }
                });
    }

    private void initInter(String advertisementId) {
        // A new interstitial is created on each call and replaces mInterstitialAd. onDestroy
        // releases only the latest one.
        mInterstitialAd = new InterstitialAd(this, false);
        /**设置广告位ID*/
        mInterstitialAd.setAdUnitId(advertisementId);
        /**设置广告监听*/
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown as soon as it loads. The re-check guards against the field
                // having been replaced or the ad not being ready.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });

        // This skips a second load request while one is in flight or an ad is already loaded.
        if (!(mInterstitialAd.isLoading() || mInterstitialAd.isLoaded())) {
            /**创建广告请求*/
            AdRequest adRequest = new AdRequest.Builder().build();
            /**发起广告请求*/
            mInterstitialAd.loadAd(adRequest);

        }
    }


    private void initViewPager() {
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setPagingEnabled(false);
        // The fragment list is rebuilt from scratch, so calling this again cannot duplicate pages.
        mViewPager.setOffscreenPageLimit(0);
        mFragmentList.clear();
        mFragmentList.add(new TravelFragment());//公交
        mFragmentList.add(new CustomFragment());//定制
        mFragmentList.add(new FindFragment());//发现
        mFragmentList.add(new MineFragment());//我的

        // setTab replaces this adapter right away with a MainPagerAdapter over the same fragment
        // list.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }


        });
        setTab();
    }

    /**
     * 初始化tab
     */
    private void setTab() {
        mViewPager.setPagingEnabled(false);
        MainPagerAdapter mPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
        mViewPager.setAdapter(mPagerAdapter);
        for (int i = 0; i < mTitles.length; i++) {
            // mTabEntities is only appended to, so setTab is meant to run once. A second call
            // would double the tab entries passed to the tab bar.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tablayout.setTabData(mTabEntities);

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 1 is the custom tab. It swaps the main title row for the custom one and
                // shows the dot only when data is true.
                if (position == 1) {
                    ll_custom_root.setVisibility(View.VISIBLE);
                    if (data){
                        custom_message_point.setVisibility(View.VISIBLE);
                    }else {
                        custom_message_point.setVisibility(View.GONE);
                    }

                    ll_main_root.setVisibility(View.GONE);
                    title_bybus.setVisibility(View.GONE);
                } else {
                    ll_custom_root.setVisibility(View.GONE);
                    ll_main_root.setVisibility(View.VISIBLE);
                    title_bybus.setVisibility(View.VISIBLE);
                }
                // For a fixed city name and any tab except custom, customer service is shown on
                // the left with the ride button. Position 1 only hides the right icon. Every other
                // case shows customer service on the right and hides the left icon and the ride
                // button. With the default empty city name, tab 0 takes the last branch.
                if (SPUtils.getString("SelectCityName", "").equals("邯郸") && position != 1) {
                    title_customerserver_left.setVisibility(View.VISIBLE);
                    title_bybus.setVisibility(View.VISIBLE);
                    title_customerserver_right.setVisibility(View.GONE);
                } else if (position == 1) {
                    title_customerserver_right.setVisibility(View.GONE);

                } else {
                    title_customerserver_left.setVisibility(View.GONE);
                    title_bybus.setVisibility(View.GONE);
                    title_customerserver_right.setVisibility(View.VISIBLE);
                }

                // Moving the pager also fires onPageSelected, which sets the shared title bar.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // onPageSelected does not run for the first page, so the title bar is hidden here for the
        // starting tab 0.
        if (tablayout.getCurrentTab() == 0) {
            mTitleReTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tab 0 has no shared title bar. Tabs 1 to 3 show it, and tab 3 shows it with empty text.
        switch (position) {
            case 0:
                mTitleReTitle.setVisibility(View.GONE);
                break;
            case 1:
                mTitleReTitle.setVisibility(View.VISIBLE);
                mTitleTitle.setText("定制");
                break;
            case 2:
                mTitleReTitle.setVisibility(View.VISIBLE);
                mTitleTitle.setText("发现");
                break;
            case 3:
                mTitleReTitle.setVisibility(View.VISIBLE);
                mTitleTitle.setText("");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // A second Back press within 2000 ms finishes the activity. For example, a press at
            // t=10000 with mPreClickTime 0 gives 10000 > 2000, so it only toasts and stores 10000.
            // A press at 11500 gives 1500 and finishes.
            if (System.currentTimeMillis() - mPreClickTime > 2000) {

                ToastUtils.showShortToast(context, "再按一次,退出应用");

                mPreClickTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }

        // The event is never reported as consumed.
        return false;
    }

    protected void initData() {

        // The stored city code becomes the single push tag. An empty code skips tagging entirely,
        // and the alias is passed as null.
        String jPush_CityCode = SPUtils.getString("CityCode", "");
        if (!TextUtils.isEmpty(jPush_CityCode)) {
            /**极光推送设置别名tag**/
            Set<String> tag = new HashSet<>();
            tag.add(jPush_CityCode);
            JPushInterface.setAliasAndTags(getApplicationContext(), null, tag, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });
        }

        // 通过传参的方式,单独给某个Activity页面设置开关
        try {
            // These analytics calls sit in a try so that a failure in them cannot stop start-up.
            MobclickAgent.setDebugMode(true);

            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
            MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onDestroy() {
        // The template ad and the interstitial are released before unregistering, while their
        // fields are still set.
        destroyAd();
        if (mInterstitialAd != null) {
            mInterstitialAd.onDestoryLifeCycle();
        }
        EventBus.getDefault().unregister(this);
        // Clears the shared LRU cache and resets the global connection flag, so process-wide state
        // does not outlive the home screen.
        LRUMapUtil.evictAll();
        if (Config.isConnectionSerice) {
            Config.isConnectionSerice = false;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBMessageBean eventBusBean) {
        // Any other message text is ignored. Tab bar and pager are both set so they stay on the
        // same page.
        if ("show_down_view".equals(eventBusBean.getMessage())) {
            tablayout.setCurrentTab(0);
            mViewPager.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpEvent(CustomEventBean eventBusBean) {
        if (!TextUtils.isEmpty(eventBusBean.content)) {
            if (eventBusBean.content.equals("CustomFragment")) {
                // The custom tab needs a login. Without a user id, the login screen opens instead
                // of switching tabs.
                if(TextUtils.isEmpty(Config.getUserId())){
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                }else{
                    tablayout.setCurrentTab(1);
                    mViewPager.setCurrentItem(1);
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpEvent1(JumpBean jumpBean) {
        if (jumpBean != null) {
            // Only type 1 is handled, and it opens the "mine" tab at index 3.
            if (jumpBean.type == 1) {
                tablayout.setCurrentTab(3);
                mViewPager.setCurrentItem(3);
            }
        }
    }

    @OnClick({R.id.title_customerserver_left1, R.id.title_bybus1, R.id.iv_message,R.id.iv_ticket,R.id.title_message,R.id.title_customerserver_right1})
    public void onClick(View view) {
        // Each action except customer service needs a user id. Without one, every such tap opens
        // LoginActivity instead.
        switch (view.getId()) {
            case R.id.title_customerserver_left1:
            case R.id.title_customerserver_right1:
                startActivity(new Intent(MainActivity.this, MyServiceActivity.class));
                break;

            case R.id.title_bybus1:
                if(TextUtils.isEmpty(Config.getUserId())){
                    startActivity(new Intent(context, LoginActivity.class));
                }else{
                    startActivity(new Intent(context, ByBusActivity.class));

                }
                break;
            case R.id.iv_message:
                if(TextUtils.isEmpty(Config.getUserId())){
                    startActivity(new Intent(context, LoginActivity.class));
                }else{
                    startActivity(new Intent(context, CustomMessageActivity.class));
                    // Opening custom messages clears the unread state in three places: the
                    // preference, the dot view and the field that onTabSelect reads.
                    SPUtils.putBoolean("custonmessage", false);
                    custom_message_point.setVisibility(View.GONE);
                    data =false;
                }
                break;
            case R.id.title_message:
                if(TextUtils.isEmpty(Config.getUserId())){
                    startActivity(new Intent(context, LoginActivity.class));
                }else{
                    startActivity(new Intent(context,MessageActivity.class));
                }
                break;
            case R.id.iv_ticket:
                if(TextUtils.isEmpty(Config.getUserId())){
                    startActivity(new Intent(context, LoginActivity.class));
                }else{
                    startActivity(new Intent(context, CustomTicketActivity.class));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgTypeBeanThread(MsgTypeBean MsgType) {
        String msgType = MsgType.getMsgType();

        // Any type other than these three leaves the dot as it is. This handler never hides it;
        // onResume recalculates it.
        if (null == msgType) {
            return;
        } else if (msgType.equals("NOTICE") || msgType.equals("EVALUATION") || msgType.equals("SUGGESTION")) {

            mMessagePoint.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onpause() {
        // isFront tracks whether this screen is in the foreground. onResume sets it true and this
        // base hook sets it false.
        isFront = false;
        super.onpause();
    }

    public boolean isFront;

    /** Whether the tab shown is the bus-card (ride code) one, ByBusFragment. */
    public boolean isCheckedBusCard() {
        int tab = tablayout.getCurrentTab();
        // The bounds check protects the list lookup when the tab bar reports a position outside
        // the list, such as -1.
        return tab >= 0 && tab < mFragmentList.size() && mFragmentList.get(tab) instanceof ByBusFragment;
    }

    /** Shows the travel (公交) tab. */
    public void setTravelFragment() {
        tablayout.setCurrentTab(0);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        isFront = true;
        // The upgrade check runs on every resume unless the application-wide cancel flag is set.
        if (!BaseApplication.isCancle) {
            UpdataUtils.upgradeStart(this);
        }


        boolean NoticePoint = SPUtils.getBoolean("NoticePoint", false);
        boolean EvaluatePoint = SPUtils.getBoolean("EvaluatePoint", false);
        boolean SuggestionPoint = SPUtils.getBoolean("SuggestionPoint", false);
        // The message dot needs a pending marker and a stored login flag of the string "true".
        // Either the boolean markers or, when all three are false, any non-zero status counter
        // counts as pending.
        if (NoticePoint || EvaluatePoint || SuggestionPoint) {
            if ("true".equals(LoginSpUtils.getString("isLogin_1", "false"))) {
                mMessagePoint.setVisibility(View.VISIBLE);
            } else {
                mMessagePoint.setVisibility(View.GONE);
            }

        } else {
            //判断消息状态，如有未读，显示消息红点
            int news_status = SPUtils.getInt("news_status", 0);
            int evaluation_status = SPUtils.getInt("evaluation_status", 0);
            int suggestion_status = SPUtils.getInt("suggestion_status", 0);
            if (news_status != 0 || evaluation_status != 0 || suggestion_status != 0) {

                if ("true".equals(LoginSpUtils.getString("isLogin_1", "false"))) {
                    mMessagePoint.setVisibility(View.VISIBLE);
                } else {
                    mMessagePoint.setVisibility(View.GONE);
                }

            } else {
                mMessagePoint.setVisibility(View.GONE);
            }
        }
        // Marking the resume before the call lets a template ad that has already rendered be shown
        // now.
        activityResume = true;
        showInteractionExpressAd();
    }

    //重新启动马上触发
    @Override
    protected void onRestart() {
        super.onRestart();
    }
    /*
     * 显示启动时广告
     */
    private void showAdvDialog(String flag) {
        Log.d(TAG, "showAdvDialog");
        // The stored control value picks the start-up ad path. "0" goes straight to the city check
        // for third-party ads. "1" requests the app's own ad only. "2" requests the app's own ad
        // and falls back to third-party when none is returned. Any other value shows nothing.
        String adv_control_MainBanner = SPUtils.getString("ADV_CONTROL_MENU_MAIN_BANNER", "1");
        if("0".equals(adv_control_MainBanner)) {//直接判断是否展示聚合广告
            isShowThirdPartAd();
        }else if ("1".equals(adv_control_MainBanner) || "2".equals(adv_control_MainBanner)) {//请求自有广告，为2时无数据则展示聚合广告
            BaseApplication.isDialogShow = true;
            BaseApplication.advCount = 3;
            String cityCode = SPUtils.getString("CityCode", "");
            getCustomerAdPosition(cityCode, "104");
        }

    }

    /**
     * 请求模版插屏广告
     */
    private void requestInteractTemplateAD() {
        LogUtils.dTag(TAG, "requestInteractTemplateAD");
        // Without an initialised SDK the request is dropped, and expressAdCallBack stays null, so
        // showInteractionExpressAd does nothing.
        if (!ReaperAdSDK.isInited()) {
            LogUtils.eTag(TAG, "ReaperAdSDK is not init");
            return;
        }
        /**
         * 加载前先上报广告位展示
         */
        ReaperAdSDK.getLoadManager().reportPV("4105");
        ReaperAdSpace adSpace = new ReaperAdSpace("4105");
        ReaperAdSDK.getLoadManager().loadInteractionAd(adSpace,this,createInteractionExpressAdListener());

    }

    /**
     * 判断城市是否展示聚合广告
     */
    private void isShowThirdPartAd() {
        String cityCode = SPUtils.getString("CityCode", "");

        RetrofitManage.getInstance().getService("http://api.transit.example:10038/")
                .getThirdPartyAdByCity(cityCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        GetThirdPartyAdByCity thirdPartyAdByCity = GsonUtils.simpleJsonToObj(json, GetThirdPartyAdByCity.class);
                        if (thirdPartyAdByCity != null) {
                            // Each entry with type 2 and onOff 1 starts its own load, so several
                            // matching entries start several loads. Each load's first ad replaces
                            // expressAdCallBack.
                            thirdPartyAdByCity.model.forEach(model -> {
                                //插屏广告且已开启
                                if (model.advertisementType == 2 && model.onOff == 1) {
                                    requestInteractTemplateAD();
                                }
                            });
                        }
                    }

                    @Override
                    protected void onError(String message) {

                    }
                });
    }


    /**
     * The loaded template ad. It is set in onInteractionExpressAdLoaded, shown from onResume or
     * onRenderSuccess, and destroyed in onDestroy.
     */
    private InteractionExpressAdCallBack expressAdCallBack;

    /**
     * 展示模版插屏广告
     */
    private void showInteractionExpressAd() {
        LogUtils.dTag(TAG, "showInteractionExpressAd:activityResume"+activityResume+"expressAdCallBack:"+ this.expressAdCallBack);
        if(!activityResume){
            return;
        }
        if (expressAdCallBack != null) {
            // The callback's tag marks "already shown". A null or false tag means not yet shown,
            // so each loaded ad is shown at most once even though both resume and render success
            // call this.
            boolean isShow = expressAdCallBack.getTag() != null && (boolean) expressAdCallBack.getTag();
            if (!isShow) {
                expressAdCallBack.setTag(true);
                expressAdCallBack.showInteractionExpressAd(this);
            }
        }
    }

    private InteractionExpressAdListener createInteractionExpressAdListener() {
        return new InteractionExpressAdListener() {

            @Override
            public void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> ad) {
                LogUtils.i(TAG, "onInteractionExpressAdLoaded");
                // Only the first ad in the list is kept and rendered. Display waits for
                // onRenderSuccess.
                if (ad != null && ad.size() > 0) {
                    expressAdCallBack = ad.get(0);
                    expressAdCallBack.render();
                }
            }

            @Override
            public void onAdClosed(InteractionExpressAdCallBack ad) {
                LogUtils.dTag(TAG, "onAdClosed");
            }

            @Override
            public void onAdClicked(InteractionExpressAdCallBack ad) {
                LogUtils.dTag(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow(InteractionExpressAdCallBack ad) {
                LogUtils.dTag(TAG, "onAdShow");
            }

            @Override
            public void onRenderFail(InteractionExpressAdCallBack ad, String msg, int code) {//渲染失败
                LogUtils.dTag(TAG, "onRenderFail msg: " + msg + " , code: " + code);
                // A failed render releases the ad. The field still points to it, so destroyAd may
                // later release it again.
                ad.destroy();//释放资源
            }

            @Override
            public void onRenderSuccess(InteractionExpressAdCallBack ad) {//渲染成功进行展示
                LogUtils.dTag(TAG, "onRenderSuccess");
                showInteractionExpressAd();
            }

            @Override
            public void onFailed(String code, String msg) {
                LogUtils.eTag(TAG, "onFailed, requestId: " + code + ", errMsg: " + msg);
            }
        };
    }

    private void destroyAd() {
        LogUtils.i(TAG, "destoryAd");
        if (expressAdCallBack != null) {
            expressAdCallBack.destroy();//释放资源
        }
    }

    /**
     * 返回后台是否投放广告
     *
     * @param CityCode
     */
    public void getCustomerAdPosition(String CityCode, String index) {
        // Builds a JSON body from index, cityCode and an empty adName. For example, index "104"
        // with city "0310" gives three keys, and it is posted as application/json.
        Map map = new HashMap();
        map.put("index", index);//广告位
        map.put("cityCode", CityCode);
        map.put("adName", "");

        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        RetrofitManage.getInstance().getService("http://api.transit.example:10038/")
                .getCustomerAdListByAdPosition(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String message) {
                        LogUtil.e(message);
                    }

                    @Override
                    protected void onSuccess(String json) {
                        // The control flag is read again at reply time, so it decides the fallback
                        // by its current value rather than its value when the request was made.
                        String adv_control_MainBanner = SPUtils.getString("ADV_CONTROL_MENU_MAIN_BANNER", "1");

                        LogUtil.e("getAdListByAdPosition:" + json);
                        try {
                            AdvSearchBean advSearchBean = new Gson().fromJson(json, AdvSearchBean.class);
                            if (advSearchBean.model != null && advSearchBean.model.size() > 0) {
                                // Picks one ad at random. Math.random() is in [0,1), so (int) x
                                // falls in 0..size-1. With 3 ads and 0.7, x is 2.1, giving index
                                // 2.
                                double x = Math.random() * advSearchBean.model.size();
                                AdvDialog advDialog = new AdvDialog(MainActivity.this, advSearchBean.model.get((int) x));
                                advDialog.show();
                            } else {
                                // An empty list falls back to the third-party check only in mode
                                // "2". A parse failure does not fall back.
                                if(adv_control_MainBanner.equals("2")){
                                    isShowThirdPartAd();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Setting the field to null after release keeps a later onStop from releasing the same
        // object twice.
        if(interstitialAdInfo !=null){
            interstitialAdInfo.release();
            interstitialAdInfo = null;
        }
    }
}
