/*
 * Fills all fifteen @BindView fields of PackBusPaymentActivity from the given source and clears
 * them on unbind. The location fields use the same ids as PackBusInfoActivity's binding, so both
 * layouts must supply travel_re_one, travel_re_two, start_location, end_location, reverse_btn and
 * the two location texts. All lookups run once, in the constructor, and unbind may run only once.
 */
package com.landario.zuogongjiao.app.activity.discovery.packbus;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class PackBusPaymentActivity_ViewBinding<T extends PackBusPaymentActivity> implements Unbinder {
  protected T target;

  public PackBusPaymentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType throws if its id is missing from the source or the view is not
    // the named class. The quoted field name is used only in that error message.
    target.travelReOne = finder.findRequiredViewAsType(source, R.id.travel_re_one, "field 'travelReOne'", RelativeLayout.class);
    target.travelReTwo = finder.findRequiredViewAsType(source, R.id.travel_re_two, "field 'travelReTwo'", RelativeLayout.class);
    target.startLocation = finder.findRequiredViewAsType(source, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    target.endLocation = finder.findRequiredViewAsType(source, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    target.reverseBtn = finder.findRequiredViewAsType(source, R.id.reverse_btn, "field 'reverseBtn'", LinearLayout.class);
    target.mTravelTvMylocation = finder.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    target.travelTvTogo = finder.findRequiredViewAsType(source, R.id.travel_tv_togo, "field 'travelTvTogo'", TextView.class);
    target.mPaymentIvWeixin = finder.findRequiredViewAsType(source, R.id.payment_iv_weixin, "field 'mPaymentIvWeixin'", ImageView.class);
    target.mPaymentReWinxin = finder.findRequiredViewAsType(source, R.id.payment_re_winxin, "field 'mPaymentReWinxin'", RelativeLayout.class);
    target.mPaymentIvZhifubao = finder.findRequiredViewAsType(source, R.id.payment_iv_zhifubao, "field 'mPaymentIvZhifubao'", ImageView.class);
    target.mPaymentReZhifubao = finder.findRequiredViewAsType(source, R.id.payment_re_zhifubao, "field 'mPaymentReZhifubao'", RelativeLayout.class);
    target.mPaymentLinProtocol = finder.findRequiredViewAsType(source, R.id.payment_lin_protocol, "field 'mPaymentLinProtocol'", LinearLayout.class);
    target.mPaymentTvSure = finder.findRequiredViewAsType(source, R.id.payment_tv_sure, "field 'mPaymentTvSure'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    // map_btn is bound as an ImageView to the field mRight, which initView makes visible.
    target.mRight = finder.findRequiredViewAsType(source, R.id.map_btn, "field 'mRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; throwing here stops a second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.travelReOne = null;
    target.travelReTwo = null;
    target.startLocation = null;
    target.endLocation = null;
    target.reverseBtn = null;
    target.mTravelTvMylocation = null;
    target.travelTvTogo = null;
    target.mPaymentIvWeixin = null;
    target.mPaymentReWinxin = null;
    target.mPaymentIvZhifubao = null;
    target.mPaymentReZhifubao = null;
    target.mPaymentLinProtocol = null;
    target.mPaymentTvSure = null;
    target.mTitle = null;
    target.mRight = null;

    // Clearing target last is what arms the check above for any later call.
    this.target = null;
  }
}
