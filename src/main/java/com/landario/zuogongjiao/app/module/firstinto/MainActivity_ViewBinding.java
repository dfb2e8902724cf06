/*
 * Binds MainActivity's pager, tab layout, title bar, message points and root layouts to the views
 * found under a source, and routes six clickable views to the activity's single onClick handler.
 * Three of the clickable views (title_customerserver_left1, title_customerserver_right1 and
 * title_bybus1) are also kept in activity fields, so each is found once with findRequiredView and
 * then cast. The other three are stored here only for unbinding. unbind clears the eleven activity
 * fields, detaches all six listeners and then drops the target, and it may be called only once.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.flyco.tablayout.CommonTabLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.CustomViewPager;

// Generated code from Butter Knife. Do not modify!
// (Written by hand in the 8.0 form its MainActivity_ViewBinder calls, from the @BindView/@OnClick of MainActivity.)
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that received a click listener is kept here only so unbind can remove that listener.
   * These references are separate from the activity fields, which unbind nulls on its own.
   */
  private View view_title_customerserver_left1;

  private View view_title_bybus1;

  private View view_iv_message;

  private View view_iv_ticket;

  private View view_title_message;

  private View view_title_customerserver_right1;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.home_view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.mTitleReTitle = finder.findRequiredViewAsType(source, R.id.travel_re_title, "field 'mTitleReTitle'", RelativeLayout.class);
    target.mMessagePoint = finder.findRequiredViewAsType(source, R.id.message_point, "field 'mMessagePoint'", ImageView.class);
    target.mTitleTitle = finder.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    // The description string covers both uses, so if the id is missing the exception names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.title_customerserver_left1, "field 'title_customerserver_left' and method 'onClick'");
    // castView reuses the view already found instead of searching again, and throws with the field
    // name if the view is not an ImageView.
    target.title_customerserver_left = finder.castView(view, R.id.title_customerserver_left1, "field 'title_customerserver_left'", ImageView.class);
    view_title_customerserver_left1 = view;
    // Each listener captures the final target and passes the clicked view p0, so all six views
    // share one onClick. The debouncing base class ignores a further click until its re-enable
    // post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_customerserver_right1, "field 'title_customerserver_right' and method 'onClick'");
    target.title_customerserver_right = finder.castView(view, R.id.title_customerserver_right1, "field 'title_customerserver_right'", ImageView.class);
    view_title_customerserver_right1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bybus1, "field 'title_bybus' and method 'onClick'");
    target.title_bybus = finder.castView(view, R.id.title_bybus1, "field 'title_bybus'", TextView.class);
    view_title_bybus1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_custom_root = finder.findRequiredViewAsType(source, R.id.ll_custom_root, "field 'll_custom_root'", LinearLayout.class);
    target.ll_main_root = finder.findRequiredViewAsType(source, R.id.ll_main_root, "field 'll_main_root'", LinearLayout.class);
    target.custom_message_point = finder.findRequiredViewAsType(source, R.id.custom_message_point, "field 'custom_message_point'", ImageView.class);
    // iv_message, iv_ticket and title_message have no activity field, so only findRequiredView is
    // used and the view is kept solely for unbind.
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view_iv_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ticket, "method 'onClick'");
    view_iv_ticket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_message, "method 'onClick'");
    view_title_message = view;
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

    target.mViewPager = null;
    target.tablayout = null;
    target.mTitleReTitle = null;
    target.mMessagePoint = null;
    target.mTitleTitle = null;
    target.title_customerserver_left = null;
    target.title_customerserver_right = null;
    target.title_bybus = null;
    target.ll_custom_root = null;
    target.ll_main_root = null;
    target.custom_message_point = null;

    // Removing the listeners stops later clicks from calling into the activity and drops the
    // references the anonymous listeners hold to it.
    view_title_customerserver_left1.setOnClickListener(null);
    view_title_customerserver_left1 = null;
    view_title_bybus1.setOnClickListener(null);
    view_title_bybus1 = null;
    view_iv_message.setOnClickListener(null);
    view_iv_message = null;
    view_iv_ticket.setOnClickListener(null);
    view_iv_ticket = null;
    view_title_message.setOnClickListener(null);
    view_title_message = null;
    view_title_customerserver_right1.setOnClickListener(null);
    view_title_customerserver_right1 = null;

    this.target = null;
  }
}
