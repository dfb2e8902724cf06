/*
 * Assigns the message fragment's six views from a layout root, each found by id and cast to the
 * type of its field, and clears those fields on unbind. No click handlers are bound here. unbind
 * may run only once, and a second call throws.
 */
package com.landario.zuogongjiao.app.module.bus.custombus.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.common.view.HeaderView;

public class CustomBusMessageFragment_ViewBinding implements Unbinder {
  private CustomBusMessageFragment target;

  public CustomBusMessageFragment_ViewBinding(CustomBusMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.frag_custom_bus_message_swipe, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", HeaderView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mMessageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'mMessageNull'", LinearLayout.class);
    target.mNullTvInfo = Utils.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomBusMessageFragment target = this.target;
    // target is cleared before the fields, so any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment no longer references any view from this layout.
    target.mSwipeToLoadLayout = null;
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mMessageNull = null;
    target.mNullTvInfo = null;
  }
}
