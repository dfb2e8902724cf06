/*
 * Connects a NewEvaluateActivity's fields to the views in its layout and sends clicks on three of
 * those views to its onViewClicked. The constructor looks up each required id under a root view,
 * casts it to the field's type and stores it on the target. The three clickable views are also
 * kept here so unbind can detach their listeners. unbind may run only once: it clears the target's
 * fields, removes the listeners and drops its own references, and a second call throws.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.RatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewEvaluateActivity_ViewBinding implements Unbinder {
  private NewEvaluateActivity target;

  /**
   * Held only so unbind can remove the click listeners after the target's fields have been nulled.
   */
  private View cancelTvView;
  private View calendarIvView;
  private View suggestionTvCommitView;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's content are
   * searched; call it after the layout is set, because each lookup fails on a missing id.
   */
  public NewEvaluateActivity_ViewBinding(NewEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewEvaluateActivity_ViewBinding(final NewEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first so one View reference serves for the cast, the
    // stored listener handle and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on, for example, the commit view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable views use the one-step typed lookup; a missing id or wrong view type throws,
    // with the quoted field name in the message.
    target.busGoTo = Utils.findRequiredViewAsType(source, R.id.bus_go_to, "field 'busGoTo'", TextView.class);
    target.upStationName = Utils.findRequiredViewAsType(source, R.id.up_station_name, "field 'upStationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendar_iv, "field 'calendar_iv' and method 'onViewClicked'");
    target.calendar_iv = Utils.castView(view, R.id.calendar_iv, "field 'calendar_iv'", LinearLayout.class);
    calendarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", RatingBar.class);
    target.starTvNum = Utils.findRequiredViewAsType(source, R.id.star_tv_num, "field 'starTvNum'", TextView.class);
    target.evaluataEtContent = Utils.findRequiredViewAsType(source, R.id.evaluata_et_content, "field 'evaluataEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.suggestion_tv_commit, "field 'suggestionTvCommit' and method 'onViewClicked'");
    target.suggestionTvCommit = Utils.castView(view, R.id.suggestion_tv_commit, "field 'suggestionTvCommit'", TextView.class);
    suggestionTvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moreStarLl = Utils.findRequiredViewAsType(source, R.id.more_star_ll, "field 'moreStarLl'", LinearLayout.class);
    target.evaluataTvStatue = Utils.findRequiredViewAsType(source, R.id.evaluata_tv_statue, "field 'evaluataTvStatue'", TextView.class);
    target.noEvaluateLl = Utils.findRequiredViewAsType(source, R.id.no_evaluate_ll, "field 'noEvaluateLl'", LinearLayout.class);
    target.hasTvEvaluate = Utils.findRequiredViewAsType(source, R.id.has_tv_evaluate, "field 'hasTvEvaluate'", TextView.class);
    target.hasLlEvaluate = Utils.findRequiredViewAsType(source, R.id.has_ll_evaluate, "field 'hasLlEvaluate'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.scrollview_so = Utils.findRequiredViewAsType(source, R.id.scrollview_so, "field 'scrollview_so'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before the check lets the field be cleared at once, so any later call
    // hits the null check and throws.
    NewEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.busGoTo = null;
    target.upStationName = null;
    target.calendar_iv = null;
    target.mStar = null;
    target.starTvNum = null;
    target.evaluataEtContent = null;
    target.suggestionTvCommit = null;
    target.moreStarLl = null;
    target.evaluataTvStatue = null;
    target.noEvaluateLl = null;
    target.hasTvEvaluate = null;
    target.hasLlEvaluate = null;
    target.mFlowLayout = null;
    target.scrollview_so = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    calendarIvView.setOnClickListener(null);
    calendarIvView = null;
    suggestionTvCommitView.setOnClickListener(null);
    suggestionTvCommitView = null;
  }
}
