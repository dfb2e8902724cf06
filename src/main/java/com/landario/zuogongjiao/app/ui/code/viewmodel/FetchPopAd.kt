package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.zuogongjiao.app.net.apiService
import java.util.HashMap

//获取弹窗广告数据
suspend fun CodeViewModel.fetchPopAd(map: HashMap<String, Any>) = apiService.getAdvertInfo(map)
