/*
 * Binds a BuyTicketActivity's title, the on_station and under_station rows with their texts, two
 * divider views, the calendar, the purchase-time text and the commit button to the activity's
 * fields. Clicks on the commit button, both station rows and the ticket-information view all go to
 * the activity's one onClick(View). All eleven lookups are required, so construction throws
 * IllegalStateException naming the first id the layout lacks. Each clickable view is also held
 * here so unbind() can remove its listener after nulling the activity's fields.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.landario.zuogongjiao.app.R;

public class BuyTicketActivity_ViewBinding implements Unbinder {
  private BuyTicketActivity target;

  private View viewCustomTvCommit;

  private View viewOnStation;

  private View viewUnderStation;

  /**
   * Only the listener needs this view; the activity holds no field for it, so unbind() clears it
   * through this reference alone.
   */
  private View viewTicketInformation;

  public BuyTicketActivity_ViewBinding(BuyTicketActivity target) {
    // Searching from the decor view reaches every view in the content layout; setContentView must
    // run first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BuyTicketActivity_ViewBinding(final BuyTicketActivity target, View source) {
    this.target = target;

    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mTvOnStation = Utils.findRequiredViewAsType(source, R.id.tv_on_station, "field 'mTvOnStation'", TextView.class);
    target.mTvUnderStation = Utils.findRequiredViewAsType(source, R.id.tv_under_station, "field 'mTvUnderStation'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding: the view is found once, castView
    // checks it is a TextView for mCommit, and the uncast reference is kept for unbind(). A view
    // of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.custom_tv_commit, "field 'mCommit' and method 'onClick'");
    target.mCommit = Utils.castView(view, R.id.custom_tv_commit, "field 'mCommit'", TextView.class);
    viewCustomTvCommit = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() removes it; debouncing drops repeat taps before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.on_station, "field 'on_station' and method 'onClick'");
    target.on_station = Utils.castView(view, R.id.on_station, "field 'on_station'", LinearLayout.class);
    viewOnStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The dividers are stored as plain View, so no cast is made and a view of any type with this
    // id is accepted.
    target.line_center = Utils.findRequiredView(source, R.id.line_center, "field 'line_center'");
    view = Utils.findRequiredView(source, R.id.under_station, "field 'under_station' and method 'onClick'");
    target.under_station = Utils.castView(view, R.id.under_station, "field 'under_station'", LinearLayout.class);
    viewUnderStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.line_bottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'line_bottom'");
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_buy_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tv_buy_time'", TextView.class);
    // Bound for clicks only; the activity never receives a reference to this view.
    view = Utils.findRequiredView(source, R.id.ticket_information, "method 'onClick'");
    viewTicketInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BuyTicketActivity target = this.target;
    // Clearing target before anything else makes a second unbind() throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;
    target.mTvOnStation = null;
    target.mTvUnderStation = null;
    target.mCommit = null;
    target.on_station = null;
    target.line_center = null;
    target.under_station = null;
    target.line_bottom = null;
    target.mCalendarView = null;
    target.tv_buy_time = null;

    // Listeners are removed because each one holds the activity; nulling the fields alone would
    // leave the views referring to it.
    viewCustomTvCommit.setOnClickListener(null);
    viewCustomTvCommit = null;
    viewOnStation.setOnClickListener(null);
    viewOnStation = null;
    viewUnderStation.setOnClickListener(null);
    viewUnderStation = null;
    viewTicketInformation.setOnClickListener(null);
    viewTicketInformation = null;
  }
}
