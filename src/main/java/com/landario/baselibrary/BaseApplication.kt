/*
 * Keeps a static reference to the running Application and an app-wide ViewModelStore, so
 * ViewModels from getAppViewModelProvider outlive any single activity. onCreate must run first: it
 * sets instance, registers KtxLifeCycleCallBack for activities and creates the store the other
 * members read.
 */
package com.landario.baselibrary

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.landario.baselibrary.ext.lifecycle.KtxLifeCycleCallBack

open class BaseApplication : Application(),ViewModelStoreOwner {

       /**
        * 获取当前实例对象
        */
    companion object {

        /**
         * Being lateinit, reading it before onCreate throws.
         */
        lateinit var instance : BaseApplication

        /**
         * The property already generates a getInstance getter on the JVM, so this method needs
         * another JVM name to avoid a clash.
         */
        @JvmName("instanceOf")
        fun getInstance(): BaseApplication = instance

    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(KtxLifeCycleCallBack())
        mAppViewModelStore = ViewModelStore()
    }

    /**
     * app内的ViewModel的存储者，在onCreate中初始化，生命周期与Application一致
     */
    private lateinit var mAppViewModelStore: ViewModelStore

    /**
     * 重写ViewModelStoreOwner，返回ViewModelStore属性
     */
    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    /**
     * 获取一个全局的ViewModel
     */
    fun getAppViewModelProvider(): ViewModelProvider {
        // Each call builds a new provider over the same store, so one ViewModel class resolves to
        // one shared instance.
        return ViewModelProvider(this, this.getAppFactory())
    }

    /**
     * 声明一个全局Factory，用于生成AndroidViewModel
     */
    private var mFactory: ViewModelProvider.Factory? = null

    /**
     * 创建一个全局的ViewModelFactory
     */
    private fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return mFactory as ViewModelProvider.Factory
    }

    fun initSdk(bloc : (Application) ->Unit ){
        bloc.invoke(instance)
    }
}
