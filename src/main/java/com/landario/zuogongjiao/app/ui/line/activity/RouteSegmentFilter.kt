/*
 * Predicate with the same result as MiddleStationFilter, true exactly when a segment's showName
 * contains 途中.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import com.landario.zuogongjiao.app.ui.line.model.RouteSegment

/**
 * 途中的站点过滤
 */
internal object RouteSegmentFilter

    : Function1<RouteSegment, Boolean> {

    @Override
    public override fun invoke(item: RouteSegment): Boolean = item.showName.contains("途中")
}
