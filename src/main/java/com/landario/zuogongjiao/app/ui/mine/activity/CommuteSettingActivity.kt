/*
 * Lets the user add, edit and delete three commute addresses (home, company and other), each shown
 * as a row with an empty "add" state and a filled state. initView resets every row to the empty
 * state and then asks the view model to query stored addresses. The observers in createObserver
 * repaint a row whenever its address value changes. Tapping an empty row records the address type
 * in the view model and opens a search dialog. Tapping a filled row opens an amend dialog that
 * either deletes the address or reopens the search prefilled; neither setAddress nor editAddress
 * is passed the type here, so it must be set before the dialog opens.
 */
package com.landario.zuogongjiao.app.ui.mine.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.canSelect
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.content.AddressSettingType
import com.landario.zuogongjiao.app.databinding.ActivityCommuteSettingBinding
import com.landario.zuogongjiao.app.dialog.AmendBottomDialog
import com.landario.zuogongjiao.app.dialog.SearchBottomDialog
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.mine.viewModel.CommuteViewModel
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 通勤设置
 */
class CommuteSettingActivity : BaseDbActivity<ActivityCommuteSettingBinding>() {

    /**
     * viewModels() scopes the view model to this activity, so its address values outlive
     * configuration changes of the screen.
     */
    val viewModel: CommuteViewModel by viewModels()
    override fun layoutId() = R.layout.activity_commute_setting

    override fun initView(savedInstanceState: Bundle?) {
        // Hands this activity to the layout binding, which the layout can use as the receiver for
        // the public methods below that take a View.
        mDatabind.setActivity(this)
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text = resources.getString(R.string.tv_commute_setting)
        mDatabind.root.ivBack.setOnClickListener { finish() }
        // Rows are reset before the query, so each shows its "add" placeholder until a result
        // arrives.
        setDefUiState()
        viewModel.queryAddress()
    }

    /**
     * Sets the same values as the null branch of each observer below.
     */
    private fun setDefUiState() {
        mDatabind.tvHome.text = resources.getString(R.string.tv_add_home_address)
        mDatabind.ivHome.setImageResource(R.mipmap.iv_commute_home)
        mDatabind.tvHome.canSelect(false)
        mDatabind.tvHomeTip.gone()

        mDatabind.tvCompany.text = resources.getString(R.string.tv_add_company_address)
        mDatabind.ivCompany.setImageResource(R.mipmap.iv_commute_company)
        mDatabind.tvCompany.canSelect(false)
        mDatabind.tvCompanyTip.gone()

        mDatabind.tvOther.text = resources.getString(R.string.tv_add_other_address)
        mDatabind.ivOther.setImageResource(R.mipmap.iv_commute_other)
        mDatabind.tvOther.canSelect(false)
        mDatabind.tvOtherTip.gone()
    }

    override fun createObserver() {
        // A non-null address fills the row: its text, a selectable text view, a visible tip and
        // the selected icon. Null restores the placeholder, so each row toggles on its own.
        viewModel.getHomeAddress().observe(this){
            if (it != null){
                mDatabind.tvHome.text = it.address
                mDatabind.tvHome.canSelect(true)
                mDatabind.tvHomeTip.visible()
                mDatabind.ivHome.setImageResource(R.mipmap.iv_commute_home_select)
            }else{
                mDatabind.tvHome.text = resources.getString(R.string.tv_add_home_address)
                mDatabind.ivHome.setImageResource(R.mipmap.iv_commute_home)
                mDatabind.tvHome.canSelect(false)
                mDatabind.tvHomeTip.gone()
            }
        }
        viewModel.getCompanyAddress().observe(this){
            if (it != null){
                mDatabind.tvCompany.text = it.address
                mDatabind.tvCompany.canSelect(true)
                mDatabind.tvCompanyTip.visible()
                mDatabind.ivCompany.setImageResource(R.mipmap.iv_commute_company_select)
            }else{
                mDatabind.tvCompany.text = resources.getString(R.string.tv_add_company_address)
                mDatabind.ivCompany.setImageResource(R.mipmap.iv_commute_company)
                mDatabind.tvCompany.canSelect(false)
                mDatabind.tvCompanyTip.gone()
            }
        }
        viewModel.getOtherAddress().observe(this){
            if (it != null){
                mDatabind.ivOther.setImageResource(R.mipmap.iv_commute_other_select)
                mDatabind.tvOther.text = it.address
                mDatabind.tvOther.canSelect(true)
                mDatabind.tvOtherTip.visible()
            }else{
                mDatabind.tvOther.text = resources.getString(R.string.tv_add_other_address)
                mDatabind.ivOther.setImageResource(R.mipmap.iv_commute_other)
                mDatabind.tvOther.canSelect(false)
                mDatabind.tvOtherTip.gone()
            }
        }
    }
    //点击添加家庭住址
    fun settingHomeAddress(view: View) {
        // Acts only on an empty row; a tap on a filled row does nothing here and is left to
        // amendHomeAddress.
        if (viewModel.getHomeAddress().value == null) {
            viewModel.setSettingAddressType(AddressSettingType.HOME)
            val title = resources.getString(R.string.tv_add_home_setting_address)
            // The empty address string puts the dialog in add mode, so the chosen item goes to
            // setAddress.
            showSettingAddressDialog(title, "")
        }
    }

    //点击添加公司地址
    fun settingCompanyAddress(view: View) {
        if (viewModel.getCompanyAddress().value == null) {
            viewModel.setSettingAddressType(AddressSettingType.COMPANY)
            val title = resources.getString(R.string.tv_add_company_setting_address)
            showSettingAddressDialog(title, "")
        }
    }

    fun settingOtherAddress(view: View) {
        if (viewModel.getOtherAddress().value == null) {
            viewModel.setSettingAddressType(AddressSettingType.OTHER)
            val title = resources.getString(R.string.tv_add_other_setting_address)
            showSettingAddressDialog(title, "")
        }
    }

    //弹窗搜索地址
    fun showSettingAddressDialog(title: String, address: String) {
        val activity = this
        val dialog =  SearchBottomDialog(activity, title, address)
        // Each search launches a new coroutine on the main thread that collects the view model's
        // result flow. Every emitted value replaces the dialog's data, and a failure in setData is
        // printed without ending the collection.
        dialog.addSearchListener { data ->
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.getAddress(data).collect {
                    try {
                        dialog.setData(it)
                    } catch (e: Throwable){
                        e.printStackTrace()
                    }
                }
            }
        }
        dialog.onItemClickListener {
           // Example: opened from settingHomeAddress, address is "", so the pick goes to
           // setAddress. Opened from the amend dialog with a stored address, it is non-empty, so
           // the pick goes to editAddress.
           if (address.isEmpty()){
               viewModel.setAddress(it)
           }else{
               viewModel.editAddress(it)
           }
            // The dialog closes once the selection has been handed to the view model.
            dialog.dismiss()
        }
        XPopup.Builder(activity).moveUpToKeyboard(false)
            .asCustom(dialog).show()
    }

    //修改家庭住址
    fun amendHomeAddress(view: View) {
        // Mirrors settingHomeAddress: the amend dialog opens only when the row already holds an
        // address.
        if (viewModel.getHomeAddress().value != null) {
            showAmendAddress(AddressSettingType.HOME)
        }
    }

    fun amendCompanyAddress(view: View) {
        if (viewModel.getCompanyAddress().value != null) {
            showAmendAddress(AddressSettingType.COMPANY)
        }
    }

    fun amendOtherAddress(view: View) {
        if (viewModel.getOtherAddress().value != null) {
            showAmendAddress(AddressSettingType.OTHER)
        }
    }

    private fun showAmendAddress(type: AddressSettingType) {
        // Recorded first because the edit path reaches showSettingAddressDialog, which does not
        // set the type itself.
        this.viewModel.setSettingAddressType(type)
        val activity = this
        // The first callback deletes the row's address by its id. The second reopens the search
        // with the current address text, which switches the search to edit mode. Both read the
        // live value when invoked, and ?.let skips the action if the address has been cleared
        // meanwhile.
        val dialog =  AmendBottomDialog(activity, {
            when(type){
                AddressSettingType.HOME -> viewModel.getHomeAddress().value?.let { (viewModel.deleteAddress(it.id)) }
                AddressSettingType.COMPANY, -> viewModel.getCompanyAddress().value?.let{ viewModel.deleteAddress(it.id)}
                AddressSettingType.OTHER -> viewModel.getOtherAddress().value?.let{ viewModel.deleteAddress(it.id)}
            }
        }, {
            when(type){
                AddressSettingType.HOME -> viewModel.getHomeAddress().value?.let{ showSettingAddressDialog("修改家庭地址", it.address)}
                AddressSettingType.COMPANY -> viewModel.getCompanyAddress().value?.let{ showSettingAddressDialog("修改公司地址", it.address)}
                AddressSettingType.OTHER -> viewModel.getOtherAddress().value?.let{ showSettingAddressDialog("修改其他地址", it.address)}
            }
        })
        // moveUpToKeyboard(false) keeps the popup from moving when the keyboard opens.
        XPopup.Builder(activity).moveUpToKeyboard(false).hasNavigationBar(true)
            .asCustom(dialog).show()
    }

    /**
     * Left empty, so the base class's loading calls show nothing on this screen.
     */
    override fun showLoading(message: String) {
    }

    /**
     * Left empty to match showLoading, so there is no loading indicator to dismiss.
     */
    override fun dismissLoading() {
    }


}
