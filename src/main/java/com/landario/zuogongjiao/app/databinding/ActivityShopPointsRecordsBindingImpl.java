/*
 * Concrete binding for the points records screen: it finds each view by array index, records what
 * changed in a bitmask, and on each binding pass turns the current ShopPointsRecordsActivity into
 * click listeners for the all, obtain and used text views. Setters and change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later copies and clears that mask
 * under the object lock and redoes only the affected work. The included top bar binding is kept in
 * step: invalidation, pending-binding checks, the lifecycle owner and every binding pass are
 * forwarded to it.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.zuogongjiao.app.R;

public class ActivityShopPointsRecordsBindingImpl extends ActivityShopPointsRecordsBinding {

    /**
     * Slot 0, the root LinearLayout, includes base_top_layout, and that layout's binding is stored
     * at index 4 of the bindings array; the size 10 matches the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {4},
            new int[] {R.layout.base_top_layout});
        // Maps resource ids to the array index each view lands in; indexes 1 to 3 are absent here,
        // so those three text views are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_home, 5);
        sViewsWithIds.put(R.id.tv_points_num, 6);
        sViewsWithIds.put(R.id.tvGreenCount, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityAllAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on first use and reused on every later pass; only the activity
     * they point at changes.
     */
    private OnClickListenerImpl1 mActivityObtainAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActivityUsedAndroidViewViewOnClickListener;

    public ActivityShopPointsRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots, one per index listed above, before the private
        // constructor casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityShopPointsRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included top bar be observed as local field 0.
        super(bindingComponent, root, 1
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags so these views are not mapped again, then tags the root so bind
        // can find this binding later.
        this.mboundView0.setTag(null);
        // Registers the top bar as a child binding so its bindings run together with this one.
        setContainedBinding(this.root);
        this.tvAll.setTag(null);
        this.tvObtain.setTag(null);
        this.tvUsed.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass installs (or clears) the listeners even if
        // setActivity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; executeBindings tests against 0x6, so setting it
                // also forces the listener block to run.
                mDirtyFlags = 0x4L;
        }
        // The top bar is invalidated too, because its bindings only run from inside this class's
        // executeBindings.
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
        // Work pending in the included binding counts as pending here, since only this binding
        // executes it.
        if (root.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id setActivity reports through notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsRecordsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsRecordsActivity Activity) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mActivity = Activity;
        synchronized(this) {
            // Sets bit 0x2: for example, a mask of 0 becomes 0x2, and 0x2 & 0x6 is nonzero, so the
            // next pass rebinds all three listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included top bar follows the same lifecycle owner as this binding.
        root.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included top bar binding.
                return onChangeRoot((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoot(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding Root, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the top bar sets bit 0x1. That bit lies outside 0x6, so such a
            // change reruns the top bar's bindings without touching the click listeners.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsRecordsActivity activity = mActivity;
        android.view.View.OnClickListener activityAllAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityObtainAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityUsedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null activity the three locals stay null, so the assignments below clear
                // the listeners instead of leaving old ones in place.
                if (activity != null) {
                    // read activity::all
                    activityAllAndroidViewViewOnClickListener = (((mActivityAllAndroidViewViewOnClickListener == null) ? (mActivityAllAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityAllAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::obtain
                    activityObtainAndroidViewViewOnClickListener = (((mActivityObtainAndroidViewViewOnClickListener == null) ? (mActivityObtainAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityObtainAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::used
                    activityUsedAndroidViewViewOnClickListener = (((mActivityUsedAndroidViewViewOnClickListener == null) ? (mActivityUsedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActivityUsedAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // Uses the same mask test as above, so listeners are assigned exactly when they were
        // recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvAll.setOnClickListener(activityAllAndroidViewViewOnClickListener);
            this.tvObtain.setOnClickListener(activityObtainAndroidViewViewOnClickListener);
            this.tvUsed.setOnClickListener(activityUsedAndroidViewViewOnClickListener);
        }
        // Runs the top bar's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(root);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsRecordsActivity value;
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsRecordsActivity value) {
            this.value = value;
            // Returns null for a null target so the result can go straight into setOnClickListener
            // and remove the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the activity most recently passed to setValue, handing it the clicked view.
            this.value.all(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsRecordsActivity value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsRecordsActivity value) {
            this.value = value;
            // Same null-for-null contract as the first listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the activity's obtain handler.
            this.value.obtain(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsRecordsActivity value;
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsRecordsActivity value) {
            this.value = value;
            // Same null-for-null contract as the first listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the activity's used handler.
            this.value.used(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
