/*
 * Creates a new delivery address, or edits the one passed in the "address" intent extra; which
 * mode runs depends on whether that extra is present. In edit mode the fields are prefilled, and
 * text watchers and the checkbox listener copy each change into mViewModel.mAddress, which the
 * edit call relies on. In create mode nothing is mirrored; instead the save button builds a
 * parameter map from the views. Region picking goes through SelectReginDialog, which writes names
 * and codes into the view model in both modes. The loading popup is driven by the view model's
 * loadingChange events, not by the empty showLoading/dismissLoading overrides.
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.databinding.ActivityAddAddressBinding
import com.landario.zuogongjiao.app.ext.content
import com.landario.zuogongjiao.app.ext.isEmpty
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.buycard.bean.AddressListBean
import com.landario.zuogongjiao.app.ui.buycard.dialog.SelectReginDialog
import com.landario.zuogongjiao.app.ui.buycard.viewmodel.AddAddressViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * 添加、编辑收货地址页
 */
class AddAddressActivity : BaseDbActivity<ActivityAddAddressBinding>() {

  private val mViewModel: AddAddressViewModel by viewModels()
  /**
   * Number of existing addresses, read from the "count" extra and defaulting to 0; when it is 0
   * the default checkbox is forced on and disabled.
   */
  private var mCount: Int = 0

  override fun showLoading(message: String) {

  }

  override fun dismissLoading() {

  }

  override fun layoutId(): Int = R.layout.activity_add_address

  override fun createObserver() {
    // Shared by both observers; each show event builds a new popup and replaces this reference, so
    // a dismiss event closes only the most recent one.
    var dialog: LoadingPopupView? = null
    mViewModel.loadingChange.showDialog.observeInActivity(this) {
      dialog = XPopup.Builder(this).asLoading()
      dialog?.show()
    }
    mViewModel.loadingChange.dismissDialog.observeInActivity(this) {
      dialog?.dismiss()
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    whiteStatusBarStyle()
    //设置选择行政区域监听
    mDatabind.tvArea.setOnClickListener { showSelectReginDialog() }
    //设置点击事件监听
    initListener()
    //设置界面
    val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // On API 33 and above the typed overload is used; below it, the as? cast turns a wrong type
      // into null, which selects create mode.
      intent.getSerializableExtra("address", AddressListBean.AddressDTO::class.java)
    } else {
      intent.getSerializableExtra("address") as? AddressListBean.AddressDTO
    }
    mCount = intent.getIntExtra("count", 0)
    if (address == null) {
      mDatabind.toolbar.setTitleText("新增收货地址")
      mDatabind.etPhone.setText(SysConsts.phoneNo)
      //如果是当前第一个地址，默认为默认地址
      mDatabind.cb.isChecked = mCount == 0
      mDatabind.cb.isEnabled = mCount != 0
    } else {
      // Create mode stores get_address as the area names followed by the detail text, so editing
      // strips every occurrence of the area to show only the detail, e.g. "广东省广州市天河区XX路1号" becomes
      // "XX路1号".
      address.get_address = address.get_address?.replace(address.area ?: "", "")
      // isChecked set here is overwritten from is_default a few lines below; only isEnabled takes
      // effect.
      mDatabind.cb.isChecked = mCount == 0
      mDatabind.cb.isEnabled = mCount != 0
      // mAddress is assigned only in this branch, so every ?. write to it in the watchers and in
      // the region dialog does nothing in create mode.
      mViewModel.mAddress = address
      mDatabind.toolbar.setTitleText("编辑收货地址")
      mDatabind.etName.setText(address.receiver)
      mDatabind.etPhone.setText(address.phone_no)
      mDatabind.tvArea.text = address.area
      mDatabind.etAddress.setText(address.get_address)
      mDatabind.cb.isChecked = (address.is_default != null && address.is_default == 1)
      // Watchers are attached after the setText calls above, so the prefilled values do not
      // trigger them.
      mDatabind.etName.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
          mViewModel.mAddress?.receiver = mDatabind.etName.content()
        }
      })
      mDatabind.etAddress.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
          // In edit mode get_address holds only the detail text, without the area prefix that
          // create mode adds.
          mViewModel.mAddress?.get_address = mDatabind.etAddress.content()
        }
      })
      mDatabind.etPhone.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
          mViewModel.mAddress?.phone_no = mDatabind.etPhone.content()
        }
      })
      // Registered after isChecked was set from is_default, so that initial value is not written
      // back.
      mDatabind.cb.setOnCheckedChangeListener { buttonView, isChecked ->
        mViewModel.mAddress?.is_default = if (isChecked) 1 else 0
      }
    }
    mDatabind.tvSave.setOnClickListener {
      if (address == null) {
        if (mDatabind.etName.isEmpty()) {
          Toaster.show("请输入收货人姓名!")
          return@setOnClickListener
        }
        if (mDatabind.etPhone.isEmpty()) {
          Toaster.show("请输入手机号码!")
          return@setOnClickListener
        }
        // Only a minimum length is checked; any text of 11 or more characters passes.
        if (mDatabind.etPhone.length() < 11) {
          Toaster.show("手机号码格式不对!")
          return@setOnClickListener
        }
        // Create mode checks mArea, which only the region dialog sets; edit mode checks tvArea,
        // which is prefilled from the address.
        if (mViewModel.mArea.isEmpty()) {
          Toaster.show("请选择所在区域")
          return@setOnClickListener
        }
        if (mDatabind.etAddress.isEmpty()) {
          Toaster.show("请选择收货地址!")
          return@setOnClickListener
        }
        val params = HashMap<String, Any?>()
        params["user_id"] = SysConsts.userId
        params["receiver"] = mDatabind.etName.content()
        params["phone_no"] = mDatabind.etPhone.content()
        params["area"] = mViewModel.mArea
        // The area names are prepended here; this is the prefix that the edit path strips off.
        params["get_address"] = mViewModel.mArea + mDatabind.etAddress.content()
        params["is_default"] = if (mDatabind.cb.isChecked) 1 else 0
        params["province"] = mViewModel.mProvinceCode
        params["city"] = mViewModel.mCityCode
        params["district"] = mViewModel.mDistrictCode
        // On success the screen closes; on failure the entered data stays on screen.
        mViewModel.addAddress(params, {
          Toaster.show("添加收货地址成功!")
          finish()
        }, {
          Toaster.show("添加收货地址失败!")
        })
      } else {
        if (mDatabind.etName.isEmpty()) {
          Toaster.show("请输入收货人姓名!")
          return@setOnClickListener
        }
        if (mDatabind.etPhone.isEmpty()) {
          Toaster.show("请输入手机号码!")
          return@setOnClickListener
        }
        if (mDatabind.etPhone.length() < 11) {
          Toaster.show("手机号码格式不对!")
          return@setOnClickListener
        }
        if (mDatabind.tvArea.isEmpty()) {
          Toaster.show("请选择所在区域")
          return@setOnClickListener
        }
        if (mDatabind.etAddress.isEmpty()) {
          Toaster.show("请选择收货地址!")
          return@setOnClickListener
        }
        // No parameters are passed; the edit relies entirely on the fields mirrored into
        // mViewModel.mAddress.
        mViewModel.editAddress({
          Toaster.show("操作成功!")
          finish()
        }, {
          Toaster.show("编辑地址失败!")
        })
      }
    }
  }

  private fun initListener() {
    mDatabind.llArea.setOnClickListener { showSelectReginDialog() }
    // Replaces the identical listener already set on tvArea in initView.
    mDatabind.tvArea.setOnClickListener { showSelectReginDialog() }
  }

  /**
   * 显示选区地区
   */
  private fun showSelectReginDialog() {
    val dialog = SelectReginDialog(this, mViewModel)
      .apply {
        setOnSelectedListener {
          // The first, second and last items are taken as province, city and district, matching
          // the codes assigned below; it[1] requires at least two items, and with exactly two the
          // city and district are the same item.
          mDatabind.tvArea.text = it.first().name + it[1].name + it.last().name
          mViewModel.mArea = it.first().name + it[1].name + it.last().name
          mViewModel.mProvinceCode = it.first().code
          mViewModel.mCityCode = it[1].code
          mViewModel.mDistrictCode = it.last().code
          mViewModel.mAddress?.area = it.first().name + it[1].name + it.last().name
          mViewModel.mAddress?.city = it[1].code
          mViewModel.mAddress?.province = it.first().code
          mViewModel.mAddress?.district = it.last().code
        }
      }
    XPopup.Builder(this)
      .asCustom(dialog)
      .show()
  }

}
