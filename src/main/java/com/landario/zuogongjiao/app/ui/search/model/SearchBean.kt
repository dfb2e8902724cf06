/*
 * Holds one search response's matching routes and stations; either list may be null.
 */
package com.landario.zuogongjiao.app.ui.search.model

class SearchBean {

    var routes: List<RoutesBean>? = null
    var stations: List<StationsBean>? = null

}
