/*
 * Shows the about screen: version labels, an update marker, a WeChat share of a download page, and
 * links to the terms, privacy and support screens. initView reads the cached update record from
 * MMKVUtil; when it reports an update, the new-version marker is shown and the flag is copied into
 * AboutViewModel, and goToAppStore checks that flag before opening the store page. The goTo
 * methods take a View argument, the form used by click handlers bound in a layout, and setActivity
 * hands this activity to the binding. Sharing builds a web page message with a PNG thumbnail and
 * sends it to chat or timeline, depending on the dialog's choice.
 */
package com.landario.zuogongjiao.app.ui.mine.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.LogUtils
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityAboutBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.mine.dialog.ShareDialog
import com.landario.zuogongjiao.app.ui.mine.viewModel.AboutViewModel
import com.landario.zuogongjiao.app.ui.splash.activity.PrivacyPolicyActivity
import com.landario.zuogongjiao.app.ui.splash.activity.ServeClauseActivity
import com.landario.zuogongjiao.app.util.LaunchAppDetailUtils
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * @description 关于
 */
class AboutActivity : BaseDbActivity<ActivityAboutBinding> (){

    private val TAG = "AboutActivity"

    /**
     * Scoped to this activity; only isneedupdate is used here, written in initView and read in
     * goToAppStore.
     */
    private val viewModel: AboutViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_about

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setActivity(this)
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text =  resources.getString(R.string.tv_about)
        mDatabind.root.ivBack.setOnClickListener { finish() }
        // A null record and a record with no update take the same path: the arrow is hidden and
        // the installed versionName is shown.
        var updateInfo = MMKVUtil.decodeUpdateBean();
        if(updateInfo != null){
            if (updateInfo.isneedupdate){
                mDatabind.ivNewVersion.visible()
                mDatabind.ivArrVersion.visible()
                // For example, versionId 2.1 is shown as "v2.1".
                mDatabind.tvVersionNewNum.text = "v"+ updateInfo.versionId
                // Copied only when true, so the view model keeps its own default value otherwise.
                viewModel.isneedupdate= updateInfo.isneedupdate

            }else{
                mDatabind.ivArrVersion.gone()
                mDatabind.tvVersionNewNum.text = "v" + packageManager.getPackageInfo(BaseApplication.instance!!.packageName, 0).versionName
            }



        }else{
            mDatabind.ivArrVersion.gone()
            mDatabind.tvVersionNewNum.text = "v" + packageManager.getPackageInfo(BaseApplication.instance!!.packageName, 0).versionName

        }

        // Always shows the installed version, while tvVersionNewNum may show the newer one.
        mDatabind.tvVersion.text = "v" + packageManager.getPackageInfo(BaseApplication.instance!!.packageName, 0).versionName

        mDatabind.viewShare.setOnClickListener {
            var shareDialog = ShareDialog(this)
            shareDialog.setOnShareSelectedListener {
                // Selection 0 becomes type 0 (chat session); any other selection becomes type 1
                // (timeline).
                if (it == 0){
                    shareWX("https://bus-app.example:27001//#/h5Download", "应用分享","坐公交",0)
                }else{
                    shareWX("https://bus-app.example:27001//#/h5Download", "应用分享","坐公交",1)
                }
            }

            XPopup.Builder(this)
                .asCustom(shareDialog)
                .show()
        }
    }


    /**
     * Type 0 sends to a chat session and any other value sends to the timeline.
     */
    fun shareWX(url: String, title: String, description: String,type:Int){
        LogUtils.dTag(TAG,"分享到微信被调用:"+url)
        val api = WXAPIFactory.createWXAPI(
            this,
            "YOUR_WECHAT_APP_ID",
            true
        )
        // Registration happens on every call, before the request is sent.
        api.registerApp("YOUR_WECHAT_APP_ID")
        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = url
        val message = WXMediaMessage(webpageObject)
        message.title = title
        message.description = description
        val bmp = BitmapFactory.decodeResource(
            resources,
            R.mipmap.ic_logo_wx_share
        )
        // The share icon resource becomes the message thumbnail, encoded by bitmap2Bytes.
        message.thumbData = bitmap2Bytes(bmp)
        val req = SendMessageToWX.Req()
        // A time-based transaction string marks this request.
        req.transaction = System.currentTimeMillis().toString()
        req.message = message
        req.scene = if(type == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        api.sendReq(req)

    }

    fun bitmap2Bytes(bm: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    override fun createObserver() {
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    fun goToAppStore( view: View) {
        // With no pending update, tapping the version row does nothing.
        if(viewModel.isneedupdate){
            LaunchAppDetailUtils.launchAppDetail(this)
        }

    }

    fun goToServe(view: View) {
        // goToPrivacy and goToSupport follow the same pattern, each opening its own screen.
        startActivity(Intent(this, ServeClauseActivity::class.java).putExtras())
    }

    fun goToPrivacy(view: View) {
        startActivity(Intent(this, PrivacyPolicyActivity::class.java).putExtras())
    }

    fun goToSupport(view: View) {
        startActivity(Intent(this, SoftwareSupportActivity::class.java).putExtras())
    }
}
