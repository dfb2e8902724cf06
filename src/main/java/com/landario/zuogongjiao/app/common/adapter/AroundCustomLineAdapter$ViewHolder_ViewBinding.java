/*
 * Fills the six view fields of an AroundCustomLineAdapter.ViewHolder from a source when
 * constructed, and unbind sets them back to null.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class AroundCustomLineAdapter$ViewHolder_ViewBinding<T extends AroundCustomLineAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  protected T target;

  public AroundCustomLineAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups: a missing id or a wrong view type makes ButterKnife throw,
    // naming the quoted field.
    target.mAroundCustomPrice = finder.findRequiredViewAsType(source, R.id.around_custom_price, "field 'mAroundCustomPrice'", TextView.class);
    target.mAroundCustomPayTicket = finder.findRequiredViewAsType(source, R.id.around_custom_pay_ticket, "field 'mAroundCustomPayTicket'", TextView.class);
    target.mAroundCustomName = finder.findRequiredViewAsType(source, R.id.around_custom_name, "field 'mAroundCustomName'", TextView.class);
    target.mLine1 = finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mLine2 = finder.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mLine3 = finder.findRequiredView(source, R.id.line_3, "field 'mLine3'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAroundCustomPrice = null;
    target.mAroundCustomPayTicket = null;
    target.mAroundCustomName = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mLine3 = null;

    this.target = null;
  }
}
