/*
 * Connects a layout's tab bar, list and a text view without an id to FragmentMessageBinding, and
 * turns the fragment variable into that text view's click handler. setFragment stores the
 * fragment, raises dirty bit 0x1 and asks for a rebind, while invalidateAll raises bit 0x2.
 * executeBindings takes and clears the bits under the lock. When either bit is set, it points the
 * shared OnClickListenerImpl at the current fragment and installs it, so a tap calls the
 * fragment's read method with the tapped view.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the tab bar and the list have id entries; slot 0 is the root and slot 1 is the text
        // view that has no id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mFragmentClickListener;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, the text view without an id, the tab bar and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // viewRoot is the superclass field filled from slot 0, so it is the same LinearLayout as
        // the root slot.
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setFragment((com.landario.zuogongjiao.app.ui.message.fragment.MessageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.landario.zuogongjiao.app.ui.message.fragment.MessageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 records a fragment change; together with 0x2 from invalidateAll it makes up
            // the 0x3 mask that executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable id 2 are notified first, and then the rebind that installs the
        // click listener is scheduled.
        notifyPropertyChanged(2);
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
            // The flags are copied and zeroed in one locked step, so a bit raised after this point
            // stays set for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.message.fragment.MessageFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentClickListener = null;

        // Example: after construction the flags are 0x2, and setFragment(f) makes them 0x3; either
        // bit passes this test, so the listener is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null fragment skips this block and leaves fragmentClickListener null.
                if (fragment != null) {
                    // read fragment::read
                    fragmentClickListener = (((mFragmentClickListener == null) ? (mFragmentClickListener = new OnClickListenerImpl()) : mFragmentClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This also runs when the listener is null, which removes any handler an earlier pass
            // installed.
            this.mboundView1.setOnClickListener(fragmentClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.message.fragment.MessageFragment value;
        /**
         * One instance is reused across rebinds, so a new fragment redirects the listener already
         * attached to the view. It returns null for a null fragment, so no handler gets installed.
         */
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.message.fragment.MessageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This depends on setValue having received a non-null fragment, which executeBindings
            // checks before it installs the listener.
            this.value.read(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
