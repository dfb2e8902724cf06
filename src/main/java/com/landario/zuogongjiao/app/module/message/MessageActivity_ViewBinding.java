/*
 * Assigns MessageActivity's seven bound views from a root view: the title, the indicator, the
 * radio group, the pager and three dot images. The typed lookups throw if an id is absent or of
 * another class, so a layout mismatch fails at bind time. unbind() nulls every field and throws if
 * called a second time.
 */
package com.landario.zuogongjiao.app.module.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    // The indicator is found without a type cast, so any view class works; the activity only
    // animates it.
    target.mIndicatorView = Utils.findRequiredView(source, R.id.indicatorView, "field 'mIndicatorView'");
    target.mCustomRadioGroup = Utils.findRequiredViewAsType(source, R.id.custom_radio_group, "field 'mCustomRadioGroup'", RadioGroup.class);
    target.mCustomViewpager = Utils.findRequiredViewAsType(source, R.id.custom_viewpager, "field 'mCustomViewpager'", ViewPager.class);
    target.mMesagePoint1 = Utils.findRequiredViewAsType(source, R.id.mesage_point_1, "field 'mMesagePoint1'", ImageView.class);
    target.mMesagePoint2 = Utils.findRequiredViewAsType(source, R.id.mesage_point_2, "field 'mMesagePoint2'", ImageView.class);
    target.mMesagePoint3 = Utils.findRequiredViewAsType(source, R.id.mesage_point_3, "field 'mMesagePoint3'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;
    target.mIndicatorView = null;
    target.mCustomRadioGroup = null;
    target.mCustomViewpager = null;
    target.mMesagePoint1 = null;
    target.mMesagePoint2 = null;
    target.mMesagePoint3 = null;
  }
}
