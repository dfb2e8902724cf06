package com.landario.zuogongjiao.app.module.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.landario.zuogongjiao.app.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the module/ screens, two kinds. A screen that names its layout in getLayoutId() gets it
 * set and bound, then initData(savedInstanceState) and initListener; its own initView()/initData()
 * helpers are its to call (some screens of this kind declare them themselves, made protected so
 * they don't clash with the hooks). A screen without a layout id sets it in initView(); for it the
 * order is initView, initData(savedInstanceState), initData, initListener.
 * setListener follows initListener. onresume/onpause follow onResume/onPause.
 *
 * Not joined with app.base.BaseActivity: that one's initView is abstract and it has no layout id,
 * bundle initData or per-screen EventBus, so the two kinds of screens can't share one base.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Every open module screen, oldest first (screens close them to return to the start). */
    public static List<Activity> activitys = new ArrayList<>();

    /** Log tag of the screen (its class name). */
    protected final String TAG = getClass().getSimpleName();

    /** The application context. */
    public Context context;
    protected Dialog progressDialog;
    /** The state the screen was created with (map views take it in their onCreate). */
    protected Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        context = getApplicationContext();
        activitys.add(this);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        if (layoutId == 0) {
            initView();
        }
        initData(savedInstanceState);
        if (layoutId == 0) {
            initData();
        }
        initListener();
        setListener();
        // after the screen's own setup: one that registers itself there (firstinto.MainActivity) is not registered twice
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** The layout to set, or 0 when initView sets it. */
    public int getLayoutId() {
        return 0;
    }

    protected void initView() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /** Sets the screen's listeners, after initListener (as BaseFragment does after initData). */
    public void setListener() {
    }

    /** Registers this screen with EventBus for its lifetime. */
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        onresume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onpause();
    }

    protected void onresume() {
    }

    protected void onpause() {
    }

    public void showProgressDialog(boolean cancelable, Context context) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogUtils.createLoadingDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void showProgress() {
        showProgressDialog(true, this);
    }

    public void dismissProgress() {
        dismissProgressDialog();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        activitys.remove(this);
        super.onDestroy();
    }
}
