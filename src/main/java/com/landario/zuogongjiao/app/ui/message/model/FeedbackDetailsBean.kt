/*
 * Groups one feedback problem with its comment list; either may be null.
 */
package com.landario.zuogongjiao.app.ui.message.model

data class FeedbackDetailsBean(
    val feedbackProblem: FeedbackProblem? = null,
    val feedbackProblemCommentList: List<FeedbackProblemComment>? = null
)
