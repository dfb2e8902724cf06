/*
 * Mutable record of one bound IC card, with every field given a default (empty strings, zeros,
 * false), so a new instance can be read before any value is set.
 */
package com.landario.zuogongjiao.app.ui.card.bean

class IcCardBindList {

    var createTime: String = ""
    var updateTime: String = ""
    var id: String = ""
    var userId: String = ""
    var cardNo: String = ""
    var idNo: String = ""
    var icCardId: String = ""
    var mReplace: Boolean = false
    var mCardTypeName: String = ""
    var mIdCardNo: String = ""
    var mCardId: String = ""
    var mCardTypeAppId: Int = 0
    var mCardState: Int = 0
    /**
     * Nullable but starts at 0f, so it holds null only if something assigns null.
     */
    var mBalance: Float? = 0f

    /**
     * Lists every field except icCardId and mBalance, so those two never show in this text.
     */
    override fun toString(): String {
        return "IcCardBindList(createTime='$createTime', updateTime='$updateTime', id='$id', userId='$userId', cardNo='$cardNo', idNo='$idNo', mReplace=$mReplace, mCardTypeName='$mCardTypeName', mIdCardNo='$mIdCardNo', mCardId='$mCardId', mCardTypeAppId=$mCardTypeAppId, mCardState=$mCardState)"
    }

}
