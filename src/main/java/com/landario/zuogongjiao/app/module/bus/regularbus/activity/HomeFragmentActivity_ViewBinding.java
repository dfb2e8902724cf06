package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class HomeFragmentActivity_ViewBinding implements Unbinder {
  private HomeFragmentActivity target;

  private View titleBybusView;

  private View titleCustomerserverRightView;

  private View ivTicketView;

  private View ivMessageView;

  private View titleHomeView;

  public HomeFragmentActivity_ViewBinding(HomeFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeFragmentActivity_ViewBinding(final HomeFragmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bybus, "field 'mTitleBybus' and method 'onClick'");
    target.mTitleBybus = Utils.castView(view, R.id.title_bybus, "field 'mTitleBybus'", TextView.class);
    titleBybusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_customerserver_right, "field 'mTitleCustomerserverRight' and method 'onClick'");
    target.mTitleCustomerserverRight = Utils.castView(view, R.id.title_customerserver_right, "field 'mTitleCustomerserverRight'", ImageView.class);
    titleCustomerserverRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    target.mTravelReTitle = Utils.findRequiredViewAsType(source, R.id.travel_re_title, "field 'mTravelReTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ticket, "field 'iv_ticket' and method 'onClick'");
    target.iv_ticket = Utils.castView(view, R.id.iv_ticket, "field 'iv_ticket'", ImageView.class);
    ivTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.custom_message_point = Utils.findRequiredViewAsType(source, R.id.custom_message_point, "field 'custom_message_point'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_home, "method 'onClick'");
    titleHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBybus = null;
    target.mTitleCustomerserverRight = null;
    target.mTitleTitle = null;
    target.mTravelReTitle = null;
    target.iv_ticket = null;
    target.iv_message = null;
    target.custom_message_point = null;

    titleBybusView.setOnClickListener(null);
    titleBybusView = null;
    titleCustomerserverRightView.setOnClickListener(null);
    titleCustomerserverRightView = null;
    ivTicketView.setOnClickListener(null);
    ivTicketView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    titleHomeView.setOnClickListener(null);
    titleHomeView = null;
  }
}
