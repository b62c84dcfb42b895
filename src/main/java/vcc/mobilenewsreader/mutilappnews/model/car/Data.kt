package vcc.mobilenewsreader.mutilappnews.model.car

/** A car model of the car-price box. */
data class Data(
    var id: String? = null,
    var name: String? = null,
    var company: String? = null
)
