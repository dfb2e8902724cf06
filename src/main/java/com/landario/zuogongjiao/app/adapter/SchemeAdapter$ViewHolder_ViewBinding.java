/*
 * Binds the eight views of a SchemeAdapter.ViewHolder: two arrow images and six text labels. The
 * constructor looks each one up in the source by resource id and stores it in target. unbind later
 * nulls the same fields and drops target.
 */
package com.landario.zuogongjiao.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class SchemeAdapter$ViewHolder_ViewBinding<T extends SchemeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SchemeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType makes every lookup mandatory; a missing id or a view of the wrong
    // class fails, and the quoted field name tells which binding it was.
    target.mSchemeIvLeft = finder.findRequiredViewAsType(source, R.id.scheme_iv_left, "field 'mSchemeIvLeft'", ImageView.class);
    target.mSchemeIvRight = finder.findRequiredViewAsType(source, R.id.scheme_iv_right, "field 'mSchemeIvRight'", ImageView.class);
    target.mSchemeTvFangan = finder.findRequiredViewAsType(source, R.id.scheme_tv_fangan, "field 'mSchemeTvFangan'", TextView.class);
    target.mSchemeTvLinename = finder.findRequiredViewAsType(source, R.id.scheme_tv_linename, "field 'mSchemeTvLinename'", TextView.class);
    target.mSchemeTvTime = finder.findRequiredViewAsType(source, R.id.scheme_tv_time, "field 'mSchemeTvTime'", TextView.class);
    target.mSchemeTvbusDistance = finder.findRequiredViewAsType(source, R.id.scheme_tv_bus_distance, "field 'mSchemeTvbusDistance'", TextView.class);
    target.mSchemeTvWolkDistance = finder.findRequiredViewAsType(source, R.id.scheme_tv_wolk_distance, "field 'mSchemeTvWolkDistance'", TextView.class);
    target.mSchemeTvMoney = finder.findRequiredViewAsType(source, R.id.scheme_tv_money, "field 'mSchemeTvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSchemeIvLeft = null;
    target.mSchemeIvRight = null;
    target.mSchemeTvFangan = null;
    target.mSchemeTvLinename = null;
    target.mSchemeTvTime = null;
    target.mSchemeTvbusDistance = null;
    target.mSchemeTvWolkDistance = null;
    target.mSchemeTvMoney = null;

    // Dropping the holder reference last means the null check above catches any later call.
    this.target = null;
  }
}
