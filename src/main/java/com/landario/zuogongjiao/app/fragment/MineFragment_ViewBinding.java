/*
 * Connects MineFragment's annotated fields to views found in a source, and sends clicks on the
 * eight clickable rows to target.onClick. The constructor looks up and type-checks each view, then
 * assigns it to the fragment. It also keeps each clickable view in a private field so unbind can
 * detach its listener later. unbind nulls the fragment's fields, removes the listeners and clears
 * target; a second call therefore throws. The fragment may read its bound fields only after
 * construction has finished.
 */
package com.landario.zuogongjiao.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect that bindings were already cleared.
   */
  protected T target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the fragment's
   * own fields are set to null.
   */
  private View rlLoginView;

  private View rlMineJourneyView;

  private View rlRemindView;

  private View rlMineOrderView;

  private View rlMineNewsView;

  private View rlHelpView;

  private View rlMineSettingsView;

  private View rlLoginTrueView;

  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source; the description names both the
    // field and the handler for that error message.
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before it is stored on the fragment.
    target.rlLogin = finder.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    rlLoginView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which passes the
    // clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_journey, "field 'rlMineJourney' and method 'onClick'");
    target.rlMineJourney = finder.castView(view, R.id.rl_mine_journey, "field 'rlMineJourney'", RelativeLayout.class);
    rlMineJourneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_remind, "field 'rlRemind' and method 'onClick'");
    target.rlRemind = finder.castView(view, R.id.rl_remind, "field 'rlRemind'", RelativeLayout.class);
    rlRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_order, "field 'rlMineOrder' and method 'onClick'");
    target.rlMineOrder = finder.castView(view, R.id.rl_mine_order, "field 'rlMineOrder'", RelativeLayout.class);
    rlMineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_news, "field 'rlMineNews' and method 'onClick'");
    target.rlMineNews = finder.castView(view, R.id.rl_mine_news, "field 'rlMineNews'", RelativeLayout.class);
    rlMineNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onClick'");
    target.rlHelp = finder.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_settings, "field 'rlMineSettings' and method 'onClick'");
    target.rlMineSettings = finder.castView(view, R.id.rl_mine_settings, "field 'rlMineSettings'", RelativeLayout.class);
    rlMineSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views have no click handler, so they are looked up and cast in one step and not
    // kept for unbinding.
    target.imageHead = finder.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.cityName = finder.findRequiredViewAsType(source, R.id.mine_tv_city, "field 'cityName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_login_true, "field 'rlLoginTrue' and method 'onClick'");
    target.rlLoginTrue = finder.castView(view, R.id.rl_login_true, "field 'rlLoginTrue'", RelativeLayout.class);
    rlLoginTrueView = view;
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
    // Guards against a repeated unbind, since target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlLogin = null;
    target.rlMineJourney = null;
    target.rlRemind = null;
    target.rlMineOrder = null;
    target.rlMineNews = null;
    target.rlHelp = null;
    target.rlMineSettings = null;
    target.imageHead = null;
    target.tvUserName = null;
    target.tvVersion = null;
    target.cityName = null;
    target.rlLoginTrue = null;

    // Listeners are removed through the stored views, which is why those references exist; each is
    // nulled only after its listener has been detached.
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    rlMineJourneyView.setOnClickListener(null);
    rlMineJourneyView = null;
    rlRemindView.setOnClickListener(null);
    rlRemindView = null;
    rlMineOrderView.setOnClickListener(null);
    rlMineOrderView = null;
    rlMineNewsView.setOnClickListener(null);
    rlMineNewsView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    rlMineSettingsView.setOnClickListener(null);
    rlMineSettingsView = null;
    rlLoginTrueView.setOnClickListener(null);
    rlLoginTrueView = null;

    // Cleared last so any later unbind call hits the guard above and throws.
    this.target = null;
  }
}
