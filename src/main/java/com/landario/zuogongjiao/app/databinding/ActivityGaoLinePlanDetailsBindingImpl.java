/*
 * Binds the back button of a details layout to a GaoLinePlanningDetailsActivity. The constructor
 * maps the view tree into ten slots, passes the typed views up, and schedules a first bind.
 * setActivity sets a dirty bit and requests a rebind. executeBindings clears the bits under a
 * lock, then attaches or removes a reused listener that forwards clicks to the activity's back
 * method.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class ActivityGaoLinePlanDetailsBindingImpl extends ActivityGaoLinePlanDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are located by id, each with its slot. Slot 0 (the root CoordinatorLayout)
        // and slot 1 (the back image) are found through their tags instead, since the back image
        // is the only view with a binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.iv_gaode, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.shadow_ll, 5);
        sViewsWithIds.put(R.id.view_page, 6);
        sViewsWithIds.put(R.id.ll_indicator, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.iv_code, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityBackAndroidViewViewOnClickListener;

    public ActivityGaoLinePlanDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, the highest being iv_code.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGaoLinePlanDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent constructor: ivCode, ivGaode, llIndicator, mapView, rv,
        // shadowLl, viewBack, viewLine, viewPage. A mismatch casts the wrong slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.landario.zuogongjiao.app.widget.line.GaoLineDetailIndicator) bindings[7]
            , (com.amap.api.maps.MapView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.lihang.ShadowLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Only the root and viewBack carry tags to clear, because they were not located through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        this.viewBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and setActivity uses 0x1; executeBindings tests
                // both with 0x3. This assignment also overwrites the all-ones initial value.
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
        // Only id 1 is handled, and other ids return false. A non-null value of the wrong type
        // makes the cast throw.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit. Observers of property 1 are then notified
            // and a rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setActivity made during binding stays
        // pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningDetailsActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListenerBackActivity = null;

        // Example: setActivity(null) leaves the flags at 0x1, the listener stays null, and
        // viewBack loses its click handler. A non-null activity reuses the single listener object.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity::back
                    androidViewViewOnClickListenerBackActivity = (((mActivityBackAndroidViewViewOnClickListener == null) ? (mActivityBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityBackAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.viewBack.setOnClickListener(androidViewViewOnClickListenerBackActivity);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningDetailsActivity value;
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningDetailsActivity value) {
            this.value = value;
            // Null in, null out, so a view never holds a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the activity's back method.
            this.value.back(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
