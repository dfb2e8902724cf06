/*
 * Holds one submitted feedback problem: its content, image, tag, handling state, device details
 * and user details. Every field is nullable and defaults to null, so any value that is missing
 * stays null.
 */
package com.landario.zuogongjiao.app.ui.message.model

data class FeedbackProblem(
    val app_version: String? = null,
    val citycode: String? = null,
    val content: String? = null,
    val create_time: String? = null,
    val handle_state: Int? = null,
    val id: Long? = null,
    val image_url: String? = null,
    val mobile_system_version: String? = null,
    val mobile_type: String? = null,
    val phoneNo: String? = null,
    val problems: String? = null,
    val tag_desciption: String? = null,
    val tag_id: Int? = null,
    val user_id: Int? = null,
    val user_name: String? = null
)
