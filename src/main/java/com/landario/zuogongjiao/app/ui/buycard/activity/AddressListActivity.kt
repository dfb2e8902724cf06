/*
 * Shows the saved address list, lets the user pick one, add, edit or delete entries, and returns a
 * choice to the caller as the activity result. The view model loads the list, and the observer in
 * createObserver puts it into the adapter, switches between the empty and filled layouts, and
 * stores the count passed to the add and edit screen. Adding and editing open AddAddressActivity
 * through a GhostFragment whose callback reloads the list. Tapping an item, the toolbar back
 * button and system back each set RESULT_OK with an "item" extra before finishing.
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityAddressListBinding
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.bus.dialog.MakeSureDialog
import com.landario.zuogongjiao.app.ui.buycard.bean.AddressListBean
import com.landario.zuogongjiao.app.ui.buycard.viewmodel.AddressListViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 *  description :地址列表
 */
class AddressListActivity : BaseDbActivity<ActivityAddressListBinding>() {

    private val mViewModel: AddressListViewModel by viewModels()
    private val mAdapter = AddressAdapter()

    private var mAddressCount = 0

    companion object {
        val TAG = AddAddressActivity::class.simpleName
    }
    override fun initView(savedInstanceState: Bundle?) {
        intent.apply {
            // From API 33 the typed overload is used, and older versions use a safe cast. If the
            // extra is missing or of another type, mSelectAddress keeps its view-model default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //第二个参数打包文件里面的class;
                getSerializableExtra("item", AddressListBean.AddressDTO::class.java)
                    ?.let {
                        mViewModel.mSelectAddress=it
                    }
            } else {
                val obj=getSerializableExtra("item") as? AddressListBean.AddressDTO
                if(obj!=null){
                    mViewModel.mSelectAddress=obj
                }
            }
        }
        // The empty-state look is applied before any data arrives, because dataSize defaults to 0.
        // The observer later calls this again with the real size.
        updateBackgroundUI()
        mDatabind.rv.adapter = mAdapter
         mViewModel.getAddressList()

        mDatabind.tvAdd.setOnClickListener {
            // 通过 GhostFragment 启动页面并在返回时刷新列表
            val intent = Intent(this, AddAddressActivity::class.java).putExtras("count" to mAddressCount)
            val fm = supportFragmentManager
            val fragment = GhostFragment()
            // The shared counter gives each launch a new request code. The callback reloads the
            // list and then removes this one fragment, so every tap adds a fragment that is
            // removed once the callback runs.
            ActivityMessenger.sRequestCode += 1
            fragment.init(ActivityMessenger.sRequestCode, intent) {
                mViewModel.getAddressList()
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            fm.beginTransaction().add(fragment, "GhostFragment").commitAllowingStateLoss()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val selectItem=mAdapter.getItem(position)
            // Returns the tapped entry and closes the screen.
            val intent=Intent().putExtra("item",selectItem)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }

        mDatabind.toolbar.setOnBackClickListener {
            // Returns the address the screen was opened with, unchanged, so leaving without a tap
            // keeps the earlier selection.
            val intent=Intent().putExtra("item",mViewModel.mSelectAddress)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed so that it is in place when the activity
        // finishes.
        val intent=Intent().putExtra("item",mViewModel.mSelectAddress)
        setResult(Activity.RESULT_OK,intent)
        super.onBackPressed()
    }
    /**
     * 更新背景UI
     */
    private fun updateBackgroundUI(dataSize:Int = 0) {
        // An empty list hides the RecyclerView and shows the placeholder and background image on a
        // transparent toolbar. For example, deleting the last address reloads a list of size 0 and
        // switches back to this branch.
        if (dataSize == 0) {
            transparentStatusBarAndDarkFont()
            mDatabind.rv.gone()
            mDatabind.toolbar.setBgColor("#00ffffff")
            mDatabind.llMain.setBackgroundColor(Color.parseColor("#00ffffff"))
            mDatabind.addressReplace.visible()
            mDatabind.ivBg.visible()
        } else {
            whiteStatusBarStyle()
            mDatabind.rv.visible()
            mDatabind.toolbar.setBgColor("#ffffff")
            mDatabind.addressReplace.gone()
            mDatabind.llMain.setBackgroundColor(Color.parseColor("#f8f8f8"))
            mDatabind.ivBg.gone()
        }

    }

    override fun createObserver() {
        // This variable is shared by both observers. Each show event creates a new popup and
        // overwrites it, so a dismiss event closes only the most recent popup.
        var dialog: LoadingPopupView? = null
        mViewModel.loadingChange.showDialog.observeInActivity(
            this
        ) {
            dialog = XPopup.Builder(this).asLoading()
            dialog?.show()
        }
        mViewModel.loadingChange.dismissDialog.observeInActivity(this) {
            dialog?.dismiss()
        }
        mViewModel.mAddressList.observe(this){
            // The list is copied because the adapter takes a MutableList. The size kept in
            // mAddressCount is sent as "count" on the next add or edit.
            mAdapter.setNewInstance(it.toMutableList())
            updateBackgroundUI(it.size)
            mAddressCount=it.size
        }
    }

    override fun layoutId(): Int =R.layout.activity_address_list

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    inner class AddressAdapter : BaseQuickAdapter<AddressListBean.AddressDTO,BaseViewHolder>(R.layout.rv_item_adress_list){
        override fun convert(holder: BaseViewHolder, item: AddressListBean.AddressDTO) {
            holder.setText(R.id.tvAddress,item.get_address)
            holder.setText(R.id.tvPhone,item.phone_no)
            holder.setText(R.id.tvName,item.receiver)
            val checkBox =holder.getView<CheckBox>(R.id.cb)
            // The box is checked only when is_default equals 1, and any other value leaves it
            // unchecked.
            checkBox.isChecked=item.is_default==1

            val tvEdit = holder.getView<TextView>(R.id.tvEdit)
            tvEdit.setOnClickListener(View.OnClickListener {
                // 通过 GhostFragment 启动页面并在返回时刷新列表
                val intent = Intent(this@AddressListActivity, AddAddressActivity::class.java).putExtras(
                    "address" to item,"count" to mAddressCount
                )
                val fm = supportFragmentManager
                val fragment = GhostFragment()
                ActivityMessenger.sRequestCode += 1
                fragment.init(ActivityMessenger.sRequestCode, intent) {
                    mViewModel.getAddressList()
                    fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
                fm.beginTransaction().add(fragment, "GhostFragment").commitAllowingStateLoss()
            })

            val tvDel = holder.getView<TextView>(R.id.tvDel)
            tvDel.setOnClickListener(View.OnClickListener {
                // Deletion uses only the entry's id, after confirmation.
                showDeleteAddressDialog(item.id)
            })
        }

    }

    private fun showDeleteAddressDialog(id:String) {
        var tipDialog=MakeSureDialog(this,"是否删除这条地址?")
        tipDialog.setOnConfirmClickListener{
            // On success the list is fetched again, so the adapter and the empty-state layout
            // refresh through the observer. On failure only a toast is shown and the list stays as
            // it was.
            mViewModel.deleteAddress(id,{
                Toaster.show("删除成功!")
                mViewModel.getAddressList()
            },{
                Toaster.show("删除失败!")
            })
        }
        XPopup.Builder(this)
            .asCustom(tipDialog)
            .show()
    }
}
