/*
 * Looks up the five views of CustomBusFragment by id in the source view and stores each one in its
 * field, cast to the field's type; unbind clears them again.
 */
package com.landario.zuogongjiao.app.module.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.FooterView;

public class CustomBusFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get set; it becomes null after unbind.
   */
  private CustomBusFragment target;

  /**
   * Every lookup is required, so a missing id or a wrong view type fails here with the field named
   * in the message.
   */
  public CustomBusFragment_ViewBinding(CustomBusFragment target, View source) {
    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", FooterView.class);
    target.mRidingRecordRecycleView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRidingRecordRecycleView'", RecyclerView.class);
    target.frag_custom_bus_date_lay = Utils.findRequiredViewAsType(source, R.id.frag_custom_bus_date_lay, "field 'frag_custom_bus_date_lay'", LinearLayout.class);
    target.frag_custom_bus_date_tv = Utils.findRequiredViewAsType(source, R.id.frag_custom_bus_date_tv, "field 'frag_custom_bus_date_tv'", TextView.class);
  }

  /**
   * Clears the fragment's view fields and drops the target. A second call throws because target is
   * already null.
   */
  @Override
  public void unbind() {
    CustomBusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.swipeLoadMoreFooter = null;
    target.mRidingRecordRecycleView = null;
    target.frag_custom_bus_date_lay = null;
    target.frag_custom_bus_date_tv = null;
  }
}
