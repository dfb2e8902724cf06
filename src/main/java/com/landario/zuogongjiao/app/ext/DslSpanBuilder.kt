/*
 * The DSL that one styled text segment can use to set its colour and click handling.
 */
package com.landario.zuogongjiao.app.ext

import android.view.View

interface DslSpanBuilder {

    fun setColor(color: String)

    fun onClick(useUnderLine: Boolean = true, onClick: (widget: View) -> Unit)
}
