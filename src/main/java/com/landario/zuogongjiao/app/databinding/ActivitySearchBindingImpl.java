/*
 * Connects the search screen's layout to a SearchActivity by routing nine clickable views to four
 * activity methods. ivBack goes to onClose, ivSearchDel to deleteSearchData, and ivHistoryDel to
 * historyDel, while ivHome, ivCompany, ivOther, tvHome, tvCompany and tvOther all go to
 * setAddress. The constructor finds 31 views with mapBindings, ten by layout tag (slots 0 to 9)
 * and 21 by id (slots 10 to 30), then forces a full bind. setActivity and invalidateAll set bits
 * in a lock-guarded dirty mask and request a rebind. executeBindings takes a snapshot of the mask,
 * clears it, and then rebuilds or clears all listeners together.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.search.activity.SearchActivity;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * No layouts are included, so mapBindings gets null where it would take the included-layout
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 10 to 30. Slots 0 to 9 are left out because those ten views are found by
     * tag, matching the ten setTag(null) calls in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_search, 10);
        sViewsWithIds.put(R.id.iv_search, 11);
        sViewsWithIds.put(R.id.group_home, 12);
        sViewsWithIds.put(R.id.guideline_one, 13);
        sViewsWithIds.put(R.id.guideline_two, 14);
        sViewsWithIds.put(R.id.view_line_one, 15);
        sViewsWithIds.put(R.id.view_line_two, 16);
        sViewsWithIds.put(R.id.group_search_un_history, 17);
        sViewsWithIds.put(R.id.tv_tip, 18);
        sViewsWithIds.put(R.id.iv_line, 19);
        sViewsWithIds.put(R.id.tv_line, 20);
        sViewsWithIds.put(R.id.iv_station, 21);
        sViewsWithIds.put(R.id.tv_station, 22);
        sViewsWithIds.put(R.id.iv_address, 23);
        sViewsWithIds.put(R.id.tv_address, 24);
        sViewsWithIds.put(R.id.group_search_history, 25);
        sViewsWithIds.put(R.id.tv_search_history, 26);
        sViewsWithIds.put(R.id.view_line_history, 27);
        sViewsWithIds.put(R.id.rv_history_del, 28);
        sViewsWithIds.put(R.id.rv_search_result, 29);
        sViewsWithIds.put(R.id.tv_search_result, 30);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivitySetAddressAndroidViewViewOnClickListener;
    /**
     * Each method has one cached listener, created on the first bind that has an activity and
     * reused on later binds.
     */
    private OnClickListenerImpl1 mActivityOnCloseAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActivityHistoryDelAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActivityDeleteSearchDataAndroidViewViewOnClickListener;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the root's slot plus slots 1 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows its slot number. For example, ivBack comes from bindings[1], a tagged
        // slot, while ivAddress comes from bindings[23], the slot that the id table gives
        // iv_address.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[10]
            , (Group) bindings[12]
            , (Group) bindings[25]
            , (Group) bindings[17]
            , (Guideline) bindings[13]
            , (Guideline) bindings[14]
            , (AppCompatImageView) bindings[23]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[21]
            , (RecyclerView) bindings[28]
            , (RecyclerView) bindings[29]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[8]
            , (TextView) bindings[26]
            , (TextView) bindings[30]
            , (AppCompatTextView) bindings[22]
            , (TextView) bindings[18]
            , (View) bindings[27]
            , (View) bindings[15]
            , (View) bindings[16]
            );
        // Clears the tags that were used to find the tagged views during mapBindings.
        this.ivBack.setTag(null);
        this.ivCompany.setTag(null);
        this.ivHistoryDel.setTag(null);
        this.ivHome.setTag(null);
        this.ivOther.setTag(null);
        this.ivSearchDel.setTag(null);
        // The root is kept in a private field because the base class has none for it. It is the
        // only tagged view that gets no click listener.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompany.setTag(null);
        this.tvHome.setTag(null);
        this.tvOther.setTag(null);
        setRootTag(root);
        // Forces a first bind. With no activity yet set, that bind clears every click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. executeBindings tests against 0x3, so this bit alone redoes
                // all nine listeners.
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
        // Only variable id 1 is accepted, the same id that setActivity notifies. Any other id
        // returns false.
        if (1 == variableId) {
            setActivity((SearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable SearchActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed. It is set under the lock that executeBindings
            // uses to read and clear the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields exist and this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the mask in one locked step, so a change that arrives mid-bind triggers
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchActivity Activity = mActivity;
        OnClickListenerImpl activitySetAddressAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 activityOnCloseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 activityHistoryDelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 activityDeleteSearchDataAndroidViewViewOnClickListener = null;

        // Either bit triggers the rebuild. Example: a setActivity after the first bind leaves 0x1,
        // and 0x1 & 0x3 is nonzero, so all four listeners are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // When the activity is null, all four locals stay null and every clickable view
                // loses its handler below. Otherwise each cached listener is created if missing
                // and pointed at the current activity.
                if (Activity != null) {
                    // read Activity::setAddress
                    activitySetAddressAndroidViewViewOnClickListener = (((mActivitySetAddressAndroidViewViewOnClickListener == null) ? (mActivitySetAddressAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivitySetAddressAndroidViewViewOnClickListener).setValue(Activity));
                    // read Activity::onClose
                    activityOnCloseAndroidViewViewOnClickListener = (((mActivityOnCloseAndroidViewViewOnClickListener == null) ? (mActivityOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityOnCloseAndroidViewViewOnClickListener).setValue(Activity));
                    // read Activity::historyDel
                    activityHistoryDelAndroidViewViewOnClickListener = (((mActivityHistoryDelAndroidViewViewOnClickListener == null) ? (mActivityHistoryDelAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActivityHistoryDelAndroidViewViewOnClickListener).setValue(Activity));
                    // read Activity::deleteSearchData
                    activityDeleteSearchDataAndroidViewViewOnClickListener = (((mActivityDeleteSearchDataAndroidViewViewOnClickListener == null) ? (mActivityDeleteSearchDataAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mActivityDeleteSearchDataAndroidViewViewOnClickListener).setValue(Activity));
                }
        }
        // Six views get the same setAddress listener object. Only the View passed to setAddress
        // differs between them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(activityOnCloseAndroidViewViewOnClickListener);
            this.ivCompany.setOnClickListener(activitySetAddressAndroidViewViewOnClickListener);
            this.ivHistoryDel.setOnClickListener(activityHistoryDelAndroidViewViewOnClickListener);
            this.ivHome.setOnClickListener(activitySetAddressAndroidViewViewOnClickListener);
            this.ivOther.setOnClickListener(activitySetAddressAndroidViewViewOnClickListener);
            this.ivSearchDel.setOnClickListener(activityDeleteSearchDataAndroidViewViewOnClickListener);
            this.tvCompany.setOnClickListener(activitySetAddressAndroidViewViewOnClickListener);
            this.tvHome.setOnClickListener(activitySetAddressAndroidViewViewOnClickListener);
            this.tvOther.setOnClickListener(activitySetAddressAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SearchActivity value;
        /**
         * Returns null for a null activity, so the view's click handler is cleared instead of set
         * to a listener holding null.
         */
        public OnClickListenerImpl setValue(SearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.setAddress(arg0);
        }
    }
    /**
     * Works the same way as OnClickListenerImpl but forwards clicks to onClose; only ivBack uses
     * it.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private SearchActivity value;
        public OnClickListenerImpl1 setValue(SearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClose(arg0);
        }
    }
    /**
     * Works the same way as OnClickListenerImpl but forwards clicks to historyDel; only
     * ivHistoryDel uses it.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private SearchActivity value;
        public OnClickListenerImpl2 setValue(SearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.historyDel(arg0);
        }
    }
    /**
     * Works the same way as OnClickListenerImpl but forwards clicks to deleteSearchData; only
     * ivSearchDel uses it.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private SearchActivity value;
        public OnClickListenerImpl3 setValue(SearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.deleteSearchData(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activity
        flag 1 (0x2L): null
    flag mapping end*/
}
