/*
 * Three nullable Boolean flags and a nullable card number, so each can be absent.
 */
package com.landario.zuogongjiao.app.ui.mine.model

data class SignOutBean(

    val balanceZero:Boolean?,
    val customOrder:Boolean?,
    val shoppingOrder:Boolean?,
    val cardNo:String?

)
