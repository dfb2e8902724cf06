/*
 * Connects TransferDetailActivity to its layout. The constructor looks up eight views by id and
 * stores them in the activity's fields. It then routes taps on five views (back, refresh,
 * collection, feedback, location) to the activity's single onClick, which has to tell them apart
 * by view id. The five tap views are kept here so unbind can detach their listeners. unbind nulls
 * every bound field on the activity, so those fields must not be read after it runs.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.CustomViewPager;

public class TransferDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; unbind uses a null here to reject a second
   * call.
   */
  private TransferDetailActivity target;

  private View view_transfer_back;

  private View view_transfer_refresh;

  private View view_transfer_collection;

  private View view_transfer_feedback;

  private View view_transfer_location;

  /**
   * Searches the window's decor view, so every id is looked up across the whole activity window;
   * the content view must already be set, or the required lookups below fail.
   */
  public TransferDetailActivity_ViewBinding(TransferDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferDetailActivity_ViewBinding(final TransferDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type. Binding stops there, before any click listener is set, instead of leaving
    // a null field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mTransferDetail = Utils.findRequiredViewAsType(source, R.id.transfer_detail, "field 'mTransferDetail'", LinearLayout.class);
    target.mViewpagerHead = Utils.findRequiredViewAsType(source, R.id.viewpager_head, "field 'mViewpagerHead'", ViewPager.class);
    target.mViewpagerContent = Utils.findRequiredViewAsType(source, R.id.viewpager_content, "field 'mViewpagerContent'", CustomViewPager.class);
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'mCollection'", TextView.class);
    target.mGraypoints = Utils.findRequiredViewAsType(source, R.id.graypoints, "field 'mGraypoints'", LinearLayout.class);
    target.mVGuidRedpoint = Utils.findRequiredViewAsType(source, R.id.v_guid_redpoint, "field 'mVGuidRedpoint'", View.class);
    target.mTransferLlBottom = Utils.findRequiredViewAsType(source, R.id.transfer_ll_bottom, "field 'mTransferLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.transfer_back, "method 'onClick'");
    view_transfer_back = view;
    // The debouncing listener lets one tap through and drops further taps on any debounced view
    // until a re-enable posted to the main thread runs, so a quick double tap on back or refresh
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_refresh, "method 'onClick'");
    view_transfer_refresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_collection, "method 'onClick'");
    view_transfer_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_feedback, "method 'onClick'");
    view_transfer_feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_location, "method 'onClick'");
    view_transfer_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mMapView = null;
    target.mTransferDetail = null;
    target.mViewpagerHead = null;
    target.mViewpagerContent = null;
    target.mCollection = null;
    target.mGraypoints = null;
    target.mVGuidRedpoint = null;
    target.mTransferLlBottom = null;
    // The anonymous listeners capture target, so they are removed before the references are
    // dropped; otherwise the views would still hold the activity.
    view_transfer_back.setOnClickListener(null);
    view_transfer_back = null;
    view_transfer_refresh.setOnClickListener(null);
    view_transfer_refresh = null;
    view_transfer_collection.setOnClickListener(null);
    view_transfer_collection = null;
    view_transfer_feedback.setOnClickListener(null);
    view_transfer_feedback = null;
    view_transfer_location.setOnClickListener(null);
    view_transfer_location = null;
    this.target = null;
  }
}
