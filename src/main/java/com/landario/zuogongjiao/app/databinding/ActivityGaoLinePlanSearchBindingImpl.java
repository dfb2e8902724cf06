/*
 * Binds the plan-search screen's layout to a GaoLinePlanningSearchActivity and wires the clicks of
 * two image views to the activity's back and change methods. The constructor maps the inflated
 * views into a twelve-slot array, passes the child views to the parent, then calls invalidateAll
 * so that a first bind is queued. setActivity stores the activity, sets flag 0x1 and requests a
 * rebind. executeBindings later reads and clears the flags under the lock and, when either flag is
 * set, points both click listeners at the current activity. Each listener object is created once
 * and then reused, with only its target replaced on later binds.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.zuogongjiao.app.R;

public class ActivityGaoLinePlanSearchBindingImpl extends ActivityGaoLinePlanSearchBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are absent because
        // those views (the root, ivBack and ivChangeDirection) are located through their layout
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_root, 3);
        sViewsWithIds.put(R.id.view_user_start, 4);
        sViewsWithIds.put(R.id.tv_user_station, 5);
        sViewsWithIds.put(R.id.view_line_one, 6);
        sViewsWithIds.put(R.id.view_user_end, 7);
        sViewsWithIds.put(R.id.tv_user_station_end, 8);
        sViewsWithIds.put(R.id.view_one, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.rv, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityChangeAndroidViewViewOnClickListener;
    /**
     * Like the field above, this is null until the first bind with a non-null activity and is
     * reused after that.
     */
    private OnClickListenerImpl1 mActivityBackAndroidViewViewOnClickListener;

    public ActivityGaoLinePlanSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array: slot 0 holds the root and slots 1 to 11 hold the
        // child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGaoLinePlanSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Clears the tags that were used to find these views during mapping.
        this.ivBack.setTag(null);
        this.ivChangeDirection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind. The flags start with every bit set, so hasPendingBindings is
        // already true before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than ORing it in. executeBindings tests 0x1
                // and 0x2 together, so the listeners are still reapplied.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity. Any other id leaves the state unchanged and returns
        // false, so the caller knows this layout has no such variable.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningSearchActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A flag set by another thread
            // after this point then causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningSearchActivity activity = mActivity;
        android.view.View.OnClickListener activityChangeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityBackAndroidViewViewOnClickListener = null;

        // Example: a fresh binding holds 0x2 after its constructor, and setActivity ORs in 0x1 to
        // give 0x3. Since 0x3 & 0x3 is non-zero, the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity both local listeners stay null, and the block below then
                // clears the click handlers.
                if (activity != null) {
                    // read activity::change
                    if (mActivityChangeAndroidViewViewOnClickListener == null) {
                        mActivityChangeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityChangeAndroidViewViewOnClickListener = mActivityChangeAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::back
                    if (mActivityBackAndroidViewViewOnClickListener == null) {
                        mActivityBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    activityBackAndroidViewViewOnClickListener = mActivityBackAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either flag is set, even with null listeners, which removes any
            // handler set earlier.
            this.ivBack.setOnClickListener(activityBackAndroidViewViewOnClickListener);
            this.ivChangeDirection.setOnClickListener(activityChangeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningSearchActivity value;
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningSearchActivity value) {
            this.value = value;
            // Returns null for a null target, so the view ends up with no listener instead of one
            // that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings hands this listener to a view only after setValue has received a
            // non-null activity, so value is set by the time a click arrives.
            this.value.change(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningSearchActivity value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningSearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
