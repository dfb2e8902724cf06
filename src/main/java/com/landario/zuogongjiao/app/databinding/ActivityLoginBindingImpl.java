package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_login: slot 0 is the root, and the other views are found by id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.cb_agree, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_password, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_phone, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_verification_code, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.group_code, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.group_password, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_back, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_code, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_login_bg, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_open_pwd, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_phone_close, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_qq, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_wechat, 13);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_agree, 14);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_code, 15);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_code_login_tip, 16);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_forget_password, 17);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_hello, 18);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_hello_bus, 19);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_login, 20);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_message_login, 21);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_other_login, 22);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_privacy_agreement, 23);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_pwd_login, 24);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_register, 25);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_service, 26);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_check, 27);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_line, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.login.activity.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.login.activity.LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
