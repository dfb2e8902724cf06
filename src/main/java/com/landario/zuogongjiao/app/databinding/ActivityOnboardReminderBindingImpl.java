/*
 * Connects an onboarding-reminder layout to an OnboardReminderActivity. The static tables map
 * layout ids and one included top-bar layout into a 21-slot bindings array, and the constructor
 * casts those slots into view fields. executeBindings then attaches three click listeners that
 * forward taps to the activity. A long dirty-flag mask, changed only inside synchronized(this),
 * records what must be redone: setActivity sets 0x2, a change in the included top layout sets 0x1,
 * and invalidateAll sets 0x4. executeBindings copies and clears the mask before acting on it, so a
 * change that arrives during a pass triggers another one.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.ui.mine.activity.OnboardReminderActivity;

public class ActivityOnboardReminderBindingImpl extends ActivityOnboardReminderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 21 must equal the array size passed to mapBindings in the public constructor. Slot 1
        // (the ConstraintLayout) contains the include, whose binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"base_top_layout"},
            new int[] {5},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
        // Each entry maps a layout id to its slot, 6 through 20. Slots 0 to 4 are not listed here;
        // they hold views found through their binding tags and slot 5 holds the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_station_num, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_station_num_arr, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_time, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view2, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_station_day, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_station_time_arr, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.rv_time, 13);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_notice_style, 14);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_message, 15);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.sw_message, 16);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_shake, 17);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.sw_shake, 18);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_sound, 19);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.sw_sound, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The scroll root and the container of the include are kept only so their mapping tags can be
     * cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private OnClickListenerImpl mActivityAddNoticeTimeAndroidViewViewOnClickListener;
    /**
     * The listener holders stay null until the first bind with a non-null activity. After that
     * they are reused, and each pass rebinds them to the current activity.
     */
    private OnClickListenerImpl1 mActivitySetStationNumAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActivitySetNoticeDayAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root and fills the 21-element array using sIncludes and
     * sViewsWithIds, then passes the array to the private constructor.
     */
    public ActivityOnboardReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the included top layout is watched,
        // as local field id 0, which matches onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.Switch) bindings[16]
            , (android.widget.Switch) bindings[18]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the tag is not left behind
        // on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included top-layout binding as a child of this one, so it takes part in
        // this binding's lifecycle and rebinding.
        setContainedBinding(this.root);
        this.tvAddTime.setTag(null);
        this.viewStationNum.setTag(null);
        this.viewStationTime.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Sets flag 0x4 and schedules the first pass, so the listeners are attached even before
        // setActivity is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing. 0x4 overlaps the 0x6 test in executeBindings, so
                // the listener block always runs after an invalidate.
                mDirtyFlags = 0x4L;
        }
        root.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if its own mask is non-zero or if the included layout still
            // has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (root.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false, so the caller
        // knows the value was not applied.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.mine.activity.OnboardReminderActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.mine.activity.OnboardReminderActivity Activity) {
        // Only the flag update is done under the lock. notifyPropertyChanged(1) tells observers of
        // the activity property, and requestRebind schedules executeBindings.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same lifecycle owner to the included top layout so its observation follows
        // this screen.
        root.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoot((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoot(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding Root, int fieldId) {
        // Field id 0 means all of the included binding's properties changed. It sets 0x1, which
        // only leads to executeBindingsOn(root) and does not rebuild the listeners.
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
        // Copying and clearing under the lock means bits set while the views are being updated are
        // kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.mine.activity.OnboardReminderActivity activity = mActivity;
        OnClickListenerImpl activityActivityAddNoticeTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 activityActivitySetStationNumAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 activityActivitySetNoticeDayAndroidViewViewOnClickListener = null;

        // 0x6 combines activity (0x2) and invalidate-all (0x4). For example, after setActivity
        // alone the mask is 0x2, and 0x2 & 0x6 = 2, so the listeners are rebound. After only a
        // top-layout change the mask is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null activity the three locals stay null, so the views receive null
                // listeners and any earlier click handling is removed.
                if (activity != null) {
                    // read activity::addNoticeTime
                    activityActivityAddNoticeTimeAndroidViewViewOnClickListener = ((mActivityAddNoticeTimeAndroidViewViewOnClickListener == null) ? (mActivityAddNoticeTimeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityAddNoticeTimeAndroidViewViewOnClickListener).setValue(activity);
                }
                if (activity != null) {
                    // read activity::setStationNum
                    activityActivitySetStationNumAndroidViewViewOnClickListener = ((mActivitySetStationNumAndroidViewViewOnClickListener == null) ? (mActivitySetStationNumAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivitySetStationNumAndroidViewViewOnClickListener).setValue(activity);
                }
                if (activity != null) {
                    // read activity::setNoticeDay
                    activityActivitySetNoticeDayAndroidViewViewOnClickListener = ((mActivitySetNoticeDayAndroidViewViewOnClickListener == null) ? (mActivitySetNoticeDayAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActivitySetNoticeDayAndroidViewViewOnClickListener).setValue(activity);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvAddTime.setOnClickListener(activityActivityAddNoticeTimeAndroidViewViewOnClickListener);
            this.viewStationNum.setOnClickListener(activityActivitySetStationNumAndroidViewViewOnClickListener);
            this.viewStationTime.setOnClickListener(activityActivitySetNoticeDayAndroidViewViewOnClickListener);
        }
        // The included top layout is bound after this layout's own views on every pass, whatever
        // the flags are.
        executeBindingsOn(root);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to. It is replaced on each rebind rather than
         * creating a new listener.
         */
        private OnboardReminderActivity value;
        /**
         * Returns null for a null activity, so the caller passes null to setOnClickListener
         * instead of a listener with no target.
         */
        public OnClickListenerImpl setValue(OnboardReminderActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addNoticeTime(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OnboardReminderActivity value;
        /**
         * Works like OnClickListenerImpl.setValue: it stores the activity and returns null when
         * that activity is null.
         */
        public OnClickListenerImpl1 setValue(OnboardReminderActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setStationNum(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private OnboardReminderActivity value;
        /**
         * Stores the activity and returns null when it is null, so no listener is set.
         */
        public OnClickListenerImpl2 setValue(OnboardReminderActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setNoticeDay(arg0); 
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
