/*
 * Shows the comment thread for one news article or one video and lets the reader post, reply to,
 * like, copy, edit or remove comments. Either factory method stores a News or a VideoData in the
 * arguments, and initView takes the object id, title and comment count from them, asks the
 * presenter for the count when it is zero, and loads comments ten at a time through requestData as
 * the endless scroll listener reports new pages. The presenter reports back through the
 * CommentManagerTT.View overrides, which feed the CommentAdapter. The fields tagName, idParent and
 * posReplyComment carry a reply target from onClickCommentReply, through the input's TextWatcher,
 * to the send button and addCommentSuccess. isLoginApp is read from preferences in initView and
 * onResume, is set by the EventBus login events, and decides which input views are shown.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.comment.nld

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.SpannedString
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

import retrofit2.Response

import vcc.mobilenewsreader.libs.UrlApi
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.CommentAdapter
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentCommentTuoitreBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshNotification
import vcc.mobilenewsreader.mutilappnews.eventbus.ResumePlayVideo
import vcc.mobilenewsreader.mutilappnews.eventbus.UpdateNameEvent
import vcc.mobilenewsreader.mutilappnews.model.News
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.model.comment.REQComment
import vcc.mobilenewsreader.mutilappnews.model.comment.ResponseComment
import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult
import vcc.mobilenewsreader.mutilappnews.model.notification.ResponseRegister
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.DialogUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils
import vcc.mobilenewsreader.mutilappnews.view.fragment.comment.DialogMenuCommentFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.menu.setnamelogin.SetNameFragment

/**
 * Is both the fragment and the presenter's view: createPresenter passes this instance to
 * CommentPresenterTTlmpl, and the adapter also gets it as the target for its like, reply and menu
 * callbacks.
 */
class CommentNativeFragment :
    BaseFragment<FragmentCommentTuoitreBinding, CommentManagerTT.View, CommentPresenterTTlmpl>(
        FragmentCommentTuoitreBinding::inflate
    ),
    CommentManagerTT.View {

    private var adapter: CommentAdapter? = null
    /**
     * Comment count shown in the header. It starts from the COUNT_CM argument, is replaced by the
     * video's own count, and is overwritten by the server count when that arrives.
     */
    private var countCM = 0
    private var news: News? = null
    private var videoData: VideoData? = null
    /**
     * Id of the commented object. It comes from the NEWS_ID argument, initView overwrites it with
     * the video id for videos, and it is sent as objectId or newsId in requests.
     */
    private var newis = ""
    private var onViewScrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Started by addCommentSuccess and cancelled in onDestroy, so it cannot outlive the fragment.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * While true, the send button shows the stop_comment dialog instead of sending.
     */
    private var isCommented: Boolean = false
    private var isLoginApp: Boolean = false
    private val prefsUtil: PrefsUtil by lazy {
        PrefsUtil.getInstance(baseActivity)
    }
    private var isEditComment = false

    private var dialogMenuComment: DialogMenuCommentFragment? = null
    /**
     * Sender name plus a trailing space, placed at the start of the input when replying. Empty
     * means the next comment is a top-level one.
     */
    private var tagName = ""
    /**
     * Adapter position of the comment being replied to, or -1 for a new top-level comment. It is
     * reset after every add, whether it succeeds or fails.
     */
    private var posReplyComment = -1
    /**
     * 1 for a news article, 2 for a video. It is sent as objectGroup in add, like and edit
     * requests.
     */
    var commentType = 1
    var idParent = ""
    /**
     * Last page handed to requestData; the first request uses 1 and later values come from the
     * scroll listener.
     */
    var pageIndex: Int = 1

    /**
     * The event may be delivered off the main thread, so the view update is posted to the UI
     * thread. Nothing happens if the fragment has no activity.
     */
    @Subscribe
    fun onEvent(refreshNotification: RefreshNotification) {
        isLoginApp = true
        activity?.runOnUiThread {
            updateView()
        }
    }

    @Subscribe
    fun onEvent(message: UpdateNameEvent) {
        isLoginApp = true
        Handler(Looper.getMainLooper()).postDelayed({
            updateView()
        }, 500)
    }

    /**
     * Returns true only when isLoginApp is set. When the reader is not logged in and LOGIN_SUCCESS
     * is false, it asks the main activity for an access token before returning false. A logged-in
     * reader with no stored name is sent to SetNameFragment, yet the method still returns true, so
     * callers go on.
     */
    private fun checkLogin(): Boolean {
        val namePref = prefsUtil.getPref(
            AppConstants.KeySharePreferences.FULL_NAME_VIETID,
            ""
        )
        if (!isLoginApp) {
            if (!prefsUtil.getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)) {
                this@CommentNativeFragment.mainActivity?.getAccesstoken()
                CommonUtils.setIsReload(false)
            }
            return false
        }

        if (namePref == null || namePref.isEmpty()) {
            val setName = SetNameFragment()
            navigationManager?.openFragment(setName, true, NavigationManager.LayoutType.ADD, true)
            return true
        }
        return true
    }

    /**
     * Strips the reply prefix. Null gives "", and an empty tagName returns the text unchanged.
     * Otherwise substringAfter keeps the text after the first match: with tagName "An " and input
     * "An hello" the result is "hello". If the name is absent, Kotlin's substringAfter returns the
     * whole string.
     */
    private fun getContent(content: String?): String {
        content?.let {
            return if (tagName.isEmpty()) {
                it
            } else {
                it.substringAfter(tagName)
            }
        }
        return ""
    }

    /**
     * The send button and the input work only when logged in, and the bark overlay covers the
     * input otherwise; its click leads to checkLogin. The avatar row needs both a login and a
     * stored name. Only then is the input made focusable again, which undoes the isFocusable =
     * false set in initView for readers without a name.
     */
    private fun updateView() {
        binding?.sendCm?.visibility = if (isLoginApp) View.VISIBLE else View.GONE
        binding?.inputCm?.isEnabled = isLoginApp
        binding?.bark?.visibility = if (!isLoginApp) View.VISIBLE else View.GONE
        val namePref = prefsUtil.getPref(
            AppConstants.KeySharePreferences.FULL_NAME_VIETID,
            ""
        )
        if (isLoginApp && namePref != null && namePref.isNotEmpty()) {
            binding?.linAvatar?.visibility = View.VISIBLE
            binding?.linAvatar?.updateView(
                prefsUtil.getPref(
                    AppConstants.KeySharePreferences.AVATAR_VIETID,
                    ""
                ), namePref
            )
            binding?.inputCm?.isFocusableInTouchMode = true
            binding?.inputCm?.isFocusable = true
            binding?.inputCm?.requestFocus()
            binding?.inputCm?.isClickable = true
        } else {
            binding?.linAvatar?.visibility = View.GONE
        }
    }

    /**
     * Clears the reply position so a later send is not attached to the old row; tagName and
     * idParent stay until the tagged name leaves the input.
     */
    override fun addCommentFail(msg: String?) {
        DialogUtils.showErr(baseActivity, msg)
        posReplyComment = -1

    }

    override fun addCommentSuccess(content: String?) {
        isCommented = true
        // Blocks a new comment for three minutes after a successful one
        countDownTimer = object : CountDownTimer(3 * 60 * 1000L, 1 * 1000) {
            override fun onTick(p0: Long) {
            }

            override fun onFinish() {
                isCommented = false
            }
        }
        countDownTimer?.start()
        val avatar = prefsUtil.getPref(
            AppConstants.KeySharePreferences.AVATAR_VIETID,
            ""
        )
        val namePref = prefsUtil.getPref(
            AppConstants.KeySharePreferences.FULL_NAME_VIETID,
            ""
        )
        // Shows the new comment at once as a local, fake entry built from the stored avatar and
        // name, without reloading the list: a reply under its comment, any other at the top.
        val comment = DataComment(content = content ?: "", isCommentFake = true, senderAvatar = avatar, senderFullName = namePref)
        if (posReplyComment >= 0) adapter?.addChildCm(comment, posReplyComment) else adapter?.addItem(comment)
        // Clearing the input fires afterTextChanged, and because the tagged name is gone, tagName
        // and idParent are reset there as well.
        binding?.rcvComment?.scrollToPosition(0)
        binding?.inputCm?.setText("")
        posReplyComment = -1

    }

    override fun deleteCommentSuccess(model: ResponseComment?) {
    }

    @SuppressLint("SetTextI18n")
    override fun getCountCommentSuccess(list: List<DataComment>) {
        // Uses the comment_count of the first returned item. An empty list gives -1, which the
        // header then shows. For example, 12 gives the text "12 " followed by the lowercased
        // comment string.
        countCM = list.getOrNull(0)?.comment_count ?: -1
        binding?.countCm?.text = "$countCM " + getString(R.string.str_comment).lowercase(Locale.ROOT)
    }

    override fun getListCommentFail() {
        // changeStatus(true) is called on failure as well as on success, so the scroll listener is
        // reset whichever way the page request ends.
        onViewScrollListener?.changeStatus(true)
    }

    override fun getListCommentSuccess(data: List<DataComment>) {
        onViewScrollListener?.changeStatus(true)
        // The "no comments" view depends on the adapter's whole list after the new page is added,
        // not on the size of this page.
        adapter?.addData(data)
        if (adapter?.listData?.size == 0) {
            binding?.viewNoCM?.visibility = View.VISIBLE
        } else {
            binding?.viewNoCM?.visibility = View.GONE
        }

    }

    override fun getNewsSuccess(model: Response<Any>) {
        // Turns the untyped response body back into JSON with Gson and reads the value under
        // "News", then parses that value again. getString throws a JSONException if the key is
        // missing. A new News object replaces the old one, so any fields other than title, url and
        // zoneId are lost; these three go into REQComment when a comment is sent.
        val jsonObject = JSONObject(Gson().toJson(model.body()))
        val oNews = jsonObject.getString("News")
        val objNews = JSONObject(oNews)
        news = News().apply {
            title = objNews.optString("Title")
        }
        binding?.tvTitle?.text = objNews.optString("Title")
        news?.url = objNews.optString("Url")
        news?.zoneId = objNews.optString("ZoneId")
    }

    override fun hideComment(pos: Int) {
        // The menu dialog is closed first, then the row at pos is removed from the adapter.
        if (dialogMenuComment?.isVisible == true) dialogMenuComment?.dismiss()
        adapter?.deleteItem(pos)
    }

    override fun hideLoading() {
        // Hides the blocking progress dialog and also the inline loading view that onLoadMore
        // shows.
        DialogUtils.hideProgress()
        binding?.viewLoadingCM?.visibility = View.GONE

    }

    /**
     * A missing key falls back to "", null or 0. Video instances set no NEWS_ID or COUNT_CM, so
     * newis and countCM stay empty or zero until initView fills them from the video.
     */
    override fun initArguments() {
        arguments?.run {
            newis = getString(NEWS_ID, "")
            news = getParcelable(NEWDATA)
            videoData = getParcelable(VIDEODATA)
            if (videoData != null) commentType = 2
            countCM = getInt(COUNT_CM)

        }

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        binding?.imgV?.bringToFront()
        // Pauses shared playback while comments are open. The back button posts
        // ResumePlayVideo(2), and onDestroy posts ResumePlayVideo(-1).
        PlayerController.getInstance(baseActivity).pause()
        isLoginApp = prefsUtil.getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)
        // Article details are fetched only when the passed News has an empty title, or when no
        // News was passed but an id was.
        if (news != null) {
            binding?.tvTitle?.text = news!!.title
            if (news?.title?.isEmpty() == true)
                mvpPresenter?.reqDetailNativeNews(
                    PostEntity(
                        UrlApi.KEY_GET_API, newis
                    )
                )
        } else if (newis.isNotEmpty()) {
            mvpPresenter?.reqDetailNativeNews(
                PostEntity(
                    UrlApi.KEY_GET_API, newis
                )
            )
        }
        // Runs after the news branch, so video data wins for the id, the title and the count.
        if (!CommonUtils.isNullOrEmpty(videoData)) {
            newis = videoData?.id.toString()
            binding?.tvTitle?.text = videoData?.name ?: ""
            countCM = videoData?.commentCount?.toInt() ?: 0
        }

        // The server count is requested only when the known count is 0, with commentType as the
        // group and the fixed provider "nld".
        if (countCM == 0) mvpPresenter?.getCountComment(
            newis,
            commentType.toString(),
            "nld"
        )

        binding?.countCm?.text = "$countCM " + getString(R.string.str_comment).lowercase(Locale.ROOT)

        updateView()
        binding?.rcvComment?.layoutManager = LinearLayoutManager(
            baseActivity, LinearLayoutManager.VERTICAL, false
        )
        binding?.rcvComment?.setHasFixedSize(true)
        binding?.rcvComment?.setItemViewCacheSize(20)

        onViewScrollListener = object : EndlessRecyclerViewScrollListener(
            binding?.rcvComment?.layoutManager as LinearLayoutManager
        ) {
            // page comes from the listener's own counter and is kept in pageIndex before the
            // request.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                binding?.viewLoadingCM?.visibility = View.VISIBLE
                pageIndex = page
                requestData(pageIndex.toString())

            }
        }
        binding?.rcvComment?.addOnScrollListener(onViewScrollListener!!)
        // The adapter gets this fragment as its listener, so row taps come back to
        // onClickCommentLike, onClickCommentReply and showDiaLogMenuComment.
        adapter = CommentAdapter(requireActivity(), this)
        binding?.rcvComment?.adapter = adapter
        binding?.icBack?.setOnClickListener {
            EventBus.getDefault().post(ResumePlayVideo(2))
            navigationManager?.goBack()
        }
        // Loads page 1 once the listener and the adapter are attached.
        requestData(pageIndex.toString())
        binding?.inputCm?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The send icon is judged on the text after the reply name. With tagName "An " and
                // input "An " the text is empty, so the plain icon stays.
                if (getContent(p0.toString()).trim().isEmpty()) {
                    binding?.sendCm?.setImageResource(R.drawable.ic_send)
                } else {
                    binding?.sendCm?.setImageResource(R.drawable.ic_send_dark_blue)
                }

                // The reply target is dropped once the tagged name is removed from the input
                if (tagName.isNotEmpty() && !p0.toString().contains(tagName)) {
                    posReplyComment = -1
                    idParent = ""
                    tagName = ""
                }

            }

        })
        // A logged-in reader with no stored name gets a non-focusable input, so a tap runs its
        // click listener and checkLogin opens SetNameFragment instead of the keyboard.
        if (isLoginApp) {
            val fullName = prefsUtil.getPref(
                AppConstants.KeySharePreferences.FULL_NAME_VIETID, ""
            )

            if (fullName.isNullOrEmpty()) {
                binding?.inputCm?.isFocusable = false
                binding?.inputCm?.isClickable = true
            }
        }

        binding?.inputCm?.setOnClickListener {
            // canClick throttles repeated taps; a throttled tap is ignored.
            if (!ViewUtils.getInstance().canClick()) return@setOnClickListener
            checkLogin()

        }

        binding?.bark?.setOnClickListener {
            if (!ViewUtils.getInstance().canClick()) return@setOnClickListener
            checkLogin()

        }

        binding?.sendCm?.setOnClickListener {
            val avatar = prefsUtil.getPref(
                AppConstants.KeySharePreferences.AVATAR_VIETID,
                ""
            )
            val namePref = prefsUtil.getPref(
                AppConstants.KeySharePreferences.FULL_NAME_VIETID,
                ""
            )
            LogUtils.d("DEV => avatar 1 $avatar --- name $namePref")
            CommonUtils.hideKeyboard(baseActivity)
            // The keyboard is hidden before the tap-throttle check, so even an ignored tap closes
            // it.
            if (!ViewUtils.getInstance().
                canClick()
            )
                return@setOnClickListener
            if (binding?.inputCm?.text?.trim()?.isEmpty() == true) return@setOnClickListener
            if (isCommented) {
                DialogUtils.showEnable(
                    baseActivity, getString(R.string.stop_comment))
            } else if (binding?.inputCm?.text?.trim()?.isNotEmpty() == true) {
                // getContent drops the reply name from the plain input text. Only the text after
                // the first match of tagName is sent, as HTML.
                val plain = getContent(binding?.inputCm?.text.toString())
                if (plain.trim().isEmpty()) return@setOnClickListener
                // Converts the plain text to an HTML string, and that HTML is sent as the comment
                // content. The fake entry shown in addCommentSuccess gets the content value the
                // presenter passes back.
                var content = HtmlCompat.toHtml(SpannedString.valueOf(plain), 0)
                LogUtils.d("CommentNativeFragment content   $content")
                if (content.trim().isEmpty()) return@setOnClickListener
                binding?.viewNoCM?.visibility = View.GONE
                // Stays an empty request if neither news nor video is set. When both are set, the
                // video block below replaces the news request.
                var reqCm = REQComment()
                news?.let { data ->
                    reqCm = REQComment(
                        objectId = newis,
                        senderFullName = prefsUtil.getPref(
                            AppConstants.KeySharePreferences.FULL_NAME_VIETID,
                            ""
                        ),
                        objectTitle = data.title ?: "",
                        objectUrl = data.url ?: "",
                        senderEmail = prefsUtil.getPref(
                            AppConstants.KeySharePreferences.EMAIL_VIETID,
                            ""
                        ),
                        objectGroup = commentType.toString(),
                        content = content,
                        zoneId = data.zoneId ?: ""
                    )
                    reqCm.parentId = idParent

                }

                // The video request also carries provider "nld" and the stored sender id, which
                // the news request leaves out.
                videoData?.let { data ->
                    reqCm = REQComment(
                        senderFullName = prefsUtil.getPref(
                            AppConstants.KeySharePreferences.FULL_NAME_VIETID,
                            ""
                        ),
                        objectTitle = data.name ?: "",
                        senderEmail = prefsUtil.getPref(
                            AppConstants.KeySharePreferences.EMAIL_VIETID,
                            ""
                        ),
                        objectUrl = data.url ?: "",
                        objectId = data.id.toString(),
                        objectGroup = commentType.toString(),
                        content = content,
                        zoneId = data.zoneId.toString(),
                        provider = "nld",
                        senderId = prefsUtil.getPref(
                            AppConstants.KeySharePreferences.ID_VIETID,
                            ""
                        ),

                        )
                    reqCm.parentId = idParent

                }
                // The avatar read when the button was tapped is added to whichever request was
                // built.
                reqCm.senderAvatar = avatar
                mvpPresenter?.addComment(
                    reqCm,
                    content
                )
            }
        }
    }

    override fun createPresenter(): CommentPresenterTTlmpl {
        return CommentPresenterTTlmpl(retrofitComment, retrofitNotify,this)
    }

    /**
     * Liked ids are kept in one preference string with ";" after each id. An id already in it is
     * not liked again, and a new id is saved right after the request is made, before any server
     * result.
     */
    override fun onClickCommentLike(data: DataComment, pos: Int, isChild: Boolean) {
        val id = data.id
        val listLikedComment = PrefsUtil.getInstance(context).getPref(
            AppConstants.KeySharePreferences.SAVE_LIKE_COMMENT,
            ""
        )

        if (!listLikedComment.split(";").contains(id.toString())) {
            mvpPresenter?.likeComment(
                REQComment(
                    objectId = data.objectId.toString(), senderAvatar = data.senderAvatar, provider = "nld",
                    commentId = data.id, objectGroup = commentType.toString())
                , if (isChild) -1 else pos // a reply's own row shows its like; no top-level row changes
            )
            val listLiked = PrefsUtil.getInstance(baseActivity).getPref(
                AppConstants.KeySharePreferences.SAVE_LIKE_COMMENT,
                ""
            )
            var listLikefinal = listLiked
            // For example, "" becomes "15;", then "15;22;". Because of the trailing ";", split
            // gives one more part than there are ids. With 100 ids there are 101 parts, the first
            // id is cut off, and 99 remain.
            if (!listLiked.split(";").contains(id.toString())) listLikefinal += "$id;"
            // Keeps the stored list of liked ids at about 100 entries by dropping the oldest
            if (listLikefinal.split(";").size > 100) listLikefinal =
                listLikefinal.substring(listLikefinal.indexOf(";") + 1)
            PrefsUtil.getInstance(baseActivity).savePref(
                AppConstants.KeySharePreferences.SAVE_LIKE_COMMENT,
                listLikefinal
            )
            if (!isChild)
                adapter?.updateItem(data, pos)

        }
    }

    override fun onClickCommentReply(data: DataComment, pos: Int) {
        // Does nothing unless checkLogin returns true. A reader without a name still goes on after
        // SetNameFragment is opened.
        if (!checkLogin()) return
        posReplyComment = pos
        // The parent sent with the reply is the tapped comment's own parentId, not its id.
        idParent = data.parentId.toString()
        tagName = data.senderFullName + " "
        // Putting the bold name in the input fires afterTextChanged, but the tag is present, so
        // the reply state just set is kept.
        binding?.inputCm?.setText(
            Html.fromHtml(
                "<b>$tagName </b color='#161616'>"
            )
        )
        if (baseActivity == null) return
        MyUtil.showSoftKeyboard(binding?.inputCm, baseActivity)
        binding?.inputCm?.requestFocus()
        // Puts the cursor after the name so typing continues the reply.
        binding?.inputCm?.text?.length?.let { binding?.inputCm?.setSelection(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops onFinish from running after the fragment is destroyed.
        countDownTimer?.cancel()
        EventBus.getDefault().post(ResumePlayVideo(-1))
    }

    override fun onResume() {
        super.onResume()
        // EventBus is registered only between onStart and onStop, so login events sent while
        // stopped are missed. The login flag is re-read here to cover that, and the views are
        // refreshed.
        isLoginApp = prefsUtil.getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)
        updateView()

    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so the login events are received only while
        // the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun registerNotifyFail() {
    }

    override fun registerNotifySuccess(responseRegister: BaseResult<ResponseRegister>) {
    }

    override fun setLikeCommentSuccess(pos: Int) {
        // Receives the position given with the like request, which is -1 for a reply.
        adapter?.updateLike(pos)

    }

    override fun settingComment(data: DataComment, pos: Int) {
        // Builds the request from the current input text with the reply name removed, using the
        // same news and video rules as the send button, but without avatar, sender id or provider.
        val content = getContent(binding?.inputCm?.text.toString())
        LogUtils.d("CommentNativeFragment settingComment content   $content")
        var reqCm = REQComment()
        news?.let { data ->
            reqCm = REQComment(
                objectId = newis,
                parentId = idParent,
                senderFullName = prefsUtil.getPref(
                    AppConstants.KeySharePreferences.FULL_NAME_VIETID,
                    ""
                ),
                objectTitle = data.title.toString(),
                objectUrl = data.url.toString(),
                senderEmail = prefsUtil.getPref(
                    AppConstants.KeySharePreferences.EMAIL_VIETID,
                    ""
                ),
                objectGroup = commentType.toString(),
                content = content,
                zoneId = data.zoneId.toString()
            )

        }

        videoData?.let { data ->
            reqCm = REQComment(
                parentId = idParent,
                senderFullName = prefsUtil.getPref(
                    AppConstants.KeySharePreferences.FULL_NAME_VIETID,
                    ""
                ),
                objectTitle = data.name.toString(),
                senderEmail = prefsUtil.getPref(
                    AppConstants.KeySharePreferences.EMAIL_VIETID,
                    ""
                ),
                objectUrl = data.url.toString(),
                objectId = data.id.toString(),
                objectGroup = commentType.toString(),
                content = content,
                zoneId = data.zoneId.toString()
            )

        }
        // Counts a comment as the reader's own when either the stored email or the stored full
        // name matches the comment's sender.
        val isAccessRemove = data.senderEmail == prefsUtil.getPref(
                AppConstants.KeySharePreferences.EMAIL_VIETID,
                ""
            ) || data.senderFullName == prefsUtil.getPref(
                AppConstants.KeySharePreferences.FULL_NAME_VIETID,
                ""
            )
        // Java parameters (isMyMount, isEdit): remove needs the reader's own comment, edit a login.
        DialogUtils.showDialogOption(
            baseActivity,
            isAccessRemove,
            isLoginApp
        ) {
            when (it.id) {
                R.id.dialog_optione_edit -> {
                    isEditComment = true
                    // Loads the comment's raw content into the input and sets isEditComment.
                    binding?.inputCm?.setText(data.content)
                }
                R.id.dialog_optione_copy -> {
                    val clip = ClipData.newPlainText(
                        "comment", CommonUtils
                            .formatStringP(data.content)
                    )
                    (baseActivity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                        clip
                    )
                    Toast.makeText(baseActivity, R.string.clipboard, Toast.LENGTH_SHORT).show()
                }

                R.id.dialog_optione_remove -> {
                    // After confirmation, the callback only removes the row at pos from the
                    // adapter.
                    DialogUtils.showConfirmEnable(
                        baseActivity,
                        baseActivity?.getString(R.string.u_want_remove_comment)
                    ) {
                        adapter?.deleteItem(pos)
                    }
                }
            }
        }
    }

    override fun showDiaLogMenuComment(data: DataComment, pos: Int) {
        val email = PrefsUtil.getInstance(context).getPref(
            AppConstants.KeySharePreferences.EMAIL_VIETID,
            ""
        )
        LogUtils.d("CommentNativeFragment --- showDiaLogMenuComment: data $data --- position $pos --- email $email")

        // The dialog is built before the checks below, so a check that returns still replaces
        // dialogMenuComment.
        dialogMenuComment = DialogMenuCommentFragment.newInstance(data, pos, this)
        // The cast expects the row to be laid out; findViewHolderForAdapterPosition gives null for
        // a position that has no view holder.
        val holder =
            binding?.rcvComment?.findViewHolderForAdapterPosition(pos) as CommentAdapter.CommentHolder
        if (holder.isShowCheckingComment && pos == 0) return
        // No menu is shown for the reader's own comments, matched by stored email; the menu is
        // also skipped for the checking row at position 0.
        if (data.senderEmail == PrefsUtil.getInstance(context)
                .getPref(AppConstants.KeySharePreferences.EMAIL_VIETID, "")
        ) return
        fragmentManager?.let { dialogMenuComment?.show(it, null) }
    }

    override fun showLoading() {
        DialogUtils.showProgress(baseActivity)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
    }

    companion object {
        const val NEWS_ID = "CommentNativeFragment_newsId"
        const val NEWDATA = "CommentNativeFragment_NEWDATA"
        const val COUNT_CM = "CommentNativeFragment_COUNT_CM"
        const val VIDEODATA = "CommentNativeFragment_VIDEODATA"
        /**
         * news may be null; initView then fetches the article details by newsId, provided newsId
         * is not empty.
         */
        fun newInstance2(newsId: String, news: News?, countCm: Int): CommentNativeFragment {
            val args = Bundle()
            args.putString(NEWS_ID, newsId)
            args.putParcelable(NEWDATA, news)
            args.putInt(COUNT_CM, countCm)
            val fragment = CommentNativeFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Sets commentType to 2 directly and stores no news id or count, so initView takes both
         * from the video.
         */
        fun videoIntance(videoData: VideoData): CommentNativeFragment {
            val args = Bundle()
            val fragment = CommentNativeFragment().apply {
                commentType = 2
            }
            args.putParcelable(VIDEODATA, videoData)
            fragment.arguments = args
            return fragment
        }

    }

    fun requestData(page: String) {
        // Videos request group "2" with sort "2" keyed by the video id; articles request group "1"
        // with sort "1" keyed by newis. Both ask for 10 items of the given page from provider
        // "nld", so requestData("3") asks for items 21 to 30.
        val comment = videoData?.let { data ->
            REQComment(
                page = page, newsId = data.id.toString(), provider = "nld",
                limit = "10", needSort = "2", objectGroup = "2"
            )
        } ?: REQComment(newsId = newis, page = page, limit = "10", needSort = "1", objectGroup = "1", provider = "nld")
        mvpPresenter?.getListComment(comment)
    }
}
