package com.landario.zuogongjiao.app.base

/**
 * The app-wide ViewModel (EventViewModel), kept in the Application's ViewModelStore.
 */
val appViewModel: EventViewModel
    get() = getAppViewModel()
