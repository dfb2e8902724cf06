/*
 * Connects HeadImageActivity to its layout through a Finder: the head ImageView and the title go
 * into fields, map_btn is both stored as mapBtn and given a click listener, and back_btn only
 * clicks. Both clicks reach the activity's single onClick(View), and unbind undoes all of it once.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class HeadImageActivity_ViewBinding<T extends HeadImageActivity> implements Unbinder {
  protected T target;

  private View view_back_btn;

  private View view_map_btn;

  public HeadImageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imgHead = finder.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    // map_btn is looked up once and then cast, so the field and the listener share one view; the
    // description names both uses in the error raised if the id is absent.
    view = finder.findRequiredView(source, R.id.map_btn, "field 'mapBtn' and method 'onClick'");
    target.mapBtn = finder.castView(view, R.id.map_btn, "field 'mapBtn'", ImageView.class);
    view_map_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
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

    target.imgHead = null;
    target.tvBusTitle = null;
    target.mapBtn = null;

    // Listeners come off after the fields are nulled; view_map_btn still holds the view, so the
    // removal works even though mapBtn is already null.
    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    view_map_btn.setOnClickListener(null);
    view_map_btn = null;

    this.target = null;
  }
}
