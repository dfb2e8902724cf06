/*
 * A mutable feedback tag with a name and a numeric id, which default to an empty string and -1.
 */
package com.landario.zuogongjiao.app.ui.mine.model

data class FeedbackTag(
    var name: String = "",
    var id: Int = -1,
)
