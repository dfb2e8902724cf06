/*
 * Connects SearchActivity's search box, address-management rows, result list, empty-result views
 * and delete icon to their views through a Finder over any source object. Taps on the two address
 * rows and the cancel, voice and delete views all go to the activity's single onClick. Each tapped
 * view is kept in its own field so unbind can remove its listener. unbind then drops every field
 * it set, after which the object can't be used again.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

/**
 * Typed by the activity class, so subclasses of SearchActivity can be bound by the same code.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View view_adress_re_end;

  private View view_adress_re_start;

  private View view_search_tv_cancle;

  private View view_search_iv_voice;

  private View view_search_iv_detelect;

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails here with a message
   * naming the field or method.
   */
  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mAdressAdminister = finder.findRequiredViewAsType(source, R.id.adress_administer, "field 'mAdressAdminister'", LinearLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchNull = finder.findRequiredViewAsType(source, R.id.searvh_null, "field 'mSearchNull'", LinearLayout.class);
    target.mNullIvIcon = finder.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
    target.mNullTvInfo = finder.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
    target.mAdressAdministerHome = finder.findRequiredViewAsType(source, R.id.adress_administer_home, "field 'mAdressAdministerHome'", TextView.class);
    target.mAdressAdministerUnit = finder.findRequiredViewAsType(source, R.id.adress_administer_unit, "field 'mAdressAdministerUnit'", TextView.class);
    // The address rows and the cancel, voice and delete views all end in onClick, which has to
    // tell them apart by id.
    view = finder.findRequiredView(source, R.id.adress_re_end, "method 'onClick'");
    view_adress_re_end = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.adress_re_start, "method 'onClick'");
    view_adress_re_start = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tv_cancle, "method 'onClick'");
    view_search_tv_cancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_iv_voice, "method 'onClick'");
    view_search_iv_voice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete icon is both a field and a click target: it is looked up once, cast to ImageView
    // for the field, and given the same listener as the others.
    view = finder.findRequiredView(source, R.id.search_iv_detelect, "field 'mSearchIvDetelect' and method 'onClick'");
    target.mSearchIvDetelect = finder.castView(view, R.id.search_iv_detelect, "field 'mSearchIvDetelect'", ImageView.class);
    view_search_iv_detelect = view;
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etSearch = null;
    target.mAdressAdminister = null;
    target.mRecyclerView = null;
    target.mSearchNull = null;
    target.mNullIvIcon = null;
    target.mNullTvInfo = null;
    target.mSearchIvDetelect = null;
    target.mAdressAdministerHome = null;
    target.mAdressAdministerUnit = null;
    // Listeners come off before their views are forgotten, so a late tap on any of the five views
    // calls nothing.
    view_adress_re_end.setOnClickListener(null);
    view_adress_re_end = null;
    view_adress_re_start.setOnClickListener(null);
    view_adress_re_start = null;
    view_search_tv_cancle.setOnClickListener(null);
    view_search_tv_cancle = null;
    view_search_iv_voice.setOnClickListener(null);
    view_search_iv_voice = null;
    view_search_iv_detelect.setOnClickListener(null);
    view_search_iv_detelect = null;
    this.target = null;
  }
}
