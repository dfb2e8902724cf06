/*
 * Concrete binding for activity_about. It finds the layout's views, tracks what changed in a bit
 * mask, and on rebind gives four clickable views listeners that call methods on the AboutActivity.
 * setActivity and invalidateAll set bits and request a rebind; executeBindings later takes and
 * clears the mask under a lock and updates only what the bits name. The included top layout is a
 * child binding: invalidation, the lifecycle owner and rebinding are passed on to it, and its
 * changes come back through onFieldChange. Listener objects are created once and then reused with
 * the current activity.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Table for 18 binding slots: the view in slot 0 includes base_top_layout, and that
        // binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {5},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
        // Views found by id go into slots 6 to 17. Slots 1 to 4 are left for the four clickable
        // views, which are the only ones besides the root whose tag the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_logo, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_app_name, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_version, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_version_new, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_new_version, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_version_new_num, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_arr_version, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_share, 13);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_share, 14);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_serve, 15);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_privacy, 16);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_software_support, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityGoToServeAndroidViewViewOnClickListener;
    /**
     * Like the other three listener holders, this stays null until the first rebind with a
     * non-null activity and is then reused on every later rebind.
     */
    @Nullable
    private OnClickListenerImpl1 mActivityGoToSupportAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mActivityGoToAppStoreAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mActivityGoToPrivacyAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree once and fills an 18-slot array from the two static tables;
     * the private constructor then casts each slot into its field.
     */
    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed field, the included binding, which is watched as local field 0.
        // For example, bindings[12] becomes ivArrVersion and bindings[1] becomes viewUpdate, so
        // the argument order must follow both the slot table and the superclass parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the four clickable views removes the markers
        // mapBindings used to find them, so the app can use those tags.
        this.mboundView0.setTag(null);
        // Registers the included binding so that its invalidations come back through onFieldChange
        // with local field id 0.
        setContainedBinding(this.root);
        this.viewPrivacy.setTag(null);
        this.viewServe.setTag(null);
        this.viewSoftwareSupport.setTag(null);
        this.viewUpdate.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with just the invalidate-all bit and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 makes every branch in executeBindings run. The included binding is
                // invalidated as well because it keeps its own flags.
                mDirtyFlags = 0x4L;
        }
        root.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or if the included binding
            // reports pending work.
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
        // Only BR.activity (1) is accepted. Any other id, such as BR.fragment (2), returns false,
        // and a value of the wrong type throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.mine.activity.AboutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.mine.activity.AboutActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings rebuild the four listeners; requestRebind
            // schedules that pass instead of running it now.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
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
        // Only a whole-object change of the included binding sets bit 0x1; returning true tells
        // the base class that a rebind is needed.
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
        long dirtyFlags = 0;
        // Reading and clearing the mask under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.mine.activity.AboutActivity activity = mActivity;
        android.view.View.OnClickListener activityGoToServeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityGoToSupportAndroidViewViewOnClickListene = null;
        android.view.View.OnClickListener activityGoToAppStoreAndroidVie = null;
        android.view.View.OnClickListener activityGoToPrivacyAndroidViewV = null;

        // 0x6 covers the activity bit and the invalidate-all bit. A change in the included layout
        // alone (0x1) skips this block and only reaches executeBindingsOn. Example: after
        // setActivity, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the listeners are rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {



                    // With a null activity all four locals stay null, so the block below removes
                    // the click listeners from those views.
                    if (activity != null) {
                        // read activity::goToServe(android.view.View)
                        activityGoToServeAndroidViewViewOnClickListener = (((mActivityGoToServeAndroidViewViewOnClickListener == null) ? (mActivityGoToServeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityGoToServeAndroidViewViewOnClickListener).setValue(activity));
                        // read activity::goToSupport(android.view.View)
                        activityGoToSupportAndroidViewViewOnClickListene = (((mActivityGoToSupportAndroidViewViewOnClickListener == null) ? (mActivityGoToSupportAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityGoToSupportAndroidViewViewOnClickListener).setValue(activity));
                        // read activity::goToAppStore(android.view.View)
                        activityGoToAppStoreAndroidVie = (((mActivityGoToAppStoreAndroidViewViewOnClickListener == null) ? (mActivityGoToAppStoreAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActivityGoToAppStoreAndroidViewViewOnClickListener).setValue(activity));
                        // read activity::goToPrivacy(android.view.View)
                        activityGoToPrivacyAndroidViewV = (((mActivityGoToPrivacyAndroidViewViewOnClickListener == null) ? (mActivityGoToPrivacyAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mActivityGoToPrivacyAndroidViewViewOnClickListener).setValue(activity));
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Mapping: viewPrivacy goes to goToPrivacy, viewServe to goToServe,
            // viewSoftwareSupport to goToSupport and viewUpdate to goToAppStore.
            this.viewPrivacy.setOnClickListener(activityGoToPrivacyAndroidViewV);
            this.viewServe.setOnClickListener(activityGoToServeAndroidViewViewOnClickListener);
            this.viewSoftwareSupport.setOnClickListener(activityGoToSupportAndroidViewViewOnClickListene);
            this.viewUpdate.setOnClickListener(activityGoToAppStoreAndroidVie);
        }
        // Runs the included binding's pending work in the same pass, after this binding's own
        // updates.
        executeBindingsOn(root);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.AboutActivity value;
        /**
         * Returning null for a null activity lets the caller pass the result straight to
         * setOnClickListener, which removes the listener instead of installing one with no target.
         */
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.mine.activity.AboutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's method. A holder is only installed after
            // setValue has been given a non-null activity.
            this.value.goToServe(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.AboutActivity value;
        /**
         * Same contract as OnClickListenerImpl.setValue: null in, null out, otherwise this holder.
         */
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.mine.activity.AboutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToSupport(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.AboutActivity value;
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.mine.activity.AboutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToAppStore(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.mine.activity.AboutActivity value;
        public OnClickListenerImpl3 setValue(com.landario.zuogongjiao.app.ui.mine.activity.AboutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToPrivacy(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
