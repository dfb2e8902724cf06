package com.landario.zuogongjiao.sdklibrary.jpush

import cn.jpush.android.service.JPushMessageReceiver

/**
 * <p>
 * 类说明：极光推送消息接收器
 * 配置到清单文件
 *
 */
class MyJPushMessageReceiver : JPushMessageReceiver()
