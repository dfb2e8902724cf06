/*
 * Holds one comment's display values; every field is read-only and may be null.
 */
package com.landario.zuogongjiao.app.ui.shop.model

import java.io.Serializable

data class CommentMsgBean(val iconImg:String?,//头像
                          val starLevel:Int?,//星级
                          val content:String?,//评论内容
                          val phoneNo:String?,//用户
                          val commentCount:String?//评论人数
) : Serializable{

}
