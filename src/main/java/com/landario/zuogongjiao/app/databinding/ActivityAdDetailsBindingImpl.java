/*
 * Concrete binding for activity_ad_details. It finds the root layout, the included top layout and
 * the WebView, and passes invalidation, the lifecycle owner and rebinding on to the included
 * binding. No view here depends on the activity, so executeBindings only clears its mask and
 * rebinds the included layout, and setActivity just stores the reference.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

public class ActivityAdDetailsBindingImpl extends ActivityAdDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root layout, which includes base_top_layout into slot 1, and the
        // WebView found by id fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {1},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.web_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAdDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAdDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the included binding as local field 0, whose changes come back
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.root);
        setRootTag(root);
        // Sets only the invalidate-all bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, which keeps its own dirty flags.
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
        if (root.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.activity; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.splash.activity.AdDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.splash.activity.AdDetailsActivity Activity) {
        // executeBindings never reads the activity, so no dirty bit is set and no rebind request
        // follows.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // A whole-object change sets bit 0x1 and returns true to ask for a rebind, although
        // executeBindings does not test any bit.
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
        synchronized(this) {
            // Clears every bit whatever was set, because the only remaining work is the included
            // layout's pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(root);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
