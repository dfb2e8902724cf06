/*
 * Connects a TravelNoAdvFragment to the views of its layout. The constructor looks up each
 * required view in source, casts it to the field's type and stores it on target. For thirteen of
 * the views it also installs a debounced click listener that forwards to target.onClick, and it
 * keeps each of those views in one of the view7f0a fields so unbind can remove the listener later.
 * unbind must follow the constructor exactly once: it nulls every bound field and listener and
 * throws if called again.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.landario.zuogongjiao.app.R;
import com.youth.banner.Banner;

/**
 * Implements Unbinder, whose single method unbind reverses what the constructor sets up.
 */
public class TravelNoAdvFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private TravelNoAdvFragment target;

  /**
   * One field per clickable view, keeping each reachable for unbind, including the seven views
   * that have no field on the target.
   */
  private View view7f0a09b9;

  private View view7f0a09b5;

  private View view7f0a09bb;

  private View view7f0a09b7;

  private View view7f0a09bd;

  private View view7f0a012e;

  private View view7f0a09f5;

  private View view7f0a09f4;

  private View view7f0a09c1;

  private View view7f0a0a11;

  private View view7f0a0a19;

  private View view7f0a010a;

  private View view7f0a037d;

  /**
   * target must be final because the anonymous listeners capture it; they call the constructor
   * argument, not this.target, so clearing the field in unbind does not change what they hold.
   */
  public TravelNoAdvFragment_ViewBinding(final TravelNoAdvFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a click listener, assigned before the cast
    // and the listener call.
    View view;
    // findRequiredViewAsType throws an exception quoting the description when the id is missing or
    // the view has a different class, so a mismatched layout fails at binding time.
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mTitleCitynameHome = Utils.findRequiredViewAsType(source, R.id.title_cityname_home, "field 'mTitleCitynameHome'", TextView.class);
    target.mTitleMain = Utils.findRequiredViewAsType(source, R.id.title_main, "field 'mTitleMain'", RelativeLayout.class);
    target.mTitleHome = Utils.findRequiredViewAsType(source, R.id.title_home, "field 'mTitleHome'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTravelLineList = Utils.findRequiredViewAsType(source, R.id.travel_line_list, "field 'mTravelLineList'", LinearLayout.class);
    target.mTravelLineListHead = Utils.findRequiredViewAsType(source, R.id.travel_line_list_head, "field 'mTravelLineListHead'", RadioGroup.class);
    target.mTravelRecommendedLine = Utils.findRequiredViewAsType(source, R.id.travel_recommended_line, "field 'mTravelRecommendedLine'", RadioButton.class);
    target.mTravelNearSite = Utils.findRequiredViewAsType(source, R.id.travel_near_site, "field 'mTravelNearSite'", RadioButton.class);
    target.mTravelCollectionLine = Utils.findRequiredViewAsType(source, R.id.travel_collection_line, "field 'mTravelCollectionLine'", RadioButton.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'mIndicatorView'", RelativeLayout.class);
    target.mTravelMeasure = Utils.findRequiredViewAsType(source, R.id.travel_measure, "field 'mTravelMeasure'", LinearLayout.class);
    // The map view is bound like any other field; no listener is set on it here.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", TextureMapView.class);
    target.mMessagePoint = Utils.findRequiredViewAsType(source, R.id.message_point, "field 'mMessagePoint'", ImageView.class);
    // A view with both a field and a handler is looked up once and cast separately, so the same
    // View object becomes the field, the stored reference and the listener's owner.
    view = Utils.findRequiredView(source, R.id.title_customerserver_left, "field 'mTitleCustomerserverLeft' and method 'onClick'");
    target.mTitleCustomerserverLeft = Utils.castView(view, R.id.title_customerserver_left, "field 'mTitleCustomerserverLeft'", ImageView.class);
    view7f0a09b9 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks and calls doClick for accepted
    // ones; every handler calls target.onClick, which must tell the views apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bybus, "field 'mTitleBybus' and method 'onClick'");
    target.mTitleBybus = Utils.castView(view, R.id.title_bybus, "field 'mTitleBybus'", TextView.class);
    view7f0a09b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_customerserver_right, "field 'mTitleCustomerserverRight' and method 'onClick'");
    target.mTitleCustomerserverRight = Utils.castView(view, R.id.title_customerserver_right, "field 'mTitleCustomerserverRight'", ImageView.class);
    view7f0a09bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bybus_home, "field 'mTitleBybusHome' and method 'onClick'");
    target.mTitleBybusHome = Utils.castView(view, R.id.title_bybus_home, "field 'mTitleBybusHome'", TextView.class);
    view7f0a09b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_customerserver_right_home, "field 'mTitleCustomerserverRightHome' and method 'onClick'");
    target.mTitleCustomerserverRightHome = Utils.castView(view, R.id.title_customerserver_right_home, "field 'mTitleCustomerserverRightHome'", ImageView.class);
    view7f0a09bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_get_off follows the same pattern under its own field name.
    view = Utils.findRequiredView(source, R.id.btn_get_off, "field 'btn_get_off' and method 'onClick'");
    target.btn_get_off = Utils.castView(view, R.id.btn_get_off, "field 'btn_get_off'", ImageView.class);
    view7f0a012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are bound between the clickable ones and take no listener.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.hy_one_adv = Utils.findRequiredViewAsType(source, R.id.hy_one_adv, "field 'hy_one_adv'", FrameLayout.class);
    target.mDef_image = Utils.findRequiredViewAsType(source, R.id.def_image, "field 'mDef_image'", ImageView.class);
    target.adContainerLayout = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainerLayout'", LinearLayout.class);
    // From here on the views get only a handler. The description names no field, and the view
    // stays reachable only through the stored reference.
    view = Utils.findRequiredView(source, R.id.title_message, "method 'onClick'");
    view7f0a09c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_home, "method 'onClick'");
    view7f0a09f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_company, "method 'onClick'");
    view7f0a09f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_search, "method 'onClick'");
    view7f0a0a11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_voice, "method 'onClick'");
    view7f0a0a19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view; unbind releases all thirteen listeners in the same order they were
    // set.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    view7f0a037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local before being cleared, so the rest of the method works on
    // that captured reference.
    TravelNoAdvFragment target = this.target;
    // A second call throws here before touching any field or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 24 target fields drops the fragment's references to the old view tree; later
    // reads of them on the target give null.
    target.mTitleTitle = null;
    target.mTitleCitynameHome = null;
    target.mTitleMain = null;
    target.mTitleHome = null;
    target.mViewpager = null;
    target.mTravelLineList = null;
    target.mTravelLineListHead = null;
    target.mTravelRecommendedLine = null;
    target.mTravelNearSite = null;
    target.mTravelCollectionLine = null;
    target.mIndicatorView = null;
    target.mTravelMeasure = null;
    target.mMapView = null;
    target.mMessagePoint = null;
    target.mTitleCustomerserverLeft = null;
    target.mTitleBybus = null;
    target.mTitleCustomerserverRight = null;
    target.mTitleBybusHome = null;
    target.mTitleCustomerserverRightHome = null;
    target.btn_get_off = null;
    target.mBanner = null;
    target.hy_one_adv = null;
    target.mDef_image = null;
    target.adContainerLayout = null;

    // Removing each listener breaks the link from the view back to the target through the captured
    // anonymous class, and the stored reference is then cleared as well.
    view7f0a09b9.setOnClickListener(null);
    view7f0a09b9 = null;
    view7f0a09b5.setOnClickListener(null);
    view7f0a09b5 = null;
    view7f0a09bb.setOnClickListener(null);
    view7f0a09bb = null;
    view7f0a09b7.setOnClickListener(null);
    view7f0a09b7 = null;
    view7f0a09bd.setOnClickListener(null);
    view7f0a09bd = null;
    view7f0a012e.setOnClickListener(null);
    view7f0a012e = null;
    view7f0a09c1.setOnClickListener(null);
    view7f0a09c1 = null;
    view7f0a09f5.setOnClickListener(null);
    view7f0a09f5 = null;
    view7f0a09f4.setOnClickListener(null);
    view7f0a09f4 = null;
    view7f0a0a11.setOnClickListener(null);
    view7f0a0a11 = null;
    view7f0a0a19.setOnClickListener(null);
    view7f0a0a19 = null;
    view7f0a010a.setOnClickListener(null);
    view7f0a010a = null;
    view7f0a037d.setOnClickListener(null);
    view7f0a037d = null;
  }
}
