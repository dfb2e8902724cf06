/*
 * Binds the views of a travel order screen to fields of TourAroundTravelOrderActivity and routes
 * clicks from ten of those views to the activity's single onClick method. The constructors look
 * every view up under one root view. Views that get a click listener are also kept in this
 * object's own fields so that unbind can detach their listeners later. Binding must happen once,
 * before the activity reads its view fields, and unbind may run only once, after which the
 * activity's bound fields are null again.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class TourAroundTravelOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call and
   * throw.
   */
  private TourAroundTravelOrderActivity target;

  /**
   * Holds the agree image view so unbind can remove the click listener set on it; each view field
   * below plays the same role for one clickable view.
   */
  private View view2131361953;

  /**
   * Holds the join button found in the constructor.
   */
  private View view2131361964;

  /**
   * Holds the balance selector view, which is bound only for clicks and has no field in the
   * activity.
   */
  private View view2131361957;

  private View view2131361955;

  private View view2131361974;

  private View view2131362051;

  private View view2131362053;

  private View view2131361969;

  private View view2131361963;

  private View view2131361952;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must be inside the
   * activity's window and setContentView must already have run.
   */
  public TourAroundTravelOrderActivity_ViewBinding(TourAroundTravelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below fails with an exception if the id is missing, or if the view is not of the
   * requested class, so a layout change that drops or retypes one of these views breaks the screen
   * as soon as it is bound.
   */
  public TourAroundTravelOrderActivity_ViewBinding(final TourAroundTravelOrderActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch slot for each view that needs both a field and a listener, or a listener
    // alone.
    View view;
    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mActivityTourAroundTravelOrderImage = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_image, "field 'mActivityTourAroundTravelOrderImage'", ImageView.class);
    target.mActivityTourAroundTravelOrderNameText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_name_text, "field 'mActivityTourAroundTravelOrderNameText'", TextView.class);
    target.mActivityTourAroundTravelOrderCurrentPriceText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_current_price_text, "field 'mActivityTourAroundTravelOrderCurrentPriceText'", TextView.class);
    target.mActivityTourAroundTravelOrderOriginPriceText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_origin_price_text, "field 'mActivityTourAroundTravelOrderOriginPriceText'", TextView.class);
    target.mActivityTourAroundTravelOrderRemanentTimeText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_remanent_time_text, "field 'mActivityTourAroundTravelOrderRemanentTimeText'", TextView.class);
    target.mActivityTourAroundTravelOrderRemanentTicketText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_remanent_ticket_text, "field 'mActivityTourAroundTravelOrderRemanentTicketText'", TextView.class);
    target.mActivityTourAroundTravelOrderLoationText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_loation_text, "field 'mActivityTourAroundTravelOrderLoationText'", TextView.class);
    target.mActivityTourAroundTravelOrderDateBtn = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_date_btn, "field 'mActivityTourAroundTravelOrderDateBtn'", TextView.class);
    target.mActivityTourAroundTravelOrderTravellerBtn = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_traveller_btn, "field 'mActivityTourAroundTravelOrderTravellerBtn'", TextView.class);
    target.mActivityTourAroundTravelOrderPeoplesText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_peoples_text, "field 'mActivityTourAroundTravelOrderPeoplesText'", TextView.class);
    target.mActivityTourAroundTravelOrderBalanceText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_balance_text, "field 'mActivityTourAroundTravelOrderBalanceText'", TextView.class);
    target.mActivityTourAroundTravelOrderBalanceImage = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_balance_image, "field 'mActivityTourAroundTravelOrderBalanceImage'", ImageView.class);
    target.mActivityTourAroundTravelOrderWinchatImage = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_winchat_image, "field 'mActivityTourAroundTravelOrderWinchatImage'", ImageView.class);
    target.mActivityTourAroundTravelOrderAlipayImage = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_alipay_image, "field 'mActivityTourAroundTravelOrderAlipayImage'", ImageView.class);
    // Found untyped first so the same view can be cast into the activity's field and also given a
    // listener; the description names both so one error message covers both uses.
    view = Utils.findRequiredView(source, R.id.activity_tour_around_travel_order_agree_image, "field 'mActivityTourAroundTravelOrderAgreeImage' and method 'onClick'");
    target.mActivityTourAroundTravelOrderAgreeImage = Utils.castView(view, R.id.activity_tour_around_travel_order_agree_image, "field 'mActivityTourAroundTravelOrderAgreeImage'", ImageView.class);
    // Kept so unbind can clear the listener it is about to receive.
    view2131361953 = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, so a quick double
    // tap on this view reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so the call still reaches the
        // activity while bound; unbind removes the listener, so no click arrives afterwards.
        target.onClick(p0);
      }
    });
    target.mActivityTourAroundTravelOrderBottomCurrentPriceText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_travel_order_bottom_current_price_text, "field 'mActivityTourAroundTravelOrderBottomCurrentPriceText'", TextView.class);
    // The join button gets both a Button field and the shared click handler.
    view = Utils.findRequiredView(source, R.id.activity_tour_around_travel_order_join_btn, "field 'mActivityTourAroundTravelOrderJoinBtn' and method 'onClick'");
    target.mActivityTourAroundTravelOrderJoinBtn = Utils.castView(view, R.id.activity_tour_around_travel_order_join_btn, "field 'mActivityTourAroundTravelOrderJoinBtn'", Button.class);
    view2131361964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is looked up under an id from the detail naming scheme, yet it is bound on this
    // order screen like any other, so the layout must contain it.
    target.mActivityTourAroundDetailBottomOriginPriceText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_detail_bottom_origin_price_text, "field 'mActivityTourAroundDetailBottomOriginPriceText'", TextView.class);
    // From here on, views are bound only for clicks and get no field in the activity; since all of
    // them call the same onClick, the activity has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.activity_tour_around_travel_order_balance_selector_btn, "method 'onClick'");
    view2131361957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_tour_around_travel_order_alipay_selector_btn, "method 'onClick'");
    view2131361955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_tour_around_travel_order_winchat_selector_btn, "method 'onClick'");
    view2131361974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date selection and traveller info views use ids outside the order prefix, but they are
    // still required: a layout without them fails here.
    view = Utils.findRequiredView(source, R.id.around_select_data, "method 'onClick'");
    view2131362051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.around_traveler_info, "method 'onClick'");
    view2131362053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reduce and increase buttons both route to onClick as well, so any counting they drive is
    // done in the activity.
    view = Utils.findRequiredView(source, R.id.activity_tour_around_travel_order_reduce_btn, "method 'onClick'");
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_tour_around_travel_order_increase_btn, "method 'onClick'");
    view2131361963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agree button and the agree image above both lead to onClick, giving two tap targets for
    // the same handler.
    view = Utils.findRequiredView(source, R.id.activity_tour_around_travel_order_agree_btn, "method 'onClick'");
    view2131361952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears state in three steps: it marks the binding cleared, then drops the activity's
   * references to its views, then drops the views' listeners, which hold the activity.
   */
  @Override
  public void unbind() {
    TourAroundTravelOrderActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the cleared state is set even if a later step throws.
    this.target = null;

    // Only views that received a field are nulled here; the click-only views never had an activity
    // field.
    target.mTvBusTitle = null;
    target.mActivityTourAroundTravelOrderImage = null;
    target.mActivityTourAroundTravelOrderNameText = null;
    target.mActivityTourAroundTravelOrderCurrentPriceText = null;
    target.mActivityTourAroundTravelOrderOriginPriceText = null;
    target.mActivityTourAroundTravelOrderRemanentTimeText = null;
    target.mActivityTourAroundTravelOrderRemanentTicketText = null;
    target.mActivityTourAroundTravelOrderLoationText = null;
    target.mActivityTourAroundTravelOrderDateBtn = null;
    target.mActivityTourAroundTravelOrderTravellerBtn = null;
    target.mActivityTourAroundTravelOrderPeoplesText = null;
    target.mActivityTourAroundTravelOrderBalanceText = null;
    target.mActivityTourAroundTravelOrderBalanceImage = null;
    target.mActivityTourAroundTravelOrderWinchatImage = null;
    target.mActivityTourAroundTravelOrderAlipayImage = null;
    target.mActivityTourAroundTravelOrderAgreeImage = null;
    target.mActivityTourAroundTravelOrderBottomCurrentPriceText = null;
    target.mActivityTourAroundTravelOrderJoinBtn = null;
    target.mActivityTourAroundDetailBottomOriginPriceText = null;

    // Removing each listener breaks the link from the view back to the activity held inside the
    // anonymous listener.
    view2131361953.setOnClickListener(null);
    view2131361953 = null;
    view2131361964.setOnClickListener(null);
    view2131361964 = null;
    view2131361957.setOnClickListener(null);
    view2131361957 = null;
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
    view2131361974.setOnClickListener(null);
    view2131361974 = null;
    view2131362051.setOnClickListener(null);
    view2131362051 = null;
    view2131362053.setOnClickListener(null);
    view2131362053 = null;
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
    view2131361963.setOnClickListener(null);
    view2131361963 = null;
    view2131361952.setOnClickListener(null);
    view2131361952 = null;
  }
}
