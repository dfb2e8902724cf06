/*
 * Shows a fullscreen splash screen, then routes the user to the next screen based on saved
 * preferences. The route is the guide, the location picker, or one of two home screens. initData
 * checks the network first. With no network, or if the checks throw, it jumps after a delay. When
 * every listed permission is already granted, it jumps at once. A successful advertisement result
 * with an image URL shows that image and jumps after a three-tick countdown. An empty URL or a
 * failure result jumps immediately. Every path ends in intentJump, which starts one activity and
 * finishes this one.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.AdTypeBean;
import com.landario.zuogongjiao.app.common.utils.DisposableUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.NetworkUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.contract.SplashScreenActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeActivity;
import com.landario.zuogongjiao.app.presenter.SplashScreenActivityImp;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The view callbacks of the splash contract are the entry points for the advertisement result. The
 * lifecycle overrides keep the jump flags in step with visibility.
 */
public class SplashScreenActivity extends MvpActivity<SplashScreenActivityContract.SplashScreenPresenter> implements SplashScreenActivityContract.SplashScreenView {
    @BindView(R.id.adsFl)
    FrameLayout adFrameLayout;
    @BindView(R.id.bottomRl)
    RelativeLayout adv_lay;
    /**
     * needJumpMain is true only between onResume and onPause. checkJump navigates only when both
     * this flag and readyJump are true.
     */
    private boolean needJumpMain = false;
    private boolean readyJump = false;
    /**
     * EasyPermissions.hasPermissions must report all four as granted before initData navigates
     * immediately. Otherwise initData takes no further action.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE ,Manifest.permission.WRITE_SETTINGS};
    /**
     * Cleared in onPause. Set in onResume after jumpWhenCanClick has consulted its earlier value.
     */
    public boolean canJumpImmediately = false;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public int getLayoutId() {
        //表示全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash_screen;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is attached before any work, so its callbacks have a view to reach.
        mvpPresenter.attachView(this);
        try {
            // When offline, the user sees the toast, and the jump is deferred rather than skipped.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showShortToast(this, "请检查您的网络状态");
                delay2Main();
                return;
            }
            if (EasyPermissions.hasPermissions(this, permissions))
                init();
        } catch (Exception e) {
            delay2Main();
        }
    }

    private void delay2Main() {
        // The composite is created lazily, so repeated calls add to the same container instead of
        // replacing it.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The delay of 3000 is passed to DisposableUtils.delay, which calls accept once it
        // elapses. The returned disposable is kept in mCompositeDisposable.
        mCompositeDisposable.add(DisposableUtils.delay(3000, new DisposableUtils.DelayDisposableConsumer() {
            @Override
            public void accept(Object value) {
                jump();
            }
        }));
    }

    private void init() {
        jump();
    }

    /**
     * The first call only arms the flag; a second call while it is still set navigates.
     */
    private void jumpWhenCanClick() {
        if (canJumpImmediately) {
            intentJump();
        } else {
            canJumpImmediately = true;
        }
    }

    /**
     * Example: if IsGuide_1 is false and CityCode is "021" with no home_type saved, the default
     * "0" selects MainActivity. If IsGuide_1 is absent, its default of true selects GuideActivity.
     */
    private void intentJump() {
        if (SPUtils.getBoolean("IsGuide_1", true)){
            startActivity(new Intent(this, GuideActivity.class));
        }else {
            String cityCodeStr = SPUtils.getString("CityCode", "");
            if (!TextUtils.isEmpty(cityCodeStr)) {
                String home_type = SPUtils.getString("home_type", "0");
                if ("1".equals(home_type)){
                    startActivity(new Intent(this, HomeActivity.class));
                }else {
                    startActivity(new Intent(this, MainActivity.class));

                }
            } else {
                startActivity(new Intent(this, LocationActivity.class));
            }
        }

        // finish runs after every branch, so the splash is removed once the next screen has been
        // started.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    Disposable subscribe;

    @Override
    public void getAdvertisementTypeSuccess(AdTypeBean bean) {
        try {
            int imageType = 1;
            String imageUrl = bean.model.image;
            // With no image to show, the user is sent on at once and no countdown starts.
            if (TextUtils.isEmpty(imageUrl)) {
                jump();
                return;
            }
            LogUtil.d("加载接口返回图片");

            loadDefaultView(imageType, imageUrl);
        } catch (Exception e) {
            jump();
            e.printStackTrace();
            LogUtil.d("加载接口返回图片出现异常");
        }

    }

    private void loadDefaultView(int type, String imageUrl) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Old children are cleared so the frame holds only this one image, even if it is loaded
        // again.
        adFrameLayout.removeAllViews();
        adFrameLayout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(this).load(imageUrl).into(imageView);
        startTime();

    }

    private void startTime() {
        // interval emits 0 immediately, then 1, 2 and 3 one second apart. The value 3 therefore
        // arrives about three seconds after the image is requested.
        subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong == 3) {
                            // The timer is disposed before jumping so no later tick can trigger a
                            // second navigation.
                            dispose();
                            jump();
                            LogUtil.d("加载接口返回图片出现 倒计时");
                        }
                    }
                });
    }

    @Override
    public void getAdvertisementTypeFail(String msg) {
        jump();
        LogUtil.d("加载接口返回图片出现 getAdvertisementTypeFail");
    }

    private void jump() {
        intentJump();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onPause clears the flag, this branch runs on a later resume only if the flag was
        // set to true again before resuming.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
        Log.e("onResume: ", "onResume");
        needJumpMain = true;
        checkJump();
    }

    private void checkJump() {
        if (needJumpMain && readyJump) {
            intentJump();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJumpImmediately = false;
        needJumpMain = false;
        Log.e("onStop: ", "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }

    private void dispose() {
        // The guard makes dispose safe to call twice, as happens after the countdown jump followed
        // by onDestroy.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back and home presses do not leave the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected SplashScreenActivityContract.SplashScreenPresenter createPresenter() {
        return new SplashScreenActivityImp();
    }

    @Override
    public void setPresenter(SplashScreenActivityContract.SplashScreenPresenter mvpPresenter) {
        this.mvpPresenter = mvpPresenter;
    }

}
