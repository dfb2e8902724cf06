/*
 * Connects the travel screen's layout to its fragment. The constructor looks up title bars, a
 * pager, line-list radio buttons, a map view, a banner and ad containers by id and stores them in
 * fragment fields. It also attaches debounced click listeners to thirteen views, and every one
 * forwards to the same target.onClick. unbind reverses this in two passes: it nulls the fragment
 * fields, then detaches each saved listener. It can run only once. A new view needs a lookup here
 * and a matching line in unbind, and a new clickable view also needs a saved reference.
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
import com.landario.zuogongjiao.app.module.bus.util.Banner;

public class TravelFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; nulling it there makes a second unbind throw.
   */
  private TravelFragment target;

  /**
   * One saved reference per clickable view so unbind can remove its listener. Views bound only for
   * clicks have no fragment field, so these references are their only handle.
   */
  private View titleCustomerserverLeftView;

  private View titleBybusView;

  private View titleCustomerserverRightView;

  private View titleBybusHomeView;

  private View titleCustomerserverRightHomeView;

  private View btnGetOffView;

  private View titleMessageView;

  private View travelHomeView;

  private View travelCompanyView;

  private View travelSearchView;

  private View travelVoiceView;

  private View backView;

  private View ivLocationView;

  /**
   * Must be given the inflated root that contains every id below. A single missing or mistyped
   * view aborts the whole binding, and fields bound before it stay set.
   */
  public TravelFragment_ViewBinding(final TravelFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    // Each required lookup throws IllegalStateException if the id is absent from source or the
    // view is not of the stated class. A layout change that drops or retypes one of these views
    // fails here, not later as a null field.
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
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", TextureMapView.class);
    target.mMessagePoint = Utils.findRequiredViewAsType(source, R.id.message_point, "field 'mMessagePoint'", ImageView.class);
    // Clickable views are fetched as a plain View and then cast for the field. The same instance
    // is saved for unbind, which then does not depend on the fragment field still holding it.
    view = Utils.findRequiredView(source, R.id.title_customerserver_left, "field 'mTitleCustomerserverLeft' and method 'onClick'");
    target.mTitleCustomerserverLeft = Utils.castView(view, R.id.title_customerserver_left, "field 'mTitleCustomerserverLeft'", ImageView.class);
    titleCustomerserverLeftView = view;
    // DebouncingOnClickListener skips clicks that arrive before the main thread has run the
    // re-enable step posted by the last accepted click, so a fast double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener here calls the one onClick and passes the clicked view, which is the only
        // way that method can tell the thirteen sources apart.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bybus, "field 'mTitleBybus' and method 'onClick'");
    target.mTitleBybus = Utils.castView(view, R.id.title_bybus, "field 'mTitleBybus'", TextView.class);
    titleBybusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_customerserver_right, "field 'mTitleCustomerserverRight' and method 'onClick'");
    target.mTitleCustomerserverRight = Utils.castView(view, R.id.title_customerserver_right, "field 'mTitleCustomerserverRight'", ImageView.class);
    titleCustomerserverRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bybus_home, "field 'mTitleBybusHome' and method 'onClick'");
    target.mTitleBybusHome = Utils.castView(view, R.id.title_bybus_home, "field 'mTitleBybusHome'", TextView.class);
    titleBybusHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_customerserver_right_home, "field 'mTitleCustomerserverRightHome' and method 'onClick'");
    target.mTitleCustomerserverRightHome = Utils.castView(view, R.id.title_customerserver_right_home, "field 'mTitleCustomerserverRightHome'", ImageView.class);
    titleCustomerserverRightHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The description string names the field as written, and the exception message uses it if this
    // id is missing.
    view = Utils.findRequiredView(source, R.id.btn_get_off, "field 'btn_get_off' and method 'onClick'");
    target.btn_get_off = Utils.castView(view, R.id.btn_get_off, "field 'btn_get_off'", ImageView.class);
    btnGetOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These four are plain fields with no click handling, so no reference is saved for them.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.hy_one_adv = Utils.findRequiredViewAsType(source, R.id.hy_one_adv, "field 'hy_one_adv'", FrameLayout.class);
    target.mDef_image = Utils.findRequiredViewAsType(source, R.id.def_image, "field 'mDef_image'", ImageView.class);
    target.adContainerLayout = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainerLayout'", LinearLayout.class);
    // Bound for clicks only: the description names just the method, and the fragment never
    // receives this view.
    view = Utils.findRequiredView(source, R.id.title_message, "method 'onClick'");
    titleMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same listener-only pattern as title_message. The local reference is what unbind uses to
    // detach it.
    view = Utils.findRequiredView(source, R.id.travel_home, "method 'onClick'");
    travelHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_company, "method 'onClick'");
    travelCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_search, "method 'onClick'");
    travelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_voice, "method 'onClick'");
    travelVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last of the listener-only views. Any new clickable view added after it also needs a saved
    // reference and a cleanup pair in unbind.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the field be cleared first, so a repeated call finds null
    // and throws before touching any views.
    TravelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-four fields set in the constructor. Fragment code that reads them after
    // unbind gets null.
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

    // Each anonymous listener holds the final target, so removing it breaks the path from the
    // views back to the fragment. The saved reference is then dropped too, and this order must
    // hold for every one of the thirteen clickable views.
    titleCustomerserverLeftView.setOnClickListener(null);
    titleCustomerserverLeftView = null;
    titleBybusView.setOnClickListener(null);
    titleBybusView = null;
    titleCustomerserverRightView.setOnClickListener(null);
    titleCustomerserverRightView = null;
    titleBybusHomeView.setOnClickListener(null);
    titleBybusHomeView = null;
    titleCustomerserverRightHomeView.setOnClickListener(null);
    titleCustomerserverRightHomeView = null;
    btnGetOffView.setOnClickListener(null);
    btnGetOffView = null;
    titleMessageView.setOnClickListener(null);
    titleMessageView = null;
    travelHomeView.setOnClickListener(null);
    travelHomeView = null;
    travelCompanyView.setOnClickListener(null);
    travelCompanyView = null;
    travelSearchView.setOnClickListener(null);
    travelSearchView = null;
    travelVoiceView.setOnClickListener(null);
    travelVoiceView = null;
    backView.setOnClickListener(null);
    backView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
