package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.zuogongjiao.app.net.apiService

//获取登录状态
suspend fun CodeViewModel.fetchLoginStatus() = apiService.getLoginStatus(
    hashMapOf<String, String>().apply {

    }
)
