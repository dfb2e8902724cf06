package com.landario.zuogongjiao.app.ui.annual.model

import java.io.Serializable

/**
 * A card type that can be reviewed each year (old-age, blue, blood-donor, medical...).
 */
class GetIcCardTypeListBean : Serializable {
    var id: Int = 0
    var name: String = ""
}
