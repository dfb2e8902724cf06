/*
 * Builds the "mine" tab, which shows the selected city, the signed-in user's name and avatar from
 * login preferences, and the bus card's image, name and balance from the presenter's
 * getcardAndUserInfo reply. The card request is sent from lazyLoad and again from each onResume
 * while a user id exists. Success parses a MineBean; failure or any parse error shows a default
 * card. Taps route to activities, and most of them go to LoginActivity first when
 * Config.getUserId() is empty. The riding entries appear only when the "isCirtualCardExist"
 * preference is true and a user is signed in.
 */
package com.landario.zuogongjiao.app.module.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MineBean;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.view.CircleImageView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.MineFragmentContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomTicketActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.ByBusActivity;
import com.landario.zuogongjiao.app.module.find.NewsDetialActivity;
import com.landario.zuogongjiao.app.module.find.SelectRechargeMoneyActivity;
import com.landario.zuogongjiao.app.module.mine.activity.CollectionActivity;
import com.landario.zuogongjiao.app.module.mine.activity.MyServiceActivity;
import com.landario.zuogongjiao.app.module.mine.activity.RidingInformationActivity;
import com.landario.zuogongjiao.app.module.mine.activity.RidingRecordActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.CityChangeActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.OrderActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.PersonalDataActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.SettingsActivity;
import com.landario.zuogongjiao.app.presenter.MineFragmentPresenterImp;

public class MineFragment extends MvpFragment<MineFragmentContract.MineFragmentPresenter> implements MineFragmentContract.MineFragmentView {

    /**
     * Last parsed card reply; the recharge tap reads its card number. It can be set while its
     * model is null, when the JSON parses but has no model.
     */
    private MineBean mMineBean;

    /**
     * Views bound by ButterKnife; onResume hides, shows or refills several of them.
     */
    @BindView(R.id.mine_location_city)
    TextView mine_location_city;
    @BindView(R.id.mine_user_image)
    CircleImageView mine_user_image;
    @BindView(R.id.mine_user_name)
    TextView mine_user_name;
    @BindView(R.id.mine_iv_card)
    ImageView mineIvCard;
    @BindView(R.id.mine_tv_card_blance)
    TextView mineTvCardBlance;
    @BindView(R.id.mine_recharge)
    TextView mineRecharge;
    @BindView(R.id.mine_tv_card_name)
    TextView mineTvCardName;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.mine_bybus)
    RelativeLayout mineBybus;
    @BindView(R.id.mine_tv_record)
    TextView mineTvRecord;
    @BindView(R.id.mine_tv_order)
    TextView mineTvOrder;
    @BindView(R.id.mine_tv_service)
    TextView mineTvService;
    @BindView(R.id.mine_tv_ticker)
    TextView mineTvTicker;
    @BindView(R.id.mine_tv_setting)
    TextView mineTvSetting;
    @BindView(R.id.mine_tv_survey)
    TextView mineTvSurvey;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void lazyLoad() {
        // Requests card info with the city code from the "CityCode" preference, which may be
        // empty.
        mvpPresenter.getcardAndUserInfo(Config.getUserId(), SPUtils.getString("CityCode", ""));
    }

    @Override
    protected void stopLoad() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // fragment_mine is shared with the oldest fragment.MineFragment and SettingActivity: this tab shows its own
        // block module_mine_block in place of their views.
        ViewGroup root = (ViewGroup) getView();
        // Hides every direct child of the root, then makes module_mine_block visible wherever it
        // sits in the tree.
        for (int k = 0; k < root.getChildCount(); k++) root.getChildAt(k).setVisibility(View.GONE);
        root.findViewById(R.id.module_mine_block).setVisibility(View.VISIBLE);
        // The view is attached after the layout is adjusted, so presenter replies reach this
        // fragment.
        mvpPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty user id counts as signed in: the card is refreshed and the saved screen name
        // is shown. The avatar falls back to icon_head when its URL is empty or fails to load.
        if (!TextUtils.isEmpty(Config.getUserId())) {
            mvpPresenter.getcardAndUserInfo(Config.getUserId(), SPUtils.getString("CityCode", ""));
            String screen_name = LoginSpUtils.getString("screen_name", "");
            mine_user_name.setText(screen_name);
            String profile_image_url = LoginSpUtils.getString("profile_image_url", "");
            if (!TextUtils.isEmpty(profile_image_url)) {
                Glide.with(getContext()).load(profile_image_url).error(R.drawable.icon_head).into(mine_user_image);
            } else {
                mine_user_image.setImageResource(R.drawable.icon_head);
            }
        } else {
            // Signed out: the default avatar and a register/login prompt are shown.
            mine_user_image.setImageResource(R.drawable.icon_head);
            mine_user_name.setText("注册/登录");
        }
        String currentCityName = SPUtils.getString("SelectCityName", "");
        // The city label prefix is shown even when no city name is saved.
        mine_location_city.setText("当前城市：" + currentCityName);
        // The riding entry, the riding record entry and their divider are always shown together or
        // hidden together.
        if (SPUtils.getBoolean("isCirtualCardExist", false) && !TextUtils.isEmpty(Config.getUserId())) {
            mineBybus.setVisibility(View.VISIBLE);
            mineTvRecord.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        } else {
            mineBybus.setVisibility(View.GONE);
            mineTvRecord.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_ad, R.id.mine_location_city, R.id.mine_recharge, R.id.mine_tv_order, R.id.mine_tv_record, R.id.mine_tv_service, R.id.mine_tv_ticker, R.id.mine_user_image, R.id.mine_iv_card,
            R.id.mine_tv_setting, R.id.mine_user_name, R.id.mine_tv_collection, R.id.mine_tv_survey})
    public void onClick(View view) {
        // Each id opens one screen. Cases that check Config.getUserId() send a signed-out user to
        // LoginActivity instead.
        switch (view.getId()) {
            case R.id.iv_ad:
                // Here the test is inverted compared with the cases below: an empty id goes to
                // login, otherwise RidingInformationActivity opens.
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    startActivity(new Intent(activity, RidingInformationActivity.class));
                }
                break;
            case R.id.mine_location_city:
                startActivity(new Intent(activity, CityChangeActivity.class));
                break;
            case R.id.mine_recharge:
                Intent intent = new Intent(activity, SelectRechargeMoneyActivity.class);
                // Recharge needs a card number from the last card reply; without one the tap does
                // nothing.
                if (mMineBean != null && mMineBean.model != null && !TextUtils.isEmpty(mMineBean.model.cardNo)) {
                    intent.putExtra("cardNo", mMineBean.model.cardNo);
                    startActivity(intent);
                }
                break;
            case R.id.mine_tv_collection:
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(activity, CollectionActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.mine_tv_order:
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(activity, OrderActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.mine_tv_record:
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(activity, RidingRecordActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;

            case R.id.mine_tv_setting:
                // Settings, like service below, opens without a login check.
                startActivity(new Intent(activity, SettingsActivity.class));
                break;
            case R.id.mine_user_image:
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(activity, PersonalDataActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.mine_user_name:
                // The name only reacts while signed out, when it shows the login prompt.
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.mine_iv_card:
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(getContext(), ByBusActivity.class));
                } else {
                    // Unlike the other cases, login is started for a result with request code 23.
                    startActivityForResult(new Intent(getContext(), LoginActivity.class), 23);
                }
                break;

            case R.id.mine_tv_ticker:
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(activity, CustomTicketActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.mine_tv_service:
                startActivity(new Intent(getContext(), MyServiceActivity.class));
                break;
            case R.id.mine_tv_survey:
                // Opens NewsDetialActivity with a fixed title and page address passed as extras.
                Intent intent1 = new Intent(getContext(), NewsDetialActivity.class);
                intent1.putExtra("title","出行调查");
                intent1.putExtra("url","https://www.wjx.cn/jq/31928873.aspx");
                startActivity(intent1);
                break;
        }

    }

    @Override
    protected MineFragmentContract.MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenterImp();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void setPresenter(MineFragmentContract.MineFragmentPresenter presenter) {
        mvpPresenter = presenter;
    }

    @Override
    public void getcardAndUserInfoSuccess(String response) {
        try {
            // Assigned before its fields are read, so a reply with a null model keeps mMineBean
            // but throws below and falls back to the defaults.
            mMineBean = new Gson().fromJson(response, MineBean.class);
            Glide.with(getContext()).load(mMineBean.model.cardImg).into(mineIvCard);
            mineTvCardName.setText(mMineBean.model.cardName);
            // The balance is shown exactly as the server sent it, after the currency prefix.
            mineTvCardBlance.setText("余额：¥ " + mMineBean.model.balance);
        } catch (Exception e) {
            mineIvCard.setImageResource(R.drawable.pic_bus_card);
            mineTvCardName.setText("公交卡");
            mineTvCardBlance.setText("余额：¥ 0.00");
            e.printStackTrace();
        }
    }

    @Override
    public void getcardAndUserInfoFail(String response) {
        // On request failure the default card image, name and zero balance are shown; the previous
        // mMineBean stays as it was.
        mineIvCard.setImageResource(R.drawable.pic_bus_card);
        mineTvCardName.setText("公交卡");
        mineTvCardBlance.setText("余额：¥ 0.00");
    }
}
