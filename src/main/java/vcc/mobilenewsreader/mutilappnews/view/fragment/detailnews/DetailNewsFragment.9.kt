package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import android.annotation.SuppressLint
import com.google.gson.Gson
import vcc.mobilenewsreader.libs.UrlApi
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailHeaderHolder
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewRespone
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews
import vcc.mobilenewsreader.mutilappnews.model.detailnews.RelationByTag
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.OpenNew
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil

// This file shows part 9 of 12 of the class DetailNewsFragment. This part holds the
// list-building callbacks, the relation and detail responses, and the argument reading.
// Members used here and declared in other parts:
//   private fun bindView()
//   private fun getAudio()
//   private fun getDataAds(tag_detail: String)
//   private fun getViewHolderAudio(): RecyclerView.ViewHolder?
//   private fun hideProgressBar(): Job
//   private fun isNativeNews(type: Int?): Boolean
//   fun m(s: String?, i: Int)  (i has a default value)
//   private fun markRead()
//   private fun requestData(type: Int)
//   private fun setCungMucDangHot(detailNews: DetailNews): ChildNewsDetailNative
//   private fun setDataBotomShare(detailNews: DetailNews): ChildNewsDetailNative
//   private fun setDataHeader(detailNews: DetailNews): ChildNewsDetailNative
//   private fun setDataQuanTam(detailNews: DetailNews): ChildNewsDetailNative
//   private fun setDataTag(detailNews: DetailNews): ChildNewsDetailNative
//   private fun setWebViewItem(detailNews: DetailNews, isPaidNews: Boolean, isReadPaidNews: Boolean, linkShare: String?): ChildNewsDetailNative
//   val detailNewsAdapter: DetailNewsAdapter
//   var jsonData: String
class DetailNewsFragment : BaseFragment<FragmentDetailNativeBinding, DetailNewsManager.DetailNativeView, DetailNewsPresenterImpl>(),
		DetailNewsManager.DetailNativeView, OnClickDetailNative,
		OnScrollRecyclerview, OnClickBottomDetailNative {


	private lateinit var TAG_ADS: String
	var TAG = "DetailNewsFragment"
	private var link: String? = null
	var type: String? = null

	private var id_2: String? = null
	var positionClickNow: Int? = null

	private val listRelationNews = mutableListOf<NewsRelation>()

	private val listChildNews = mutableListOf<ChildNewsDetailNative>()


	private var relationDialog: RelationNewsBottomFragment? = null

	var isShowInPage: Boolean = false

	var timeOpen = 0L

	// ads
	var posAdsAdded = 0
	var isAdsSuccess = false
	var vast: String? = null

	private var boxId: String? = null
	private var algId: String? = null
	private var pageId: String? = null
	var typeUINews: Int = 0

	var posHeader = 0
	var page_index = 0

	var isDeepLink = false
	var isDeepLinkFaceBook = false
	private var isFirstDetailFragment = false

	private var dataIntent: Data? = null
	private var detailNews: DetailNews? = null


	private var isReadPaidNews = false

	var isItemFirstAudioNoti = false
	var textSize = 0
	var typeBg = 0
	var isSendLog2 = false

	var isScrollEnable = false
	var isScrolling = false
	var scrollState = false

	private var onLoadingRelationTagOnItem: OnLoadRelationNews? = null
	private var onViewScrollListener: EndlessRecyclerViewScrollListener? = null

	override fun initArguments() {
		arguments?.let {
			// Wrapping in a string template turns a missing key into the text "null". Gson then
			// parses that text to a null Data, so the apply block below is skipped.
			jsonData = "${it.getString(AppConstants.KeyTypeDetailNative.KEY_DATA)}"
			pageId = "${it.getString(AppConstants.KeyTypeDetailNative.KEY_PAGE_ID)}"
			isDeepLink = it.getBoolean(AppConstants.KeyTypeDetailNative.KEY_IS_DEEP_LINK, false)
			dataIntent =
				Gson().fromJson(this.jsonData, Data::class.java)
			isSendLog2 =
				it.getBoolean(AppConstants.KeyTypeDetailNative.IS_SEND_LOG2_DETAIL, false)
			isDeepLinkFaceBook =
				it.getBoolean(AppConstants.KeyTypeDetailNative.IS_SEND_LOG2_DETAIL, false)

			dataIntent?.apply {
				id_2 = newsId
				link = url
				this@DetailNewsFragment.type = "$type"
				algId = algid
				boxId = box

				// The OpenNew event is sent only when the caller has not already logged it.
				// markRead still runs whenever dataIntent was parsed.
				if (!isSendLog2) {
					Module.getInstance(baseActivity).track(
						OpenNew(
							id = newsId,
							type = type.toString(),
							reqId = "",
							box = box,
							idPage = pageId,
							dspId = dspId ?: -1,
							algid = algid,
							idVietId = PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
							isNativeNews(type ?: -1),
							"", "", positionLog2)
					)
				}
				markRead()
			}

			// Bundle.getInt gives 0 when the key is absent.
			typeUINews = it.getInt(AppConstants.KeyTypeDetailNative.KEY_DETAIL_NEWS_UI_TYPE)
			isReadPaidNews = it.getBoolean(AppConstants.KeyTypeDetailNative.KEY_PAID_NEWS, false)
			isItemFirstAudioNoti = it.getBoolean("IS_ITEM_FIRST", false)
			// A missing tag name reaches this check as the text "null", so any casing of "null"
			// falls back to the class name.
			TAG =
				if (!"${it.getString(AppConstants.KeyTypeDetailNative.KEY_TAG_NAME)}".equals("null",
						ignoreCase = true)) {
					"${it.getString(AppConstants.KeyTypeDetailNative.KEY_TAG_NAME)}"
				} else "DetailNewsFragment"

			// The millisecond suffix keeps ad tags apart between instances that share TAG and are
			// created at different times, e.g. "Noti_Child_1_<millis>".
			TAG_ADS = "${TAG}_${System.currentTimeMillis()}"

			// A fragment counts as first either when tagged "Noti_Child_1" or when no tag name was
			// passed at all.
			if ("${it.getString(AppConstants.KeyTypeDetailNative.KEY_TAG_NAME)}" == "Noti_Child_1") {
				isFirstDetailFragment = true
			} else if ("${it.getString(AppConstants.KeyTypeDetailNative.KEY_TAG_NAME)}" == "null") {
				isFirstDetailFragment = true
			}
		}
	}


	override fun initView() {
		bindView()
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun getWebDetailNewsSuccess(detailNews: DetailNews, isGetType: Boolean) {
		// With isGetType the response only supplies the news type for the next request. The list
		// is built only on the other branch.
		if (isGetType)
			detailNews.news?.type?.apply {

				requestData(this.toInt())
			}
		else {
			this.detailNews = detailNews
			detailNewsAdapter.setAdsHeader()

			if (detailNews.news?.audioId?.isEmpty() == true) {
				getViewHolderAudio()?.apply {

					(this as? DetailHeaderHolder)?.hideAudio()
				}

			} else
				getAudio()
			this.link = detailNews.news?.urlShare

			// The order of these adds is the display order. getRelationNewsSuccess inserts before
			// the last item, so setDataQuanTam must stay last.
			listChildNews.add(setDataHeader(detailNews))


			listChildNews.add(setWebViewItem(detailNews,
				detailNews.news?.isPaidNews
					?: false,
				isReadPaidNews,
				detailNews.news?.urlShare))


			listChildNews.add(setDataTag(detailNews))

			listChildNews.add(setDataBotomShare(detailNews))
			listChildNews.add(setCungMucDangHot(detailNews))
			listChildNews.add(setDataQuanTam(detailNews))

			when (typeUINews) {
				AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD -> {

				}
				else -> {

					// m is skipped only for child news and uses its default second argument.
					m(id_2)
				}
			}


			detailNewsAdapter.notifyDataSetChanged()
			this.hideProgressBar()
			binding()?.dragView?.setDragable(true)
			id_2?.let { it1 ->
				mvpPresenter?.getDetailRelation(CommonUtils.getDeviceId(baseActivity),
					it1, 10, false, 587)
			}

			// Tag urls "a" and "b" give "a,b". Null or missing tags give an empty string.
			val tag_detail = detailNews.news?.tags?.map { tag ->
				tag.url
			}?.joinToString(",") ?: ""
			getDataAds(tag_detail)


		}
	}

	override fun getWebDetailNewsFail() {


	}

	override fun getTypeMagazineSuccess(typeMagazine: String) {

		// The magazine flag is set before either request goes out. Only "1" takes the native path.
		// Any other value re-requests the web detail with isGetType false, so that response builds
		// the list.
		detailNewsAdapter.setMagazine(true)
		when (typeMagazine) {
			"1" ->
				mvpPresenter?.getDetailNativeNews(postEntity = PostEntity(key = UrlApi.KEY_GET_API, id = id_2))
			else -> {
				mvpPresenter?.getWebDetailNews(
					postEntity = PostEntity(key = UrlApi.KEY_GET_API, id = id_2),
					isGetType = false
				)
			}
		}
		when (typeUINews) {
			AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION -> {

			}
			else -> {
				id_2?.let { it1 ->
					mvpPresenter?.getDetailRelation(CommonUtils.getDeviceId(baseActivity),
						it1, 10, false, 587)
				}
			}
		}
	}

	override fun getTypeMagazineFail() {


	}

	override fun getRelationNewsOnItemSuccess(model: RelationByTag) {


		model.news?.apply {
			onLoadingRelationTagOnItem?.onLoadFinish(this)
		}

	}

	override fun getRelationNewsOnItemFail() {


	}

	@SuppressLint("NotifyDataSetChanged")
	override fun getRelationNewsSuccess(model: RelationByTag, isChildListOfItem: Boolean) {


		if (isChildListOfItem) {
			model.news?.apply {
				onLoadingRelationTagOnItem?.onLoadFinish(this)
			}

		} else {

			LogUtils.d("DetailNewsFragment => getRelationNewsSuccess ${model.news}")
			model.news?.apply {
				// Results accumulate across responses rather than replacing earlier ones.
				listRelationNews.addAll(this)
			}
			when (typeUINews) {
				AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN -> {
					// The count shown is this response's size, not the accumulated total in
					// listRelationNews.
					binding()?.bottomLayout?.setNewsNumber(model.news?.size ?: 0)
					relationDialog = RelationNewsBottomFragment.newInstance(listRelationNews, this)
				}
			}

			when (typeUINews) {
				AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD -> {
					val relationTagType = ChildNewsDetailNative(
						type = "Relation_Tag_List"
					).apply {

						relationList = model.news as MutableList<NewsRelation>?
					}

					// the relation list goes just before the last item
					if (listChildNews.size > 1) {
						// With one item or none, the relation list is not shown at all.
						listChildNews.add(listChildNews.size - 1, relationTagType)
						detailNewsAdapter.notifyDataSetChanged()
					}

				}
			}
		}


	}

	override fun getRelationNewsFail() {


	}

	override fun getPageTagRelationSuccess(model: NewRespone, page: Int) {

		this.onViewScrollListener?.changeStatus(true)
		detailNewsAdapter.hideFooter()
		when (typeUINews) {
			// Other UI types ignore the page, but the adapter is still notified below.
			AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN, AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION -> {
				model.lstDataItem?.apply {
					LogUtils.d(TAG + " getPageTagRelationSuccess " + size + "   page   " + page)
					for ((i,item) in this.withIndex()) {

						// an ad item after every 6 relation items, while ad ids remain
						if (i != 0 && i % 6 == 0) {
							// posAdsAdded is never reset here, so ad ids are used once across all
							// pages. The index i restarts on each page. With 14 items and two ids
							// left, ads go before items 6 and 12; the next page starts counting
							// from 0 again.
							if (posAdsAdded < vcc.mobilenewsreader.libs.AppConstants.ADS_RELATION_LIST.size) {
								val adsRelation = ChildNewsDetailNative(type = "type_ads_in_relation").apply {
									this.idAds = vcc.mobilenewsreader.libs.AppConstants.ADS_RELATION_LIST[posAdsAdded]
								}
								posAdsAdded++
								listChildNews.add(adsRelation)

							}
						}


						val rl = ChildNewsDetailNative(type = "Relation_Tag_List")
						// Theme values are read from prefs as each page arrives, so later pages
						// follow the current setting. A stored value that is not numeric makes
						// toInt throw.
						rl.typeColorBackground = PrefsUtil.getInstance(baseActivity).getPref(AppConstants.ThemeApp.SELECT_BG_POPUP, "0").toInt()
						rl.sizeText = PrefsUtil.getInstance(baseActivity).getPref(AppConstants.ThemeApp.SELECT_BG_TEXTSIZE_POPUP, "1").toInt()
						rl.font = PrefsUtil.getInstance(baseActivity).getPref(AppConstants.ThemeApp.SELECT_TYPE_FONT_POPUP, "0").toInt()
						rl.relationTagList = item

						listChildNews.add(rl)

					}
				}
			}
		}
		LogUtils.d(TAG + " getPageTagRelationSuccess " + listChildNews.size + "")
		detailNewsAdapter.notifyDataSetChanged()

	}

	override fun hideLoading() {

	}

	override fun createPresenter(): DetailNewsPresenterImpl =
		DetailNewsPresenterImpl(retrofitNew, retrofitAds, this,
			retrofitFormatLink = retrofitFormatLink
			, retrofitAudio = retrofitAudio
			, retrofitRelation = retrofitRelation
			, retrofitComment = retrofitComment)

}
