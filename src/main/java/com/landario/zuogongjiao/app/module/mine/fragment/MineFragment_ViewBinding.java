/*
 * Wires the views of a MineFragment layout into the fragment's fields and sends their clicks to
 * the fragment's onClick, then undoes all of it in unbind. The constructor finds each view by id
 * under source and casts it to its declared type where the fragment has a field for it. For each
 * clickable view it also keeps a private reference and attaches a debouncing listener that
 * forwards to target.onClick. unbind can succeed only once per instance: it clears target, nulls
 * the fragment's fields and detaches every listener through the saved references.
 */
package com.landario.zuogongjiao.app.module.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here as its marker that the
   * bindings were already cleared.
   */
  private MineFragment target;

  /**
   * Each private View field holds a clickable view only so unbind can remove its listener later,
   * including for iv_ad and mine_tv_collection, which have no field on the fragment.
   */
  private View mineIvCardView;

  private View mineRechargeView;

  private View mineTvOrderView;

  private View mineTvTickerView;

  private View mineTvRecordView;

  private View mineTvServiceView;

  private View mineTvSurveyView;

  private View mineTvSettingView;

  private View mineUserNameView;

  private View mineLocationCityView;

  private View mineUserImageView;

  private View ivAdView;

  private View mineTvCollectionView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view, holding the lookup result between the
    // find, the cast and the listener setup.
    View view;
    // findRequiredView fails if no view with this id exists under source, and the quoted
    // description names the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.mine_iv_card, "field 'mineIvCard' and method 'onClick'");
    // castView checks that the found view is an ImageView, so a layout that uses another widget
    // type for this id fails here.
    target.mineIvCard = Utils.castView(view, R.id.mine_iv_card, "field 'mineIvCard'", ImageView.class);
    mineIvCardView = view;
    // The debouncing listener ignores a repeat click arriving before the previous one has been
    // handled, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onClick, so the fragment must tell them apart
        // by the id of v.
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and cast in
    // one call, and keep no private reference because there is no listener to detach.
    target.mineTvCardName = Utils.findRequiredViewAsType(source, R.id.mine_tv_card_name, "field 'mineTvCardName'", TextView.class);
    target.mineTvCardBlance = Utils.findRequiredViewAsType(source, R.id.mine_tv_card_blance, "field 'mineTvCardBlance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_recharge, "field 'mineRecharge' and method 'onClick'");
    target.mineRecharge = Utils.castView(view, R.id.mine_recharge, "field 'mineRecharge'", TextView.class);
    mineRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mineBybus is only assigned to the fragment, with no click wiring.
    target.mineBybus = Utils.findRequiredViewAsType(source, R.id.mine_bybus, "field 'mineBybus'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_tv_order, "field 'mineTvOrder' and method 'onClick'");
    target.mineTvOrder = Utils.castView(view, R.id.mine_tv_order, "field 'mineTvOrder'", TextView.class);
    mineTvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_ticker, "field 'mineTvTicker' and method 'onClick'");
    target.mineTvTicker = Utils.castView(view, R.id.mine_tv_ticker, "field 'mineTvTicker'", TextView.class);
    mineTvTickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_record, "field 'mineTvRecord' and method 'onClick'");
    target.mineTvRecord = Utils.castView(view, R.id.mine_tv_record, "field 'mineTvRecord'", TextView.class);
    mineTvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_service, "field 'mineTvService' and method 'onClick'");
    target.mineTvService = Utils.castView(view, R.id.mine_tv_service, "field 'mineTvService'", TextView.class);
    mineTvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_survey, "field 'mineTvSurvey' and method 'onClick'");
    target.mineTvSurvey = Utils.castView(view, R.id.mine_tv_survey, "field 'mineTvSurvey'", TextView.class);
    mineTvSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_setting, "field 'mineTvSetting' and method 'onClick'");
    target.mineTvSetting = Utils.castView(view, R.id.mine_tv_setting, "field 'mineTvSetting'", TextView.class);
    mineTvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_user_name, "field 'mine_user_name' and method 'onClick'");
    target.mine_user_name = Utils.castView(view, R.id.mine_user_name, "field 'mine_user_name'", TextView.class);
    mineUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_location_city, "field 'mine_location_city' and method 'onClick'");
    target.mine_location_city = Utils.castView(view, R.id.mine_location_city, "field 'mine_location_city'", TextView.class);
    mineLocationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, so there is no type check beyond the view existing.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.mine_user_image, "field 'mine_user_image' and method 'onClick'");
    target.mine_user_image = Utils.castView(view, R.id.mine_user_image, "field 'mine_user_image'", CircleImageView.class);
    mineUserImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a click handler is wired here: the fragment gets no field for this view, so the private
    // reference is the only handle on it.
    view = Utils.findRequiredView(source, R.id.iv_ad, "method 'onClick'");
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like iv_ad, this view is clickable but has no fragment field.
    view = Utils.findRequiredView(source, R.id.mine_tv_collection, "method 'onClick'");
    mineTvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the fields below can still be nulled
    // through it.
    MineFragment target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of reaching the
    // null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views after unbinding, so any later
    // read of them gives null.
    target.mineIvCard = null;
    target.mineTvCardName = null;
    target.mineTvCardBlance = null;
    target.mineRecharge = null;
    target.mineBybus = null;
    target.mineTvOrder = null;
    target.mineTvTicker = null;
    target.mineTvRecord = null;
    target.mineTvService = null;
    target.mineTvSurvey = null;
    target.mineTvSetting = null;
    target.mine_user_name = null;
    target.mine_location_city = null;
    target.view_line = null;
    target.mine_user_image = null;

    // Each listener captures target, so removing it cuts the view's link back to the fragment; the
    // saved reference is then dropped too.
    mineIvCardView.setOnClickListener(null);
    mineIvCardView = null;
    mineRechargeView.setOnClickListener(null);
    mineRechargeView = null;
    mineTvOrderView.setOnClickListener(null);
    mineTvOrderView = null;
    mineTvTickerView.setOnClickListener(null);
    mineTvTickerView = null;
    mineTvRecordView.setOnClickListener(null);
    mineTvRecordView = null;
    mineTvServiceView.setOnClickListener(null);
    mineTvServiceView = null;
    mineTvSurveyView.setOnClickListener(null);
    mineTvSurveyView = null;
    mineTvSettingView.setOnClickListener(null);
    mineTvSettingView = null;
    mineUserNameView.setOnClickListener(null);
    mineUserNameView = null;
    mineLocationCityView.setOnClickListener(null);
    mineLocationCityView = null;
    mineUserImageView.setOnClickListener(null);
    mineUserImageView = null;
    // These last two views are reached only through the private fields, since the fragment never
    // held them.
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    mineTvCollectionView.setOnClickListener(null);
    mineTvCollectionView = null;
  }
}
