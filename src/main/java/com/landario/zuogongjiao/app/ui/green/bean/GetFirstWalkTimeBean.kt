/*
 * Holds one nullable first walk time as text, which stays null until set.
 */
package com.landario.zuogongjiao.app.ui.green.bean

class GetFirstWalkTimeBean {
    var first_walk_time: String ?= null
}
