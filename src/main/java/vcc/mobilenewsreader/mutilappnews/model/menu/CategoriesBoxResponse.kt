package vcc.mobilenewsreader.mutilappnews.model.menu

import com.google.gson.annotations.SerializedName

/** Answer of the menu request. */
data class CategoriesBoxResponse(
    @SerializedName("CategoriesBox") var categoriesBox: List<Category>? = null
)
