package com.landario.zuogongjiao.app.base;

import android.app.Dialog;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.landario.zuogongjiao.app.utils.DialogUtils;

/**
 * Base of the oldest fragments (fragment/): each builds its own view in onCreateView; this adds
 * the loading dialog they show while a request runs, as BaseActivity does for activities.
 */
public abstract class BaseFragment extends Fragment {

    protected Dialog pd;

    public void showProgressDialog(boolean cancelable) {
        if (getActivity() == null) {
            return;
        }
        if (pd == null) {
            pd = DialogUtils.createLoadingDialog(getActivity());
            pd.setCanceledOnTouchOutside(false);
            pd.getWindow().setGravity(Gravity.CENTER);
        }
        pd.setCancelable(cancelable);
        pd.show();
    }

    public void dismissProgressDialog() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            pd = null;
        }
    }
}
