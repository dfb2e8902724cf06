/*
 * Concrete binding for home_fragment. A static table gives each of 39 view ids a slot, mapBindings
 * fills a 40-slot array in one pass over the view tree, and the constructor hands the slots to the
 * parent's typed fields. A single dirty-flag word records whether a rebind is pending.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it, because no view
 * takes a value from the fragment variable.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.zuogongjiao.app.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 39 belong to the ids below and slot 0 to the root. That is why the array size
        // passed to mapBindings is 40. Each added id needs a new slot number and the size raised
        // to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.ref_head, 3);
        sViewsWithIds.put(R.id.cl_root, 4);
        sViewsWithIds.put(R.id.home_search_view, 5);
        sViewsWithIds.put(R.id.group_location_tip, 6);
        sViewsWithIds.put(R.id.tv_location_tip, 7);
        sViewsWithIds.put(R.id.tv_location_tip_click, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.down_notify_tv, 10);
        sViewsWithIds.put(R.id.rv_column, 11);
        sViewsWithIds.put(R.id.ll_indicator, 12);
        sViewsWithIds.put(R.id.ll_location_permission, 13);
        sViewsWithIds.put(R.id.tv_get_location, 14);
        sViewsWithIds.put(R.id.ll_care_root, 15);
        sViewsWithIds.put(R.id.iv_home_search, 16);
        sViewsWithIds.put(R.id.iv_home_code, 17);
        sViewsWithIds.put(R.id.home_station_tab_view, 18);
        sViewsWithIds.put(R.id.station_root, 19);
        sViewsWithIds.put(R.id.cl_station_root, 20);
        sViewsWithIds.put(R.id.view_root, 21);
        sViewsWithIds.put(R.id.viewHeadStation, 22);
        sViewsWithIds.put(R.id.iv_station, 23);
        sViewsWithIds.put(R.id.tv_station_name, 24);
        sViewsWithIds.put(R.id.tv_near_station_tag, 25);
        sViewsWithIds.put(R.id.ivSpecial, 26);
        sViewsWithIds.put(R.id.tv_distance, 27);
        sViewsWithIds.put(R.id.iv_arr, 28);
        sViewsWithIds.put(R.id.homeHeadRv, 29);
        sViewsWithIds.put(R.id.bottom_group, 30);
        sViewsWithIds.put(R.id.view_bottom, 31);
        sViewsWithIds.put(R.id.tv_expansion, 32);
        sViewsWithIds.put(R.id.iv_expansion, 33);
        sViewsWithIds.put(R.id.fl_ad_content, 34);
        sViewsWithIds.put(R.id.iv_ad, 35);
        sViewsWithIds.put(R.id.iv_close_ad, 36);
        sViewsWithIds.put(R.id.sl_ad_tip, 37);
        sViewsWithIds.put(R.id.home_station_rv, 38);
        sViewsWithIds.put(R.id.home_line_rv, 39);
    }

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves every mapped view once, here, so the fields can be final and need no later
        // lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not the slot order. For
        // example, banner comes first from slot 9 and llRoot comes from slot 0. Each cast must
        // match the view type placed at that slot.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.xj.marqueeview.MarqueeView) bindings[10]
            , (com.lihang.ShadowLayout) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (com.landario.zuogongjiao.app.widget.home.HomeSearchView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (com.landario.zuogongjiao.app.widget.home.HomeStationTabView) bindings[18]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (com.landario.zuogongjiao.app.widget.line.GaoLineDetailIndicator) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.lihang.ShadowLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            );
        // The root is llRoot, the view in slot 0, so its tag is cleared through the parent's field
        // before setRootTag links the root to this binding.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty from construction, so hasPendingBindings returns true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the single bit 0x2. Whatever was pending before, the
                // word is now non-zero.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to schedule executeBindings. The flags stay non-zero until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock used by invalidateAll and executeBindings, so it
            // sees a consistent value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only variable id 2, cast to HomeFragment. For any other id it returns false
        // without changing state.
        if (2 == variableId) {
            setFragment((com.landario.zuogongjiao.app.ui.home.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.landario.zuogongjiao.app.ui.home.HomeFragment Fragment) {
        // Keeps the fragment without marking a flag or requesting a rebind, because the layout
        // binds no expression to it.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 is all the rebind does. From then on hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
