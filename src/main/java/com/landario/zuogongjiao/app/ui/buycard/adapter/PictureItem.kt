/*
 * One picture slot: key, label, chosen file and a URL string.
 */
package com.landario.zuogongjiao.app.ui.buycard.adapter

import java.io.File

class PictureItem(
        val key: String,
        val name: String,
        var file: File? = null,
        var fileUrl: String = ""
)
