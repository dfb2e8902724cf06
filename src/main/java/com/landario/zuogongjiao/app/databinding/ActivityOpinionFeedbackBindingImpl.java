/*
 * Binds the opinion feedback screen's views to an OpinionFeedbackActivity and wires two clicks:
 * the image in slot 1 calls the activity's scan, and tvSubmit calls its submit. The constructor
 * resolves every view into an 18-slot array, hands the views to the superclass and queues a first
 * bind. setActivity and changes in the included top-bar binding set bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under the object lock and re-attaches the
 * listeners only when the activity bit or the full-refresh bit is set. It always finishes by
 * running the included binding's own pending work.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.zuogongjiao.app.ui.mine.activity.OpinionFeedbackActivity;

public class ActivityOpinionFeedbackBindingImpl extends ActivityOpinionFeedbackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes base_top_layout, whose binding is stored in slot 3 of the 18
        // slots. Slots 1 and 2 are views with no entry in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {3},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
        // Maps each view id to its slot, covering slots 4 to 17. With slots 0 to 3 this fills all
        // 18 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_problem_type, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_problem_type, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_sleect, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_arr, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_problem_concrete, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.rv_problem_concrete, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_feedback_tip, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_feedback_content, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_feedback_num, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_feedback_num_all, 13);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.rv_photo, 14);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_phone, 15);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_phone_num, 16);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_bottom, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView scanView;
    // OnClickListener
    @Nullable
    private OnClickListenerImpl1 scanClickListener;
    @Nullable
    private OnClickListenerImpl submitClickListener;
    /**
     * Bit 0x1 marks a change in the included top-bar binding, 0x2 a new activity and 0x4 a full
     * refresh. Starting at -1 sets every bit, so the binding counts as pending until the
     * constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityOpinionFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityOpinionFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included top-bar binding, handled as
        // local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slots 0 to 2 have no id mapping, and their tags are cleared here once the views are
        // resolved.
        this.rootLayout.setTag(null);
        this.scanView = (android.widget.ImageView) bindings[1];
        this.scanView.setTag(null);
        // this.root is the included BaseTopLayoutBinding field, not the View parameter also named
        // root. Registering it as contained makes its rebind requests go through this binding.
        setContainedBinding(this.root);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Queues the first bind with the full-refresh bit set, so executeBindings sets the
        // listeners even before any other change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 alone passes the 0x6 test in executeBindings.
                // The top-bar bit 0x1 can be dropped because root.invalidateAll below refreshes
                // that binding directly.
                mDirtyFlags = 0x4L;
        }
        root.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or if the included top bar still has work of
            // its own.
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
        // Variable id 1 is the activity. Any other id returns false, telling the caller the
        // variable does not belong to this layout. A value of the wrong type fails at the cast
        // with ClassCastException.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.mine.activity.OpinionFeedbackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable OpinionFeedbackActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets the activity bit, then notifies observers of property 1 and queues a rebind.
            // executeBindings picks up the bit and swaps the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included top-bar binding follows the same lifecycle owner as this one.
        root.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included top-bar binding, is the only observed field. Every other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRoot((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoot(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding RootBinding, int fieldId) {
        // Only a change reported with fieldId 0 sets bit 0x1 and returns true. Any other field id
        // is ignored.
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
        // Reads and clears the flags in one locked step. A change that arrives during the bind
        // sets fresh bits and queues another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpinionFeedbackActivity activity = mActivity;
        OnClickListenerImpl1 activityScanAndroidViewViewOnClickListener = null;
        OnClickListenerImpl activitySubmitAndroidViewViewOnClickListener = null;

        // 0x6 is the activity bit 0x2 plus the full-refresh bit 0x4. After invalidateAll the flags
        // are 0x4, and 0x4 & 0x6 = 0x4, so the listeners are rebuilt. After only a top-bar change
        // the flags are 0x1, and 0x1 & 0x6 = 0, so the listeners are left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // Both listener objects are created once and reused, each pointed at the current
                // activity. With a null activity both locals stay null.
                if (activity != null) {
                    // read activity::scan
                    activityScanAndroidViewViewOnClickListener = (((scanClickListener == null) ? (scanClickListener = new OnClickListenerImpl1()) : scanClickListener).setValue(activity));
                    // read activity::submit
                    activitySubmitAndroidViewViewOnClickListener = (((submitClickListener == null) ? (submitClickListener = new OnClickListenerImpl()) : submitClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passing null here removes click handling when the activity was cleared.
            this.scanView.setOnClickListener(activityScanAndroidViewViewOnClickListener);
            this.tvSubmit.setOnClickListener(activitySubmitAndroidViewViewOnClickListener);
        }
        // Runs the included top-bar binding's pending work after this binding's own, on every
        // pass.
        executeBindingsOn(root);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OpinionFeedbackActivity value;
        /**
         * Returns null for a null activity, so the caller gets no listener rather than one with no
         * target.
         */
        public OnClickListenerImpl1 setValue(OpinionFeedbackActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's scan.
            this.value.scan(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OpinionFeedbackActivity value;
        public OnClickListenerImpl setValue(OpinionFeedbackActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's submit.
            this.value.submit(arg0); 
        }
    }
}
