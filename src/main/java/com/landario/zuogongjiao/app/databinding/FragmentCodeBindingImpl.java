/*
 * Binds the code screen's layout to a CodeFragment. The constructor collects 41 views from the
 * inflated hierarchy and hands them to the superclass: the views listed in the id table go to
 * slots 7 to 40, and slots 0 to 6 hold the views absent from it. Setting the fragment raises dirty
 * bit 0x1 and requests a rebind. executeBindings later reads and clears the flags under the object
 * lock and, when the fragment bit or the invalidate-all bit 0x2 is set, attaches cached click
 * listeners that forward taps to fragment methods.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class FragmentCodeBindingImpl extends FragmentCodeBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example R.id.tv_title lands in bindings[7], which the constructor casts to a
        // TextView.
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.fl_root, 8);
        sViewsWithIds.put(R.id.cl_code_other_state, 9);
        sViewsWithIds.put(R.id.view_points, 10);
        sViewsWithIds.put(R.id.iv_bus_name_arr, 11);
        sViewsWithIds.put(R.id.tv_code_num_tip, 12);
        sViewsWithIds.put(R.id.tv_code_num, 13);
        sViewsWithIds.put(R.id.iv_code_copy, 14);
        sViewsWithIds.put(R.id.view_code, 15);
        sViewsWithIds.put(R.id.tv_code_err_tip, 16);
        sViewsWithIds.put(R.id.viewRefresh, 17);
        sViewsWithIds.put(R.id.iv_ref, 18);
        sViewsWithIds.put(R.id.tvRefresh, 19);
        sViewsWithIds.put(R.id.view_bus_state, 20);
        sViewsWithIds.put(R.id.iv_bus_state, 21);
        sViewsWithIds.put(R.id.tv_bus_num, 22);
        sViewsWithIds.put(R.id.tv_balance, 23);
        sViewsWithIds.put(R.id.ll_balance, 24);
        sViewsWithIds.put(R.id.ivPayType, 25);
        sViewsWithIds.put(R.id.tv_balance2, 26);
        sViewsWithIds.put(R.id.view_line, 27);
        sViewsWithIds.put(R.id.view_icon, 28);
        sViewsWithIds.put(R.id.iv_top_up, 29);
        sViewsWithIds.put(R.id.tv_top_up, 30);
        sViewsWithIds.put(R.id.view_line_one, 31);
        sViewsWithIds.put(R.id.view_line_two, 32);
        sViewsWithIds.put(R.id.cl_code_no, 33);
        sViewsWithIds.put(R.id.iv_code_no, 34);
        sViewsWithIds.put(R.id.vp_line, 35);
        sViewsWithIds.put(R.id.ll_indicator, 36);
        sViewsWithIds.put(R.id.iv_ad, 37);
        sViewsWithIds.put(R.id.iv_close_ad, 38);
        sViewsWithIds.put(R.id.sl_ad_tip, 39);
        sViewsWithIds.put(R.id.fl_middle_ad_content, 40);
    }
    // variables
    private OnClickListenerImpl mFragmentGoToMessageDetailsAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on the first bind that has a fragment, then reused on later
     * binds with only their target replaced.
     */
    private OnClickListenerImpl1 mFragmentTravelRecordAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentTopUpDetailAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentGoToBusCodeAndroidViewViewOnClickListener;

    public FragmentCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array size, one more than the highest slot, 40, used in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.lihang.ShadowLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (com.landario.zuogongjiao.app.widget.line.GaoLineDetailIndicator) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.lihang.ShadowLayout) bindings[39]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[35]
            );
        // mapBindings found these seven views by their binding tags; clearing them leaves each
        // view's tag free for other use.
        this.ivTopUpDetail.setTag(null);
        this.ivTravelRecord.setTag(null);
        this.nsRoot.setTag(null);
        this.tvCodeName.setTag(null);
        this.tvPoints.setTag(null);
        this.tvTopUpDetail.setTag(null);
        this.tvTravelRecord.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules a first full bind so listeners are attached even before setFragment is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the invalidate bit, which
                // executeBindings treats the same as a fragment change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, fragment or invalidate, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the fragment variable, the same id passed to notifyPropertyChanged; any other id
        // returns false to tell the caller this layout has no such variable.
        if (2 == variableId) {
            setFragment((com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The bit is raised under the same lock that executeBindings uses to read and clear
            // it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property callbacks that variable 2 changed; requestRebind schedules
        // executeBindings instead of running it at once.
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
            // Snapshot and clear together, so a setFragment arriving during binding raises a fresh
            // bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all four listeners in this pass target the same fragment.
        com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment fragment = mFragment;
        OnClickListenerImpl fragmentGoToMessageDetailsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentTravelRecordAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 fragmentTopUpDetailAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 fragmentGoToBusCodeAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the four locals stay null, so the block below calls
                // setOnClickListener(null) and the six views lose their click handlers.
                if (fragment != null) {
                    // read fragment::goToMessageDetails
                    fragmentGoToMessageDetailsAndroidViewViewOnClickListener = (((mFragmentGoToMessageDetailsAndroidViewViewOnClickListener == null) ? (mFragmentGoToMessageDetailsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentGoToMessageDetailsAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::travelRecord
                    fragmentTravelRecordAndroidViewViewOnClickListener = (((mFragmentTravelRecordAndroidViewViewOnClickListener == null) ? (mFragmentTravelRecordAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentTravelRecordAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::topUpDetail
                    fragmentTopUpDetailAndroidViewViewOnClickListener = (((mFragmentTopUpDetailAndroidViewViewOnClickListener == null) ? (mFragmentTopUpDetailAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentTopUpDetailAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::goToBusCode
                    fragmentGoToBusCodeAndroidViewViewOnClickListener = (((mFragmentGoToBusCodeAndroidViewViewOnClickListener == null) ? (mFragmentGoToBusCodeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentGoToBusCodeAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // The top-up listener is shared by two views, and so is the travel-record listener; each
        // pair forwards to one fragment method.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivTopUpDetail.setOnClickListener(fragmentTopUpDetailAndroidViewViewOnClickListener);
            this.ivTravelRecord.setOnClickListener(fragmentTravelRecordAndroidViewViewOnClickListener);
            this.tvCodeName.setOnClickListener(fragmentGoToBusCodeAndroidViewViewOnClickListener);
            this.tvPoints.setOnClickListener(fragmentGoToMessageDetailsAndroidViewViewOnClickListener);
            this.tvTopUpDetail.setOnClickListener(fragmentTopUpDetailAndroidViewViewOnClickListener);
            this.tvTravelRecord.setOnClickListener(fragmentTravelRecordAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to; replaced on every bind with a non-null
         * fragment.
         */
        private com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment value;
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment value) {
            this.value = value;
            // Returning null for a null fragment makes the caller install no listener, though this
            // instance keeps the null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight through, so the fragment can tell which of its
            // views was tapped.
            value.goToMessageDetails(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks from both travel-record views to
     * travelRecord.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.travelRecord(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks from both top-up views to topUpDetail.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment value;
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.topUpDetail(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the code-name text view to goToBusCode.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment value;
        public OnClickListenerImpl3 setValue(com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goToBusCode(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/*flag mapping
    flag 0 (0x1L): fragment
    flag 1 (0x2L): null
flag mapping end*/
