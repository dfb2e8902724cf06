/*
 * Shows the "mine" tab, with the user header, a masked phone number, entries that need a login
 * before they open other screens, a middle ad slot and a paged grid of columns. A non-sticky
 * MAIN_ACTIVITY_STATE event fires when this tab becomes visible. It runs onRefresh, which copies
 * the user cached in MMKV into viewModel.userBean, and then requests the column list. The LiveData
 * fields middleAD and column on the view model drive the ad area and the grid. Two sticky events
 * refetch ads after a city change and swap the background skin.
 */
package com.landario.zuogongjiao.app.ui.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.view.canClick
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.notNull
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.EventViewModel
import com.landario.zuogongjiao.app.content.MainActivityStateEvent
import com.landario.zuogongjiao.app.databinding.MineFragmentBinding
import com.landario.zuogongjiao.app.ext.closeDefaultAnimator
import com.landario.zuogongjiao.app.ext.loadCircleCrop
import com.landario.zuogongjiao.app.ext.loadNullErrRounded
import com.landario.zuogongjiao.app.ext.mainStatusBarStyle
import com.landario.zuogongjiao.app.ext.phoneNum
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.home.adapter.ColumAdapterUtils
import com.landario.zuogongjiao.app.ui.home.model.ColumnBean
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.login.model.UserBean
import com.landario.zuogongjiao.app.ui.mine.activity.AboutActivity
import com.landario.zuogongjiao.app.ui.mine.activity.CheckStyleActivity
import com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity
import com.landario.zuogongjiao.app.ui.mine.activity.CustomerServiceActivity
import com.landario.zuogongjiao.app.ui.mine.activity.OnboardReminderActivity
import com.landario.zuogongjiao.app.ui.mine.activity.OpinionFeedbackActivity
import com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity
import com.landario.zuogongjiao.app.ui.mine.adapter.ColumnOtherAdapter
import com.landario.zuogongjiao.app.ui.mine.viewModel.MineViewModel
import com.landario.zuogongjiao.app.ui.green.activity.CouponListActivity
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.MiddleAdUtils
import com.landario.zuogongjiao.app.util.SkinUtils
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView
import com.landario.zuogongjiao.app.widget.pagelayoutmannage.PagerGridLayoutManager
import com.landario.zuogongjiao.app.widget.pagelayoutmannage.PagerGridSnapHelper

class MineFragment : BaseDbFragment<MineFragmentBinding>() {
    //网格布局管理器
    private val layoutManager = PagerGridLayoutManager(1, 4, 1)
    /**
     * Holds userBean, which only onRefresh writes, and phoneType, the mask flag that openOrClose
     * flips.
     */
    private val viewModel: MineViewModel by viewModels()
    private val columnAdapter = ColumnOtherAdapter()
    /**
     * Scoped to this fragment by viewModels(), and used here only to add points when a column is
     * clicked.
     */
    private val mEventViewModel: EventViewModel by viewModels()

    override fun layoutId(): Int {
        return R.layout.mine_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the data-binding layout this fragment; nothing in this class calls the public
        // methods below that take a View.
        mDatabind.setFragment(this@MineFragment)
        mDatabind.tvUnLogin.setOnSingleClickListener {
            gotoLogin()
        }
        // The tap reads viewModel.userBean, not MMKV, so before the first onRefresh it goes to
        // login even when a user is cached.
        mDatabind.ivUserHead.setOnSingleClickListener {
            //  获取当前缓存的用户信息
            viewModel.userBean.notNull({ gotoPerson() }, { gotoLogin() })
        }
        // Hides only the image-ad views and leaves flMiddleAdContent alone; the next type-1
        // emission of middleAD shows them again.
        mDatabind.ivCloseAd.setOnSingleClickListener {
            mDatabind.ivAd.gone()
            mDatabind.ivCloseAd.gone()
            mDatabind.slAdTip.gone()
        }
        // Reads the cached user from MMKV on each tap, unlike the header, which uses
        // viewModel.userBean.
        mDatabind.viewCard.setOnClickListener {
            val user: UserBean? = MMKVUtil.decodeUser("user")
            user.notNull({ gotoCouponPage() }, { gotoLogin() })
        }
        initRv()
    }

    private fun initRv() {
        mDatabind.rv.layoutManager = layoutManager
        mDatabind.rv.closeDefaultAnimator()
        val snapHelper = PagerGridSnapHelper()
        snapHelper.attachToRecyclerView(mDatabind.rv)
        mDatabind.rv.adapter = columnAdapter
        // Every item is cast to ColumnBean; points are added only when its id is non-null, but
        // navigation always runs.
        columnAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as ColumnBean
            bean.id?.let {
                //加积分
                mEventViewModel.addIntegrationInfoByColumn(it)
            }
            // 跳转
            ColumAdapterUtils.onColumClick(requireActivity(), bean)
        }
    }

    /**
     * The new-version badge is only ever made visible here, never hidden, so it stays until the
     * view is recreated.
     */
    override fun initData() {
        val updateBean = MMKVUtil.decodeUpdateBean()
        if (updateBean != null && updateBean.isneedupdate) {
            mDatabind.ivNewVersion.visible()
        }
        viewModel.getAdvertInfo()
    }

    /**
     * 状态更新
     */
    private fun onRefresh() {
        // Logged in, the header text shows the formatted phone number and cannot be clicked.
        // Logged out, userBean is cleared so openOrClose stops rewriting the text, and the text
        // becomes a clickable login prompt.
        val user = MMKVUtil.decodeUser("user")
        user.notNull({
            viewModel.userBean = it
            mDatabind.ivUserHead.loadCircleCrop(it.iconURL, R.mipmap.iv_user_icon)
            mDatabind.ivOpenPwd.visible()
            mDatabind.tvUnLogin.text = it.phoneNo.phoneNum(viewModel.phoneType)
            mDatabind.tvUnLogin.canClick(false)
        }, {
            viewModel.userBean = null
            mDatabind.tvUnLogin.text = resources.getString(R.string.tv_click_login)
            mDatabind.ivUserHead.loadCircleCrop("", R.mipmap.iv_user_icon)
            mDatabind.tvUnLogin.canClick(true)
            mDatabind.ivOpenPwd.gone()
        })
    }

    /**
     * Flips phoneType and reformats the number if a user is held. Starting from false, the first
     * tap sets true, reformats with true and shows iv_pwd_close; a second tap returns to false and
     * iv_pwd_open.
     */
    fun openOrClose(view: View) {
        viewModel.phoneType = !viewModel.phoneType
        viewModel.userBean?.let {
            mDatabind.tvUnLogin.text = it.phoneNo.phoneNum(viewModel.phoneType)
        }
        if (viewModel.phoneType) {
            mDatabind.ivOpenPwd.setImageResource(R.mipmap.iv_pwd_close)
        } else {
            mDatabind.ivOpenPwd.setImageResource(R.mipmap.iv_pwd_open)
        }
    }

    /**
     * 通勤设置
     */
    fun commuteSetting(view: View) {
        // Like the other gated entries below, reads the user from MMKV "user" on each call and
        // starts the target screen if present, otherwise opens login.
        val user: UserBean? = MMKVUtil.decodeUser("user")
        user.notNull({
            activity?.let { it.startActivity(Intent(it, CommuteSettingActivity::class.java).putExtras()) }
        }, {
            gotoLogin()
        })
    }

    /**
     * 上车提醒
     */
    fun notice(view: View) {
        val user: UserBean? = MMKVUtil.decodeUser("user")
        user.notNull({
            activity?.let { it.startActivity(Intent(it, OnboardReminderActivity::class.java).putExtras()) }
        }, {
            gotoLogin()
        })
    }

    /**
     * 客服
     */
    fun goToService(view: View) {
        val user: UserBean? = MMKVUtil.decodeUser("user")
        user.notNull({
            activity?.let { it.startActivity(Intent(it, CustomerServiceActivity::class.java).putExtras()) }
        }, {
            gotoLogin()
        })
    }

    /**
     * 样式设置
     */
    fun checkStyle(view: View) {
        val user: UserBean? = MMKVUtil.decodeUser("user")
        user.notNull({
            activity?.let { it.startActivity(Intent(it, CheckStyleActivity::class.java).putExtras()) }
        }, {
            gotoLogin()
        })
    }

    /**
     * 意见反馈
     */
    fun goToOpinion(view: View) {
        val user: UserBean? = MMKVUtil.decodeUser("user")
        user.notNull({
            activity?.let { it.startActivity(Intent(it, OpinionFeedbackActivity::class.java).putExtras()) }
        }, {
            gotoLogin()
        })
    }

    /**
     * 关于
     */
    fun goToAbout(view: View) {
        // The only entry here with no login check.
        activity?.let { it.startActivity(Intent(it, AboutActivity::class.java).putExtras()) }
    }

    /**
     * 跳转卡券
     */
    private fun gotoCouponPage() {
        activity?.let { it.startActivity(Intent(it, CouponListActivity::class.java).putExtras()) }
    }

    /**
     * 跳登录页
     */
    private fun gotoLogin() {
        // activity?.let skips navigation when the fragment is detached, as does every other
        // start-activity helper here.
        activity?.let { it.startActivity(Intent(it, LoginActivity::class.java).putExtras()) }
    }

    /**
     * 跳转个人中心
     */
    private fun gotoPerson() {
        activity?.let { it.startActivity(Intent(it, PersonalInformationActivity::class.java).putExtras()) }
    }

    /**
     * Left empty; loading happens in initData and on the visibility event.
     */
    override fun lazyLoadData() {
    }

    override fun createObserver() {
        //主页状态变化
        LiveEventBus.get<MainActivityStateEvent>("MAIN_ACTIVITY_STATE")
            //不粘性
            .observe(this) {
                // Acts only when the main activity reports resumed with the MINE tab; events sent
                // before this observer subscribes are not replayed.
                if (it != null && it.isResume && it.type == HomeBottomTabView.MINE) {//可见状态才执行
                    loge("MineFragment== $it", "主页状态")
                    onRefresh()//可见时刷新界面
                    // The notice group shows only for city code "130400"; with no selected city
                    // the code becomes "", so the group is gone.
                    mDatabind.gpNotice.visibleOrGone((MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode ?: "") == "130400")
                    mainStatusBarStyle(mDatabind.ivUserHead)
                    // Columns are queried again on every visible event, and the column observer
                    // replaces the whole list.
                    viewModel.queryColumnList()//获取列列表
                }
            }
        //切换城市后重新获取广告
        LiveEventBus.get<Boolean>("MAIN_CHANGE_CITY_STATE")
            //是否粘性事件
            .observeSticky(this) {
                // Sticky, so the last value arrives on subscribe; only true triggers a refetch,
                // while false and null are logged or ignored.
                if (it != null) {
                    loge("MineFragment==MAIN_CHANGE_CITY_STATE $it", "主页状态")
                    if (it) viewModel.getAdvertInfo()

                }
            }
        //切换皮肤
        LiveEventBus.get<Boolean>("APP_STYLE_CHANGE")
            //是否粘性事件
            .observeSticky(this) {
                //皮肤资源
                SkinUtils.getSkinResources(requireContext())?.run {
                    //资源不为空的情况下去查找,查找不到就用默认的
                    val background = with(SkinUtils) { this@run.getMipmap(requireContext(), "home_bg") }
                    // The default home_bg is used both when the skin has no "home_bg" mipmap and
                    // when no skin resources exist at all.
                    if (background != null) {
                        mDatabind.clRoot.setBackgroundDrawable(background)
                    }else{
                        mDatabind.clRoot.setBackgroundResource(R.mipmap.home_bg)
                    }
                }?:let {//资源为空的情况

                    mDatabind.clRoot.setBackgroundResource(R.mipmap.home_bg)
                }
            }
        //中部广告信号
        viewModel.middleAD.observe(this) {
            //  无数据 显示 空布局
            if (it == null) {
                // A null ad and a switched-off ad both clear the image views and the third-party
                // container.
                adErrState()
                return@observe
            }
            //广告开关关闭
            if (!it.switch) {
                adErrState()
                return@observe
            }
            // Type 1 is an image ad built from info[0], and type 2 is filled by MiddleAdUtils;
            // other types change no views.
            when (it.type) {
                1 -> {
                    //有数据的情况
                    if (it.info != null && it.info.isNotEmpty()) {
                        // Hides the type-2 container but keeps its children; only adErrState
                        // removes them.
                        mDatabind.flMiddleAdContent.gone()

                        mDatabind.ivAd.loadNullErrRounded(it.info[0].ad_picture)
                        mDatabind.ivAd.visible()
                        mDatabind.ivCloseAd.visible()
                        mDatabind.slAdTip.visible()

                        //上报曝光
                        viewModel.pushReport(it.info[0].id, "exposure")

                        // The listener captures the bean from this emission; a later emission
                        // replaces the listener, so clicks use the newest ad.
                        mDatabind.ivAd.setOnSingleClickListener { _ ->
                            //处理点击事件
                            ColumAdapterUtils.onAdClick(requireActivity(), it.info[0])
                        }
                    } else {//上面条件都不符合 显示 空布局
                        // Reached when info is null or empty.
                        adErrState()
                        return@observe
                    }
                }

                2 -> {
                    mDatabind.ivAd.gone()
                    mDatabind.ivCloseAd.gone()
                    mDatabind.slAdTip.gone()

                    // Each type-2 emission builds a new MiddleAdUtils and registers it as a
                    // lifecycle observer before initMiddleAd runs. Its callbacks show the
                    // container on display and hide it on display or click failure.
                    MiddleAdUtils(
                        requireActivity(), mDatabind.flMiddleAdContent,
                        {//显示回调
                            mDatabind.flMiddleAdContent.visible()
                        },
                        {//显示失败,回调
                            mDatabind.flMiddleAdContent.gone()
                        },
                        {//点击失败,回调
                            mDatabind.flMiddleAdContent.gone()
                        }).also {
                        lifecycle.addObserver(it)
                    }.initMiddleAd()
                }
            }
        }

        //配置的列列表
        viewModel.column.observe(this) {
            // The grid is hidden for a null or empty list.
            mDatabind.rv.visibleOrGone(!it.isNullOrEmpty())
            columnAdapter.setList(it)

        }
    }

    /**
     * 广告显示不了的 各种异常情况下的状态
     */
    private fun adErrState() {
        mDatabind.ivAd.gone()
        mDatabind.ivCloseAd.gone()
        mDatabind.slAdTip.gone()

        // Clears views that an earlier type-2 ad added, so a later failure leaves no stale ad
        // content.
        mDatabind.flMiddleAdContent.removeAllViews()
        mDatabind.flMiddleAdContent.gone()

    }

    /**
     * Empty, as is showLoading below, so no loading UI is shown by this fragment.
     */
    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

}
