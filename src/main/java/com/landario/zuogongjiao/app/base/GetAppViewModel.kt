package com.landario.zuogongjiao.app.base

import com.landario.baselibrary.BaseApplication

/**
 * The app-wide ViewModel, one instance for the Application's life.
 */
fun getAppViewModel(): EventViewModel =
    BaseApplication.getInstance().getAppViewModelProvider()[EventViewModel::class.java]
