package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgobject
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Size
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Source
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils

/**
 * Description: Xử lý logic detail news
 */
class DetailNewsFragment :
    BaseFragment<FragmentDetailNativeBinding, DetailNewsManager.DetailNativeView, DetailNewsPresenterImpl>(),
    DetailNewsManager.DetailNativeView,
    OnClickDetailNative,
    OnScrollRecyclerview, OnClickBottomDetailNative {

    /**
     * Entries are appended in the order setUpListNew is called. Nothing here clears or reorders
     * the list.
     */
    private var listChildNews: MutableList<ChildNewsDetailNative> = mutableListOf()

    // set up list new chỉ có data only
    private fun setUpListNew(type: String, obj: JSONObject) {
        // A fresh entry is made on every call, so entries are never shared between blocks.
        // Branches that add more than one item create further entries for them.
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = type
        // showInpage starts false for every type.
        childNewsDetailNative.showInpage = false
        when (type) {

            "photo" -> {
                try {
                    // nếu có thuộc tính img thì là single image
                    if (obj.has("img")) {
                        // Only an img object marks a single image. Without img, nothing is added.
                        // An img that is not an object throws JSONException, and the block is
                        // dropped.
                        childNewsDetailNative.imgobject = Gson().fromJson(obj.getJSONObject("img").toString(), Imgobject::class.java)
                        childNewsDetailNative.caption = getStringValue("caption", obj)
                        childNewsDetailNative.index = getIntValue("index", obj)
                        // In every branch, the add comes last inside the try. A JSONException from
                        // any earlier field therefore leaves the list unchanged instead of adding
                        // a half-filled entry.
                        listChildNews.add(childNewsDetailNative)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            "hr" -> {
                // hr carries no data beyond its type, so the entry is added without reading obj.
                listChildNews.add(childNewsDetailNative)
            }
            "gifPhoto", "videoStream" -> {
                try {
                    childNewsDetailNative.filename = getStringValue("filename", obj)
                    childNewsDetailNative.avatar = getStringValue("avatar", obj)
                    // The size object is required. If it is missing, getJSONObject throws before
                    // the add, so the whole block is skipped.
                    childNewsDetailNative.size = Gson().fromJson(obj.getJSONObject("size").toString(), Size::class.java)
                    childNewsDetailNative.caption = getStringValue("caption", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "videoStreamSquare" -> {
                try {
                    childNewsDetailNative.filename = getStringValue("filename", obj)
                    childNewsDetailNative.avatar = getStringValue("avatar", obj)
                    childNewsDetailNative.size = Gson().fromJson(obj.getJSONObject("size").toString(), Size::class.java)
                    childNewsDetailNative.caption = getStringValue("caption", obj)
                    childNewsDetailNative.value = getStringValue("value", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "PhotoGallery", "PhotoGallery2", "PhotoGallery3", "PhotoGallery4" -> {
                try {
                    val listObjectPhotoGallery = obj.getJSONArray("img")
                    // img must be an array here. Its elements are parsed as a list of Imgobject.
                    childNewsDetailNative.imgarr = Gson().fromJson<MutableList<Imgobject>>(listObjectPhotoGallery.toString(), object : TypeToken<MutableList<Imgobject>>() {

                    }.type)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "a" -> {
                try {
                    childNewsDetailNative.value = getStringValue("value", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            "content" -> {
                try {
                    val ar = obj.getString("value")
                    // The list's toString wraps the raw string in brackets, so a value of Hello is
                    // stored as [Hello]. A value that contains commas stays a single element.
                    val contentRow = listOf(ar).toString()
                    childNewsDetailNative.values = contentRow
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "contentv2" -> {
                try {
                    // Unlike the other content types, contentv2 keeps the value as is and sets no
                    // index.
                    childNewsDetailNative.valueContentV2 = obj.getString("value")
                    childNewsDetailNative.showInpage = false
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "credit" -> {
                try {
                    // credit
                    val arr = obj.getJSONArray("item")
                    // item is parsed as a list of string lists, for example [["a","b"],["c"]].
                    childNewsDetailNative.item = Gson().fromJson<MutableList<List<String>>>(arr.toString(), object : TypeToken<MutableList<List<String>>>() {

                    }.type)

                    // The source object is required. If it is missing, the credit block is
                    // skipped.
                    val sourceCredit = obj.getJSONObject("source")
                    childNewsDetailNative.source = Gson().fromJson(sourceCredit.toString(), Source::class.java)
                    childNewsDetailNative.publishDate = getStringValue("publishDate", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "simpleQuote" -> {
                try {
                    /*
                    // hiển thị nội dung trích dẫn
                    // An optional string of names of the quote's author or source (e.g. "William Shakespeare", "Apple,
                    // Inc").
                     */
                    // simpleQuote
                    childNewsDetailNative.quote = getStringValue("quote", obj)
                    childNewsDetailNative.starNameCaption = getStringValue("starNameCaption", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "layoutAlbum", "photo-grid-album" -> {
                try {
                    if (obj.has("img")) {
                        val images = obj.getJSONArray("img")
                        if (CommonUtils.isNullOrEmpty(images)) {
                            // This returns from setUpListNew itself, not just this branch, so an
                            // empty img array adds nothing, not even the caption.
                            return
                        }
                        val displayType = getIntValue("displayType", obj)
                        // Only displayType 1 to 6 is handled. Any other value, including null,
                        // matches no branch and adds nothing.
                        when {
                            // displayType 1 is laid out by image count. Seven or more images match
                            // no inner branch, so nothing is added for the block, not even the
                            // caption.
                            displayType == 1 ->
                                when {
                                    images.length() == 1 -> {
                                        val j = 0
                                        val img = Gson().fromJson(images.getJSONObject(j).toString(), Imgobject::class.java)
                                        // A single image is stored with type photo, so it is shown
                                        // like a standalone photo block.
                                        childNewsDetailNative.type = "photo"
                                        childNewsDetailNative.imgobject = img
                                        childNewsDetailNative.caption = getStringValue("caption", obj)
                                        childNewsDetailNative.index = getIntValue("index", obj)
                                        // The caption is stored on this photo entry and is also
                                        // appended below as its own caption entry.
                                        listChildNews.add(childNewsDetailNative)

                                        // The caption entry is added only when getStringValue
                                        // returns non-null for caption.
                                        getStringValue("caption",obj)?.let {
                                            listChildNews.add(setCaptionImage(it))
                                        }
                                    }

                                    // Two or three images are combined into a single row entry.
                                    images.length() == 3 || images.length() == 2 -> {
                                        val list = mutableListOf<Imgobject>()
                                        // Images are parsed in array order, which keeps their
                                        // positions in the row.
                                        for (i in 0 until images.length()) {
                                            list.add(Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java))
                                        }
                                        listChildNews.add(if (images.length() == 2) setImageType1Size2(list) else setImageType1Size3(list))

                                        getStringValue("caption",obj)?.let {
                                            listChildNews.add(setCaptionImage(it))
                                        }
                                    }
                                    // With four images, the first three share one row and the
                                    // fourth is a separate photo entry. That entry carries no
                                    // index and no caption.
                                    images.length() == 4 -> {
                                        val list = mutableListOf<Imgobject>()
                                        for (i in 0 until images.length()) {
                                            list.add(Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java))
                                        }
                                        listChildNews.add(setImageType1Size3(list.subList(0, 3)))
                                        val childNewsDetail = ChildNewsDetailNative()
                                        childNewsDetail.type = "photo"
                                        childNewsDetail.imgobject = list.last()
                                        listChildNews.add(childNewsDetail)

                                        getStringValue("caption",obj)?.let {
                                            listChildNews.add(setCaptionImage(it))
                                        }
                                    }
                                    // With five images, the layout is a row of three followed by a
                                    // row of the remaining two.
                                    images.length() == 5 -> {
                                        val list = mutableListOf<Imgobject>()
                                        for (i in 0 until images.length()) {
                                            list.add(Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java))
                                        }
                                        listChildNews.add(setImageType1Size3(list.subList(0, 3)))
                                        listChildNews.add(setImageType1Size2(list.subList(3, list.size)))

                                        getStringValue("caption",obj)?.let {
                                            listChildNews.add(setCaptionImage(it))
                                        }
                                    }
                                    images.length() == 6 -> {
                                        val listPhotoSlide = mutableListOf<ChildNewsDetailNative>()

                                        for (i in 0 until images.length()) {
                                            val img = Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java)
                                            val childNewsDetailSlide = ChildNewsDetailNative()
                                            childNewsDetailSlide.type = "photo"
                                            // Slide indices count up from the block's index. A
                                            // base of 10 with six images gives 10 to 15. If there
                                            // is no index, every slide index stays null.
                                            childNewsDetailSlide.index = getIntValue("index", obj)?.plus(i)
                                            childNewsDetailSlide.imgobject = img
                                            // add ds ảnh trượt
                                            listPhotoSlide.add(childNewsDetailSlide)
                                        }
                                        listChildNews.addAll(listPhotoSlide)

                                        getStringValue("caption",obj)?.let {
                                            listChildNews.add(setCaptionImage(it))
                                        }
                                    }
                                }

                            // displayType 4 and 5 show every image as its own photo, whatever the
                            // count.
                            displayType == 4 || displayType == 5 -> {

                                val listPhotoSlide = mutableListOf<ChildNewsDetailNative>()
                                for (i in 0 until images.length()) {
                                    val img = Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java)
                                    val childNewsDetailSlide = ChildNewsDetailNative()
                                    childNewsDetailSlide.type = "photo"
                                    childNewsDetailSlide.index = getIntValue("index", obj)?.plus(i)
                                    childNewsDetailSlide.imgobject = img
                                    // add ds ảnh trượt
                                    listPhotoSlide.add(childNewsDetailSlide)
                                }
                                listChildNews.addAll(listPhotoSlide)

                                getStringValue("caption",obj)?.let {
                                    listChildNews.add(setCaptionImage(it))
                                }
                            }
                            (displayType == 2 || displayType == 3 || displayType == 6) -> {
                                val listPhoto = mutableListOf<ChildNewsDetailNative>()
                                val length = images.length()
                                // When the image count differs from displayType, the first
                                // displayType - 1 images become single photo entries and a
                                // setImageTypePlus entry follows. For example, displayType 3 with
                                // 5 images gives photos for images 0 and 1, then the plus entry.
                                // When the count equals displayType, every image becomes its own
                                // photo instead.
                                if (displayType != null && (length != displayType)) {
                                    val listImgObject = mutableListOf<Imgobject>()
                                    for (i in 0 until images.length()) {
                                        val img = Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java)
                                        listImgObject.add(img)

                                        // This keeps only indices 0 to displayType - 2. For
                                        // displayType 6, that means images 0 to 4.
                                        if (i < displayType - 1) {
                                            val childNewsDetailSlide = ChildNewsDetailNative()
                                            childNewsDetailSlide.type = "photo"
                                            childNewsDetailSlide.index = getIntValue("index", obj)?.plus(i)
                                            childNewsDetailSlide.imgobject = img
                                            // add ds ảnh trượt
                                            listPhoto.add(childNewsDetailSlide)
                                        }
                                    }
                                    listChildNews.addAll(listPhoto)
                                    // The plus entry is given the full list of images, including
                                    // those already added as single photos, together with
                                    // displayType.
                                    listChildNews.add(setImageTypePlus(listImgObject, displayType))
                                    getStringValue("caption",obj)?.let {
                                        listChildNews.add(setCaptionImage(it))
                                    }
                                } else {

                                    val listPhotoSlide = mutableListOf<ChildNewsDetailNative>()

                                    for (i in 0 until images.length()) {
                                        val img = Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java)
                                        val childNewsDetailSlide = ChildNewsDetailNative()
                                        childNewsDetailSlide.type = "photo"
                                        childNewsDetailSlide.index = getIntValue("index", obj)?.plus(i)
                                        childNewsDetailSlide.imgobject = img
                                        // add ds ảnh trượt
                                        listPhotoSlide.add(childNewsDetailSlide)
                                    }
                                    listChildNews.addAll(listPhotoSlide)
                                    getStringValue("caption",obj)?.let {
                                        listChildNews.add(setCaptionImage(it))
                                    }
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "profilecontentbox" -> {
                try {
                    childNewsDetailNative.img = getStringValue("img", obj)
                    childNewsDetailNative.profileName = getStringValue("profileName", obj)
                    childNewsDetailNative.profileMainInfo = getStringValue("profileMainInfo", obj)
                    val listProfileInfo = mutableListOf<String>()
                    // profileInfo is required. A missing array throws and drops the profile box.
                    // An empty array gives an empty list.
                    val list = obj.getJSONArray("profileInfo")
                    for (j in 0 until list.length()) {
                        val str = list.getString(j)
                        listProfileInfo.add(str)
                    }
                    childNewsDetailNative.profileInfo = listProfileInfo
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "h1", "h2", "h3", "h4", "h5", "h6", "p", "div" -> {
                try {
                    // Heading, paragraph and div blocks keep only their value and index, the same
                    // as the fallback below.
                    childNewsDetailNative.value = getStringValue("value", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // any other type is treated as plain text content
            else -> {
                try {
                    childNewsDetailNative.value = getStringValue("value", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

    }

}
