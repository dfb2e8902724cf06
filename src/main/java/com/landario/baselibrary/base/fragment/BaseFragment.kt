/*
 * Base fragment that records its host activity, inflates layoutId, then calls initView,
 * createObserver and initData in that order once the view exists. On resume it schedules
 * lazyLoadData once per view creation, after lazyLoadTime milliseconds. Pending loads are
 * cancelled in onDestroy.
 */
package com.landario.baselibrary.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.landario.baselibrary.base.IView

abstract class BaseFragment : Fragment(), IView {

    lateinit var mActivity: AppCompatActivity

    private val handler = Handler()

    /**
     * 是否第一次加载
     */
    private var isFirst: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId(), container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting here makes lazyLoadData run again for each newly created view.
        isFirst = true
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    abstract fun createObserver()

    /**
     * 用于子类中重写实现懒加载逻辑
     */
    abstract fun lazyLoadData()

    /**
     * 首次处于 started 状态时延迟执行懒加载
     */
    private fun onVisible() {
        // During onResume the fragment's lifecycle still reports STARTED, so the check passes on
        // resume while isFirst is true.
        if (lifecycle.currentState === Lifecycle.State.STARTED && isFirst) {
            handler.postDelayed({
                lazyLoadData()
                // Cleared only after the delayed load runs, so later resumes of the same view skip
                // loading.
                isFirst = false
            }, lazyLoadTime())
        }
    }

    /**
     * 懒加载的延迟时间（毫秒）
     */
    open fun lazyLoadTime(): Long {
        // Default delay: lazyLoadData runs 300 ms after the resume.
        return 300
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending lazy load so lazyLoadData cannot run after destruction.
        handler.removeCallbacksAndMessages(null)
    }
}
