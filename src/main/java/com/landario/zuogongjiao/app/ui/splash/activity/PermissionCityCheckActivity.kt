/*
 * Lets the user either pick a city from a list or ask for location access, then moves on to
 * MainActivity. initView asks CitySelectViewModel for cities, and its cityList LiveData fills the
 * adapter in createObserver; tapping a city name saves that city to MMKV and opens MainActivity.
 * The location link is bound through mDatabind.activity and requests fine and coarse location with
 * XXPermissions, showing a PermissionDialog while access is still missing. On grant
 * LocationService starts and the sticky ACCESS_FINE_LOCATION_SUCCESS event leads to MainActivity;
 * on denial MainActivity opens at once.
 */
package com.landario.zuogongjiao.app.ui.splash.activity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.databinding.ActivityPermissionCityCheckBinding
import com.landario.zuogongjiao.app.databinding.SelectCityBottomTipViewBinding
import com.landario.zuogongjiao.app.dialog.PermissionDialog
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.service.LocationService
import com.landario.zuogongjiao.app.ui.LocationBean
import com.landario.zuogongjiao.app.ui.citys.CitySelectAdapter
import com.landario.zuogongjiao.app.ui.citys.CitySelectViewModel
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.ScreenUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class PermissionCityCheckActivity : BaseDbActivity<ActivityPermissionCityCheckBinding>() {

    override fun layoutId(): Int = R.layout.activity_permission_city_check

    private var dialog: PermissionDialog? = null
    private val viewModel: CitySelectViewModel by viewModels()
    private val adapter: CitySelectAdapter = CitySelectAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        mDatabind.top.tvTitle.text = "城市选择"
        mDatabind.top.ivBack.gone()
        whiteStatusBarStyle()
        initRv()
        mDatabind.tvGetLocation.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        viewModel.getCity("")
    }

    private fun initRv() {
        mDatabind.rv.adapter = adapter
        // The footer is inflated with the RecyclerView as parent but not attached, so the adapter
        // attaches it itself.
        adapter.addFooterView(view =SelectCityBottomTipViewBinding.inflate(layoutInflater,mDatabind.rv,false).root)
        // Only tv_city_name is registered, so taps elsewhere in a row select nothing.
        adapter.addChildClickViewIds(R.id.tv_city_name)
        adapter.setOnItemChildClickListener{adapter,view,position->
            viewModel.cityList.value?.let {
              val bean =  it[position]
                MMKVUtil.encodeSelectCity("SELECT_CITY",bean)
                startActivity(Intent(this, MainActivity::class.java).putExtras())
                // The MMKV keys in this class keep their leading space as written, so any reader
                // must use the exact same string.
                MMKVUtil.encode(" ACCESS_FINE_CHECK_CITY", true)
                finish()
            }
        }
    }

    fun hasApplyLocationPermissions(view: View) {
        // The request is started before the check below, so the explaining dialog is shown only
        // when access is not already granted.
        XXPermissions.with(this)
            .permission(locations)
            .request(requestPermission)

        if (!XXPermissions.isGranted(this, locations)) {
            val tvTips =  resources.getString(R.string.tv_permission_location_title)
            val content =  resources.getString(R.string.tv_permission_location_content)
            // The dialog is kept in a field so that both permission callbacks can dismiss it.
            dialog = PermissionDialog(
                this,
                ImmersionBar.getActionBarHeight(this),
                tvTips, content
            )
            XPopup.Builder(this)
                .popupWidth(ScreenUtil.getScreenWidthPixels(MyApplication.mContext))
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(dialog).show()
        }
    }

    /**
     * 回调处理
     */
    private val locations = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    private val requestPermission = object : OnPermissionCallback {
        // The all flag is not checked, so a partial grant such as coarse location alone still
        // starts the service.
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            dialog?.dismiss()
            MMKVUtil.encode(" Permission_ACCESS_FINE_LOCATION", true)
            // From API 26 a service started while the app may go to the background must be started
            // as a foreground service; older versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this@PermissionCityCheckActivity, LocationService::class.java))
            } else {
                startService(Intent(this@PermissionCityCheckActivity, LocationService::class.java))
            }
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            dialog?.dismiss()
            // The same flag is written on denial as on grant, so it records that the request
            // happened, not its result.
            MMKVUtil.encode(" Permission_ACCESS_FINE_LOCATION", true)
            startActivity(Intent(this@PermissionCityCheckActivity, MainActivity::class.java).putExtras())
            finish()
        }

    }

    override fun createObserver() {
        // observeSticky also delivers the last event posted before this activity subscribed.
        LiveEventBus.get<LocationBean>(" ACCESS_FINE_LOCATION_SUCCESS")
            .observeSticky(this, Observer {
                // Both branches are identical, so any delivered value, null or not, opens
                // MainActivity and closes this screen.
                if (it != null) {
                    startActivity(Intent(this, MainActivity::class.java).putExtras())
                    finish()
                } else {
                    startActivity(Intent(this, MainActivity::class.java).putExtras())
                    finish()
                }
            })
        viewModel.cityList.observe(this, Observer {
            // setNewInstance replaces the adapter's whole data with the emitted list.
            adapter.setNewInstance(it)
        })
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }
}
