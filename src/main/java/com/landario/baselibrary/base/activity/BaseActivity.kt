/*
 * Base activity that sets its content, then runs initView and createObserver in that order.
 * initDataBind is asked for a ready view first, and layoutId is the fallback, so binding
 * subclasses can ignore layoutId. It also hides the soft keyboard on every touch-down.
 */
package com.landario.baselibrary.base.activity

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.landario.baselibrary.base.IView
import com.landario.baselibrary.util.LogUtils

abstract class BaseActivity : AppCompatActivity(),
        IView {

    private val clz: String by lazy { this.javaClass.name }
    private val TAG = "BaseActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the concrete class name with that package prefix stripped from it.
        LogUtils.d(TAG,"onCreate:${clz.replace("com.landario.zuogongjiao.app.","")}")
       val view = initDataBind()
       if (view != null){
           setContentView(view)
       }else {
           // Reached only when initDataBind returns null, the default.
           setContentView(layoutId())
        }
        // Runs after setContentView, so views and bindings exist when initView is called.
        this.init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        createObserver()
    }

    open fun initDataBind(): View? {
        return null
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun layoutId(): Int

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager //输入模式管理类
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) { //按下动作
                // Hides the keyboard only when some view has focus and is attached to a window;
                // otherwise the touch passes through untouched.
                if (currentFocus != null) { //前提弹出了键盘并获取到了焦点
                    val v = currentFocus
                    if (v != null) {
                        if (v.windowToken != null) {
                            //获取窗口token
                            inputMethodManager.hideSoftInputFromWindow( //隐虚拟键盘（传入窗口token,获得焦点输入法控件token）
                                currentFocus!!.windowToken, //获得焦点的控件token
                                InputMethodManager.HIDE_NOT_ALWAYS //键盘隐藏标志
                            )
                        }
                    }
                }
            }
        }
        // Always forwards the event, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

}
