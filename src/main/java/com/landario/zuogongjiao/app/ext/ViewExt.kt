/*
 * Extension helpers for Android views, text fields, a web view and an image picker. A coroutine
 * flow drives a countdown that calls back on each tick, and text changes on an EditText become a
 * flow that can be debounced for search. The image picker opens a gallery styled by
 * getPictureSelectorStyle. While the system asks for access it shows an explanation view inside
 * the picker's fragment and removes it on dismiss, and it compresses picked files before returning
 * them. The other helpers set sizes, margins, visibility, touch areas and text states, and load an
 * HTML string into a configured WebView.
 */
package com.landario.zuogongjiao.app.ext

import android.app.Activity
import android.graphics.Paint
import android.graphics.Rect
import android.net.http.SslError
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.util.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.DensityUtil

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * 倒计时
 * @param duration 时长
 * @param interval 发送间隔
 * @param scope 协程作用域
 * @param onTick 发送
 * @param onStart 开始发送
 * @param onEnd 结束发送
 */
fun countDownCoroutine(
    duration: Int,
    interval: Int = 1,
    scope: CoroutineScope,
    onTick: (second: Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null,
): Job {
    // Both values must be positive: the loop's step needs a positive interval, and a zero duration
    // would emit nothing.
    if (duration <= 0 || interval <= 0)
        throw IllegalArgumentException("duration or interval can not less than zero")
    // onStart runs before the first emission, and onEnd runs only when the flow finishes normally.
    // Cancelling the returned Job gives onCompletion a non-null cause, so onEnd is skipped.
    return flow {
        // Counts down from duration in steps of interval and stops at 1 or above. For example,
        // duration 10 with interval 3 emits 10, 7, 4 and 1, each followed by a 3 s delay, so onEnd
        // fires about 12 s after the start.
        for (i in duration downTo 1 step interval) {
            emit(i)
            // delay suspends instead of blocking, so cancelling the Job during a wait stops the
            // countdown at once.
            delay(interval * 1000L)//每隔interval秒发送一次
        }
    }.onEach {
        //发送每秒的计时
        onTick(it)
    }.onStart {
        //开始发送
        onStart?.invoke()
    }.onCompletion {
        //结束发送
        if (it == null) onEnd?.invoke()
    }.flowOn(Dispatchers.Main) //指定执行任务的线程，注意发送的线程
        .launchIn(scope)//设置协程域，注意接收的线程
}


//初始化tab
fun TabLayout.init(list: List<String>) {
    // Appends one tab per string, in list order, after any tabs already present; an empty list
    // adds nothing.
    list.forEach {
        addTab(newTab().apply {
            text = it
        })
    }
}


//获取view不固定高度
fun View.getViewHeight(): Int {
   // Sums the laid-out height and, when the layout params carry margins, the top and bottom
   // margins. For example, height 120 with margins 8 and 12 gives 140. Any visibility other than
   // VISIBLE, including INVISIBLE, gives 0, and height is 0 before the first layout pass.
   return if (this.visibility == View.VISIBLE) {
        ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
            ?: 0) + ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + this.height
    } else {
        0
    }
}

//获取view决定高度
fun View.getViewGoneHeight(): Int {
    // Same sum as getViewHeight but ignores visibility, so it reports whatever height the last
    // layout pass left, plus margins.
    return ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
        ?: 0) + ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + this.height
}


/**
 * Forwards only page selection and ignores scroll and state callbacks. Each call adds another
 * listener, so calling it twice runs the callback twice per selection.
 */
fun ViewPager.onPageSelected(onPageSelected: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    })
}


/**
 * The click lambda captures lastClickTime, so each call starts a fresh throttle and replaces any
 * earlier click listener. A click counts only when more than interval ms have passed since the
 * last accepted click. With 500, clicks at t, t+300 and t+600 run the action at t and t+600.
 * Rejected clicks do not move the timer.
 */
fun View.setOnSingleClickListener(interval: Long = 500, action: (v: View) -> Unit) {
    var lastClickTime = 0L

    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > interval) {
            action(it)
            lastClickTime = currentTime
        }
    }
}

/**
 * Passes on the latest text only after 200 ms without typing. It then drops a value equal to the
 * one just passed on, so erasing back to the same term does not repeat the search. Each collector
 * gets its own watcher.
 */
fun EditText.searchFlow(): Flow<String> {

    //取样延迟输入
    return textChangesFlow().debounce(200)
        //过滤掉前后两次重复的搜索词
        .distinctUntilChanged()

}


/**
 * The TextWatcher is attached when collection starts and removed in awaitClose when the collector
 * is cancelled, so the collecting scope owns the listener. The flow emits after each change, not
 * the text present at start.
 */
fun EditText.textChangesFlow(): Flow<String> {
    return callbackFlow {

        val listener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // trySend does not suspend inside the UI callback; if the channel buffer is full,
                // the value is dropped instead.
                s?.let { trySend(it.toString()) }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

        addTextChangedListener(listener)

        awaitClose {
            removeTextChangedListener(listener)
        }

    }
}

/**
 * Posted so it runs after layout, when getHitRect gives the view's real bounds in parent
 * coordinates. For example, a rect of (100,200,140,240) with extraPadding 20 becomes
 * (80,180,160,260). A parent holds one TouchDelegate, so enlarging a second child of the same
 * parent replaces the first. Nothing happens if the parent is not a View.
 */
fun View.enlargeClickArea(extraPadding: Int) {
    post {
        val parentView = parent as? View ?: return@post

        val localRect = Rect()

        getHitRect(localRect)

        //上下左右各外扩padding的矩形范围
        localRect.left -= extraPadding
        localRect.top -= extraPadding
        localRect.right += extraPadding
        localRect.bottom += extraPadding

        parentView.touchDelegate = TouchDelegate(localRect, this)
    }
}

/**
 * Opens an image-only gallery with up to maxSelectNum picks and hands the final list to onResult;
 * cancelling calls nothing. Files pass through the Luban compress engine before the result
 * arrives.
 */
fun Activity.picSelect(
    maxSelectNum: Int = 1,
    onResult: (ArrayList<LocalMedia>) -> Unit
) {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setSelectorUIStyle(getPictureSelectorStyle())
        .setImageEngine(GlideEngine.createGlideEngine())
        // 设置最大选择数量
        .setMaxSelectNum(maxSelectNum)
        // 自定义上次选择器相册名称
        .setDefaultAlbumName("相册").
        setPermissionDescriptionListener(object : OnPermissionDescriptionListener {
            override fun onPermissionDescription(
                fragment: Fragment?,
                permissionArray: Array<out String>
            ) {
                // runCatching absorbs the failure when the fragment is null or its view is not
                // created yet, so the prompt goes on without an explanation. The explanation is
                // added only when the root is a ViewGroup.
                runCatching {
                    val fragmentContentView = fragment!!.requireView()
                    if (fragmentContentView is ViewGroup) {
                        addPermissionDescription(fragmentContentView, permissionArray)
                    }
                }
            }

            override fun onDismiss(fragment: Fragment?) {
                // Same guard, which also absorbs the cast failure when the root is not a
                // ViewGroup.
                runCatching {
                    val fragmentContentView = fragment!!.requireView()
                    removePermissionDescription(fragmentContentView as ViewGroup)
                }
            }

        }).
        setCompressEngine(
        CompressFileEngine { context, source, call ->
            Luban.with(context).load(source).ignoreBy(100)
                .setRenameListener { filePath ->
                    val index = filePath.lastIndexOf(".")
                    // Luban leaves files under 100 KB as they are. Compressed files keep the
                    // source extension with its dot, or get ".jpg" when the path has no dot, so
                    // "IMG_1.png" becomes a generated "CMP_" name ending in ".png".
                    val suffix = if (index != -1) filePath.substring(index) else ".jpg"
                    DateUtils.getCreateFileName("CMP_") + suffix
                }
                .filter { path ->
                    PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)
                            || !PictureMimeType.isUrlHasGif(path)
                }
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(source: String?, compressFile: File?) {
                        // Reports the compressed file's path back to the picker for this source.
                        call?.onCallback(source, compressFile?.absolutePath)
                    }

                    override fun onError(source: String?, e: Throwable?) {
                        // A failed compression reports null as the compressed path for that source
                        // instead of failing the whole pick.
                        call?.onCallback(source, null)
                    }
                })
                .launch()
        }
    ).forResult(object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            onResult(result)
        }

        override fun onCancel() {
        }
    })
}
/**
 * Looks the view up by the tag that addPermissionDescription sets, so both must use the same
 * string.
 */
fun removePermissionDescription(viewGroup: ViewGroup) {
    val explainView: View? = viewGroup.findViewWithTag("TAG_EXPLAIN_VIEW")
    viewGroup.removeView(explainView)
}

/**
 * Add a view in the declaration permissions screen
 * 在申明权限的界面添加一个View
 */
fun Activity.addPermissionDescription(
    viewGroup: ViewGroup,
    permissionArray: Array<out String>,
    description:String="用于为您修改图像信息"
) {
    // The title depends only on the first requested permission: the camera title if it equals the
    // first camera permission, otherwise the file title. An empty array throws here, and
    // picSelect's runCatching absorbs it.
    val title: String = if (TextUtils.equals(
            permissionArray[0],
            PermissionConfig.CAMERA[0]
        )
    ) "相机权限使用说明" else "文件权限使用说明"
    // Inflated without a parent, so its root layout params are dropped; the params built below set
    // its size and place.
    val explainView = layoutInflater.inflate(R.layout.dialog_permission, null, false)
    val explainTitle = explainView.findViewById<TextView>(R.id.tvTitle)
    val explainText = explainView.findViewById<TextView>(R.id.tvContent)
    explainTitle.text = title
    explainText.text = description
    // This tag is the key removePermissionDescription searches for.
    explainView.tag = "TAG_EXPLAIN_VIEW"
    // These constraints assume the fragment root is a ConstraintLayout. They place the view full
    // width below the title bar with 10 dp side margins.
    val params = ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val dp10 = DensityUtil.dip2px(viewGroup.context, 10f)
    val dp15 = DensityUtil.dip2px(viewGroup.context, 15f)
    params.topToBottom = com.norrinix.loader.R.id.title_bar
    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
    params.leftMargin = dp10
    params.rightMargin = dp10
    viewGroup.addView(explainView, params)
}
/**
 * Builds the title bar, bottom bar and main grid styles from app colours and drawables and
 * attaches them to one PictureSelectorStyle, which picSelect passes to setSelectorUIStyle.
 */
fun Activity.getPictureSelectorStyle(): PictureSelectorStyle {
    val selectorStyle = PictureSelectorStyle()
    val titleBarStyle = TitleBarStyle()
    titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.white))
    // 设置标题栏箭头图标
    titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_orange_arrow_down)
    // 设置标题栏返回图标
    titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back)
    titleBarStyle.setTitleTextColor(ContextCompat.getColor(this, R.color.tv_black_00041D))
    titleBarStyle.setTitleDefaultText("相册")
    titleBarStyle.setTitleCancelTextColor(
        ContextCompat.getColor(
            this,
            R.color.tv_black_00041D
        )
    )
    titleBarStyle.setDisplayTitleBarLine(true)

    //底部导航
    val bottomBarStyle = BottomNavBarStyle()
    bottomBarStyle.setBottomNarBarBackgroundColor(ContextCompat.getColor(this, R.color.white))
    bottomBarStyle.setBottomPreviewSelectTextColor(
        ContextCompat.getColor(
            this,
            R.color.tv_black_00041D
        )
    )
    bottomBarStyle.setBottomPreviewNormalTextColor(
        ContextCompat.getColor(
            this,
            R.color.tv_black_5C3C3C43
        )
    )
    bottomBarStyle.setBottomPreviewSelectTextColor(
        ContextCompat.getColor(
            this,
            R.color.tv_black_00041D
        )
    )
    bottomBarStyle.setCompleteCountTips(false)//已选/最大数
    bottomBarStyle.setBottomEditorTextColor(ContextCompat.getColor(this, R.color.tv_black_00041D))
    bottomBarStyle.setBottomOriginalTextColor(
        ContextCompat.getColor(
            this,
            R.color.tv_black_00041D
        )
    )
    bottomBarStyle.setBottomSelectNumTextColor(
        ContextCompat.getColor(
            this,
            R.color.tv_black_00041D
        )
    )

    val selectMainStyle = SelectMainStyle()
    selectMainStyle.setStatusBarColor(ContextCompat.getColor(this, R.color.white))
    selectMainStyle.setDarkStatusBarBlack(true)
    selectMainStyle.setSelectNormalTextColor(
        ContextCompat.getColor(
            this,
            R.color.tv_black_5C3C3C43
        )
    )
    selectMainStyle.setSelectTextColor(ContextCompat.getColor(this, R.color.tv_black_00041D))
    selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_white_preview_selector)
    selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector)
    selectMainStyle.setSelectText(R.string.done_front_num)
    selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(this, R.color.white))

    selectorStyle.setTitleBarStyle(titleBarStyle)
    selectorStyle.setBottomBarStyle(bottomBarStyle)
    selectorStyle.setSelectMainStyle(selectMainStyle)
    return selectorStyle
}


/**
 * Writes into the existing layout params, so the view must already have them from a parent or
 * inflation. Reassigning layoutParams requests a new layout. Values are pixels or the MATCH_PARENT
 * and WRAP_CONTENT constants.
 */
fun View.setViewHeightAndWidth(
    careWidth: Int,
    careHeight: Int
) {
    val mparams = layoutParams
    mparams.width = careWidth
    mparams.height = careHeight
    layoutParams = mparams
}

/**
 * All four margins are overwritten, so any side left at its default becomes 0 instead of keeping
 * its old value. The params must support margins.
 */
fun View.setViewMarge(
    careLeft: Int = 0,
    careTop: Int = 0,
    careRight: Int = 0,
    careBottom: Int = 0
) {
    val mparams = layoutParams as ViewGroup.MarginLayoutParams

    mparams.leftMargin = careLeft
    mparams.topMargin = careTop
    mparams.rightMargin = careRight
    mparams.bottomMargin = careBottom

    layoutParams = mparams
}

/**
 * GONE removes the view from layout so siblings take its space.
 */
fun View.setVisibleOrGone(visible: Boolean) {
    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }

}

/**
 * INVISIBLE hides the view but keeps its space in the layout.
 */
fun View.setVisibleOrInvisible(visible: Boolean) {

    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.INVISIBLE
    }

}

/**
 * Text with leading and trailing whitespace trimmed.
 */
fun TextView.content() = this.text.trim().toString()

/**
 * Also true for whitespace-only text such as "  ".
 */
fun TextView.isEmpty() = this.text.trim().toString().isEmpty()

fun TextView.clear() = this.setText(null)

/**
 * Shows the required-field message as the view's error.
 */
fun TextView.mustFill() = this.setError("必填")

/**
 * Assigning flags replaces every paint flag with only the strike-through flag.
 */
fun TextView.setDeleteLine() {
    this.paint.flags  = Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * Clears the cache, applies settings and installs both clients before loading, so the callbacks
 * cover the first page.
 */
fun WebView.init(model: String) {
    clearCache(true)
    // LOAD_NO_CACHE makes every load go to the network, and JavaScript and DOM storage are on for
    // the page's scripts.
    with(settings) {
        setSupportZoom(true)
        javaScriptCanOpenWindowsAutomatically = true
        cacheMode = WebSettings.LOAD_NO_CACHE
        domStorageEnabled = true
        allowFileAccess = true
        javaScriptEnabled = true
        setSupportMultipleWindows(true)
        builtInZoomControls = true//设置可以支持缩放
        settings.setSupportZoom(true)
        displayZoomControls = false//隐藏缩放控件
    }
    webChromeClient = object : WebChromeClient() {

        /**
         * 处理alert弹出框
         */
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // Confirms every JS alert at once and returns true, so no dialog shows and the page
            // script continues.
            result?.confirm()
            return true
        }

        /**
         * 当网页中触发获取摄像头等权限的操作系统会回调这个接口
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            // Every web permission request, such as camera access, is refused.
            request?.deny()
            request?.origin
        }

    }
    webViewClient = object : WebViewClient() {

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Any SSL error cancels the load instead of proceeding.
            handler?.cancel()
        }

        /**
         * 网络加载异常的时候回调
         */

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }

        /**
         * 页面加载完成后调整图片样式
         */
        override fun onPageFinished(view: WebView, url: String) {
            // After each page finishes, this injects a script that sizes every img to the full
            // width with height kept in ratio.
            this@init.evaluateJavascript("javascript:(function() { " +
                    "var images = document.getElementsByTagName('img');"
                    + "for (var i = 0; i < images.length; i++) {" +
                    "   images[i].style.objectFit = 'contain';" +
                    "   images[i].style.width = '100%';" +
                    "   images[i].style.height = 'auto';" +
                    "}" + "})()", null)
        }
    }

    // The HTML string is loaded with a null base URL and history URL, so relative links in it have
    // no origin to resolve against.
    loadDataWithBaseURL(null, model, "text/html", "utf-8", null)
}

/**
 * Zero durations make add, change, move and remove animations finish at once. Turning off change
 * animations stops the cross-fade when an item is rebound after notifyItemChanged.
 */
fun  RecyclerView.closeDefaultAnimator() {
    itemAnimator?.addDuration = 0
    itemAnimator?.changeDuration = 0
    itemAnimator?.moveDuration = 0
    itemAnimator?.removeDuration = 0
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
}
