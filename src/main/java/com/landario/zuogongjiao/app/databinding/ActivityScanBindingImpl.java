/*
 * Connects the scan screen's layout to a ScanActivity, so that a click on ivBack calls the
 * activity's back method. The constructor finds the views once with mapBindings, which fills a
 * 15-slot array: slots 0 and 1 hold views found by tag, and slots 2 to 14 hold views found by the
 * id table below. setActivity and invalidateAll set bits in a dirty mask guarded by the object's
 * lock and then request a rebind. executeBindings later takes a snapshot of the mask, clears it,
 * and sets the click listener from the activity held at that moment.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.mine.activity.ScanActivity;

public class ActivityScanBindingImpl extends ActivityScanBinding {

    /**
     * No layouts are included, so mapBindings gets null where it would take the included-layout
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each layout id its slot in the bindings array. Slots 0 and 1 are not listed because
     * those two views are the ones whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl, 2);
        sViewsWithIds.put(R.id.view_one, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.view_scan, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.view_left_top, 7);
        sViewsWithIds.put(R.id.view_left_left, 8);
        sViewsWithIds.put(R.id.bottom_bottom, 9);
        sViewsWithIds.put(R.id.bottom_left, 10);
        sViewsWithIds.put(R.id.view_right_top, 11);
        sViewsWithIds.put(R.id.view_right_right, 12);
        sViewsWithIds.put(R.id.bottom_right, 13);
        sViewsWithIds.put(R.id.bottom_right_right, 14);
    }
    // listeners
    private OnClickListenerImpl mActivityBackAndroidViewViewOnClickListener;

    public ActivityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: index 0 for the root plus indices 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the id table assigned. For example, tv_title was put at 4, so
        // bindings[4] becomes the TextView field tvTitle.
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[13]
            , (View) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[8]
            , (View) bindings[7]
            , (ImageView) bindings[6]
            , (View) bindings[3]
            , (View) bindings[12]
            , (View) bindings[11]
            , (View) bindings[5]
            );
        // Clears the tags that were used to find these two views during mapBindings.
        this.clRoot.setTag(null);
        this.ivBack.setTag(null);
        setRootTag(root);
        // Forces a first bind before any activity is set. With no activity, that bind leaves
        // ivBack with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of OR-ing into it. Bit 0x2 alone passes
                // executeBindings' 0x3 test, so the listener is redone.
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
        // Only variable id 1 is accepted, the same id that setActivity passes to
        // notifyPropertyChanged. Any other id returns false to signal that nothing was set.
        if (1 == variableId) {
            setActivity((ScanActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable ScanActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed. It is set under the same lock that
            // executeBindings uses to read and clear the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and this never has a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the mask in one locked step. A setActivity that lands during the bind
        // then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanActivity Activity = mActivity;
        OnClickListenerImpl activityBackAndroidViewViewOnClickListener = null;

        // Either bit triggers the rebuild. Example: invalidateAll (0x2) followed by setActivity
        // (0x1) gives a snapshot of 0x3, and 0x3 & 0x3 is nonzero, so the listener is rebuilt
        // once.
        if ((dirtyFlags & 0x3L) != 0) {

                // When the activity is null the local listener stays null, and ivBack's click
                // handler is cleared. Otherwise one cached listener is created on first use and
                // pointed at the current activity.
                if (Activity != null) {
                    // read Activity::back
                    activityBackAndroidViewViewOnClickListener = (((mActivityBackAndroidViewViewOnClickListener == null) ? (mActivityBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityBackAndroidViewViewOnClickListener).setValue(Activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(activityBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ScanActivity value;
        /**
         * Returns null for a null activity, so the caller sets no listener at all rather than one
         * holding null.
         */
        public OnClickListenerImpl setValue(ScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.back(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activity
        flag 1 (0x2L): null
    flag mapping end*/
}
