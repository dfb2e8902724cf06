/*
 * Binds AddressManageActivity, or a subclass through the type parameter, to its views: the
 * constructor asks a Finder to look up each id in the given source, stores five TextViews in the
 * activity, and routes clicks from five other views, save among them, to the activity's one
 * onClick(View). The five clickable views are kept in fields because unbind must take their
 * listeners off again. unbind also nulls the activity's view fields and then the target, and it
 * can run only once.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class AddressManageActivity_ViewBinding<T extends AddressManageActivity> implements Unbinder {
  /**
   * Protected, so subclasses of this binding can reach it; it is null once unbind has finished.
   */
  protected T target;

  private View view_address_manage_home;

  private View view_address_manage_scholl;

  private View view_address_manage_worktime;

  private View view_address_manage_aftertime;

  private View view_save;

  /**
   * target is final because each anonymous listener below captures it; every lookup throws if its
   * id is missing from source, so the layout must contain all ten ids.
   */
  public AddressManageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mAddressManageTvHome = finder.findRequiredViewAsType(source, R.id.address_manage_tv_home, "field 'mAddressManageTvHome'", TextView.class);
    target.mAddressManageTvScholl = finder.findRequiredViewAsType(source, R.id.address_manage_tv_scholl, "field 'mAddressManageTvScholl'", TextView.class);
    target.mAddressManageTvWorktime = finder.findRequiredViewAsType(source, R.id.address_manage_tv_worktime, "field 'mAddressManageTvWorktime'", TextView.class);
    target.mAddressManageTvAftertime = finder.findRequiredViewAsType(source, R.id.address_manage_tv_aftertime, "field 'mAddressManageTvAftertime'", TextView.class);
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    // The local view is reused for each click target; the field copy is what unbind later uses to
    // remove the listener.
    view = finder.findRequiredView(source, R.id.address_manage_home, "method 'onClick'");
    view_address_manage_home = view;
    // All five listeners forward to the same onClick, so that method has to branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_manage_scholl, "method 'onClick'");
    view_address_manage_scholl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_manage_worktime, "method 'onClick'");
    view_address_manage_worktime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_manage_aftertime, "method 'onClick'");
    view_address_manage_aftertime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view_save = view;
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

    target.mAddressManageTvHome = null;
    target.mAddressManageTvScholl = null;
    target.mAddressManageTvWorktime = null;
    target.mAddressManageTvAftertime = null;
    target.tvBusTitle = null;

    view_address_manage_home.setOnClickListener(null);
    view_address_manage_home = null;

    view_address_manage_scholl.setOnClickListener(null);
    view_address_manage_scholl = null;

    view_address_manage_worktime.setOnClickListener(null);
    view_address_manage_worktime = null;

    view_address_manage_aftertime.setOnClickListener(null);
    view_address_manage_aftertime = null;

    view_save.setOnClickListener(null);
    view_save = null;

    // Cleared last, after every listener is gone; a second unbind then throws at the null check
    // above.
    this.target = null;
  }
}
