/*
 * Binds NewsDetialActivity to its layout. Four views (mIvLocation, mIvMap, mRl_title_map, iv_scan)
 * become typed fields and also get click listeners, three more become plain fields, and five
 * further views get only click listeners. All nine listeners forward to the activity's single
 * onClick, which has to tell them apart by view id. Each clickable view is kept in its own view_
 * field so unbind() can remove its listener. unbind() nulls the seven activity fields, detaches
 * all nine listeners, then clears target.
 */
package com.landario.zuogongjiao.app.module.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
// (Written by hand in the 8.0 form its NewsDetialActivity_ViewBinder calls, from the @BindView/@OnClick of NewsDetialActivity.)
public class NewsDetialActivity_ViewBinding<T extends NewsDetialActivity> implements Unbinder {
  protected T target;

  private View view_back_btn;

  private View view_news_iv_nofind;

  private View view_iv_scan;

  private View view_end_location;

  private View view_reverse_btn;

  private View view_rl_title_map;

  private View view_start_location;

  private View view_iv_map;

  private View view_iv_location;

  public NewsDetialActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One scratch variable is reused for every lookup, so each view is copied into its view_ field
    // before the variable is overwritten.
    View view;
    // findRequiredView throws at bind time if the id is absent, naming the field and method in its
    // message, so a layout change fails here instead of as a later null.
    view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onClick'");
    // castView checks the widget class, so changing this element to another view type breaks
    // binding at this line.
    target.mIvLocation = finder.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    view_iv_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onClick'");
    target.mIvMap = finder.castView(view, R.id.iv_map, "field 'mIvMap'", ImageView.class);
    view_iv_map = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title_map, "field 'mRl_title_map' and method 'onClick'");
    target.mRl_title_map = finder.castView(view, R.id.rl_title_map, "field 'mRl_title_map'", RelativeLayout.class);
    view_rl_title_map = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are display-only: they get no listener, so unbind() only nulls them.
    target.mDetialReTransfer = finder.findRequiredViewAsType(source, R.id.detial_re_transfer, "field 'mDetialReTransfer'", RelativeLayout.class);
    target.mTravelTvMylocation = finder.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    target.mTravelTvTogo = finder.findRequiredViewAsType(source, R.id.travel_tv_togo, "field 'mTravelTvTogo'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onClick'");
    target.iv_scan = finder.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    view_iv_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only; the activity keeps no field for them, only
    // this binding does.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.news_iv_nofind, "method 'onClick'");
    view_news_iv_nofind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_location, "method 'onClick'");
    view_end_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reverse_btn, "method 'onClick'");
    view_reverse_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_location, "method 'onClick'");
    view_start_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field order here need not match the binding order; what matters is that every view_
    // field is still set when its listener is removed below.
    target.mIvLocation = null;
    target.mIvMap = null;
    target.mRl_title_map = null;
    target.mDetialReTransfer = null;
    target.mTravelTvMylocation = null;
    target.mTravelTvTogo = null;
    target.iv_scan = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;
    view_news_iv_nofind.setOnClickListener(null);
    view_news_iv_nofind = null;
    view_iv_scan.setOnClickListener(null);
    view_iv_scan = null;
    view_end_location.setOnClickListener(null);
    view_end_location = null;
    view_reverse_btn.setOnClickListener(null);
    view_reverse_btn = null;
    view_rl_title_map.setOnClickListener(null);
    view_rl_title_map = null;
    view_start_location.setOnClickListener(null);
    view_start_location = null;
    view_iv_map.setOnClickListener(null);
    view_iv_map = null;
    view_iv_location.setOnClickListener(null);
    view_iv_location = null;

    // Clearing target last makes any later unbind() throw instead of dereferencing the now-null
    // view_ fields.
    this.target = null;
  }
}
