package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class MineFragmentBindingImpl extends MineFragmentBinding {

    /**
     * The layout includes no sub-layouts, so mapBindings gets null here and walks only this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 8 to 30 of the 31-slot array. Slots 0 to 7 are not listed
        // because those views are located through their binding tags, which the private
        // constructor clears afterwards. Any layout change must keep these slot numbers in step
        // with the casts in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_head, 8);
        sViewsWithIds.put(R.id.tv_un_login, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.view_top, 11);
        sViewsWithIds.put(R.id.iv_commute, 12);
        sViewsWithIds.put(R.id.gp_notice, 13);
        sViewsWithIds.put(R.id.iv_notice, 14);
        sViewsWithIds.put(R.id.tv_notice, 15);
        sViewsWithIds.put(R.id.iv_notice_arr, 16);
        sViewsWithIds.put(R.id.view_notice_line, 17);
        sViewsWithIds.put(R.id.iv_style, 18);
        sViewsWithIds.put(R.id.viewCard, 19);
        sViewsWithIds.put(R.id.ivCard, 20);
        sViewsWithIds.put(R.id.iv_service, 21);
        sViewsWithIds.put(R.id.iv_opinion, 22);
        sViewsWithIds.put(R.id.iv_about, 23);
        sViewsWithIds.put(R.id.tv_about, 24);
        sViewsWithIds.put(R.id.iv_new_version, 25);
        sViewsWithIds.put(R.id.view_bottom, 26);
        sViewsWithIds.put(R.id.iv_ad, 27);
        sViewsWithIds.put(R.id.sl_ad_tip, 28);
        sViewsWithIds.put(R.id.iv_close_ad, 29);
        sViewsWithIds.put(R.id.fl_middle_ad_content, 30);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentCheckStyleAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mFragmentGoToAboutAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mFragmentGoToServiceAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mFragmentNoticeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mFragmentGoToOpinionAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mFragmentOpenOrCloseAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mFragmentCommuteSettingAndroidViewViewOnClickListener;

    /**
     * mapBindings fills an array of 31 elements (indices 0 to 30), placing each view by
     * sViewsWithIds or by tag. The size must be one more than the highest slot used, here 30.
     */
    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, so onFieldChange never has a field to watch.
        // Each view is then cast from its slot, and a slot holding a view of another type fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lihang.ShadowLayout) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.lihang.ShadowLayout) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[11]
            );
        // These eight views are the ones filled from slots outside sViewsWithIds. Their layout
        // tags were needed only for lookup and are cleared here.
        this.clRoot.setTag(null);
        this.ivOpenPwd.setTag(null);
        this.viewAbout.setTag(null);
        this.viewCommute.setTag(null);
        this.viewNotice.setTag(null);
        this.viewOpinion.setTag(null);
        this.viewService.setTag(null);
        this.viewStyle.setTag(null);
        // Records this binding on the root view. invalidateAll then queues the first pass, which
        // runs even when no fragment is set yet and in that case leaves all seven listeners null.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of ORing them in. Because executeBindings tests 0x3,
     * this bit alone is enough to reattach every listener on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a setFragment or invalidateAll
     * call and the executeBindings pass that clears it. No nested bindings need checking because
     * the layout includes none.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted and routed to setFragment; it is the same id that setFragment
     * reports through notifyPropertyChanged. Any other id leaves the binding unchanged and returns
     * false. A value of the wrong type for id 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment before raising bit 0x1, so the pass that requestRebind schedules reads
     * the new value. Null is allowed and makes the next pass remove all seven click listeners.
     */
    @Override
    public void setFragment(@Nullable com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false, because the binding was built with zero local observable fields and so no
     * field change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock. A setFragment arriving during the pass then
     * sets fresh bits and triggers another pass instead of being lost, and the rest of the method
     * works only from the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mFragment is read once so that every listener in this pass points to the same fragment,
        // even if setFragment runs concurrently.
        com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment fragment = mFragment;
        OnClickListenerImpl fragmentCheckStyleAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentGoToAboutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 fragmentGoToServiceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 fragmentCommuteSettingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 fragmentNoticeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 fragmentGoToOpinionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 fragmentOpenOrCloseAndroidViewViewOnClickListener = null;

        // This branch runs for bit 0x1 (fragment set) or bit 0x2 (invalidateAll). For example,
        // flags of 0x2 after construction give 0x2 & 0x3 = 0x2, which is non-zero, so the
        // listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment this block is skipped and all seven locals stay null.
                // Otherwise each cached listener is created on first use, then setValue points it
                // at the current fragment and returns it, so later passes reuse the same seven
                // objects.
                if (fragment != null) {
                    // read fragment::checkStyle
                    fragmentCheckStyleAndroidViewViewOnClickListener = (((mFragmentCheckStyleAndroidViewViewOnClickListener == null) ? (mFragmentCheckStyleAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentCheckStyleAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::goToAbout
                    fragmentGoToAboutAndroidViewViewOnClickListener = (((mFragmentGoToAboutAndroidViewViewOnClickListener == null) ? (mFragmentGoToAboutAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentGoToAboutAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::goToService
                    fragmentGoToServiceAndroidViewViewOnClickListener = (((mFragmentGoToServiceAndroidViewViewOnClickListener == null) ? (mFragmentGoToServiceAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentGoToServiceAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::commuteSetting
                    fragmentCommuteSettingAndroidViewViewOnClickListener = (((mFragmentCommuteSettingAndroidViewViewOnClickListener == null) ? (mFragmentCommuteSettingAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mFragmentCommuteSettingAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::notice
                    fragmentNoticeAndroidViewViewOnClickListener = (((mFragmentNoticeAndroidViewViewOnClickListener == null) ? (mFragmentNoticeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentNoticeAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::goToOpinion
                    fragmentGoToOpinionAndroidViewViewOnClickListener = (((mFragmentGoToOpinionAndroidViewViewOnClickListener == null) ? (mFragmentGoToOpinionAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mFragmentGoToOpinionAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::openOrClose
                    fragmentOpenOrCloseAndroidViewViewOnClickListener = (((mFragmentOpenOrCloseAndroidViewViewOnClickListener == null) ? (mFragmentOpenOrCloseAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mFragmentOpenOrCloseAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // Applies the listeners computed above. Passing null removes a view's previous listener,
        // which is what happens after the fragment is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivOpenPwd.setOnClickListener(fragmentOpenOrCloseAndroidViewViewOnClickListener);
            this.viewAbout.setOnClickListener(fragmentGoToAboutAndroidViewViewOnClickListener);
            this.viewCommute.setOnClickListener(fragmentCommuteSettingAndroidViewViewOnClickListener);
            this.viewNotice.setOnClickListener(fragmentNoticeAndroidViewViewOnClickListener);
            this.viewOpinion.setOnClickListener(fragmentGoToOpinionAndroidViewViewOnClickListener);
            this.viewService.setOnClickListener(fragmentGoToServiceAndroidViewViewOnClickListener);
            this.viewStyle.setOnClickListener(fragmentCheckStyleAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that receives clicks, replaced on each pass through setValue. onClick
         * calls it without a null check, so it must be non-null when a click arrives.
         */
        private com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value;
        /**
         * Returns null for a null fragment, so a view given the result gets no listener rather
         * than one that would fail on click. Otherwise it returns this, allowing the call to be
         * chained.
         */
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.checkStyle(arg0); 
        }
    }
    /**
     * Has the same shape as OnClickListenerImpl but forwards to goToAbout; it is attached to
     * viewAbout.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goToAbout(arg0); 
        }
    }
    /**
     * Has the same shape but forwards to goToService; it is attached to viewService.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value;
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goToService(arg0); 
        }
    }
    /**
     * Has the same shape but forwards to notice; it is attached to viewNotice.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value;
        public OnClickListenerImpl3 setValue(com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.notice(arg0); 
        }
    }
    /**
     * Has the same shape but forwards to goToOpinion; it is attached to viewOpinion.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value;
        public OnClickListenerImpl4 setValue(com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goToOpinion(arg0); 
        }
    }
    /**
     * Has the same shape but forwards to openOrClose; it is attached to ivOpenPwd.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value;
        public OnClickListenerImpl5 setValue(com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.openOrClose(arg0); 
        }
    }
    /**
     * Has the same shape but forwards to commuteSetting; it is attached to viewCommute.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value;
        public OnClickListenerImpl6 setValue(com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.commuteSetting(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
