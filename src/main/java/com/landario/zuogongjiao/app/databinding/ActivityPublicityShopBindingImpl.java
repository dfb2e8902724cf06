/*
 * Maps the inflated activity_publicity_shop views into the base class fields and wires one click
 * handler from the bound ShopPublicityActivity. The constructor fills a 20-slot array through
 * mapBindings, clears the tags left on the views it found by tag, and calls invalidateAll, which
 * schedules the first executeBindings. setActivity stores the activity, sets a dirty bit and
 * requests a rebind; executeBindings then reads and clears the dirty bits under the object lock
 * and gives the mboundView2 container and tvPhone the same listener. mDirtyFlags is the state
 * shared by the setters, hasPendingBindings and executeBindings, and each of them reads or writes
 * it inside synchronized(this).
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class ActivityPublicityShopBindingImpl extends ActivityPublicityShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 2 are missing here
        // because mapBindings finds the root, tvPhone and mboundView2 by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_publicity, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tv_publicity_name, 5);
        sViewsWithIds.put(R.id.tv_time_root, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_phone_root, 8);
        sViewsWithIds.put(R.id.tv_address_root, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.tv_distance, 11);
        sViewsWithIds.put(R.id.llGuide, 12);
        sViewsWithIds.put(R.id.ll_purchase, 13);
        sViewsWithIds.put(R.id.tv_group_purchase, 14);
        sViewsWithIds.put(R.id.rv_group_purchase, 15);
        sViewsWithIds.put(R.id.iv_line, 16);
        sViewsWithIds.put(R.id.rvVideo, 17);
        sViewsWithIds.put(R.id.rv_image, 18);
        sViewsWithIds.put(R.id.webview, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // cached click listener forwarding to activity::servicePhone
    @Nullable
    private OnClickListenerImpl mActivityServicePhoneAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root once and fills all 20 slots before the private constructor reads
     * them.
     */
    public ActivityPublicityShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPublicityShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched; each cast takes the
        // slot fixed above, e.g. ivBack from slot 4 and webview from slot 19.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.webkit.WebView) bindings[19]
            );
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        // The tags that let mapBindings find these three views are cleared so the views no longer
        // carry binding markers.
        this.mboundView2.setTag(null);
        this.nestedScrollView.setTag(null);
        this.tvPhone.setTag(null);
        // Links the root to this binding so DataBindingUtil can return it from the root view
        // later.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings runs even if setActivity is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which the flag map at the end lists as null; executeBindings tests
                // mask 0x3, so this bit alone still refreshes both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from setActivity or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity variable; any other id returns false and changes nothing, while a
        // non-ShopPublicityActivity object under id 1 fails the cast.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.shop.activity.ShopPublicityActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.ShopPublicityActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed; notifyPropertyChanged(1) tells observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setActivity arriving during the rest
        // of this method sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.shop.activity.ShopPublicityActivity activity = mActivity;
        android.view.View.OnClickListener activityServicePhoneAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the activity bit and the invalidateAll bit. With a null activity the
        // listener stays null, which clears the clicks. One OnClickListenerImpl is created lazily
        // and re-pointed by setValue, e.g. a second setActivity(b) reuses the object so it calls
        // b.servicePhone.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    activityServicePhoneAndroidViewViewOnClickListener = (((mActivityServicePhoneAndroidViewViewOnClickListener == null) ? (mActivityServicePhoneAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityServicePhoneAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener, so a tap on the container or on the phone text
            // reaches the same method with the tapped view.
            this.mboundView2.setOnClickListener(activityServicePhoneAndroidViewViewOnClickListener);
            this.tvPhone.setOnClickListener(activityServicePhoneAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.ShopPublicityActivity value;
        /**
         * Returns null when given null, so the caller ends up with no listener rather than one
         * that would call through a null activity.
         */
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.shop.activity.ShopPublicityActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view, either mboundView2 or tvPhone, to the activity's handler.
            this.value.servicePhone(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
        flag mapping end*/
}
