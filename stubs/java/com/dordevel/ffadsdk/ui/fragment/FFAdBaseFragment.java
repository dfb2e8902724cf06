// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the base of the SDK's pages: reads the host's intent, builds the page's view and passes messages to it on the main thread.
package com.dordevel.ffadsdk.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class FFAdBaseFragment extends Fragment {
    protected Activity mActivity;
    private Handler handler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData(mActivity.getIntent());
        return setupDataView();
    }

    protected void initData(Intent intent) {
    }

    protected abstract View setupDataView();

    protected abstract void onHandleMessage(Message msg);

    protected Handler getDefaultHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (isAdded()) onHandleMessage(msg);
                }
            };
        }
        return handler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }
}
