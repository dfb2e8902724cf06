/*
 * Marks whether the route point being picked is the start or end.
 */
package com.landario.zuogongjiao.app.ui.line

/**
 * 高德路线起点终点选择
 */
enum class GaoLineSearchType {
    START, END
}
