/*
 * Binds the login screen. It resolves 28 id'd views plus the ConstraintLayout root and wires ten
 * of them to click handlers on a LoginActivity. setActivity stores the activity, sets flag 0x1 and
 * schedules a rebind, and invalidateAll sets 0x2. executeBindings snapshots and clears
 * mDirtyFlags. If either bit was set, it reuses or creates one cached listener per handler and
 * assigns the listeners to the views. Each listener forwards onClick to a single activity method,
 * and a null activity yields null listeners, which removes the handlers.
 */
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
        // Each value is that view's slot in the array from mapBindings. A new id needs a free slot
        // here, a matching cast in the private constructor and a larger count passed to
        // mapBindings.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The ten listener fields are created lazily on the first pass that has a non-null activity
     * and are kept afterwards. Later passes only replace the activity inside them and do not
     * allocate new listeners.
     */
    @Nullable
    private OnClickListenerImpl mListener0;
    @Nullable
    private OnClickListenerImpl1 mListener1;
    @Nullable
    private OnClickListenerImpl2 mListener2;
    @Nullable
    private OnClickListenerImpl3 mListener3;
    @Nullable
    private OnClickListenerImpl4 mListener4;
    @Nullable
    private OnClickListenerImpl5 mListener5;
    @Nullable
    private OnClickListenerImpl6 mListener6;
    @Nullable
    private OnClickListenerImpl7 mListener7;
    @Nullable
    private OnClickListenerImpl8 mListener8;
    @Nullable
    private OnClickListenerImpl9 mListener9;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 = slot 0 for the root plus slots 1 to 28 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since no observable is watched. Each cast must match the class of
        // the view with that id, or construction throws ClassCastException.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after matching. setRootTag then stores this binding on root
        // so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with flag 0x2. Until setActivity is called, mActivity is null, so
        // that pass sets null click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 bit is dropped, which changes nothing
                // because executeBindings tests both bits with the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writers in invalidateAll, setActivity and executeBindings, so a
        // flag set on another thread is visible here.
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
        // Only BR.activity is accepted. The value must be a LoginActivity or null, otherwise the
        // cast throws ClassCastException, and any other id returns false.
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.login.activity.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.login.activity.LoginActivity Activity) {
        // The field is written before the flag, so the pass scheduled below reads the new
        // activity.
        this.mActivity = Activity;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 survives. Either bit makes executeBindings reassign
            // all ten listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls before the next frame share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, because no observable is registered and field changes
        // never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Any flag set after this snapshot stays in mDirtyFlags and triggers the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The activity is read once into a local, so every listener built in this pass wraps the
        // same activity even if setActivity runs meanwhile.
        com.landario.zuogongjiao.app.ui.login.activity.LoginActivity activity = mActivity;
        android.view.View.OnClickListener l0 = null;
        android.view.View.OnClickListener l1 = null;
        android.view.View.OnClickListener l2 = null;
        android.view.View.OnClickListener l3 = null;
        android.view.View.OnClickListener l4 = null;
        android.view.View.OnClickListener l5 = null;
        android.view.View.OnClickListener l6 = null;
        android.view.View.OnClickListener l7 = null;
        android.view.View.OnClickListener l8 = null;
        android.view.View.OnClickListener l9 = null;
        // Example: after invalidateAll the snapshot is 0x2, and 0x2 & 0x3 = 0x2, so this block
        // runs. A snapshot of 0 skips both blocks and leaves the current listeners on the views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity, l0 to l9 stay null. Otherwise setValue returns each cached
            // listener now holding this activity.
            if (activity != null) {
                // read activity::closeActivity(android.view.View)
                l0 = (((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(activity));
                // read activity::updatePicCode(android.view.View)
                l1 = (((mListener1 == null) ? (mListener1 = new OnClickListenerImpl1()) : mListener1).setValue(activity));
                // read activity::setPasswordState(android.view.View)
                l2 = (((mListener2 == null) ? (mListener2 = new OnClickListenerImpl2()) : mListener2).setValue(activity));
                // read activity::clearPhoneNum(android.view.View)
                l3 = (((mListener3 == null) ? (mListener3 = new OnClickListenerImpl3()) : mListener3).setValue(activity));
                // read activity::qqRegister(android.view.View)
                l4 = (((mListener4 == null) ? (mListener4 = new OnClickListenerImpl4()) : mListener4).setValue(activity));
                // read activity::wechatRegister(android.view.View)
                l5 = (((mListener5 == null) ? (mListener5 = new OnClickListenerImpl5()) : mListener5).setValue(activity));
                // read activity::forgetPassword(android.view.View)
                l6 = (((mListener6 == null) ? (mListener6 = new OnClickListenerImpl6()) : mListener6).setValue(activity));
                // read activity::privacyAgreement(android.view.View)
                l7 = (((mListener7 == null) ? (mListener7 = new OnClickListenerImpl7()) : mListener7).setValue(activity));
                // read activity::userRegister(android.view.View)
                l8 = (((mListener8 == null) ? (mListener8 = new OnClickListenerImpl8()) : mListener8).setValue(activity));
                // read activity::gotoService(android.view.View)
                l9 = (((mListener9 == null) ? (mListener9 = new OnClickListenerImpl9()) : mListener9).setValue(activity));
            }
        }
        // Uses the same mask, so views are touched only on passes that rebuilt the locals. A null
        // local removes that view's click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // Views pair with listeners by index, from ivBack with l0 through tvService with l9.
            // Keep both lists aligned when adding a handler.
            this.ivBack.setOnClickListener(l0);
            this.ivCode.setOnClickListener(l1);
            this.ivOpenPwd.setOnClickListener(l2);
            this.ivPhoneClose.setOnClickListener(l3);
            this.ivQq.setOnClickListener(l4);
            this.ivWechat.setOnClickListener(l5);
            this.tvForgetPassword.setOnClickListener(l6);
            this.tvPrivacyAgreement.setOnClickListener(l7);
            this.tvRegister.setOnClickListener(l8);
            this.tvService.setOnClickListener(l9);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the activity that onClick forwards to. It is replaced on each pass that has a
         * non-null activity.
         */
        private com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value;
        /**
         * Returns this for a non-null value and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings attaches this listener only after
            // setValue received a non-null activity.
            this.value.closeActivity(arg0); 
        }
    }
    /**
     * Attached to ivCode as l1. It forwards the tapped view to updatePicCode.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.updatePicCode(arg0); 
        }
    }
    /**
     * Attached to ivOpenPwd as l2. It forwards the tapped view to setPasswordState.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value;
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setPasswordState(arg0); 
        }
    }
    /**
     * Attached to ivPhoneClose as l3. It forwards the tapped view to clearPhoneNum.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value;
        public OnClickListenerImpl3 setValue(com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearPhoneNum(arg0); 
        }
    }
    /**
     * Attached to ivQq as l4. It forwards the tapped view to qqRegister.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value;
        public OnClickListenerImpl4 setValue(com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.qqRegister(arg0); 
        }
    }
    /**
     * Attached to ivWechat as l5. It forwards the tapped view to wechatRegister.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value;
        public OnClickListenerImpl5 setValue(com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wechatRegister(arg0); 
        }
    }
    /**
     * Attached to tvForgetPassword as l6. It forwards the tapped view to forgetPassword.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value;
        public OnClickListenerImpl6 setValue(com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.forgetPassword(arg0); 
        }
    }
    /**
     * Attached to tvPrivacyAgreement as l7. It forwards the tapped view to privacyAgreement.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value;
        public OnClickListenerImpl7 setValue(com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.privacyAgreement(arg0); 
        }
    }
    /**
     * Attached to tvRegister as l8. It forwards the tapped view to userRegister.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value;
        public OnClickListenerImpl8 setValue(com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.userRegister(arg0); 
        }
    }
    /**
     * Attached to tvService as l9. It forwards the tapped view to gotoService.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value;
        public OnClickListenerImpl9 setValue(com.landario.zuogongjiao.app.ui.login.activity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.gotoService(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
