package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.zuogongjiao.app.net.apiService
import java.util.HashMap

//乘车码底部广告
suspend fun CodeViewModel.fetchTakeBottomAdvertInfo(map: HashMap<String, Any>) = apiService.getAdvertInfo(
    map
)
