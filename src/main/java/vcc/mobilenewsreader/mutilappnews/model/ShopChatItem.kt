package vcc.mobilenewsreader.mutilappnews.model

/** Last message the shop web page sent to the app; one shared instance. */
class ShopChatItem private constructor() {
    var type: String? = null

    fun setDataShopChat(type: String?) {
        this.type = type
    }

    companion object {
        private val instance = ShopChatItem()

        fun newInstance() = instance
    }
}
