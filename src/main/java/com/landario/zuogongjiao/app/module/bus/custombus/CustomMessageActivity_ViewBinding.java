/*
 * Looks up the four views that CustomMessageActivity marks with @BindView and assigns them to its
 * fields. unbind sets those fields back to null, and a second call throws IllegalStateException.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.CustomViewPager;

public class CustomMessageActivity_ViewBinding implements Unbinder {
  private CustomMessageActivity target;

  public CustomMessageActivity_ViewBinding(CustomMessageActivity target) {
    // The lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomMessageActivity_ViewBinding(CustomMessageActivity target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing or the view has the wrong class.
    target.tvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_customer_message_view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.tab_lay = Utils.findRequiredViewAsType(source, R.id.act_customer_message_tab_lay, "field 'tab_lay'", RadioGroup.class);
    // tab_xian is declared as a plain View, so no cast or type check is needed.
    target.tab_xian = Utils.findRequiredView(source, R.id.act_customer_message_tab_xian, "field 'tab_xian'");
  }

  @Override
  public void unbind() {
    CustomMessageActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusTitle = null;
    target.mViewPager = null;
    target.tab_lay = null;
    target.tab_xian = null;
  }
}
