/*
 * Binds the personal-data screen through Butter Knife's Finder API. The constructor sets seven
 * target fields and routes taps on six views to target.onClick, each through a debouncing listener
 * so quick repeat taps are dropped. back_btn and image_head are both fields and click sources,
 * while the four rl_ views are click-only and are kept only in this class. unbind nulls the
 * fields, removes all six listeners and then clears target, so it works once.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class PersonalDataActivity_ViewBinding<T extends PersonalDataActivity> implements Unbinder {
  protected T target;

  /**
   * Click sources held for unbind; they come from the same source as the target fields.
   */
  private View view_back_btn;

  private View view_rl_user_sex;

  private View view_rl_user_name;

  private View view_rl_region;

  private View view_rl_head;

  private View view_image_head;

  public PersonalDataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as back_btn: one lookup gives both the typed field and the view that gets the
    // listener.
    view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead' and method 'onClick'");
    target.imageHead = finder.castView(view, R.id.image_head, "field 'imageHead'", ImageView.class);
    view_image_head = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Cast to EditText here, so the target field must be a type an EditText can be assigned to.
    target.tvSign = finder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", EditText.class);
    target.tvUserSex = finder.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvRegion = finder.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    // Looked up by the id image_background, not by a name that matches the field.
    target.bgPicture = finder.findRequiredViewAsType(source, R.id.image_background, "field 'bgPicture'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_user_sex, "method 'onClick'");
    view_rl_user_sex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_name, "method 'onClick'");
    view_rl_user_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_region, "method 'onClick'");
    view_rl_region = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    view_rl_head = view;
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
    // A second unbind reaches this check with target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.imageHead = null;
    target.tvUserName = null;
    target.tvSign = null;
    target.tvUserSex = null;
    target.tvRegion = null;
    target.bgPicture = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    view_rl_user_sex.setOnClickListener(null);
    view_rl_user_sex = null;

    view_rl_user_name.setOnClickListener(null);
    view_rl_user_name = null;

    view_rl_region.setOnClickListener(null);
    view_rl_region = null;

    view_rl_head.setOnClickListener(null);
    view_rl_head = null;

    view_image_head.setOnClickListener(null);
    view_image_head = null;

    this.target = null;
  }
}
