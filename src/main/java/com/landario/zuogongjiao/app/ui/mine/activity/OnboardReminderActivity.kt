/*
 * Commute reminder settings screen: it loads saved settings through OnboardReminderViewModel, then
 * keeps the view model as the single place that holds the current choices. Once the view model
 * reports initState true, the observer fills the list and the switches from it. Every later edit
 * goes the same way: change the view-model field, update the view, then call changeNoticeSetting.
 * The message switch controls the shake and sound switches, and the time list is capped at five
 * entries.
 */
package com.landario.zuogongjiao.app.ui.mine.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.databinding.ActivityOnboardReminderBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.mine.adapter.NoticeTimeAdapter
import com.landario.zuogongjiao.app.ui.mine.dialog.NoticeDaySelectBottomDialog
import com.landario.zuogongjiao.app.ui.mine.dialog.NoticeStationSelectBottomDialog
import com.landario.zuogongjiao.app.ui.mine.dialog.NoticeTimeDialog
import com.landario.zuogongjiao.app.ui.mine.model.NoticeTimeBean
import com.landario.zuogongjiao.app.ui.mine.viewModel.OnboardReminderViewModel
import com.lxj.xpopup.XPopup

class OnboardReminderActivity : BaseDbActivity<ActivityOnboardReminderBinding>() {

    private val viewModel: OnboardReminderViewModel by viewModels()
    private val adapter = NoticeTimeAdapter()

    override fun layoutId(): Int {
        return R.layout.activity_onboard_reminder
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text = resources.getString(R.string.tv_commute_notice)+ "设置"
        mDatabind.root.ivBack.setOnClickListener {
            finish()
        }
        // Settings are requested only when a user id exists. The view-filling observer runs its
        // body only after initState becomes true.
        if(SysConsts.userId.isNotEmpty()){
            viewModel.getNoticeSetting()
        }

        mDatabind.swMessage.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.messageCheck = isChecked
            if(!isChecked){
                mDatabind.swShake.isChecked = false
                mDatabind.swSound.isChecked = false
                viewModel.shakeCheck = false
                viewModel.soundCheck = false
            }
            viewModel.changeNoticeSetting()
        }
        mDatabind.swShake.setOnCheckedChangeListener { buttonView, isChecked ->
            if(!viewModel.messageCheck){
                return@setOnCheckedChangeListener
            }
            viewModel.shakeCheck = isChecked
            viewModel.changeNoticeSetting()
        }
        mDatabind.swSound.setOnCheckedChangeListener { buttonView, isChecked ->
            if(!viewModel.messageCheck){
                return@setOnCheckedChangeListener
            }
            viewModel.soundCheck = isChecked
            viewModel.changeNoticeSetting()
        }
    }

    override fun createObserver() {
        viewModel.initState.observe(this){
            // A false value is ignored, so the views are filled only after a successful load.
            if(!it){
                return@observe
            }
            initRv()
            mDatabind.tvStationDay.text = viewModel.getDaySelect()
            mDatabind.tvStationNum.text = viewModel.getStationSelect()
            // Setting isChecked fires the listeners above when the value changes. The message
            // switch is set first so the shake and sound listeners are not blocked by a stale
            // false.
            mDatabind.swMessage.isChecked = viewModel.messageCheck
            mDatabind.swShake.isChecked = viewModel.shakeCheck
            mDatabind.swSound.isChecked = viewModel.soundCheck
        }

    }

    private fun initRv(){
        mDatabind.rvTime.adapter = adapter
        adapter.setList(viewModel.timeList)
        adapter.addChildClickViewIds(R.id.iv_delete)
        // The row is removed from the view model's list by position and the whole list is
        // resubmitted. For example, deleting position 1 of three slots leaves two, and the change
        // is then saved.
        adapter.setOnItemChildClickListener { _, _, position ->
            viewModel.timeList.removeAt(position)
            adapter.setList(viewModel.timeList)
            viewModel.changeNoticeSetting()
        }
    }

    fun setStationNum(view: View){
        XPopup.Builder(this)
            .asCustom(NoticeStationSelectBottomDialog(this,viewModel.stationNum) { stationNum, stationShow ->
                viewModel.stationNum = stationNum
                mDatabind.tvStationNum.text = stationShow
                viewModel.changeNoticeSetting()
            })
            .show()
    }


    fun setNoticeDay(view: View){

        XPopup.Builder(this)
            .asCustom(NoticeDaySelectBottomDialog(this, viewModel.noticeDay){
                viewModel.noticeDay = it
                // The label is rebuilt from the view model rather than taken from the dialog
                // result.
                mDatabind.tvStationDay.text = viewModel.getDaySelect()
                viewModel.changeNoticeSetting()
            })
            .show()
    }

    fun addNoticeTime(view: View){
        // The check uses ==, so it relies on this method being the only way slots are added.
        if(viewModel.timeList.size == 5){
            Toaster.show("只支持设置五个时间段")
            return
        }
        XPopup.Builder(this)
            .asCustom(NoticeTimeDialog(this){ startTime, endTime ->
                viewModel.timeList.add(NoticeTimeBean(startTime, endTime))
                adapter.setList(viewModel.timeList)
                viewModel.changeNoticeSetting()
            })
            .show()
    }

}
