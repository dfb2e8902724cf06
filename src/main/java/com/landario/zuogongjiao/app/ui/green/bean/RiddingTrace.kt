package com.landario.zuogongjiao.app.ui.green.bean

/**
 * One recorded bike ride of a day: times, distance in metres and its track.
 */
class RiddingTrace {
    var startTime: String? = null
    var endTime: String? = null
    var meter: Int? = null
    var track: List<TrackPoint>? = null

    class TrackPoint {
        var latitude: Double = 0.0
        var longitude: Double = 0.0
    }
}
