/*
 * Serializable row of the IC card record list, with every field defaulting to zero or an empty
 * string so none starts out null.
 */
package com.landario.zuogongjiao.app.ui.annual.model

import java.io.Serializable

class GetIcCardRecordListBean:Serializable {
    var id:Long=0
    var user_id:Long=0
    var order_no:String=""
    var status:Int=0
    var create_time:String=""
    var card_no:String=""
    var name:String=""
    var id_card:String=""
    var expire_time:String=""
    var type_id:Int=0
}
