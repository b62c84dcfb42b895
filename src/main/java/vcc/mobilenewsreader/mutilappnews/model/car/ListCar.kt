package vcc.mobilenewsreader.mutilappnews.model.car

/** Answer of the car list request. */
data class ListCar(
    var success: Boolean? = null,
    var data: List<Data>? = null
)
