package vcc.mobilenewsreader.mutilappnews.model.car

/** Answer of the car detail request. */
data class DetailCar(
    var success: Boolean? = null,
    var data: Data? = null
)
