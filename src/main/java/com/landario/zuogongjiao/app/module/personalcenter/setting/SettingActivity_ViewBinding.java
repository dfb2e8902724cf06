/*
 * Binds the views of SettingActivity's layout to its fields and sends every click on the bound
 * rows and buttons to the activity's single onClick(View), which must tell the sources apart by
 * view id. The constructor looks up each view from source through the Finder. For clickable views
 * it also keeps the View in a private field, so that unbind can later remove the listener. unbind
 * reverses this work: it nulls the activity's fields, detaches every listener and drops the
 * target, and it can run only once per binding.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It is null once unbind has run, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * These clickable views are kept only so unbind can clear their listeners. Three of them
   * (rl_mine_ticket, rl_mine_trip, back_btn_1) are bound for clicks alone and have no matching
   * field on the activity.
   */
  private View view_rl_remind;

  private View view_rl_mine_ticket;

  private View view_rl_mine_order;

  private View view_rl_mine_bus_card;

  private View view_rl_mine_journey;

  private View view_rl_mine_settings;

  private View view_rl_mine_trip;

  private View view_back_btn;

  private View view_rl_login;

  private View view_rl_login_true;

  private View view_back_btn_1;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is absent from source, and
   * castView throws if the view is not of the given class; the quoted description names the field
   * or method in that error. If a lookup fails partway, the fields set earlier stay set and their
   * listeners stay attached.
   */
  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each clickable row goes through the same four steps: find the view, cast it into the
    // activity field, keep it for unbind, then attach the listener.
    view = finder.findRequiredView(source, R.id.rl_remind, "field 'rlRemind' and method 'onClick'");
    target.rlRemind = finder.castView(view, R.id.rl_remind, "field 'rlRemind'", RelativeLayout.class);
    view_rl_remind = view;
    // DebouncingOnClickListener forwards a click to doClick, then ignores further clicks until it
    // re-enables itself through a posted runnable, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onClick can switch on p0.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_order, "field 'rlMineOrder' and method 'onClick'");
    target.rlMineOrder = finder.castView(view, R.id.rl_mine_order, "field 'rlMineOrder'", RelativeLayout.class);
    view_rl_mine_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_journey, "field 'rlMineJourney' and method 'onClick'");
    target.rlMineJourney = finder.castView(view, R.id.rl_mine_journey, "field 'rlMineJourney'", RelativeLayout.class);
    view_rl_mine_journey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_settings, "field 'rlMineSettings' and method 'onClick'");
    target.rlMineSettings = finder.castView(view, R.id.rl_mine_settings, "field 'rlMineSettings'", RelativeLayout.class);
    view_rl_mine_settings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_bus_card, "field 'mRlMineBusCard' and method 'onClick'");
    target.mRlMineBusCard = finder.castView(view, R.id.rl_mine_bus_card, "field 'mRlMineBusCard'", RelativeLayout.class);
    view_rl_mine_bus_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views need no listener, so they are found and cast in one call and not kept privately;
    // unbind only has to null the activity's reference.
    target.bgPicture = finder.findRequiredViewAsType(source, R.id.image_background, "field 'bgPicture'", ImageView.class);
    target.imageHead = finder.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onClick'");
    target.rlLogin = finder.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    view_rl_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_login_true, "field 'rlLoginTrue' and method 'onClick'");
    target.rlLoginTrue = finder.castView(view, R.id.rl_login_true, "field 'rlLoginTrue'", RelativeLayout.class);
    view_rl_login_true = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.cityName = finder.findRequiredViewAsType(source, R.id.mine_tv_city, "field 'cityName'", TextView.class);
    view = finder.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'onClick'");
    target.back_btn = finder.castView(view, R.id.back_btn, "field 'back_btn'", ImageView.class);
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_ticket, "method 'onClick'");
    view_rl_mine_ticket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_trip, "method 'onClick'");
    view_rl_mine_trip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_btn_1 is a separate id from back_btn. Both reach the same onClick, so the activity
    // decides whether they act alike.
    view = finder.findRequiredView(source, R.id.back_btn_1, "method 'onClick'");
    view_back_btn_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first means the check and the clears below use one value. A
    // second unbind finds null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's hold on its views, so any use of them after unbind
    // throws NullPointerException.
    target.rlRemind = null;
    target.rlMineOrder = null;
    target.rlMineJourney = null;
    target.rlMineSettings = null;
    target.mRlMineBusCard = null;
    target.bgPicture = null;
    target.imageHead = null;
    target.rlLogin = null;
    target.rlLoginTrue = null;
    target.ivSex = null;
    target.tvUserName = null;
    target.tvBalance = null;
    target.cityName = null;
    target.back_btn = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // activity reachable through that view.
    view_rl_remind.setOnClickListener(null);
    view_rl_remind = null;

    view_rl_mine_ticket.setOnClickListener(null);
    view_rl_mine_ticket = null;

    view_rl_mine_order.setOnClickListener(null);
    view_rl_mine_order = null;

    view_rl_mine_bus_card.setOnClickListener(null);
    view_rl_mine_bus_card = null;

    view_rl_mine_journey.setOnClickListener(null);
    view_rl_mine_journey = null;

    view_rl_mine_settings.setOnClickListener(null);
    view_rl_mine_settings = null;

    view_rl_mine_trip.setOnClickListener(null);
    view_rl_mine_trip = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    view_rl_login.setOnClickListener(null);
    view_rl_login = null;

    view_rl_login_true.setOnClickListener(null);
    view_rl_login_true = null;

    view_back_btn_1.setOnClickListener(null);
    view_back_btn_1 = null;

    // Clearing target last marks the binding as used up for the check at the top.
    this.target = null;
  }
}
