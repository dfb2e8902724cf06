/*
 * Binds a LineRecruitActivity's title, RecyclerView, two commit texts, SwipeToLoadLayout, footer,
 * tips text and two commit containers to its fields. Clicks go only to the containers
 * commit_ll_null and commit_ll, both routed to the activity's onClick(View); the commit TextViews
 * inside get no listener here. Every lookup is required, so a layout missing any of the nine ids
 * throws IllegalStateException. unbind() nulls the fields, then removes both listeners, and may be
 * called once.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.FooterView;

public class LineRecruitActivity_ViewBinding implements Unbinder {
  private LineRecruitActivity target;

  private View viewCommitLlNull;

  private View viewCommitLl;

  public LineRecruitActivity_ViewBinding(LineRecruitActivity target) {
    // setContentView must precede this, since the decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LineRecruitActivity_ViewBinding(final LineRecruitActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    // These two commit texts are stored without a listener, so a tap on them reaches onClick only
    // if their container handles it.
    target.mCustomTvCommit = Utils.findRequiredViewAsType(source, R.id.custom_tv_commit, "field 'mCustomTvCommit'", TextView.class);
    target.mCustomTvCommit1 = Utils.findRequiredViewAsType(source, R.id.custom_tv_commit_1, "field 'mCustomTvCommit1'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    View view;
    // One lookup yields both the commit_ll_null field, cast to RelativeLayout, and the click
    // source; the uncast view is kept for unbind().
    view = Utils.findRequiredView(source, R.id.commit_ll_null, "field 'commit_ll_null' and method 'onClick'");
    target.commit_ll_null = Utils.castView(view, R.id.commit_ll_null, "field 'commit_ll_null'", RelativeLayout.class);
    viewCommitLlNull = view;
    // The listener captures target, so the view keeps the activity reachable until unbind();
    // debouncing drops repeat taps until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Here the container is a LinearLayout; the two cast checks mean each id must keep its layout
    // class.
    view = Utils.findRequiredView(source, R.id.commit_ll, "field 'commit_ll' and method 'onClick'");
    target.commit_ll = Utils.castView(view, R.id.commit_ll, "field 'commit_ll'", LinearLayout.class);
    viewCommitLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    LineRecruitActivity target = this.target;
    // target is cleared first, so a second unbind() throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mCustomTvCommit = null;
    target.mCustomTvCommit1 = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
    target.commit_ll_null = null;
    target.commit_ll = null;
    target.tv_tips = null;

    // Removing listeners releases the captured activity from the views.
    viewCommitLlNull.setOnClickListener(null);
    viewCommitLlNull = null;
    viewCommitLl.setOnClickListener(null);
    viewCommitLl = null;
  }
}
