/*
 * Connects BusCardDetailActity's annotated fields and its click handler to the inflated layout.
 * The constructor looks up each view by id in the source view and assigns it to the activity's
 * fields. It also routes clicks on rl_title_map to onClick through a debouncing listener. unbind
 * reverses all of this, so the fields are usable only between construction and unbind.
 */
package com.landario.zuogongjiao.app.module.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class BusCardDetailActity_ViewBinding implements Unbinder {
  private BusCardDetailActity target;

  private View rlTitleMapView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public BusCardDetailActity_ViewBinding(BusCardDetailActity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusCardDetailActity_ViewBinding(final BusCardDetailActity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mTitleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'mTitleTvRight'", TextView.class);
    target.mDetailListview = Utils.findRequiredViewAsType(source, R.id.detail_listview, "field 'mDetailListview'", ListView.class);
    target.mCardDetailHisTitle = Utils.findRequiredViewAsType(source, R.id.card_detail_his_title, "field 'mCardDetailHisTitle'", TextView.class);
    target.mMessageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'mMessageNull'", LinearLayout.class);
    target.mNullIvIcon = Utils.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
    target.mNullTvInfo = Utils.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_title_map, "method 'onClick'");
    rlTitleMapView = view;
    // ButterKnife's debouncing listener ignores a second click in the same frame, so one tap opens
    // one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusCardDetailActity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;
    target.mTitleTvRight = null;
    target.mDetailListview = null;
    target.mCardDetailHisTitle = null;
    target.mMessageNull = null;
    target.mNullIvIcon = null;
    target.mNullTvInfo = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // class.
    rlTitleMapView.setOnClickListener(null);
    rlTitleMapView = null;
  }
}
