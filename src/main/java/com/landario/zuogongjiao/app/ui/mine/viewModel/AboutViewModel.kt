/*
 * Holds a single mutable Boolean flag, false by default, with no requests or other state.
 */
package com.landario.zuogongjiao.app.ui.mine.viewModel

import com.landario.baselibrary.base.viewmodel.BaseViewModel

class AboutViewModel : BaseViewModel() {


    var isneedupdate: Boolean = false

}
