/*
 * Binds the refund request form: it finds the form's views, nests the included top bar binding,
 * and wires two clickable texts to the activity's submit and wechatBindOrUnBind methods.
 * setActivity, change reports from the top binding and invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * rebuilds the click listeners when the activity or everything changed. It finally runs the top
 * binding's own pass. The top binding is also invalidated, checked for pending work and given the
 * lifecycle owner together with this one.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.code.activity.RefundRequestFormActivity;

public class ActivityRefundRequestFormBindingImpl extends ActivityRefundRequestFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 14 slots as mapBindings. setIncludes on slot 0 says the root contains
        // one include tagged base_top_layout, whose binding goes into slot 3 and is inflated from
        // R.layout.base_top_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {3},
            new int[] {R.layout.base_top_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids without expressions map to slots 4 to 13. Slots 1 and 2, the chat name and agree
        // texts, are not listed because they carry click bindings and are located through their
        // binding tags.
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.iv_bus_code_bg, 5);
        sViewsWithIds.put(R.id.tv_code_num, 6);
        sViewsWithIds.put(R.id.tv_refund, 7);
        sViewsWithIds.put(R.id.iv_wechat, 8);
        sViewsWithIds.put(R.id.view_line_one, 9);
        sViewsWithIds.put(R.id.tv_connection, 10);
        sViewsWithIds.put(R.id.et_phone_num, 11);
        sViewsWithIds.put(R.id.view_line_two, 12);
        sViewsWithIds.put(R.id.view_bottom, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mActivityWechatBindOrUnBindAndroidViewViewOnClickListener;
    /**
     * Together with the field above, this caches one listener per handler, so each rebind reuses
     * the object and only swaps its target activity.
     */
    private OnClickListenerImpl1 mActivitySubmitAndroidViewViewOnClickListener;

    public ActivityRefundRequestFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRefundRequestFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included top binding, observed as field 0 so that its changes
        // arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of top, so that top's rebind requests are routed
        // through this binding.
        setContainedBinding(this.top);
        // Both texts held binding tags for lookup; those tags are cleared once the views are
        // stored.
        this.tvAgree.setTag(null);
        this.tvChatName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It lies inside the 0x6 mask, so the next pass
                // rebuilds the listeners even if no activity was set.
                mDirtyFlags = 0x4L;
        }
        // The included bar is invalidated too, since its views are bound by its own binding.
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.code.activity.RefundRequestFormActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.code.activity.RefundRequestFormActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x2 marks the activity as changed and falls inside the 0x6 mask checked in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Id 1 is the same activity id that setVariable accepts, so observers of that property see
        // the new value.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware data it observes
        // follows this screen.
        this.top.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the top binding, is observed. Other ids report no change, so no rebind is
        // scheduled for them.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding Top, int fieldId) {
        switch (fieldId) {
            // Field id 0 means some property of top changed, so setting 0x1 and returning true
            // asks for a rebind. Because 0x1 lies outside the 0x6 mask, that pass leaves the
            // listeners alone and only re-executes top.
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
            // Snapshot and reset under the lock: a change that arrives mid-pass sets fresh bits
            // and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.code.activity.RefundRequestFormActivity activity = mActivity;
        OnClickListenerImpl activityWechatBindOrUnBindAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 activitySubmitAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null activity both locals stay null, so the two texts lose their click
                // listeners.
                if (activity != null) {
                    // read activity::wechatBindOrUnBind(android.view.View)
                    if (mActivityWechatBindOrUnBindAndroidViewViewOnClickListener == null) {
                        mActivityWechatBindOrUnBindAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached listener pointed at this activity. For example,
                    // a second setActivity call reuses the same object with the new target.
                    activityWechatBindOrUnBindAndroidViewViewOnClickListener = mActivityWechatBindOrUnBindAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::submit(android.view.View)
                    if (mActivitySubmitAndroidViewViewOnClickListener == null) {
                        mActivitySubmitAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    activitySubmitAndroidViewViewOnClickListener = mActivitySubmitAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The agree text triggers submit, and the chat name text triggers wechatBindOrUnBind.
            this.tvAgree.setOnClickListener(activitySubmitAndroidViewViewOnClickListener);
            this.tvChatName.setOnClickListener(activityWechatBindOrUnBindAndroidViewViewOnClickListener);
        }
        // Runs the included binding's own pass after this one, on every pass, whichever bits were
        // set.
        executeBindingsOn(top);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RefundRequestFormActivity value;
        public OnClickListenerImpl setValue(RefundRequestFormActivity value) {
            this.value = value;
            // Returning null for a null activity means a view never receives a listener whose
            // onClick would have no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the activity last stored by setValue.
            this.value.wechatBindOrUnBind(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RefundRequestFormActivity value;
        public OnClickListenerImpl1 setValue(RefundRequestFormActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submit(arg0); 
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
