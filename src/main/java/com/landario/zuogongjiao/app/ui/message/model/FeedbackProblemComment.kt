/*
 * Holds one comment on a feedback problem, carrying a problem_id and read state; every field is
 * nullable.
 */
package com.landario.zuogongjiao.app.ui.message.model

data class FeedbackProblemComment(
    val comment: String? = null,
    val comment_person: String? = null,
    val create_time: String? = null,
    val id: Long? = null,
    val problem_id: Long? = null,
    val read_state: Int? = null,
    val type: Int? = null,
    val user_id: Int? = null
)
