/*
 * Concrete binding for activity_permission. It locates the twelve views listed by id, plus the
 * root, once, and has no variables or expressions to apply. The static table maps each view id to
 * a slot in the array that mapBindings fills, and the private constructor hands those slots to the
 * parent's fields. The dirty-flag methods keep the library's rebind cycle working, but a binding
 * pass only clears the flag.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class ActivityPermissionBindingImpl extends ActivityPermissionBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root NestedScrollView from slot 0. It is absent from sViewsWithIds and is found by its tag
     * instead.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ActivityPermissionBindingImpl.sViewsWithIds.put(R.id.tv_hello_bus, 1);
        ActivityPermissionBindingImpl.sViewsWithIds.put(R.id.tv_hello_bus_tip, 2);
        ActivityPermissionBindingImpl.sViewsWithIds.put(R.id.iv_location, 3);
        ActivityPermissionBindingImpl.sViewsWithIds.put(R.id.ll_location, 4);
        ActivityPermissionBindingImpl.sViewsWithIds.put(R.id.iv_camera, 5);
        ActivityPermissionBindingImpl.sViewsWithIds.put(R.id.ll_camera, 6);
        ActivityPermissionBindingImpl.sViewsWithIds.put(R.id.iv_phone, 7);
        ActivityPermissionBindingImpl.sViewsWithIds.put(R.id.ll_iv_phone, 8);
        ActivityPermissionBindingImpl.sViewsWithIds.put(R.id.view_one, 9);
        ActivityPermissionBindingImpl.sViewsWithIds.put(R.id.tv_about, 10);
        ActivityPermissionBindingImpl.sViewsWithIds.put(R.id.tv_location, 11);
        ActivityPermissionBindingImpl.sViewsWithIds.put(R.id.tv_exit, 12);
    }
    
    public ActivityPermissionBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 13 slots: the root at 0 plus the ids mapped to 1 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, ActivityPermissionBindingImpl.sIncludes, ActivityPermissionBindingImpl.sViewsWithIds));
    }
    
    private ActivityPermissionBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Casts follow the parent constructor's parameter order. For example, slot 5 is ivCamera
        // and slot 3 is ivLocation. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (ImageView)bindings[5], (ImageView)bindings[3], (ImageView)bindings[7], (LinearLayout)bindings[6], (LinearLayout)bindings[8], (LinearLayout)bindings[4], (TextView)bindings[10], (TextView)bindings[12], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[11], (View)bindings[9]);
        // All bits are set until invalidateAll below resets the mask to 1.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (NestedScrollView)bindings[0]).setTag((Object)null);
        // Stores this binding on the root view, so a later bind of the same root returns this
        // instance.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until the next pass clears
            // it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variable is stored, and every id, known or not, returns true.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // There is nothing to apply, so the pass only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
