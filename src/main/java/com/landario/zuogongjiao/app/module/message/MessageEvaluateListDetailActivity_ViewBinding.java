/*
 * Connects MessageEvaluateListDetailActivity's annotated fields to views from its layout and
 * routes clicks on the back button to onViewClicked. The constructor looks up each id under the
 * given root, failing when a required view is missing or of another type. unbind later clears
 * every field and the click listener, and may run only once per binding.
 */
package com.landario.zuogongjiao.app.module.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.CircleImageView;
import com.landario.zuogongjiao.app.common.view.RatingBar;

public class MessageEvaluateListDetailActivity_ViewBinding implements Unbinder {
  private MessageEvaluateListDetailActivity target;

  /**
   * Kept so unbind can detach the listener set on the back button.
   */
  private View backView;

  public MessageEvaluateListDetailActivity_ViewBinding(MessageEvaluateListDetailActivity target) {
    // With no explicit root the window's decor view is searched, which covers the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MessageEvaluateListDetailActivity_ViewBinding(final MessageEvaluateListDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.my_service_back, "field 'myServiceBack' and method 'onViewClicked'");
    target.myServiceBack = Utils.castView(view, R.id.my_service_back, "field 'myServiceBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener forwards to onViewClicked while filtering rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each remaining field is looked up and cast in one step; a missing view or a wrong type stops
    // the binding with an exception naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.busGoTo = Utils.findRequiredViewAsType(source, R.id.bus_go_to, "field 'busGoTo'", TextView.class);
    target.upStationName = Utils.findRequiredViewAsType(source, R.id.up_station_name, "field 'upStationName'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", RatingBar.class);
    target.starTvNum = Utils.findRequiredViewAsType(source, R.id.star_tv_num, "field 'starTvNum'", TextView.class);
    target.userIconIv = Utils.findRequiredViewAsType(source, R.id.user_icon_iv, "field 'userIconIv'", CircleImageView.class);
    target.userTvTime = Utils.findRequiredViewAsType(source, R.id.user_tv_time, "field 'userTvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.userContentTv = Utils.findRequiredViewAsType(source, R.id.user_content_tv, "field 'userContentTv'", TextView.class);
    target.busTvName = Utils.findRequiredViewAsType(source, R.id.bus_tv_name, "field 'busTvName'", TextView.class);
    target.busTvTime = Utils.findRequiredViewAsType(source, R.id.bus_tv_time, "field 'busTvTime'", TextView.class);
    target.busTvContent = Utils.findRequiredViewAsType(source, R.id.bus_tv_content, "field 'busTvContent'", TextView.class);
    target.mMessageReBgicon = Utils.findRequiredViewAsType(source, R.id.message_re_bgicon, "field 'mMessageReBgicon'", RelativeLayout.class);
    target.mMessageTvIconName = Utils.findRequiredViewAsType(source, R.id.message_tv_icon_name, "field 'mMessageTvIconName'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageEvaluateListDetailActivity target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.myServiceBack = null;
    target.tvTitle = null;
    target.title = null;
    target.busGoTo = null;
    target.upStationName = null;
    target.star = null;
    target.starTvNum = null;
    target.userIconIv = null;
    target.userTvTime = null;
    target.recyclerView = null;
    target.userContentTv = null;
    target.busTvName = null;
    target.busTvTime = null;
    target.busTvContent = null;
    target.mMessageReBgicon = null;
    target.mMessageTvIconName = null;

    // Removes the click listener, which holds the activity, before forgetting the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
