/*
 * Connects WhereActivity's annotated fields and its onClick handler to the views of a layout. The
 * constructor looks each view up by id, stores it in the activity, and attaches listeners that
 * forward taps on four views to onClick. unbind undoes all of it, and the four clickable views are
 * kept in fields only so that their listeners can be removed then.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class WhereActivity_ViewBinding implements Unbinder {
  private WhereActivity target;

  private View ivLocationView;

  private View ivMapView;

  private View startLocationView;

  private View endLocationView;

  public WhereActivity_ViewBinding(WhereActivity target) {
    // With only the activity given, lookups search its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WhereActivity_ViewBinding(final WhereActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted description names the field in the error message.
    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mTravelTvMylocation = Utils.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    target.mTravelTvTogo = Utils.findRequiredViewAsType(source, R.id.travel_tv_togo, "field 'mTravelTvTogo'", TextView.class);
    target.mWhereList = Utils.findRequiredViewAsType(source, R.id.where_list, "field 'mWhereList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onClick'");
    target.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    ivLocationView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onClick'");
    target.mIvMap = Utils.castView(view, R.id.iv_map, "field 'mIvMap'", ImageView.class);
    ivMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReverseBtn = Utils.findRequiredViewAsType(source, R.id.reverse_btn, "field 'mReverseBtn'", LinearLayout.class);
    // start_location and end_location need only a click handler, so no activity field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.start_location, "method 'onClick'");
    startLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_location, "method 'onClick'");
    endLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WhereActivity target = this.target;
    // A second unbind throws. Clearing target first makes each binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;
    target.mTravelTvMylocation = null;
    target.mTravelTvTogo = null;
    target.mWhereList = null;
    target.mIvLocation = null;
    target.mIvMap = null;
    target.mReverseBtn = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivMapView.setOnClickListener(null);
    ivMapView = null;
    startLocationView.setOnClickListener(null);
    startLocationView = null;
    endLocationView.setOnClickListener(null);
    endLocationView = null;
  }
}
