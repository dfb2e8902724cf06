/*
 * Shows the user's account page and keeps it in step with the stored login state. When the view is
 * created, it binds the views, hides the settings block, applies the login state, and fills in the
 * version label and the stored city name. isLogin reads the "user_login" preferences, shows either
 * the logged-out row or the logged-in row, and fills in the name and avatar. onResume runs it
 * again, so changes made in other screens appear on return. onClick sends taps on the bound rows
 * to the login, personal-data or clause screens.
 */
package com.landario.zuogongjiao.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.activity.mine.PersonalDataActivity;
import com.landario.zuogongjiao.app.activity.mine.ServeClauseActivity;
import com.landario.zuogongjiao.app.base.BaseFragment;
import com.landario.zuogongjiao.app.common.utils.BitmapHelper;
import com.landario.zuogongjiao.app.common.utils.SPUtils;

public class MineFragment extends BaseFragment {
    private static final String TAG = "MineFragment";
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.rl_mine_journey)
    RelativeLayout rlMineJourney;
    @BindView(R.id.rl_remind)
    RelativeLayout rlRemind;
    @BindView(R.id.rl_mine_order)
    RelativeLayout rlMineOrder;
    @BindView(R.id.rl_mine_news)
    RelativeLayout rlMineNews;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_mine_settings)
    RelativeLayout rlMineSettings;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.mine_tv_city)
    TextView cityName;
    @BindView(R.id.rl_login_true)
    RelativeLayout rlLoginTrue;
    /**
     * Filled from the package manager in onCreateView; code holds its versionName, which the label
     * shows after a "V", so "1.2" becomes "V1.2".
     */
    PackageInfo info = null;
    String code = null;
    /**
     * Reassigned on every isLogin call rather than once, so each refresh reads the preferences
     * afresh.
     */
    SharedPreferences sp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must come before isLogin, which uses rlLogin, rlLoginTrue, tvUserName and imageHead;
        // until binding they are null.
        ButterKnife.bind(this, view);
        view.findViewById(R.id.setting_module_block).setVisibility(View.GONE); // module SettingActivity's block of the shared layout
        //判断是否登录
        isLogin();
        try {
            info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            code = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvVersion.setText("V" + code);

        // SPUtils falls back to the given default city when no "cityname" has been saved.
        String city = SPUtils.getString("cityname", "宝鸡");
        cityName.setText(city);
        return view;
    }


    /**
     * One handler serves all eight row ids; the binding class routes each through a debouncing
     * listener to this method.
     */
    @OnClick({R.id.rl_login, R.id.rl_mine_journey, R.id.rl_remind, R.id.rl_mine_order, R.id.rl_mine_news, R.id.rl_help, R.id.rl_mine_settings, R.id.rl_login_true})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_login:
                Intent intent = new Intent(getContext(), LoginActivity.class);
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            // The journey, remind, news, help and settings rows are bound and clickable, but their
            // cases do nothing.
            case R.id.rl_mine_journey:
                break;
            case R.id.rl_remind:
                break;
            case R.id.rl_mine_order:
                Intent intent1 = new Intent(getContext(), ServeClauseActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_mine_news:
                break;
            case R.id.rl_help:
                break;
            case R.id.rl_mine_settings:
                break;
            case R.id.rl_login_true:
                Intent i = new Intent(getContext(), PersonalDataActivity.class);
                if (i != null) {
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * 判断是否登录
     */
    private void isLogin() {
        sp = getContext().getSharedPreferences("user_login", Context.MODE_PRIVATE);
        // The flag is kept as a string, and a missing key counts as "false". A value that is
        // neither "false" nor "true" matches neither branch, so both rows keep their current
        // visibility.
        String isLogin = sp.getString("isLogin_1", "false");
        if (isLogin.equals("false")) {
            rlLogin.setVisibility(View.VISIBLE);
            rlLoginTrue.setVisibility(View.GONE);
        }
        if (isLogin.equals("true")) {
            rlLogin.setVisibility(View.GONE);
            rlLoginTrue.setVisibility(View.VISIBLE);

            // Defaults "1", "2" and "5" mark missing keys; the branches below compare against "1"
            // and "5" to tell absent data from real data.
            String screen_name = sp.getString("screen_name", "1");
            String profile_image_url = sp.getString("profile_image_url", "2");
            String headPictureStr = sp.getString("headPictureStr", "5");

            // Avatar precedence is: empty URL gives the default avatar; otherwise a stored Base64
            // picture; otherwise, if a name exists, the URL is loaded. A missing URL key yields
            // "2", which is not empty, so it falls through to the later checks. If no branch
            // matches, the views keep what they showed before.
            if (TextUtils.isEmpty(profile_image_url)) {
                tvUserName.setText(screen_name);
                imageHead.setImageResource(R.drawable.thedefaultavatar);
            } else if (!headPictureStr.equals("5") && !TextUtils.isEmpty(headPictureStr)) {
                // The stored picture is Base64 text, which is turned back into raw image bytes and
                // then into a Bitmap.
                byte[] bytes = Base64.decode(headPictureStr, Base64.DEFAULT);
                Bitmap bitmap1 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                imageHead.setImageBitmap(bitmap1);
                tvUserName.setText(screen_name);
            } else if (!screen_name.equals("1")) {

                tvUserName.setText(screen_name);
                //加载头像
                BitmapHelper.display(imageHead, profile_image_url, R.drawable.thedefaultavatar);
            }

        }
    }

    /**
     * Re-checks login whenever the fragment returns to the foreground, e.g. after LoginActivity
     * stores "isLogin_1" as "true".
     */
    @Override
    public void onResume() {
        super.onResume();
        //判断是否登录
        isLogin();
    }
}
