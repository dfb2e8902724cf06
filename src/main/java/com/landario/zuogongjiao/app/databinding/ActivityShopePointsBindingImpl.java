/*
 * Concrete binding for the points screen: it finds each view by array index and keeps a two-bit
 * dirty mask. On each binding pass it turns the current ShopPointsActivity into click listeners
 * for the sign container and the records and rule text views. setActivity and invalidateAll only
 * set bits and request a rebind. executeBindings then copies and clears the mask under the object
 * lock and reassigns all three listeners if either bit was set. No layouts are included and no
 * observable fields are tracked, so nothing else can mark it dirty.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.zuogongjiao.app.R;

public class ActivityShopePointsBindingImpl extends ActivityShopePointsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null and every slot holds a plain view.
        sIncludes = null;
        // Maps resource ids to indexes 4 to 18; indexes 1 to 3, the records and rule text views
        // and the sign container, are absent here and are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.iv_user_head, 7);
        sViewsWithIds.put(R.id.tv_un_login, 8);
        sViewsWithIds.put(R.id.cl_points, 9);
        sViewsWithIds.put(R.id.tv_points_root, 10);
        sViewsWithIds.put(R.id.tv_points_num, 11);
        sViewsWithIds.put(R.id.iv_points, 12);
        sViewsWithIds.put(R.id.tv_sign_root, 13);
        sViewsWithIds.put(R.id.iv_success, 14);
        sViewsWithIds.put(R.id.tv_sign_state, 15);
        sViewsWithIds.put(R.id.tv_points, 16);
        sViewsWithIds.put(R.id.view_line_one, 17);
        sViewsWithIds.put(R.id.rv, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityRecordsAndroidViewViewOnClickListener;
    /**
     * Created on first use and reused on every later pass; only their target activity changes.
     */
    private OnClickListenerImpl1 mActivitySignAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActivityRuleAndroidViewViewOnClickListener;

    public ActivityShopePointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indexes 0 to 18, matching the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityShopePointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0, which is why onFieldChange below has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[17]
            );
        // Clears the lookup tags on the tag-found views and the root, then tags the root so bind
        // can recover this binding.
        this.clSign.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRecords.setTag(null);
        this.tvRule.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass installs or clears the listeners even if
        // no activity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 is the activity bit; the mask 0x3 in
                // executeBindings covers both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked, since it has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the id setActivity reports; any other id is refused with false and has no
        // effect.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Example: a mask of 0 becomes 0x1, and 0x1 & 0x3 is nonzero, so the next pass rebinds
            // the sign, records and rule listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local field is observed, so a change callback never marks
        // anything dirty and always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setter called mid-pass from losing its
            // bit; it triggers another pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsActivity activity = mActivity;
        android.view.View.OnClickListener activityRecordsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activitySignAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityRuleAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves all three locals null, so the assignments below remove
                // the listeners rather than keeping stale ones.
                if (activity != null) {
                    // read activity::records
                    activityRecordsAndroidViewViewOnClickListener = (((mActivityRecordsAndroidViewViewOnClickListener == null) ? (mActivityRecordsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityRecordsAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::sign
                    activitySignAndroidViewViewOnClickListener = (((mActivitySignAndroidViewViewOnClickListener == null) ? (mActivitySignAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivitySignAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::rule
                    activityRuleAndroidViewViewOnClickListener = (((mActivityRuleAndroidViewViewOnClickListener == null) ? (mActivityRuleAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActivityRuleAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // Same test as above, so listeners are set exactly when they were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The sign handler goes on the whole clSign container, so taps anywhere in that area
            // reach it.
            this.clSign.setOnClickListener(activitySignAndroidViewViewOnClickListener);
            this.tvRecords.setOnClickListener(activityRecordsAndroidViewViewOnClickListener);
            this.tvRule.setOnClickListener(activityRuleAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsActivity value;
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsActivity value) {
            this.value = value;
            // Returns null for a null target so the result can be passed straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the activity last passed to setValue with the clicked view.
            this.value.records(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsActivity value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsActivity value) {
            this.value = value;
            // Same null-for-null contract as the records listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the activity's sign handler.
            this.value.sign(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsActivity value;
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsActivity value) {
            this.value = value;
            // Same null-for-null contract as the records listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the activity's rule handler.
            this.value.rule(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
