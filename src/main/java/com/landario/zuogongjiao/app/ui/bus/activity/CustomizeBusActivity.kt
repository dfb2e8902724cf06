/*
 * Runs the custom bus screen: three tabbed lists of bus lines, an ad banner that reports
 * exposures, and links to tickets and to new-line collection. initView builds the tabs and click
 * handlers, then asks the view model for ads; only a non-empty ad list reaches initBanner, which
 * swaps the static image for the banner. The exposure counter lives in the view model's
 * exposureNum and is shared by the page listener and the single-ad path. createObserver closes the
 * screen when a successful payment is broadcast.
 */
package com.landario.zuogongjiao.app.ui.bus.activity

import android.Manifest
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.startActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityCustomizBusBinding
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.bus.adapter.BusAdapter
import com.landario.zuogongjiao.app.ui.bus.fragment.CustomizeBusFragment
import com.landario.zuogongjiao.app.ui.bus.viewmodel.CustomizeBusViewModel
import com.landario.zuogongjiao.app.ui.green.activity.GreenTravelActivity
import com.landario.zuogongjiao.app.ui.home.model.ADInfo
import com.landario.zuogongjiao.app.ui.line.adapter.GaoLineAdapter
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.splash.activity.AdDetailsActivity
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.widget.banner.BannerIndicator
import com.landario.zuogongjiao.app.widget.banner.ImageAdapter
import com.youth.banner.listener.OnPageChangeListener
import pub.devrel.easypermissions.EasyPermissions

class CustomizeBusActivity : BaseDbActivity<ActivityCustomizBusBinding>(),
    EasyPermissions.PermissionCallbacks {
    private val mAdapter = BusAdapter()

    private val mViewModel: CustomizeBusViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_customiz_bus

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBarAndDarkFont()
        // Puts this activity into the layout's data-binding variable.
        mDatabind.activity = this
        initTabLayout()

        mDatabind.tvMyTicket.setOnClickListener {
            startActivity<CodeActivity>()
        }

        mDatabind.tvNewLine.setOnClickListener {
            // Both location permissions must already be held to open the collection screen
            // directly. Otherwise request code 101 is sent, and the result comes back through
            // onRequestPermissionsResult to EasyPermissions.
            if (EasyPermissions.hasPermissions(this, *locations)) {
                startActivity<BusLineCollectActivity>()
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    "坐公交请求获取位置权限",
                    101,
                    *locations
                )
            }
        }

        // Tapping a line passes the adapter's item under the key "detail".
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            startActivity<BuyTicketMapActivity>(
                "detail" to data
            )
        }

        // When the ad list is null or empty nothing changes here, so the static ivBanner stays as
        // it is.
        mViewModel.getAD {
            if (!it.info.isNullOrEmpty()) {
                initBanner(it.info)

                mDatabind.ivBanner.gone()
                mDatabind.banner.visible()
            }
        }
    }

    private fun initBanner(adInfo: List<ADInfo>?) {
        val adapter = ImageAdapter(this, null)

        val indicator = BannerIndicator(this, R.mipmap.ic_banner_normal, R.mipmap.ic_banner_select)

        mDatabind.banner
            .addBannerLifecycleObserver(this)//添加生命周期观察者
            .setAdapter(adapter)
            .setIndicator(indicator)

        // No ads: show a single placeholder item
        if (adInfo.isNullOrEmpty()) {
            adapter.setDatas(arrayListOf(ADInfo()))
            return
        }

        // Only a non-empty link_url does anything. The contains check is a plain substring test,
        // so the "|" is a literal character, not a regex alternation.
        adapter.setOnBannerListener { data, _ ->
            data?.link_url?.let {
                if (it.isNotEmpty()) {
                    if (data.link_url.contains("route|greenTravel")) {
                        // Green-travel links send users with no stored "user" record to login
                        // first.
                        if (MMKVUtil.decodeUser("user") == null) {
                            startActivity<LoginActivity>()
                        } else {
                            startActivity<GreenTravelActivity>()
                        }
                    } else {
                        // An id of -1 is sent as an empty string, and any other id as its decimal
                        // text; for example, 42 becomes "42".
                        startActivity<AdDetailsActivity>(
                            "title" to (data.ad_name ?: ""),
                            "url" to (data.link_url ?: ""),
                            "id" to (if (data.id == -1L) "" else data.id.toString())
                        )
                    }
                }
            }
        }

        mDatabind.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Report each ad exposure at most once per real item
                if (mViewModel.exposureNum < adapter.realCount) {
                    mViewModel.exposureNum++
                    val data = adapter.getData(position)

                    data?.run {
                        "${mViewModel.exposureNum}====${data.id}===position===$position".loge("广告曝光")
                        mViewModel.pushReport(data.id, "exposure")
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // A single ad never triggers onPageSelected, so report its exposure here
        if (adInfo.size == 1) {
            mViewModel.exposureNum++
            val info = adInfo[0]
            "${mViewModel.exposureNum}====${info.id}".loge("广告曝光")
            // This increment also counts toward the cap checked in onPageSelected.
            mViewModel.pushReport(info.id, "exposure")
        }

        adapter.setDatas(adInfo)
    }

    private fun initTabLayout() {
        // These strings label the tabs and are also matched literally in onTabSelected. Renaming
        // one means changing both places.
        val titles = listOf("全部", "开通班线", "预约班线")

        mDatabind.tabLayout.init(titles)

        // Fragment order must match titles: -1 goes with the first tab, 3 with the second and 1
        // with the third.
        val fragments = arrayListOf(
            CustomizeBusFragment.newInstance(-1),
            CustomizeBusFragment.newInstance(3),
            CustomizeBusFragment.newInstance(1)
        )

        mDatabind.vp.adapter = GaoLineAdapter(supportFragmentManager, fragments, titles)
        mDatabind.tabLayout.setupWithViewPager(mDatabind.vp)
        // With a limit equal to the page count (3), every page stays within range of the current
        // one, so none of the fragments is torn down when the user switches tabs.
        mDatabind.vp.offscreenPageLimit = fragments.size

        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val title = tab?.text ?: ""
                // A null tab becomes "", and any text that isn't listed leaves the current page
                // unchanged.
                when (title) {
                    "全部" -> mDatabind.vp.currentItem = 0
                    "开通班线" -> mDatabind.vp.currentItem = 1
                    "预约班线" -> mDatabind.vp.currentItem = 2
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun createObserver() {
        // Observed with this activity as lifecycle owner. A false value is ignored, and true
        // closes the screen.
        LiveEventBus.get<Boolean>("PAY_SUCCESS")
            .observe(this, Observer {
                if (it) {
                    finish()
                }
            })
    }

    fun close() {
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted and/or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // The request code is not checked, so any grant reported here opens the collection screen.
        startActivity<BusLineCollectActivity>()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // EasyPermissions can report a partial result to both callbacks. If coarse location is
        // granted and fine is denied, this toast and the navigation above can both happen.
        Toaster.show("权限被拒绝!")
    }

    companion object {
        /**
         * Spread into both the permission check and the permission request, so the two always ask
         * about the same set.
         */
        val locations = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
