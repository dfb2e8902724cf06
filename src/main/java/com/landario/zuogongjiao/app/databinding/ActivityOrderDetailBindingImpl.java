/*
 * Resolves the 40 views of the order detail layout into slots and passes them to
 * ActivityOrderDetailBinding's constructor, with no included layouts and no observed fields. Its
 * dirty flag only tracks whether a bind is pending: invalidateAll sets it, and executeBindings
 * clears it without touching any view. setActivity only stores the reference, so on this screen
 * data binding does nothing beyond view lookup.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.bus.activity.OrderDetailActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to a slot from 1 to 39. Slot 0 is the root LinearLayout, making the 40
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_root, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tvRouteStatus, 4);
        sViewsWithIds.put(R.id.tvRouteName, 5);
        sViewsWithIds.put(R.id.tv_up_station_name, 6);
        sViewsWithIds.put(R.id.tvStartTime, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_down_station_name, 9);
        sViewsWithIds.put(R.id.tv_direction, 10);
        sViewsWithIds.put(R.id.tvTicketInfo, 11);
        sViewsWithIds.put(R.id.tv_num, 12);
        sViewsWithIds.put(R.id.llTicket, 13);
        sViewsWithIds.put(R.id.tv_discount_price, 14);
        sViewsWithIds.put(R.id.tv_origin_price, 15);
        sViewsWithIds.put(R.id.llDiscount, 16);
        sViewsWithIds.put(R.id.tv_discount, 17);
        sViewsWithIds.put(R.id.tv_start_time1, 18);
        sViewsWithIds.put(R.id.tv_start_date, 19);
        sViewsWithIds.put(R.id.tvDiscountLabel, 20);
        sViewsWithIds.put(R.id.tv_save_price, 21);
        sViewsWithIds.put(R.id.tv_total_price, 22);
        sViewsWithIds.put(R.id.tvOrderInfo, 23);
        sViewsWithIds.put(R.id.llOrder, 24);
        sViewsWithIds.put(R.id.tv_order_no, 25);
        sViewsWithIds.put(R.id.iv_code_copy, 26);
        sViewsWithIds.put(R.id.tv_vehicle_no, 27);
        sViewsWithIds.put(R.id.tv_create_date, 28);
        sViewsWithIds.put(R.id.tv_pay_method, 29);
        sViewsWithIds.put(R.id.tv_other, 30);
        sViewsWithIds.put(R.id.ll_other, 31);
        sViewsWithIds.put(R.id.ll_return_ticket_time, 32);
        sViewsWithIds.put(R.id.tv_return_ticket_time, 33);
        sViewsWithIds.put(R.id.ll_return_ticket_no, 34);
        sViewsWithIds.put(R.id.tv_return_ticket_no, 35);
        sViewsWithIds.put(R.id.ll_check_time, 36);
        sViewsWithIds.put(R.id.tv_check_time, 37);
        sViewsWithIds.put(R.id.ll_bottom, 38);
        sViewsWithIds.put(R.id.tv_code, 39);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending. The constructor's invalidateAll then sets it
     * to 0x2, the only bit this class uses.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, matching onFieldChange, which never reports a
        // change. Slots are passed in the order of the superclass constructor's parameters, not in
        // slot order: slot 2 becomes ivBack, slot 26 becomes ivCodeCopy, and so on.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[26]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[37]
                , (RoundTextView) bindings[39]
                , (TextView) bindings[28]
                , (TextView) bindings[10]
                , (TextView) bindings[17]
                , (TextView) bindings[20]
                , (TextView) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[23]
                , (TextView) bindings[25]
                , (TextView) bindings[15]
                , (TextView) bindings[30]
                , (TextView) bindings[29]
                , (TextView) bindings[35]
                , (TextView) bindings[33]
                , (TextView) bindings[5]
                , (RoundTextView) bindings[4]
                , (TextView) bindings[21]
                , (TextView) bindings[19]
                , (TextView) bindings[7]
                , (TextView) bindings[18]
                , (RoundTextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[22]
                , (TextView) bindings[6]
                , (TextView) bindings[27]
                , (View) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root has no id mapping, and its tag is cleared once it is resolved.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending bit and queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit used, and it means a bind is pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity, and any other id returns false. A value of another type
        // fails at the cast.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.bus.activity.OrderDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable OrderDetailActivity Activity) {
        // Stores the reference for getActivity only. No dirty bit is set and no rebind is queued,
        // since executeBindings reads nothing from the activity.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every notification is reported as no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending flag only. This binding pushes no values into its views, so a
            // bind just marks the work as done.
            mDirtyFlags = 0;
        }
    }
}
