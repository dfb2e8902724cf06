/*
 * Binds the personal-information screen's views to a PersonalInformationActivity and attaches
 * seven click listeners that forward taps to handler methods on that activity. The constructor
 * maps the inflated tree into a 19-slot array. It hands most slots to the superclass fields, keeps
 * the rest locally, then invalidates everything so the first pass runs. setActivity and changes in
 * the included top binding set bits in mDirtyFlags under the object lock. executeBindings
 * snapshots and clears those bits, rebinds listeners only when the activity bit or the
 * invalidate-all bit is set, and always executes the included top binding last.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityPersonalInformationBindingImpl extends ActivityPersonalInformationBinding  {

    /**
     * Describes the one included layout: the root in slot 0 includes base_top_layout, whose
     * binding lands in slot 8 of the 19-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; each id maps to a fixed slot from 9 to 18
     * so mapBindings can place that view in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {8},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_head, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_arr, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_arr_one, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_user_phone, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_arr_two, 13);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_wechat_bind, 14);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_arr_three, 15);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_qq, 16);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_password, 17);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_arr_four, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 5 is not passed to the superclass constructor, so this class keeps its own reference in
     * order to attach the passwordAmend listener to it.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mActivitySignOutAndroidViewViewOnClickListener;
    /**
     * Each listener field, like the signOut one above, is created the first time executeBindings
     * needs it and then reused on later passes; only its target activity is replaced.
     */
    private OnClickListenerImpl1 mActivityPasswordAmendAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActivityAmendPhoneNumAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActivityQqBindOrUnBindAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mActivityWechatBindOrUnBindAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mActivityChangeUserHeadAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mActivityExitLoginAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills a 19-element array using the include and id tables
     * above; the private constructor then unpacks that array.
     */
    public ActivityPersonalInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameters exactly. The 1 is
        // the number of observed local fields, which here is only the included top binding at
        // local field id 0 (see onFieldChange).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Tags on bound views are cleared once the array is built, because they were only needed
        // by mapBindings to locate those views.
        this.ivUserHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the included binding as a child, so its pending state and execution are tied
        // to this binding.
        setContainedBinding(this.top);
        this.tvSignOut.setTag(null);
        this.viewExitLogin.setTag(null);
        this.viewPhoneNum.setTag(null);
        this.viewQq.setTag(null);
        this.viewWechat.setTag(null);
        // Stores this binding on the root view so later binding lookups from that view find it.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4 and schedules a pass; bit
        // 0x4 alone passes the 0x6 test in executeBindings, so every branch runs the first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is a plain assignment rather than an OR, because bit 0x4 already covers every
        // branch in executeBindings and so subsumes any bits set earlier.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so it rebinds on the same pass through
        // executeBindingsOn.
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding's own bits are set or if the included top binding
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled. Any other id leaves state untouched and returns
        // false rather than throwing; a wrongly typed object for id 1 fails at the cast.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity Activity) {
        // Null is accepted: executeBindings then produces null listeners and detaches every click
        // handler.
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps any bits already set by the top binding or by a full invalidate.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 1, then schedules a rebind instead of binding
        // synchronously.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same lifecycle as this one.
        this.top.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included top binding, and the constructor declares only one local
        // field, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding Top, int fieldId) {
        // Field id 0 sets bit 0x1, which does not pass the 0x6 test in executeBindings, so only
        // the child rebinds; for example, flags 0x1 & 0x6 = 0 leaves the listeners untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock, so a setActivity that races with this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every listener built in this pass targets the same activity.
        com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity activity = mActivity;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        OnClickListenerImpl1 androidViewViewOnClickListener1 = null;
        OnClickListenerImpl2 androidViewViewOnClickListener2 = null;
        OnClickListenerImpl3 androidViewViewOnClickListener3 = null;
        OnClickListenerImpl4 androidViewViewOnClickListener4 = null;
        OnClickListenerImpl5 androidViewViewOnClickListener5 = null;
        OnClickListenerImpl6 androidViewViewOnClickListener6 = null;

        // Mask 0x6 covers the activity bit (0x2) and the invalidate-all bit (0x4). After
        // setActivity the flags are 0x2, and 0x2 & 0x6 = 2, so listeners are rebuilt; after only a
        // top change, 0x1 & 0x6 = 0 and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null activity every local stays null, so the block below clears all seven
                // click listeners.
                if (activity != null) {
                    // read activity::signOut(android.view.View)
                    androidViewViewOnClickListener = (((mActivitySignOutAndroidViewViewOnClickListener == null) ? (mActivitySignOutAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivitySignOutAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::passwordAmend(android.view.View)
                    androidViewViewOnClickListener1 = (((mActivityPasswordAmendAndroidViewViewOnClickListener == null) ? (mActivityPasswordAmendAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityPasswordAmendAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::amendPhoneNum(android.view.View)
                    androidViewViewOnClickListener2 = (((mActivityAmendPhoneNumAndroidViewViewOnClickListener == null) ? (mActivityAmendPhoneNumAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActivityAmendPhoneNumAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::qqBindOrUnBind(android.view.View)
                    androidViewViewOnClickListener3 = (((mActivityQqBindOrUnBindAndroidViewViewOnClickListener == null) ? (mActivityQqBindOrUnBindAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mActivityQqBindOrUnBindAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::wechatBindOrUnBind(android.view.View)
                    androidViewViewOnClickListener4 = (((mActivityWechatBindOrUnBindAndroidViewViewOnClickListener == null) ? (mActivityWechatBindOrUnBindAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mActivityWechatBindOrUnBindAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::changeUserHead(android.view.View)
                    androidViewViewOnClickListener5 = (((mActivityChangeUserHeadAndroidViewViewOnClickListener == null) ? (mActivityChangeUserHeadAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mActivityChangeUserHeadAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::exitLogin(android.view.View)
                    androidViewViewOnClickListener6 = (((mActivityExitLoginAndroidViewViewOnClickListener == null) ? (mActivityExitLoginAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mActivityExitLoginAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // Wiring: user head to changeUserHead, slot-5 text to passwordAmend, sign-out text to
        // signOut, exit-login view to exitLogin, phone view to amendPhoneNum, QQ view to
        // qqBindOrUnBind, WeChat view to wechatBindOrUnBind.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivUserHead.setOnClickListener(androidViewViewOnClickListener5);
            this.mboundView5.setOnClickListener(androidViewViewOnClickListener1);
            this.tvSignOut.setOnClickListener(androidViewViewOnClickListener);
            this.viewExitLogin.setOnClickListener(androidViewViewOnClickListener6);
            this.viewPhoneNum.setOnClickListener(androidViewViewOnClickListener2);
            this.viewQq.setOnClickListener(androidViewViewOnClickListener3);
            this.viewWechat.setOnClickListener(androidViewViewOnClickListener4);
        }
        // This call sits outside the 0x6 test, so the included binding is executed on every pass.
        executeBindingsOn(top);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value;
        /**
         * Stores the target and returns this, or returns null when the target is null so the
         * caller attaches no listener.
         */
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the activity's signOut handler; this instance is
            // attached to tvSignOut.
            this.value.signOut(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl but forwards to passwordAmend; the remaining listener
     * classes differ only in the handler they call and the view they are attached to.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.passwordAmend(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value;
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to viewPhoneNum in executeBindings.
            this.value.amendPhoneNum(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value;
        public OnClickListenerImpl3 setValue(com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to viewQq in executeBindings.
            this.value.qqBindOrUnBind(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value;
        public OnClickListenerImpl4 setValue(com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to viewWechat in executeBindings.
            this.value.wechatBindOrUnBind(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value;
        public OnClickListenerImpl5 setValue(com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to ivUserHead in executeBindings.
            this.value.changeUserHead(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value;
        public OnClickListenerImpl6 setValue(com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to viewExitLogin in executeBindings.
            this.value.exitLogin(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
