/*
 * Binds the QR-download screen through the Finder API. It sets the title text and the image view
 * that receives the QR bitmap, and routes back_btn taps through a debouncing listener to
 * target.onClick; unbind reverses this once.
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
public class QRCodeDownloadActivity_ViewBinding<T extends QRCodeDownloadActivity> implements Unbinder {
  protected T target;

  private View view_back_btn;

  public QRCodeDownloadActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    // The field's id is iv_qr_code_download, which the layout must contain or binding throws.
    target.mIvQrCode = finder.findRequiredViewAsType(source, R.id.iv_qr_code_download, "field 'mIvQrCode'", ImageView.class);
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
    // target is cleared only after the fields and the listener, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBusTitle = null;
    target.mIvQrCode = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    this.target = null;
  }
}
