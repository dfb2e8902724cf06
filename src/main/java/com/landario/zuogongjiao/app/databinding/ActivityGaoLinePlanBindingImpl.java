/*
 * Wires the views of one layout to a GaoLinePlanningActivity. The constructor maps the inflated
 * view tree into an array, passes the typed views up to the parent in its parameter order, and
 * schedules a first bind. Setting the activity marks a dirty bit and asks for a rebind.
 * executeBindings then reads and clears the dirty bits under a lock and, when either bit is set,
 * points six views at click listeners that forward to the activity's back, change, runningNow and
 * goToStationSearch methods. Each listener object is created once and retargeted on later binds.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class ActivityGaoLinePlanBindingImpl extends ActivityGaoLinePlanBinding {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are located by resource id, and each is mapped to its slot in the bindings
        // array. Slots 0 to 6 are filled instead from the root and from the views' own binding
        // tags; these are the root and the six views that get click listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_root, 7);
        sViewsWithIds.put(R.id.view_user_start, 8);
        sViewsWithIds.put(R.id.view_line_one, 9);
        sViewsWithIds.put(R.id.view_user_end, 10);
        sViewsWithIds.put(R.id.view_one, 11);
        sViewsWithIds.put(R.id.ll_now, 12);
        sViewsWithIds.put(R.id.iv_up, 13);
        sViewsWithIds.put(R.id.tabLayout, 14);
        sViewsWithIds.put(R.id.view_line, 15);
        sViewsWithIds.put(R.id.view_line_two, 16);
        sViewsWithIds.put(R.id.view_page, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityRunningNowAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind that has an activity and is reused
     * afterwards; only the activity it points at changes.
     */
    private OnClickListenerImpl1 mActivityGoToStationSearchAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActivityChangeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActivityBackAndroidViewViewOnClickListener;

    public ActivityGaoLinePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 18-slot array (indices 0 to 17, 17 being the highest
        // slot above) before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGaoLinePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters. A swapped index casts
        // the wrong view, so it either throws ClassCastException or attaches a listener to the
        // wrong widget. The 0 is the count of observed local fields, which matches onFieldChange
        // ignoring every change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            );
        // Clearing the tags once the views have been located leaves each tag free for app code.
        this.ivBack.setTag(null);
        this.ivChangeDirection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNowGo.setTag(null);
        this.tvNowGoTime.setTag(null);
        this.tvUserStation.setTag(null);
        this.tvUserStationEnd.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings. Listeners are therefore
        // set, as null, even before setActivity is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it also overwrites the all-ones initial field
                // value. Bit 0x2 means a full rebind; together with setActivity's 0x1 it forms the
                // 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setActivity or invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 belongs to this layout. Passing a value of another type for it makes
        // the cast throw, and any other id returns false.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so an earlier full-rebind request is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of bindable property 1 are told the activity changed before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear use the same lock as the setters. If setActivity runs during this
        // pass, its bit stays set for the next rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListenerRunningNowActivity = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerGoToStationSearchActivity = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerChangeActivity = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerBackActivity = null;

        // Example: after setActivity(a) the flags are 0x1, and 0x1 & 0x3 is nonzero, so four
        // listeners are fetched or created and pointed at a. With a null activity, all four locals
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity::runningNow
                    androidViewViewOnClickListenerRunningNowActivity = (((mActivityRunningNowAndroidViewViewOnClickListener == null) ? (mActivityRunningNowAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityRunningNowAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::goToStationSearch
                    androidViewViewOnClickListenerGoToStationSearchActivity = (((mActivityGoToStationSearchAndroidViewViewOnClickListener == null) ? (mActivityGoToStationSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityGoToStationSearchAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::change
                    androidViewViewOnClickListenerChangeActivity = (((mActivityChangeAndroidViewViewOnClickListener == null) ? (mActivityChangeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActivityChangeAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::back
                    androidViewViewOnClickListenerBackActivity = (((mActivityBackAndroidViewViewOnClickListener == null) ? (mActivityBackAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mActivityBackAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // Null listeners here replace any earlier ones, so clearing the activity disables these
        // clicks. tvNowGo and tvNowGoTime share one listener, and so do the two station views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(androidViewViewOnClickListenerBackActivity);
            this.ivChangeDirection.setOnClickListener(androidViewViewOnClickListenerChangeActivity);
            this.tvNowGo.setOnClickListener(androidViewViewOnClickListenerRunningNowActivity);
            this.tvNowGoTime.setOnClickListener(androidViewViewOnClickListenerRunningNowActivity);
            this.tvUserStation.setOnClickListener(androidViewViewOnClickListenerGoToStationSearchActivity);
            this.tvUserStationEnd.setOnClickListener(androidViewViewOnClickListenerGoToStationSearchActivity);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity value;
        /**
         * Returns null for a null activity, so the view gets no listener rather than one with no
         * target.
         */
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity. value is non-null here, because setValue is
            // only reached with a non-null activity.
            this.value.runningNow(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as OnClickListenerImpl, forwarding to goToStationSearch; both station
            // views share this listener.
            this.value.goToStationSearch(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity value;
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on ivChangeDirection to the activity's change method.
            this.value.change(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity value;
        public OnClickListenerImpl3 setValue(com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on ivBack to the activity's back method.
            this.value.back(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
