/*
 * Three optional strings that default to null, so it can be built with no arguments.
 */
package com.landario.zuogongjiao.app.ui.mine.model

data class UploadImages(

    val fileName: String? = null,
    val filePath: String? = null,
    val suffix: String? = null,

)
