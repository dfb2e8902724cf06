/*
 * Binds the skin detail layout to its views. At construction it walks the inflated view tree once
 * and collects the root ConstraintLayout, one included top bar binding and twelve id-tagged views
 * into a 14-slot array, then hands them to the parent class in fixed positions. Its only own
 * binding state is mDirtyFlags, guarded by the instance lock: invalidateAll sets it,
 * hasPendingBindings reads it together with the include's state, and executeBindings clears it
 * before running the include's bindings. Changes reported by the included binding arrive through
 * onFieldChange and set bit 0x1. The activity passed through setVariable or setActivity is only
 * stored.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.landario.zuogongjiao.app.R;

public class ActivitySkinDetailBindingImpl extends ActivitySkinDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: index 0 is the root, 1 is the included top bar, and 2 to 13 are the
        // views mapped below. The same count is passed to mapBindings in the public constructor,
        // so both must change together when a view is added.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {1},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
        // Maps each view id to its slot in the bindings array. For example, tv_skin_name goes to
        // slot 4, and the constructor later casts bindings[4] to TextView and passes it as the
        // fourth TextView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_home, 2);
        sViewsWithIds.put(R.id.iv_root, 3);
        sViewsWithIds.put(R.id.tv_skin_name, 4);
        sViewsWithIds.put(R.id.tv_order_num, 5);
        sViewsWithIds.put(R.id.view_line_one, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.tv_content_name, 8);
        sViewsWithIds.put(R.id.view_line_two, 9);
        sViewsWithIds.put(R.id.tv_time_root, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.view_bottom, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySkinDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are positional and follow the parent constructor's parameter order, not slot
     * order. The leading 1 is the count of observed local fields, and the included binding is
     * field 0.
     */
    private ActivitySkinDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Here this.root is the included top bar binding, while the bare root passed to setRootTag
        // is the View parameter. Registering the include as contained lets this binding drive it,
        // and executeBindings later runs it through executeBindingsOn.
        setContainedBinding(this.root);
        setRootTag(root);
        // The field initializer has already set every flag bit, and this call replaces them with
        // 0x4 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set here. Any nonzero value makes hasPendingBindings report true
                // until executeBindings resets the flags to zero.
                mDirtyFlags = 0x4L;
        }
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
        // The include counts as well, so this binding reports pending work whenever the top bar
        // has some, even when its own flags are zero.
        if (root.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and cast to the activity type. Any other id leaves the
        // value unused and returns false, so the caller can tell that it was not applied.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.shop.activity.SkinDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.SkinDetailActivity Activity) {
        // The reference is only stored. No dirty bit is set and no rebind is requested, and
        // executeBindings reads no variable.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the include keeps both bindings tied to one lifecycle.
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
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Bit 0x1 records a change in the included binding. Returning true tells the
                    // base class that the change needs a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the include runs. This layout's own views are never
            // written here; only the top bar's bindings execute.
            mDirtyFlags = 0;
        }
        executeBindingsOn(root);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
