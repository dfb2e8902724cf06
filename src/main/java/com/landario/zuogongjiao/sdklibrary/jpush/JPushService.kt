package com.landario.zuogongjiao.sdklibrary.jpush

import cn.jpush.android.service.JCommonService

/**
 * <p>
 * 类说明：极光推送Service
 * 配置到清单文件
 *
 */
class JPushService : JCommonService()
