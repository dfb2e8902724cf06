/*
 * Pairs a column_type with its ColumnBean entries; either may be null.
 */
package com.landario.zuogongjiao.app.ui.home.model

data class ColumnListBean(val column_type:String?,val column_list:ArrayList<ColumnBean>?)
