/*
 * Concrete binding for the feedback-details layout, and the only one of these whose
 * executeBindings acts on a view. setActivity marks the activity bit and requests a rebind.
 * executeBindings then copies and clears the dirty mask under the lock, derives a click listener
 * for tvNext from the activity, and runs the included top bar's bindings. One OnClickListenerImpl
 * instance is created lazily and reused across passes, with its target swapped on each activity
 * change. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the included
 * binding.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_feed_details: slot 0 is the root, the includes come next, then the other views are found by id.
 */
public class ActivityFeedDetailsBindingImpl extends ActivityFeedDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root LinearLayout, 1 is the base_top_layout include, and 2 to 9 are
        // the id views registered below. The count matches the 10 handed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {1},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.rv_image, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.rv_message, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.rv_tag, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_feed_description, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_feed_state, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_feed_type, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_next, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_bottom, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityNextAndroidViewViewOnClickListener;

    public ActivityFeedDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFeedDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 9 are passed first and slot 1 last, because the parent constructor orders its
        // parameters by field name and viewTitle sorts last.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the title include a child binding so that it runs within this binding's pass.
        setContainedBinding(this.viewTitle);
        // Here root is the View parameter, the inflated layout root.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4, the invalidate-all bit, so the first pass
        // sets the tvNext listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x4 alone makes the listener step run.
                mDirtyFlags = 0x4L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with work still pending keeps this binding pending too.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is rejected with false and no state change.
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.message.activity.FeedbackDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.message.activity.FeedbackDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is one of the two bits in the 0x6 mask, so the next pass re-derives the
            // tvNext listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title include on the same lifecycle owner as this binding.
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding ViewTitle, int fieldId) {
        // Only BR._all sets bit 0x1. That bit lies outside 0x6, so a title change alone leaves
        // tvNext untouched.
        if (fieldId == BR._all) {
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
        // Copy-and-clear under the lock lets a setActivity during the pass set a new bit and
        // trigger another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.message.activity.FeedbackDetailsActivity activity = mActivity;
        android.view.View.OnClickListener activityNextAndroidViewViewOnClickListener = null;

        // 0x6 is activity (0x2) plus invalidate-all (0x4). For example, after setActivity the mask
        // is 0x2 and 0x2 & 0x6 = 2, so the listener is rebuilt; after only a title change the mask
        // is 0x1 and 0x1 & 0x6 = 0, so this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                    // With a null activity the local listener stays null, and the assignment below
                    // removes any listener from tvNext.
                    if (activity != null) {
                        // read activity::next(android.view.View)
                        activityNextAndroidViewViewOnClickListener = (((mActivityNextAndroidViewViewOnClickListener == null) ? (mActivityNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityNextAndroidViewViewOnClickListener).setValue(activity));
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs under the same 0x6 test as the block above, so the listener is only replaced
            // when it was re-derived.
            this.tvNext.setOnClickListener(activityNextAndroidViewViewOnClickListener);
        }
        // The title include's pending bindings run after tvNext is updated.
        executeBindingsOn(viewTitle);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the click. setValue replaces it, so the listener always calls the activity
         * from the latest pass.
         */
        private com.landario.zuogongjiao.app.ui.message.activity.FeedbackDetailsActivity value;
        /**
         * Returns this for a non-null activity and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.message.activity.FeedbackDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's next method.
            this.value.next(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
