/*
 * Holds a user's arrival-reminder settings and keeps them in step across three places: this
 * model's fields, a local notice table and the server. getNoticeSetting is the entry point: it
 * reads the server copy, then either writes it into the table, or falls back to initNoticeRoom,
 * which reads the local record or builds one from the defaults. changeNoticeSetting writes the
 * fields back into the local record and then pushes them with saveNoticeSetting. The UI reads and
 * edits the fields directly. initState turns true once a load path has finished.
 */
package com.landario.zuogongjiao.app.ui.mine.viewModel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.launch
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.room.notice.NoticeBean
import com.landario.zuogongjiao.app.room.notice.NoticeDatabaseManager
import com.landario.zuogongjiao.app.ui.mine.model.NoticeDaySelectBean
import com.landario.zuogongjiao.app.ui.mine.model.NoticeTimeBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class OnboardReminderViewModel : BaseViewModel() {

    /**
     * Starts with one window, 07:00 to 19:00. Loading replaces the whole list with the stored one
     * rather than merging into it.
     */
    var timeList: ArrayList<NoticeTimeBean> = arrayListOf()
    /**
     * Set to true by both the success and failure callbacks of every load path, so observers learn
     * that loading ended, not that it succeeded.
     */
    val initState = MutableLiveData<Boolean>(false)

    var messageCheck = true
    var shakeCheck = true
    var soundCheck = true
    /**
     * getStationSelect only has labels for 0, 1 and 2; the default of 2 shows the
     * two-stations-ahead label.
     */
    var stationNum = 2
    /**
     * Kept in Monday-to-Sunday order, with day codes 1 to 6 and then 0 for Sunday. The index-based
     * restores below depend on this order, e.g. noticeDay[6] is Sunday with code "0".
     */
    var noticeDay: ArrayList<NoticeDaySelectBean> = arrayListOf()

    init {
        timeList.add(NoticeTimeBean("07:00", "19:00"))
        noticeDay.add(NoticeDaySelectBean(1, "每周一", "周一", true))
        noticeDay.add(NoticeDaySelectBean(2, "每周二", "周二", true))
        noticeDay.add(NoticeDaySelectBean(3, "每周三", "周三", true))
        noticeDay.add(NoticeDaySelectBean(4, "每周四", "周四", true))
        noticeDay.add(NoticeDaySelectBean(5, "每周五", "周五", true))
        noticeDay.add(NoticeDaySelectBean(6, "每周六", "周六", true))
        noticeDay.add(NoticeDaySelectBean(0, "每周日", "周日", true))
    }

    /**
     * Loads the local notice setting into this model, or creates one from the defaults
     */
    private fun initNoticeRoom(needSave: Boolean) {
        launch({
            // When no user is stored, nothing is read or saved, yet the completion callback still
            // sets initState.
            MMKVUtil.decodeUser("user")?.also { user ->
                NoticeDatabaseManager.noticeDb.noticeDao.queryNoticeSetting(user.userId)
                    ?.also { notice ->
                        stationNum = notice.remindNo
                        timeList = notice.timeList
                        messageCheck = notice.notify == 1
                        shakeCheck = notice.shake == 1
                        soundCheck = notice.audio == 1
                        // Splitting "1,3,0" gives ["1","3","0"], so Monday, Wednesday and Sunday
                        // are selected and the rest are cleared.
                        val dayStr = notice.remindDate.split(",")
                        noticeDay[0].select = dayStr.contains("1")
                        noticeDay[1].select = dayStr.contains("2")
                        noticeDay[2].select = dayStr.contains("3")
                        noticeDay[3].select = dayStr.contains("4")
                        noticeDay[4].select = dayStr.contains("5")
                        noticeDay[5].select = dayStr.contains("6")
                        noticeDay[6].select = dayStr.contains("0")
                        // Saves the record just read back to the table unchanged.
                        NoticeDatabaseManager.noticeDb.noticeDao.save(notice)
                    } ?: NoticeBean().apply {
                    userId = user.userId
                    remindNo = stationNum
                    remindDate = ""
                    // Joins every day's code whether it is selected or not. With the all-selected
                    // defaults this gives "1,2,3,4,5,6,0".
                    noticeDay.forEachIndexed { index, NoticeDaySelectBean ->
                        remindDate += NoticeDaySelectBean.position
                        if (index != noticeDay.size - 1) {
                            remindDate += ","
                        }
                    }
                    timeList = this@OnboardReminderViewModel.timeList
                    notify = if (messageCheck) 1 else 0
                    shake = if (shakeCheck) 1 else 0
                    audio = if (soundCheck) 1 else 0
                    // Uses "130400" when no city has been selected.
                    cityCode = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode ?: "130400"
                    NoticeDatabaseManager.noticeDb.noticeDao.save(this)
                }
                // Runs only after the local record exists, so the server receives the same values
                // as the table.
                if (needSave) {
                    saveNoticeSetting()
                }
            }
        }, {
            initState.value = true
        }, {
            initState.value = true
        })
    }

    /**
     * 修改设置
     */
    fun changeNoticeSetting() {
        launch({
            // Only updates a record that already exists for the user. If there is none, nothing is
            // stored locally, but the success callback still syncs to the server.
            MMKVUtil.decodeUser("user")?.also { user ->
                NoticeDatabaseManager.noticeDb.noticeDao.queryNoticeSetting(user.userId)
                    ?.also { notice ->
                        notice.remindNo = stationNum
                        notice.remindDate = ""
                        // Only selected days are written. A comma follows each one except the
                        // entry at the last index, so Monday, Tuesday and Sunday give "1,2,0".
                        noticeDay.forEachIndexed { index, bean ->
                            if (bean.select) {
                                notice.remindDate += bean.position
                                if (index != noticeDay.size - 1) {
                                    notice.remindDate += ","
                                }
                            }
                        }
                        notice.timeList = timeList
                        notice.notify = if (messageCheck) 1 else 0
                        notice.shake = if (shakeCheck) 1 else 0
                        notice.audio = if (soundCheck) 1 else 0
                        NoticeDatabaseManager.noticeDb.noticeDao.save(notice)
                    }
            }
        }, {
            //同步设置到服务器
            saveNoticeSetting()
        }, {
            // On failure only the message is logged, and the server sync is skipped.
            it.message?.loge()
        })
    }

    /**
     * 通知设置
     */
    internal fun saveNoticeSetting() {
        // Reads the fields at call time and joins the days the same way as changeNoticeSetting.
        // Its result is only logged, and nothing in the model changes.
        requestFlow({
            getApiService().saveSettingRemind(requestBodyCreate(HashMap<String, Any>().also { map ->
                map["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                map["remindNo"] = stationNum
                var dayStr = ""
                noticeDay.forEachIndexed { index, NoticeDaySelectBean ->
                    if (NoticeDaySelectBean.select) {
                        dayStr += NoticeDaySelectBean.position
                        if (index != noticeDay.size - 1) {
                            dayStr += ","
                        }
                    }
                }
                map["remindDate"] = dayStr
                map["timeList"] = timeList
                map["notify"] = if (messageCheck) 1 else 0
                map["shake"] = if (shakeCheck) 1 else 0
                map["audio"] = if (soundCheck) 1 else 0
                map["cityCode"] = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode ?: "130400"
            }))
        }, {
            "通知设置成功".loge()
        }, {
            "通知设置失败".loge()
        })
    }

    fun getNoticeSetting() {
        requestFlow({
            // A non-null reply becomes the source of truth. A null reply builds the local record
            // and uploads it (needSave true). A failed request only loads or creates the local
            // record.
            getApiService().getNoticeSetting(requestBodyCreate(HashMap<String, Any>().also { map ->
                map["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
            }))
        }, {
            if (it != null) {
                stationNum = it.remindNo
                // Keeps the current list when the server returns none.
                if (it.timeList != null) {
                    timeList = it.timeList
                }
                messageCheck = it.notify == 1
                shakeCheck = it.shake == 1
                soundCheck = it.audio == 1
                val dayStr = it.remindDate.split(",")
                noticeDay[0].select = dayStr.contains("1")
                noticeDay[1].select = dayStr.contains("2")
                noticeDay[2].select = dayStr.contains("3")
                noticeDay[3].select = dayStr.contains("4")
                noticeDay[4].select = dayStr.contains("5")
                noticeDay[5].select = dayStr.contains("6")
                noticeDay[6].select = dayStr.contains("0")
                // Copies the fields just taken from the server into the existing local record. If
                // no local record exists, the server bean itself is stored.
                launch({
                    NoticeDatabaseManager.noticeDb.noticeDao.queryNoticeSetting(it.userId)
                        ?.also { notice ->
                            notice.remindNo = stationNum
                            notice.remindDate = ""
                            noticeDay.forEachIndexed { index, bean ->
                                if (bean.select) {
                                    notice.remindDate += bean.position
                                    if (index != noticeDay.size - 1) {
                                        notice.remindDate += ","
                                    }
                                }
                            }
                            notice.timeList = timeList
                            notice.notify = if (messageCheck) 1 else 0
                            notice.shake = if (shakeCheck) 1 else 0
                            notice.audio = if (soundCheck) 1 else 0
                            NoticeDatabaseManager.noticeDb.noticeDao.save(notice)
                        } ?: kotlin.run {
                        // A missing city code is stored as an empty string rather than null.
                        if (it.cityCode.isNullOrEmpty()) {
                            it.cityCode = ""
                        }
                        NoticeDatabaseManager.noticeDb.noticeDao.save(it)
                    }
                }, {
                    initState.value = true
                }, {
                    initState.value = true
                })
            } else {
                initNoticeRoom(true)
            }
        }, {
            initNoticeRoom(false)
        })
    }

    /**
     * Returns the short labels of the selected days in Monday-first order, each followed by a
     * space. Monday and Sunday give "周一 周日 ".
     */
    fun getDaySelect(): String {
        var daySelect = ""
        noticeDay.forEach {
            if (it.select) {
                daySelect += it.day + " "
            }
        }
        return daySelect
    }

    /**
     * Maps the station count to its label. Any value outside 0 to 2 gives an empty string.
     */
    fun getStationSelect(): String {
        return when (stationNum) {
            0 -> "即将到站"
            1 -> "提前1站"
            2 -> "提前2站"
            else -> ""
        }
    }

}
