/*
 * Abstract binding for the activity_personal_information layout, exposing its image views (ivArr
 * variants and the user head), the included top-bar binding, the QQ, sign-out, phone and
 * tvWechatBind text views, and the plain views named for head, password, phone number, QQ, WeChat
 * and exit login. A bindable PersonalInformationActivity is kept in mActivity for a concrete
 * subclass to apply through setActivity. The static inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or bind with this layout's id, falling back to DataBindingUtil's
 * default component when no component is given.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity;

public abstract class ActivityPersonalInformationBinding extends ViewDataBinding {

  public final ImageView ivArr;
public final ImageView ivArrFour;
public final ImageView ivArrOne;
public final ImageView ivArrThree;
public final ImageView ivArrTwo;
public final ImageView ivUserHead;
public final BaseTopLayoutBinding top;
public final TextView tvQq;
public final TextView tvSignOut;
public final TextView tvUserPhone;
public final TextView tvWechatBind;
public final View viewExitLogin;
public final View viewHead;
public final View viewPassword;
public final View viewPhoneNum;
public final View viewQq;
public final View viewWechat;

  /**
   * Null until setActivity is called on the subclass; getActivity returns it as stored.
   */
  @Bindable
  protected PersonalInformationActivity mActivity;

  /**
   * Each view argument is stored once in a final field, so the references are fixed for this
   * binding's life.
   */
  protected ActivityPersonalInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArr, ImageView ivArrFour, ImageView ivArrOne, ImageView ivArrThree, ImageView ivArrTwo, ImageView ivUserHead, BaseTopLayoutBinding top, TextView tvQq, TextView tvSignOut, TextView tvUserPhone, TextView tvWechatBind, View viewExitLogin, View viewHead, View viewPassword, View viewPhoneNum, View viewQq, View viewWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArr = ivArr;
    this.ivArrFour = ivArrFour;
    this.ivArrOne = ivArrOne;
    this.ivArrThree = ivArrThree;
    this.ivArrTwo = ivArrTwo;
    this.ivUserHead = ivUserHead;
    this.top = top;
    this.tvQq = tvQq;
    this.tvSignOut = tvSignOut;
    this.tvUserPhone = tvUserPhone;
    this.tvWechatBind = tvWechatBind;
    this.viewExitLogin = viewExitLogin;
    this.viewHead = viewHead;
    this.viewPassword = viewPassword;
    this.viewPhoneNum = viewPhoneNum;
    this.viewQq = viewQq;
    this.viewWechat = viewWechat;
  }

  public PersonalInformationActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(PersonalInformationActivity activity);

  /**
   * attachToRoot decides whether the inflated layout is added to root or only takes layout params
   * from it.
   */
  public static ActivityPersonalInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPersonalInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPersonalInformationBinding>inflateInternal(inflater, R.layout.activity_personal_information, root, attachToRoot, component);
  }
  public static ActivityPersonalInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPersonalInformationBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false yields a detached view.
    return ViewDataBinding.<ActivityPersonalInformationBinding>inflateInternal(inflater, R.layout.activity_personal_information, null, false, component);
  }
  public static ActivityPersonalInformationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPersonalInformationBinding bind(View view, Object component) {
    // The cast succeeds only for a view inflated from activity_personal_information.
    return (ActivityPersonalInformationBinding)bind(component, view, R.layout.activity_personal_information);
  }
}
