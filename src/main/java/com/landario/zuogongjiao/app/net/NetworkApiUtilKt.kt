package com.landario.zuogongjiao.app.net

import kotlin.LazyThreadSafetyMode

/**
 * 网络请求
 */
val apiService: ApiServiceImp by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED,
    initializer = {
        NetworkApiUtil.INSTANCE.getApi(
            ApiServiceImp::class.java,
            "http://app-server.example:41886/"
        )
    })
