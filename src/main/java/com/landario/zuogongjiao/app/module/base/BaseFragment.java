package com.landario.zuogongjiao.app.module.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.landario.zuogongjiao.app.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the module/ fragments. A fragment either names its layout in getLayoutId() (inflated
 * and bound here, then initData(savedInstanceState) and setListener run) or builds its view in
 * its own onCreateView. lazyLoad runs when the fragment's view exists and it is visible to the
 * user; stopLoad when it stops being visible.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected Context context;
    private Unbinder baseUnbinder;
    private boolean viewCreated;
    private Dialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    /** The layout to inflate, or 0 when the fragment builds its own view. */
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutId, container, false);
        baseUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getLayoutId() != 0) {
            initData(savedInstanceState);
            setListener();
        }
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (org.greenrobot.eventbus.EventBusException noHandlers) {
                // a fragment asking for events without any @Subscribe method stays unregistered
            }
        }
        viewCreated = true;
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void setListener() {
    }

    /** Registers this fragment with EventBus while its view exists. */
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {
            lazyLoad();
        } else {
            stopLoad();
        }
    }

    protected void lazyLoad() {
    }

    protected void stopLoad() {
    }

    public void showProgressDialog(Context context, boolean cancelable) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogUtils.createLoadingDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void showProgressDialog(boolean cancelable, Context context) {
        showProgressDialog(context, cancelable);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        progressDialog = null;
        viewCreated = false;
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (baseUnbinder != null) {
            baseUnbinder.unbind();
            baseUnbinder = null;
        }
        super.onDestroyView();
    }
}
