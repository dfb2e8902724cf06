/*
 * Shows the user's bound IC cards in a list and lets them add, inspect or unbind cards. initView
 * attaches CardAdapter and asks IcCardListViewModel for the list. createObserver receives each
 * list, fills the adapter, then looks up every card's type name on an IO coroutine and refreshes
 * only that row through a payload. Adding a card starts BindICCardActivity through a GhostFragment
 * whose callback reloads the list, and unbinding reloads it after success, so every change comes
 * back through the same observer.
 */
package com.landario.zuogongjiao.app.ui.card.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityIcCardListBinding
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.card.bean.IcCardBindList
import com.landario.zuogongjiao.app.ui.card.dialog.CancelIcCardBindDialog
import com.landario.zuogongjiao.app.ui.card.viewmodel.IcCardListViewModel
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ICCardListActivity : BaseDbActivity<ActivityIcCardListBinding>() {
    private val mViewModel by viewModels<IcCardListViewModel>()
    companion object{
        private val TAG = ICCardListActivity::class.simpleName
    }
    override fun layoutId() = R.layout.activity_ic_card_list

    /**
     * Created with the activity; the payload branch of onBindViewHolder reads row data back
     * through this field.
     */
    var mAdapter = CardAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.rv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.rv_empty_view)
        mViewModel.getIcCardList()
        mDatabind.tvSubmit.setOnClickListener {
            val intent = Intent(this, BindICCardActivity::class.java).putExtras()
            val fragment = GhostFragment()
            // The shared counter is increased before each launch, so this request gets a code
            // different from the ones handed out before it.
            ActivityMessenger.sRequestCode += 1
            fragment.init(ActivityMessenger.sRequestCode, intent
            ) { // 返回后刷新卡列表
                mViewModel.getIcCardList()
                supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            // The fragment is added with no container view only to carry the request; its callback
            // removes it again after asking for the reload.
            supportFragmentManager.beginTransaction().add(fragment, "GhostFragment")
                .commitAllowingStateLoss()
        }
    }

    override fun createObserver() {
        mViewModel.mCardList.observe(this){
            mAdapter.setNewInstance(it.toMutableList())
            // The bottom bar is visible only while there are fewer than 10 cards: 9 cards keep it
            // shown, 10 hide it.
            mDatabind.llBottom.setVisibleOrGone(it.size < 10)
            // Type names are fetched one card at a time off the main thread. A null result leaves
            // an empty name, and each row is redrawn on Main as soon as its own lookup returns.
            lifecycleScope.launch(Dispatchers.IO) {
                // 逐张查询卡类型名称并局部刷新
                for ((i,v) in  mAdapter.data.withIndex()) {
                    val result = mViewModel.queryIcCardInfoSuspend(v.cardNo)
                    v.mCardTypeName = result?.cardAppTypeName?:""
                    withContext(Dispatchers.Main){
                        // A non-empty payload sends the rebind to the partial branch below, so
                        // only the type text changes.
                        mAdapter.notifyItemChanged(i,listOf("payload"))
                    }
                }
            }

        }
    }

    inner class CardAdapter :

        BaseQuickAdapter<IcCardBindList, BaseViewHolder>(R.layout.rv_item_ic_card_list) {


        override fun convert(holder: BaseViewHolder, item: IcCardBindList) {
            holder.setText(R.id.tvCardNo, item.cardNo)
            holder.getView<ImageView>(R.id.iv).radius(8)
            holder.setText(R.id.tvCardType, item.mCardTypeName)

            holder.getView<TextView>(R.id.tvCum).setOnClickListener {
                startActivity(
                    Intent(this@ICCardListActivity, ConsumptionListActivity::class.java)
                        .putExtras("cardId" to item.cardNo)
                )
            }

            holder.getView<TextView>(R.id.tvDel).setOnClickListener {
                val dialog = CancelIcCardBindDialog(this@ICCardListActivity){
                    // Unbinding runs only after the user confirms in the dialog. On success it
                    // shows a toast and reloads the list, which fires the observer and the type
                    // lookups again.
                    mViewModel.cancelBindIcCard(item.cardNo){

                        Toaster.show("解除绑定成功!")

                        mViewModel.getIcCardList()

                    }
                }

                XPopup.Builder(this@ICCardListActivity)
                    .asCustom(dialog)
                    .show()




            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // With no payload, the full two-argument bind runs and fills the row through convert.
            // Any payload updates only the card type text.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder,position)
            }else{
                holder.setText(R.id.tvCardType,mAdapter.data[position].mCardTypeName)

            }

        }


    }

    /**
     * Both loading hooks are overridden with empty bodies, so calls to them change nothing on
     * screen.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }
}
