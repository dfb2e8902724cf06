/*
 * Fills a personal-center screen from stored preferences each time it resumes, and may fetch the
 * wallet balance over HTTP. onresume decides whether the bus-card and wallet rows appear, from a
 * boolean flag and from a permission JSON string. isLogin switches between the logged-out and
 * logged-in headers, then fills in the name, avatar, background and sex icon. When the permissions
 * allow it, getBalance writes the server balance into tvBalance. onClick routes each bound row to
 * another activity, and sends users with no stored user id to LoginActivity for the guarded rows.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BalanceBean;
import com.landario.zuogongjiao.app.bean.FindPermissionBean;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomTicketActivity;
import com.landario.zuogongjiao.app.module.find.BusCardPrepaidActicity;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity {
    private static final String TAG = "MineFragment";
    @BindView(R.id.rl_remind)
    RelativeLayout rlRemind;
    @BindView(R.id.rl_mine_order)
    RelativeLayout rlMineOrder;
    @BindView(R.id.rl_mine_journey)
    RelativeLayout rlMineJourney;
    @BindView(R.id.rl_mine_settings)
    RelativeLayout rlMineSettings;
    @BindView(R.id.rl_mine_bus_card)
    RelativeLayout mRlMineBusCard;
    @BindView(R.id.image_background)
    ImageView bgPicture;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.rl_login_true)
    RelativeLayout rlLoginTrue;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.mine_tv_city)
    TextView cityName;
    @BindView(R.id.back_btn)
    ImageView back_btn;
    /**
     * Reassigned to the "user_login" preferences on every isLogin call; it holds the login flag,
     * display name, profile image URL, background URL and sex read below.
     */
    SharedPreferences sp;
    String code = null;

    @Override
    protected void initView() {
        // Lets the content lay out in the area behind the navigation bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        setContentView(R.layout.fragment_mine);
        // Fills every @BindView field and wires the @OnClick handler; the fields stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onresume() {
        super.onresume();
        //小额开卡
        boolean isCirtualCardExist = SPUtils.getBoolean("isCirtualCardExist", false);
        if (isCirtualCardExist) {
            mRlMineBusCard.setVisibility(View.VISIBLE);
        } else {
            mRlMineBusCard.setVisibility(View.GONE);
        }
        //余额查询
        String findPermissions = SPUtils.getString("findPermission", "");
        if (!TextUtils.isEmpty(findPermissions)) {
            FindPermissionBean findPermissionBean = new Gson().fromJson(findPermissions, FindPermissionBean.class);
            // obj and others are dereferenced without checks, so the stored JSON must contain both
            // objects for this line to succeed.
            List<FindPermissionBean.Obj.Others.PropertyList> propertyList = findPermissionBean.obj.others.propertyList;
            if (propertyList != null && propertyList.size() > 0) {
                // Every entry whose value is "my_wallet" shows the row and calls getBalance, so a
                // list holding that value twice sends two balance requests.
                for (int i = 0; i < propertyList.size(); i++) {
                    String value = propertyList.get(i).value;
                    if (!TextUtils.isEmpty(value) && value.equals("my_wallet")) {
                        rlRemind.setVisibility(View.VISIBLE);
                        getBalance();
                    }
                }
            }

        }
        // Runs on every resume, so login state and profile values stored since the last visit are
        // shown on return.
        isLogin();
        // A missing city key gives an empty string, which clears the label.
        String city_name = SPUtils.getString("SelectCityName", "");
        cityName.setText(city_name);
    }

    /**
     * Only the exact strings "false" and "true" change the header; any other stored value leaves
     * both login rows as the layout set them. The "true" branch also fills the name, head image,
     * background and sex icon.
     */
    private void isLogin() {
        sp = getSharedPreferences("user_login", MODE_PRIVATE);
        String isLogin = sp.getString("isLogin", "false");
        if (isLogin.equals("false")) {
            rlLogin.setVisibility(View.VISIBLE);
            rlLoginTrue.setVisibility(View.GONE);
            tvBalance.setVisibility(View.GONE);
        }
        if (isLogin.equals("true")) {
            rlLogin.setVisibility(View.GONE);
            rlLoginTrue.setVisibility(View.VISIBLE);
            tvBalance.setVisibility(View.VISIBLE);
            // The default is "1", so a missing name shows "1"; only a stored empty string skips
            // setText.
            String screen_name = sp.getString("screen_name", "1");
            if (!TextUtils.isEmpty(screen_name))
                tvUserName.setText(screen_name);
            try {
                String headImageUri = SPUtils.getString(Config.headImageUri, "");
                // Prefers the local head image. The stored string must be an absolute file: URI so
                // that new File(URI) accepts it, and the file must still exist.
                if (!TextUtils.isEmpty(headImageUri) && new File(new URI(headImageUri)).exists()) { // 本地头像存在则显示
                    imageHead.setImageURI(Uri.parse(headImageUri));
                } else {
                    // The remote URL key is prefixed with the user id; for id "42" the key read is
                    // "42profile_image_url".
                    String url = sp.getString(Config.getUserId() + "profile_image_url", "");
                    if (!TextUtils.isEmpty(url)) // 本地头像不存在，则显示后台小头像
                        Picasso.with(context).load(url).placeholder(R.drawable.thedefaultavatar).into(imageHead);
                }
            } catch (URISyntaxException e) {
                // A malformed stored URI only skips the avatar; the background and sex icon below
                // are still filled because each has its own try.
                e.printStackTrace();
            }
            try {
                String backImageUri = SPUtils.getString(Config.backImageUri, "");
                // Same local-first rule as the avatar, but the remote fallback key "backurl"
                // carries no user-id prefix.
                if (!TextUtils.isEmpty(backImageUri) && new File(new URI(backImageUri)).exists()) { // 本地背景存在，则显示
                    bgPicture.setImageURI(Uri.parse(backImageUri));
                } else {
                    String backurl = sp.getString("backurl", "");
                    if (!TextUtils.isEmpty(backurl)) // 本地背景不存在，则显示后台图片
                        Picasso.with(context).load(backurl).placeholder(R.drawable.login_bg).into(bgPicture);
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            // The default "男" means a missing value shows the boy icon; a value matching neither
            // string leaves the icon unchanged.
            String sex = sp.getString("sex", "男");
            if (sex.equals("男")) {
                ivSex.setImageResource(R.drawable.boy);
            } else if (sex.equals("女")) {
                ivSex.setImageResource(R.drawable.girl);
            }
        }
    }

    /**
     * Does nothing without a user id. A network type of "0" from PhoneInfoUtil is treated as
     * offline and only shows a toast. Otherwise an async GET's JSON "success" flag chooses between
     * toasting the server message and writing the balance.
     */
    private void getBalance() {
        String userid = Config.getUserId();
        if (!TextUtils.isEmpty(userid)) {
            if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
            } else {
                // The query string is built by GetParamsUrl from userid and the app version name.
                String url = Config.normlUrl + "/myWallet/balance";
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("userid", userid);
                paramsMap.put("v", PhoneInfoUtil.getVersionName(context));
                try {
                    HttpUtils.get(url + GetParamsUrl.getUrl(paramsMap), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                        }

                        @Override
                        public void onResponse(String s, int id) {
                            try {
                                JSONObject jsonObj = new JSONObject(s);
                                boolean success = jsonObj.getBoolean("success");
                                // When success is false, the server's "msg" text is shown
                                // unchanged.
                                if (!success) {
                                    ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                                } else {
                                    Gson gson = new Gson();
                                    BalanceBean balanceBean = gson.fromJson(s, BalanceBean.class);
                                    BalanceBean.ObjBean obj = balanceBean.getObj();
                                    String balance = obj.getBalance();
                                    // A balance of "12.50" is shown as "￥12.50".
                                    tvBalance.setText("￥" + balance);
                                }
                            } catch (Exception e) {
                                // Catches any parse failure, such as a missing "success" key or a
                                // null obj, and reports it with the generic no-data toast.
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.service_nodata));
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Covers exceptions thrown while building or sending the request, before any
                    // callback runs.
                    ShowDialogRelative.toastDialog(context, getResources().getString(R.string.service_nodata));
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick({R.id.rl_remind, R.id.rl_mine_ticket, R.id.rl_mine_order, R.id.rl_mine_bus_card, R.id.rl_mine_journey, R.id.rl_mine_settings, R.id.rl_mine_trip, R.id.back_btn, R.id.rl_login, R.id.rl_login_true, R.id.back_btn_1})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Both back buttons finish with a slide animation; overridePendingTransition is called
            // right after finish so that this exit uses it.
            case R.id.back_btn:
            case R.id.back_btn_1:
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.rl_login://立即登录
                intent = new Intent(this, LoginActivity.class);
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.rl_login_true://个人信息
                intent = new Intent(this, PersonalDataActivity.class);
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.rl_mine_bus_card://小额开卡
                // The guarded rows share one rule: an empty Config.getUserId() opens LoginActivity
                // instead of the target screen.
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    intent = new Intent(this, BusCardPrepaidActicity.class);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.rl_remind://余额查询
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    intent = new Intent(this, MineWalletActivity.class);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.rl_mine_order://我的订单
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    intent = new Intent(this, OrderActivity.class);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.rl_mine_ticket://我的车票
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    intent = new Intent(this, CustomTicketActivity.class);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.rl_mine_trip://我的行程
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    intent = new Intent(this, MineTripActivity.class);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            // City selection and settings open without any login check.
            case R.id.rl_mine_journey://城市选择
                intent = new Intent(this, CityChangeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_mine_settings://设置
                intent = new Intent(this, SettingsActivity.class);
                if (intent != null) {
                    startActivity(intent);
                }
                break;
        }
    }
}
