/*
 * Pairs an integer type with a file that may be null.
 */
package com.landario.zuogongjiao.app.ui.mine.model

import java.io.File

data class PhotoBean(

    val type: Int,
    val path: File?

)
