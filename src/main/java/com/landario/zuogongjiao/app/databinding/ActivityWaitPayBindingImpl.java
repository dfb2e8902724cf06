/*
 * Concrete binding for activity_wait_pay: it collects the layout's views into an array, passes
 * them to the parent constructor, and tracks whether a rebind is pending through one dirty-flag
 * word. sViewsWithIds assigns each view id a slot in that array, the private constructor casts
 * each slot to its widget type, and invalidateAll then schedules a rebind. The layout binds no
 * expressions, so executeBindings only resets the flags, and setActivity just stores the activity
 * in the parent's field.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.bus.activity.WaitPayActivity;

public class ActivityWaitPayBindingImpl extends ActivityWaitPayBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each id to its slot in the bindings array; slot 0 is not listed because mapBindings
    // gives it to the root view. For example R.id.cb maps to 29, and the constructor casts
    // bindings[29] to CheckBox for the cb field.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_top_root, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.iv_icon, 3);
    sViewsWithIds.put(R.id.tv_state_name, 4);
    sViewsWithIds.put(R.id.tv_01, 5);
    sViewsWithIds.put(R.id.tv_count_down, 6);
    sViewsWithIds.put(R.id.tv_02, 7);
    sViewsWithIds.put(R.id.tvRouteStatus, 8);
    sViewsWithIds.put(R.id.tvRouteName, 9);
    sViewsWithIds.put(R.id.tv_start_station_name, 10);
    sViewsWithIds.put(R.id.tv_start_time, 11);
    sViewsWithIds.put(R.id.tv_end_station_name, 12);
    sViewsWithIds.put(R.id.tvDirection, 13);
    sViewsWithIds.put(R.id.tvTicketCount, 14);
    sViewsWithIds.put(R.id.tv_discount_price, 15);
    sViewsWithIds.put(R.id.tv_price, 16);
    sViewsWithIds.put(R.id.llDiscount, 17);
    sViewsWithIds.put(R.id.tv_discount, 18);
    sViewsWithIds.put(R.id.tvStartTime1, 19);
    sViewsWithIds.put(R.id.tvDate, 20);
    sViewsWithIds.put(R.id.tvDiscountLable, 21);
    sViewsWithIds.put(R.id.tv_discount_price1, 22);
    sViewsWithIds.put(R.id.tv_total_price, 23);
    sViewsWithIds.put(R.id.tv_order_no, 24);
    sViewsWithIds.put(R.id.iv_code_copy, 25);
    sViewsWithIds.put(R.id.tv_vehicle_no, 26);
    sViewsWithIds.put(R.id.tv_create_date, 27);
    sViewsWithIds.put(R.id.ll_check, 28);
    sViewsWithIds.put(R.id.cb, 29);
    sViewsWithIds.put(R.id.tvNotice, 30);
    sViewsWithIds.put(R.id.ll_notice, 31);
    sViewsWithIds.put(R.id.ll_bottom, 32);
    sViewsWithIds.put(R.id.tv_cancel, 33);
    sViewsWithIds.put(R.id.tv_pay, 34);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityWaitPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree from root and fills an array of 35 slots, the root at index
    // 0 plus the 34 ids listed above; this count must grow if an id is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private ActivityWaitPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields, which is why onFieldChange never has anything
    // to react to.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[29]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[32]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[33]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[24]
        , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[34]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[9]
        , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[26]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag removes the layout marker it carried, and setRootTag then stores
    // this binding on the root so lookups by view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means a pass is pending; this replaces the all-ones starting value
        // with the single bit this method uses.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock the writers use, so it sees the value most recently set by
        // invalidateAll or executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is accepted; any other id returns false so the caller knows this binding has no
    // such variable.
    if (1 == variableId) {
      setActivity((WaitPayActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable WaitPayActivity Activity) {
    this.mActivity = Activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false reports that no change needed a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to apply, so the pass just clears the flags and hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
