/*
 * Shows the live section: a list of columns with an ad slot above it. The columns reload whenever
 * the main activity reports that the live tab has resumed. Ad info is fetched through
 * MineViewModel in initData and again on a true city-change event. The middleAD observer then
 * picks one of three outcomes: an image ad for type 1, a MiddleAdUtils ad inside flMiddleAdContent
 * for type 2, or a fully hidden slot through adErrState.
 */
package com.landario.zuogongjiao.app.ui.live

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.EventViewModel
import com.landario.zuogongjiao.app.content.MainActivityStateEvent
import com.landario.zuogongjiao.app.databinding.FragmentLiveBinding
import com.landario.zuogongjiao.app.ext.loadNullErrRounded
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.home.adapter.ColumAdapterUtils
import com.landario.zuogongjiao.app.ui.mine.viewModel.MineViewModel
import com.landario.zuogongjiao.app.util.MiddleAdUtils
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView

class LiveFragment : BaseDbFragment<FragmentLiveBinding>() {

    val adapter = LiveAdapter()
    val viewModel: LiveViewModel by viewModels()
    private val mineViewModel: MineViewModel by viewModels()
    private val mEventViewModel: EventViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.fragment = this@LiveFragment
        iniRv()
        // Hides only the image ad, its close icon and its tip, leaving flMiddleAdContent as it is;
        // a later middleAD emission can show the ad again.
        mDatabind.ivCloseAd.setOnSingleClickListener {
            mDatabind.ivAd.gone()
            mDatabind.ivCloseAd.gone()
            mDatabind.slAdTip.gone()
        }
    }

    override fun initData() {
        super.initData()
        mineViewModel.getAdvertInfo()
    }

    private fun iniRv() {
        mDatabind.rv.adapter = adapter
        adapter.setContext(requireActivity())
        adapter.setOnChildColumnClickListener {
            // Columns with a null id are clicked without any report being sent.
            it.id?.let { id -> mEventViewModel.addIntegrationInfoByColumn(id) }
        }
        // Inflated with attachToRoot false so the adapter can add it itself; it appears whenever
        // the column list set below is empty.
        adapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.live_view_empty,
                mDatabind.rv,
                false
            )
        )
    }

    override fun createObserver() {
        // 直播页切到前台时刷新栏目
        LiveEventBus
            .get<MainActivityStateEvent>("MAIN_ACTIVITY_STATE")
            .observe(this) {
                // Every resume of the live tab runs a new query, so returning to this tab
                // refreshes the columns each time.
                if (null != it && it.isResume && it.type == HomeBottomTabView.LIVE) {
                    loge("LiveFragment== $it", "主页状态")
                    whiteStatusBarStyle(mDatabind.viewRoot)
                    viewModel.queryColumnList()
                }
            }

        // 切换城市刷新
        LiveEventBus.get<Boolean>("MAIN_CHANGE_CITY_STATE")
            .observeSticky(this) {
                if (null != it) {
                    loge("MineFragment==MAIN_CHANGE_CITY_STATE $it", "主页状态")
                    // False and null are ignored, so the current ad stays on screen.
                    if (it) {
                        mineViewModel.getAdvertInfo()
                    }
                }
            }

        mineViewModel.middleAD.observe(this) {
            if (null == it) {
                adErrState()
                return@observe
            }
            // A null info object and a switched-off one both hide the whole slot the same way.
            if (!it.switch) {
                adErrState()
                return@observe
            }
            // 图片广告
            if (it.type == 1) {
                val info = it.info
                if (!info.isNullOrEmpty()) {
                    mDatabind.flMiddleAdContent.gone()
                    // Only the first entry of info is used, for the picture, the exposure report
                    // and the click.
                    mDatabind.ivAd.loadNullErrRounded(info[0].ad_picture)
                    mDatabind.ivAd.visible()
                    mDatabind.ivCloseAd.visible()
                    mDatabind.slAdTip.visible()

                    // An exposure is reported on every emission that shows this image, not once
                    // per screen.
                    mineViewModel.pushReport(info[0].id, "exposure")
                    mDatabind.ivAd.setOnSingleClickListener {
                        // With a null or empty link_url the click does nothing.
                        if (!info[0].link_url.isNullOrEmpty()) {
                            ColumAdapterUtils.onAdClick(requireActivity(), info[0])
                        }
                    }
                } else {
                    adErrState()
                }
            } else if (it.type == 2) {
                // 中部广告由 MiddleAdUtils 加载
                mDatabind.ivAd.gone()
                mDatabind.ivCloseAd.gone()
                mDatabind.slAdTip.gone()
                // Of the three callbacks, the first shows the container and the other two hide it.
                val middleAdUtils = MiddleAdUtils(requireActivity(), mDatabind.flMiddleAdContent
                    , {
                        mDatabind.flMiddleAdContent.visible()
                    }
                    , {
                        mDatabind.flMiddleAdContent.gone()
                    }
                    , {
                        mDatabind.flMiddleAdContent.gone()
                    })

                // A new MiddleAdUtils is created and added as a lifecycle observer on each type 2
                // emission.
                lifecycle.addObserver(middleAdUtils)
                middleAdUtils.initMiddleAd()
            }
        }

        viewModel.getColumn().observe(this) {
            // Replaces the adapter's whole list with the emitted one.
            adapter.setNewInstance(it)
        }
    }

    private fun adErrState() {
        mDatabind.ivAd.gone()
        mDatabind.ivCloseAd.gone()
        mDatabind.slAdTip.gone()
        // Removes any views a type 2 ad placed in the container, rather than only hiding them.
        mDatabind.flMiddleAdContent.removeAllViews()
        mDatabind.flMiddleAdContent.gone()

    }

    override fun layoutId(): Int = R.layout.fragment_live

    /**
     * Left empty, so no extra loading happens when the fragment first becomes visible.
     */
    override fun lazyLoadData() {
    }


    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

}
