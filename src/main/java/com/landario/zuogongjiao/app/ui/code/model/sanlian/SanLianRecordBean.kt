/*
 * One page of ride records: list holds SanLianRecord entries, with paging counts alongside.
 */
package com.landario.zuogongjiao.app.ui.code.model.sanlian

/**
 * 三联乘车记录
 * */
class SanLianRecordBean {
    var list:MutableList<SanLianRecord> = ArrayList()
    var page:Int? = null
    var limit:Int? = null
    var total:String? = null
    var totalPage:Int? =null
}
