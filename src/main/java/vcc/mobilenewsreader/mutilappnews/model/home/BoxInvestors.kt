package vcc.mobilenewsreader.mutilappnews.model.home

import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.Setting

class BoxInvestors(

    var Settings: Setting? = null,

    var Data: List<Data>? = null
)
