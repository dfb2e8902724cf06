/*
 * Pairs a tapped slot with its position and the adapter showing it.
 */
package com.landario.zuogongjiao.app.ui.buycard.adapter

data class PictureWrapperItem(
        val item: PictureItem,
        val position:Int,
        var adapter: PictureAdapter
)
