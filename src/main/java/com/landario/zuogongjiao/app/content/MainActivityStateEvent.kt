/*
 * Carries a resume flag and an optional home tab type.
 */
package com.landario.zuogongjiao.app.content

import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView

data class MainActivityStateEvent(val isResume:Boolean,val type: HomeBottomTabView.HomeTabType?)
