/*
 * Runs the splash screen. It fires startup requests and then picks the next screen from stored
 * flags: the guide, the privacy page, the permission or city check, or the main screen, with an
 * optional ad shown first. initView starts the view-model calls and decides whether to wait for ad
 * data or navigate at once. Each emission of switch re-enters jumpToHome. Every navigation runs
 * through a countdown job held in job or adJob, and onDestroy cancels both jobs.
 */
package com.landario.zuogongjiao.app.ui.splash.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.norrinix.loader.listener.SplashViewListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.notNull
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SdkInit
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.content.UserEvent
import com.landario.zuogongjiao.app.databinding.ActivitySplashBinding
import com.landario.zuogongjiao.app.ext.countDownCoroutine
import com.landario.zuogongjiao.app.ext.doDelayed
import com.landario.zuogongjiao.app.ext.getSplashAD
import com.landario.zuogongjiao.app.ext.loadBig
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.service.LocationService
import com.landario.zuogongjiao.app.ui.home.adapter.ColumAdapterUtils
import com.landario.zuogongjiao.app.ui.home.model.ADBean
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.ui.mine.viewModel.OnboardReminderViewModel
import com.landario.zuogongjiao.app.ui.splash.viewmodel.SplashViewModel
import com.landario.zuogongjiao.app.util.MMKVUtil
import kotlinx.coroutines.Job

class SplashActivity : BaseDbActivity<ActivitySplashBinding>() {
    val viewModel: SplashViewModel by viewModels()
    private val onboardReminderViewModel: OnboardReminderViewModel by viewModels()

    /**
     * Passed as one array to XXPermissions.isGranted, so LocationService starts only when these
     * location permissions are granted.
     */
    private val locations = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun layoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        viewModel.getToken()
        viewModel.getAppUpdate()
        viewModel.getDefaultH5Url()
        appViewModel.getBusLineList()
        appViewModel.userEvent(UserEvent.APP_OPEN.type)

        // The notice setting is fetched only for a stored user with a non-null userId. When
        // APP_GUIDE is set, navigation waits for the switch observer that follows getAdvertInfo;
        // otherwise jumpToHome is called here and leads to the guide.
        lifecycleScope.doDelayed(0) {
            MMKVUtil.decodeUser("user")?.let {
                if (it.userId != null) {
                    onboardReminderViewModel.getNoticeSetting()
                }
            }
            if (MMKVUtil.decodeBoolean("APP_GUIDE")) {
                viewModel.getAdvertInfo()
            } else {
                jumpToHome()
            }
        }
    }

    override fun createObserver() {
        // The emitted value is ignored here; jumpToHome reads viewModel.switch.value and
        // viewModel.ad.value itself.
        viewModel.switch.observe(this) {
            jumpToHome()
        }
    }


    var job: Job? = null
    var splashViewListener: SplashViewListener? = null
    /**
     * The checks run in a fixed order: guide flag, then privacy flag, then the permission and city
     * flags. Only the first unmet step is taken, and each exit finishes the splash.
     */
    private fun jumpToHome() {
        if (!MMKVUtil.decodeBoolean("APP_GUIDE")) {
            // Guide pages not seen yet
            laterJump {
                startActivity(Intent(this, SplashGuideActivity::class.java).putExtras())
                finish()
            }
        } else if (!MMKVUtil.decodeBoolean("PRIVACY_READ")) {
            // Privacy terms not accepted yet
            laterJump {
                startActivity(Intent(this, PermissionApplyActivity::class.java).putExtras())
                finish()
            }
        } else {
            // SDKs are set up only on this branch, after the privacy flag has been read as true.
            BaseApplication.getInstance().initSdk {
                SdkInit.initAllSDK()
            }
            // Neither location permission nor a chosen city yet
            if (!MMKVUtil.decodeBoolean(" Permission_ACCESS_FINE_LOCATION") &&
                !MMKVUtil.decodeBoolean(" ACCESS_FINE_CHECK_CITY")
            ) {
                laterJump {
                    startActivity(Intent(this, PermissionCityCheckActivity::class.java).putExtras())
                    finish()
                }
            } else {
                if (XXPermissions.isGranted(this, locations)) {
                    // From Android O onward, a background app may not use startService, so
                    // startForegroundService is used there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(Intent(this, LocationService::class.java))
                    } else {
                        startService(Intent(this, LocationService::class.java))
                    }
                }
                // A false switch, a missing ad, or an image ad of type 1 with null or empty info
                // each lead to goToMain after the default one-step laterJump.
                notNull(viewModel.switch.value, {
                    if (!it) {
                        laterJump {
                            goToMain()
                        }
                    } else {
                        // An ad is shown when info is non-empty or the type is not 1. For example,
                        // type 2 with null info goes to showAd, while type 1 with an empty list
                        // goes straight to main.
                        viewModel.ad.value?.let { bean ->
                            if (bean.info.isNullOrEmpty().not() ||
                                bean.type != 1
                            ) {
                                showAd(bean)
                            } else {
                                laterJump {
                                    goToMain()
                                }
                            }
                        } ?: kotlin.run {
                            laterJump {
                                goToMain()
                            }
                        }
                    }
                }, {
                    laterJump {
                        goToMain()
                    }
                })
            }
        }
    }

    var adJob: Job? = null

    var isAdDismiss = false

    /**
     * Type 2 hands the fl container to getSplashAD, whose callback opens main. Type 1 shows the
     * first picture with a five-step countdown and reports its exposure. Any other type makes no
     * navigation call here.
     */
    private fun showAd(bean: ADBean) {
        if (bean.type == 2) {
            gone(mDatabind.gpAd)
            visible(mDatabind.fl)
            ImmersionBar.with(this).init()
            getSplashAD(mDatabind.fl) {
                goToMain()
            }
        }
        if (bean.type == 1) {
            visible(mDatabind.gpAd)
            gone(mDatabind.fl)
            whiteStatusBarStyle(mDatabind.slJump)
            // Show the first ad picture with a countdown, otherwise go straight to main
            bean.info?.let {
                if (it.isNotEmpty()) {
                    laterJumpToHome(5)
                    mDatabind.ivAd.loadBig(it[0].ad_picture)
                    viewModel.pushReport(it[0].id, "exposure")
                } else {
                    goToMain()
                }
            } ?: kotlin.run {
                goToMain()
            }
            // The click acts only when the first item has a link. It cancels the countdown first
            // so goToMain cannot also fire.
            mDatabind.ivAd.setOnSingleClickListener {
                bean.info?.let {
                    if (it.isNotEmpty() && !it[0].link_url.isNullOrEmpty()) {
                        adJob?.cancel()
                        ColumAdapterUtils.onAdClick(this, it[0], true)
                        finish()
                    }
                }
            }
            // Cancelling adJob first keeps the countdown from starting MainActivity a second time.
            mDatabind.slJump.setOnSingleClickListener {
                adJob?.cancel()
                goToMain()
            }
        }
    }

    /**
     * Any earlier countdown is replaced. The tick callback writes each value into the skip label
     * while it is visible, for example 跳过广告5s, and goToMain runs when the countdown ends.
     */
    private fun laterJumpToHome(duration: Int) {
        adJob?.cancel()
        adJob = countDownCoroutine(duration, 1, lifecycleScope, {
            if (mDatabind.tvTimeNum.isVisible) {
                mDatabind.tvTimeNum.text = "跳过广告${it}s"
            }
        }, {}) {
            goToMain()
        }
    }

    /**
     * Starting a new countdown cancels the pending one, so only the latest navigation block runs.
     */
    private fun laterJump(duration: Int = 1, block: () -> Unit) {
        job?.cancel()
        job = countDownCoroutine(duration, 1, lifecycleScope, {}, {}) {
            block()
        }
    }

    /**
     * finish removes the splash, so Back from main does not return to it.
     */
    fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java).putExtras())
        finish()
    }

    var isClicked = false
    var activityStop = false
    /**
     * When the screen comes back with isClicked or isAdDismiss set, it goes straight to main.
     */
    override fun onResume() {
        super.onResume()
        if (isClicked || isAdDismiss) {
            startActivity(Intent(this, MainActivity::class.java).putExtras())
            finish()
        }
        activityStop = false
    }

    override fun onStop() {
        super.onStop()
        activityStop = true
    }

    /**
     * Cancelling both jobs stops a pending countdown from starting an activity after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        adJob?.cancel()
        splashViewListener = null
    }

    /**
     * Both loading hooks are left empty, so the splash shows no loading indicator.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }
}
