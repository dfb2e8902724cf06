/*
 * Builds the commute setting binding. The root LinearLayout sits in slot 0, the binding of an
 * included top bar layout in slot 1, and nine id-mapped views in slots 2 to 10. setActivity stores
 * a CommuteSettingActivity and flags it. executeBindings then wraps the activity in six reusable
 * click listeners and attaches them to three image views and three text views, each forwarding to
 * a different activity method. The included binding takes part at every step: it is registered as
 * contained, invalidated, checked for pending work, given the lifecycle owner and rebound at the
 * end of executeBindings.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_commute_setting: slot 0 is the root, the includes come next, then the other views are found by id.
 */
public class ActivityCommuteSettingBindingImpl extends ActivityCommuteSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the 11 binding slots. setIncludes says the view in slot 0
        // holds one include of base_top_layout, whose binding goes in slot 1, which is why the
        // id-mapped views start at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {1},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_company, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_home, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_other, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_company, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_company_tip, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_home, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_home_tip, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_other, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_other_tip, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The six listener holders are created on the first pass with a non-null activity and reused
     * afterwards; later passes only change the activity they point to.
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

    public ActivityCommuteSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the included binding and nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCommuteSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0, which onFieldChange maps to the
        // included binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding instead of being scheduled separately.
        setContainedBinding(this.root);
        // Here root is the constructor's View parameter, which shadows the field of the same name;
        // this.root on the line above is the included binding.
        setRootTag(root);
        // The first pass has flag 0x4, and 0x4 & 0x6 is nonzero, so the first executeBindings
        // attaches or clears the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x4, which the 0x6 mask in executeBindings
                // covers, so the listeners are rebuilt.
                mDirtyFlags = 0x4L;
        }
        // Here root is the included binding, so the top bar is invalidated together with this
        // layout.
        root.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the included binding also counts as pending for this binding.
        if (root.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted. A non-null object that is not a CommuteSettingActivity
        // throws ClassCastException at the cast, and any other id returns false.
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity Activity) {
        // executeBindings reads mActivity after it takes the flags, so a pass that picks up bit
        // 0x2 uses the value stored here.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks of BR.activity, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        root.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRoot((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoot(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding Root, int fieldId) {
        // Only a change of all of the included binding's properties, BR._all, sets flag 0x1 and
        // returns true. A change of a single property returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x1 lies outside the mask 0x6, so a top bar change never rebuilds this
                    // layout's listeners; the top bar is still rebound by executeBindingsOn(root).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setActivity arriving during the
            // rest of the pass sets its bit again and causes another pass.
            mDirtyFlags = 0;
        }
        // Read once into a local so all six listeners are built from the same activity.
        com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity activity = mActivity;
        android.view.View.OnClickListener l0 = null;
        android.view.View.OnClickListener l1 = null;
        android.view.View.OnClickListener l2 = null;
        android.view.View.OnClickListener l3 = null;
        android.view.View.OnClickListener l4 = null;
        android.view.View.OnClickListener l5 = null;
        // 0x6 combines the activity flag 0x2 and the invalidate-all flag 0x4. After setActivity
        // alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the listeners are rebuilt. A top bar
        // change alone gives 0x1 & 0x6 = 0 and skips them.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null activity all six locals stay null, so the block below removes the click
            // listeners instead of keeping ones that point at an earlier activity.
            if (activity != null) {
                // read activity::amendCompanyAddress(android.view.View)
                l0 = (((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(activity));
                // read activity::amendHomeAddress(android.view.View)
                l1 = (((mListener1 == null) ? (mListener1 = new OnClickListenerImpl1()) : mListener1).setValue(activity));
                // read activity::amendOtherAddress(android.view.View)
                l2 = (((mListener2 == null) ? (mListener2 = new OnClickListenerImpl2()) : mListener2).setValue(activity));
                // read activity::settingCompanyAddress(android.view.View)
                l3 = (((mListener3 == null) ? (mListener3 = new OnClickListenerImpl3()) : mListener3).setValue(activity));
                // read activity::settingHomeAddress(android.view.View)
                l4 = (((mListener4 == null) ? (mListener4 = new OnClickListenerImpl4()) : mListener4).setValue(activity));
                // read activity::settingOtherAddress(android.view.View)
                l5 = (((mListener5 == null) ? (mListener5 = new OnClickListenerImpl5()) : mListener5).setValue(activity));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // ivCompany, ivHome and ivOther get l0 to l2, which call amendCompanyAddress,
            // amendHomeAddress and amendOtherAddress. tvCompany, tvHome and tvOther get l3 to l5,
            // which call settingCompanyAddress, settingHomeAddress and settingOtherAddress.
            this.ivCompany.setOnClickListener(l0);
            this.ivHome.setOnClickListener(l1);
            this.ivOther.setOnClickListener(l2);
            this.tvCompany.setOnClickListener(l3);
            this.tvHome.setOnClickListener(l4);
            this.tvOther.setOnClickListener(l5);
        }
        // Runs the included binding's pending work in this same pass, since it is contained in
        // this binding and does not schedule its own.
        executeBindingsOn(root);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the activity last given to setValue and forwards clicks to it; the five classes
         * below follow the same pattern, each calling a different activity method.
         */
        private com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity value;
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller hand the result straight to
            // setOnClickListener, which then clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the activity from the latest setValue; the holder is only attached to a
            // view while that value is non-null.
            this.value.amendCompanyAddress(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.amendHomeAddress(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity value;
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.amendOtherAddress(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity value;
        public OnClickListenerImpl3 setValue(com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.settingCompanyAddress(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity value;
        public OnClickListenerImpl4 setValue(com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.settingHomeAddress(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity value;
        public OnClickListenerImpl5 setValue(com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.settingOtherAddress(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
