/*
 * Holds an app-update notice parsed with Gson, where only the Isneedupdate key is remapped and
 * createTime is the only field with no default.
 */
package com.landario.zuogongjiao.app.ui.main

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class UpdateBean(
    @SerializedName("Isneedupdate") val isneedupdate:Boolean = false,
    val cityCode: String? = null,
    val contentDesc: String? = null,
    val createTime: String,
    val forceToUpdate:Boolean = false,
    val id: String? = null,
    val upState: String? = null,
    val versionId: String? = null,
    val contentdescList:ArrayList<ContentBean>? = null
)
