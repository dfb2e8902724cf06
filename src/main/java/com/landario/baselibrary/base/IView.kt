/*
 * Loading-indicator contract that BaseActivity and BaseFragment declare but leave to subclasses.
 */
package com.landario.baselibrary.base

interface IView {

    fun showLoading(message:String)

    fun dismissLoading()

}
