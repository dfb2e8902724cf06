/*
 * Connects the forgot-password layout to its screen object. The constructor maps six views, marks
 * everything dirty and asks for a rebind, and setActivity stores the screen, sets bit 0x1 and asks
 * for another. executeBindings then takes and clears the dirty bits; when bit 0x1 or 0x2 was set,
 * it gives the text view in slot 5 a click listener that calls the screen's back method.
 * mDirtyFlags is shared between the setters and the rebind pass, and both touch it only inside
 * synchronized(this).
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_forget_password: slot 0 is the root, and the other views are found by id.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are found by id; slot 0 is the root, and slot 5 has no id entry even though
        // it is the view that receives the click listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_phone, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_verification_code, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_code, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_next, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Created on the first rebind that sees a non-null screen, then reused; later passes only swap
     * its target through setValue.
     */
    @Nullable
    private OnClickListenerImpl mListener0;

    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // This runs before any screen is set, so the first rebind sees a null activity and sets a
        // null click listener on slot 5.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because the 0x3 mask in executeBindings
                // treats this bit like the activity bit.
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
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.password.ForgetPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.password.ForgetPasswordActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit; the property notification goes out before the
            // rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared under the lock, a setActivity call made during this
            // pass sets a fresh bit and requests its own rebind rather than being lost.
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.password.ForgetPasswordActivity activity = mActivity;
        android.view.View.OnClickListener l0 = null;
        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // branch runs; with activity still null, l0 stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // read activity::back(android.view.View)
                l0 = (((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(activity));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView5.setOnClickListener(l0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.password.ForgetPasswordActivity value;
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.password.ForgetPasswordActivity value) {
            this.value = value;
            // Returning null for a null screen lets the caller install no listener at all, instead
            // of one whose onClick would dereference null.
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
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
