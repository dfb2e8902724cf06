/*
 * Butter Knife binding for FeedbackRecordActivity. The constructor assigns four required views
 * found in source to the target's fields. unbind() nulls those fields and forgets the target.
 */
package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class FeedbackRecordActivity_ViewBinding<T extends FeedbackRecordActivity> implements Unbinder {
  protected T target;

  public FeedbackRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is not the given
    // class. The quoted text names the field in that failure, so a broken layout fails at bind
    // time rather than later.
    target.mOpinionList = finder.findRequiredViewAsType(source, R.id.opinion_list, "field 'mOpinionList'", ListView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    target.map_btn = finder.findRequiredViewAsType(source, R.id.map_btn, "field 'map_btn'", ImageView.class);
    target.Unopinion = finder.findRequiredViewAsType(source, R.id.opinion_ll_nobusstation, "field 'Unopinion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOpinionList = null;
    target.mTitle = null;
    target.map_btn = null;
    target.Unopinion = null;

    // Dropping the reference is what makes a repeated unbind detectable.
    this.target = null;
  }
}
