/*
 * Binds one news article's header (image, category, title, sapo, author, source and date) into a
 * RecyclerView row, and runs two interactive parts: an audio player strip and a reading-settings
 * popup. setData gets the AudioController and registers this holder as its AudioListener. Playback
 * callbacks then update the play/pause icon, spinner, time labels and seek bar, and the bar's
 * progress is kept in whole seconds. showPopupMenu builds a fresh settings popup each time. In it,
 * taps on background, text size and font save a preference, post an ActionChangeTheme event
 * through EventBus and re-place the popup after a short delay. setData must run before any audio
 * callback or popup action, because it sets data, audioController and the three theme fields that
 * those paths read.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.vcc.playerads.events.AdsEvent
import com.vcc.playerexts.VCCPlayer
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.changeBg.PopupWindowUtil
import vcc.mobilenewsreader.mutilappnews.databinding.DialogShowpopupBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.ActionChangeTheme
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.player_controller.AudioController
import vcc.mobilenewsreader.mutilappnews.player_controller.AudioListener
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.DeviceUtil
import vcc.mobilenewsreader.mutilappnews.utils.hide
import vcc.mobilenewsreader.mutilappnews.utils.show
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PopupWindowCommon
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils

/**
 * Row holder for the article header, and also a receiver of playback events as an AudioListener.
 * handlerAudio is used only to drop pending callbacks in onAdEvent. lifecycleScope runs the
 * play-icon and seek-bar refreshes.
 */
class DetailHeaderHolder(private val itemViewHolder: View,
                              val context: Context?,
                              private val callbackDetailNative: OnClickDetailNative?,
                              private val handlerAudio: Handler,
                              private val lifecycleScope: LifecycleCoroutineScope) :
    RecyclerView.ViewHolder(itemViewHolder), AudioListener {
    /**
     * Every view is looked up once at construction and kept nullable. Each later access goes
     * through a safe call, so a layout that lacks an id simply skips the step that uses it.
     */
    private val viewAdsClick: View? = itemViewHolder.findViewById(R.id.view_ads_click)
    private val divider2: View? = itemViewHolder.findViewById(R.id.divider_2)
    private val imgHeaderDetail: AppCompatImageView? = itemViewHolder.findViewById(R.id.img_header_detail)
    private val btnChangeBackground: AppCompatImageView? = itemViewHolder.findViewById(R.id.btn_change_background)
    val imgPlayAudio: AppCompatImageView? = itemViewHolder.findViewById(R.id.img_play_audio)
    private val tvCategoryHeaderDetail: AppCompatTextView? = itemViewHolder.findViewById(R.id.tv_category_header_detail)
    private val tvDateHeaderDetail: AppCompatTextView? = itemViewHolder.findViewById(R.id.tv_date_header_detail)
    private val tvTitleHeaderDetail: AppCompatTextView? = itemViewHolder.findViewById(R.id.tv_title_header_detail)
    private val tvSapoHeaderDetail: AppCompatTextView? = itemViewHolder.findViewById(R.id.tv_sapo_header_detail)
    private val tvAuthorHeaderDetail: AppCompatTextView? = itemViewHolder.findViewById(R.id.tv_author_header_detail)
    private val theoText: AppCompatTextView? = itemViewHolder.findViewById(R.id.theo_text)
    private val tvSourceHeaderDetail: AppCompatTextView? = itemViewHolder.findViewById(R.id.tv_source_header_detail)
    private val tvListen: AppCompatTextView? = itemViewHolder.findViewById(R.id.tv_listen)
    private val tvCurrentTimePlay: AppCompatTextView? = itemViewHolder.findViewById(R.id.tv_current_time_play)
    private val tvTotalDuration: AppCompatTextView? = itemViewHolder.findViewById(R.id.tv_total_duration)
    private val relContentHeader: RelativeLayout? = itemViewHolder.findViewById(R.id.rel_content_header)
    private val llSource: LinearLayout? = itemViewHolder.findViewById(R.id.ll_source)
    private val cardView4: CardView? = itemViewHolder.findViewById(R.id.cardView4)
    private val cardViewAudio: CardView? = itemViewHolder.findViewById(R.id.cardView_audio)
    private val seekBarPlayAudio: SeekBar? = itemViewHolder.findViewById(R.id.seek_bar_play_audio)
    private val progressLoadAudio: ProgressBar? = itemViewHolder.findViewById(R.id.progress_load_audio)
    /**
     * Background choice as checkBackground and setUpViewFirst read it: 0 is the default, 1 to 3
     * are the three swatches and 4 is night mode. Any other value gets the default branch in both
     * methods.
     */
    private var positionSelectBackground = 0
    /**
     * Text size level from 0 to 3, tied to seekSizeText progress through checkSizeText. It starts
     * at 1 until setData copies the article's own value.
     */
    private var positionSelectTextSize = 1
    /**
     * Font selection. 0 ticks the llarial row and any other value ticks llnoto.
     */
    private var fontType = 0
    /**
     * Set once the ad branch in onUpdateProgress has run. No code in this class clears it again.
     */
    private var isFirstAdsAudio = false
    /**
     * Guard for the night-mode checkbox listener. It is false while checkBackground sets the
     * checkbox from code, so that change is ignored, and becomes true again when checkBackground
     * finishes.
     */
    private var checked = false
    private var isUserSwitchTone = false
    /**
     * Set by onPlayerError. It makes the next play tap show a message instead of starting audio,
     * and that tap clears it.
     */
    private var audioFirstFail = false
    private var isCheckRunAudio = false
    /**
     * Popup size from the last call to PopupWindowUtil.calculatePopWindowPos (indices 3 and 4). It
     * is passed on to PopupWindowCommon.update when the popup is re-placed.
     */
    private var width = 0
    private var height = 0
    /**
     * Root of the popup shown most recently. showPopupMenu sets it, and the delayed repositioning
     * in checkSizeText and setFontType reads it with !!, so those paths depend on showPopupMenu
     * having run first.
     */
    var contentView: View? = null
    /**
     * Anchor view the popup was shown against. It is kept so the delayed repositioning can measure
     * from the same anchor again.
     */
    private var viewss: View? = null
    var data: ChildNewsDetailNative? = null
    var audioController: AudioController? = null
    /**
     * Brightness value last read from, or written to, system settings.
     */
    private var brightness = 0

    /**
     * Switches the header text to the night palette, with light text and the popup1 button icon,
     * when bg4 is true, and to the day palette otherwise. setUpViewFirst is the only caller, and
     * it passes true only for background 4.
     */
    private fun changeColorText(bg4: Boolean) {
        if (bg4) {
            tvAuthorHeaderDetail?.setTextColor(Color.parseColor("#e5e5e5"))
            theoText?.setTextColor(Color.parseColor("#e5e5e5"))
            btnChangeBackground?.setImageResource(R.drawable.btnchange_popup1)
            tvTitleHeaderDetail?.setTextColor(Color.parseColor("#e5e5e5"))
            tvSourceHeaderDetail?.setTextColor(Color.parseColor("#e5e5e5"))
            tvSapoHeaderDetail?.setTextColor(Color.parseColor("#aaaaaa"))
            tvDateHeaderDetail?.setTextColor(Color.parseColor("#e5e5e5"))
        } else {
            tvTitleHeaderDetail?.setTextColor(Color.parseColor("#000000"))
            tvSourceHeaderDetail?.setTextColor(Color.parseColor("#000000"))
            btnChangeBackground?.setImageResource(R.drawable.btnchange_popup0)
            tvDateHeaderDetail?.setTextColor(Color.parseColor("#8a8a8f"))
            tvAuthorHeaderDetail?.setTextColor(Color.parseColor("#555555"))
            theoText?.setTextColor(Color.parseColor("#555555"))
        }
    }

    /**
     * Marks at most one of the four swatches as selected (none for 0 or for out-of-range values)
     * and ticks the night-mode checkbox only for 4. Setting cbnightmode.isChecked fires its
     * listener. checkSelected sets checked to false beforehand so that listener returns at once,
     * and each branch ends with checked = true to re-arm it. Example: position 2 selects swatch 2,
     * clears swatches 1, 3 and 4, and leaves the checkbox off.
     */
    @SuppressLint("ResourceAsColor")
    private fun checkBackground(position: Int, viewBinding: DialogShowpopupBinding) {
        when (position) {
            0 -> {
                setBackground1(false, viewBinding)
                setBackground2(false, viewBinding)
                setBackground3(false, viewBinding)
                setBackground4(false, viewBinding)
                viewBinding.cbnightmode.isChecked = false
                checked = true
            }
            1 -> {
                setBackground1(true, viewBinding)
                setBackground2(false, viewBinding)
                setBackground3(false, viewBinding)
                setBackground4(false, viewBinding)
                viewBinding.cbnightmode.isChecked = false
                checked = true
            }
            2 -> {
                setBackground1(false, viewBinding)
                setBackground2(true, viewBinding)
                setBackground3(false, viewBinding)
                setBackground4(false, viewBinding)
                viewBinding.cbnightmode.isChecked = false
                checked = true
            }
            3 -> {
                setBackground1(false, viewBinding)
                setBackground2(false, viewBinding)
                setBackground3(true, viewBinding)
                setBackground4(false, viewBinding)
                viewBinding.cbnightmode.isChecked = false
                checked = true
            }
            4 -> {
                setBackground1(false, viewBinding)
                setBackground2(false, viewBinding)
                setBackground3(false, viewBinding)
                setBackground4(true, viewBinding)
                viewBinding.cbnightmode.isChecked = true
                checked = true
            }
            else -> {
                setBackground1(false, viewBinding)
                setBackground2(false, viewBinding)
                setBackground3(false, viewBinding)
                setBackground4(false, viewBinding)
                viewBinding.cbnightmode.isChecked = false
                checked = true
            }
        }
    }

    /**
     * Treats a swatch choice as a toggle. A new position is drawn, saved as text and broadcast.
     * Choosing the current position again falls back to 0. Example: with positionSelectBackground
     * at 3, tapping swatch 3 saves "0" and posts 0, while tapping swatch 1 saves "1" and posts 1.
     */
    private fun checkSelected(position: Int, viewBinding: DialogShowpopupBinding) {
        // Must run before checkBackground, so the checkbox change it makes cannot re-enter
        // checkSelected through the night-mode listener.
        checked = false
        if (positionSelectBackground != position) {
            checkBackground(position, viewBinding)
            PrefsUtil.getInstance(context).savePref(AppConstants.ThemeApp.SELECT_BG_POPUP, "$position")
            EventBus.getDefault().post(ActionChangeTheme(AppConstants.ThemeApp.ACTION_CHANGE_COLOR, position))
            // Assigned last, because the comparison above needs the old value.
            positionSelectBackground = position
        } else {
            checkBackground(0, viewBinding)
            PrefsUtil.getInstance(context).savePref(AppConstants.ThemeApp.SELECT_BG_POPUP, "0")
            EventBus.getDefault().post(ActionChangeTheme(AppConstants.ThemeApp.ACTION_CHANGE_COLOR, 0))
            positionSelectBackground = 0
        }
    }

    /**
     * Turns seek bar progress into a text size level, saves it and broadcasts it. Only the
     * progress values listed below have a level; any other progress leaves size at 0. Example: 33
     * gives level 1, and 66 or 67 give level 2. With change true, the popup is re-placed
     * afterwards.
     */
    private fun checkSizeText(progress: Int, change: Boolean) {
        var size = 0
        when (progress) {
            0 -> size = 0
            33 -> size = 1
            66 -> size = 2
            67 -> size = 2
            100 -> size = 3
        }
        positionSelectTextSize = size
        PrefsUtil.getInstance(context).savePref(AppConstants.ThemeApp.SELECT_BG_TEXTSIZE_POPUP, "$size")
        EventBus.getDefault().post(ActionChangeTheme(AppConstants.ThemeApp.ACTION_CHANGE_SIZE_TEXT, size))
        if (change) {
            val main = Looper.getMainLooper()
            // Runs 100 ms later on the main thread and recomputes placement from viewss and
            // contentView the same way showPopupMenu does. Index 2 equal to 0 picks the top
            // background, indices 3 and 4 become height and width, and x moves 20 to the left. The
            // update is skipped when CommonUtils.isNullOrEmpty reports no PopupWindowCommon
            // instance.
            Handler(main).postDelayed({
                val locationXY = PopupWindowUtil.calculatePopWindowPos(viewss, contentView)
                height = locationXY[3]
                width = locationXY[4]
                locationXY[0] = locationXY[0] - 20
                if (locationXY[2] == 0) {
                    contentView!!.setBackgroundResource(R.drawable.popup_bg_top)
                } else {
                    contentView!!.setBackgroundResource(R.drawable.popup_bg_bottom)
                }
                if (!CommonUtils.isNullOrEmpty(PopupWindowCommon.getInstance())) {
                    PopupWindowCommon.getInstance().update(locationXY[0], locationXY[1], width, height)
                }
            }, 100)
        }
    }

    /**
     * Builds a new settings popup view and wires all of its controls. Background, font tick, text
     * size and brightness are restored before their listeners are attached. Restoring them
     * therefore saves no preference and posts no event.
     */
    private fun getPopupWindowContentView(): DialogShowpopupBinding {
        val viewBinding = DialogShowpopupBinding.inflate(LayoutInflater.from(context!!), null, false)
        checkBackground(positionSelectBackground, viewBinding)
        setFontType(fontType, false, true, viewBinding)
        // Night-mode checkbox. Checking it selects background 4 unless 4 is already selected, and
        // unchecking it returns to 0. The listener does nothing while checked is false, that is,
        // while checkBackground itself is changing the box.
        viewBinding.cbnightmode.setOnCheckedChangeListener { _, isChecked ->
            if (!checked) return@setOnCheckedChangeListener
            if (!isChecked) {
                checkSelected(0, viewBinding)
            } else {
                if (positionSelectBackground != 4)
                    checkSelected(4, viewBinding)
            }
        }
        // anho moves the size bar down by 33 and alon moves it up by 33. Each does nothing when
        // the bar already sits at 0 or at 100, respectively. These moves are not from the user, so
        // onSeeking below applies them at once.
        viewBinding.anho.setOnClickListener {
            if (viewBinding.seekSizeText.progress != 0) {
                viewBinding.seekSizeText.setProgress((viewBinding.seekSizeText.progress - 33).toFloat())
            }
        }
        viewBinding.alon.setOnClickListener {
            if (viewBinding.seekSizeText.progress != 100) {
                viewBinding.seekSizeText.setProgress((viewBinding.seekSizeText.progress + 33).toFloat())
            }
        }
        // Level to progress: level 2 puts the bar at 66.
        viewBinding.seekSizeText.setProgress((positionSelectTextSize * 33).toFloat())

        // Reads the current system brightness. getInt returns 0 if the setting is not found.
        brightness = Settings.System.getInt(context?.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            0
        )
        viewBinding.skLight.setProgress(brightness.toFloat())
        viewBinding.rltBg1.setOnClickListener {
            checkSelected(1, viewBinding)
        }
        viewBinding.rltBg2.setOnClickListener {
            checkSelected(2, viewBinding)
        }
        viewBinding.rltBg3.setOnClickListener {
            checkSelected(3, viewBinding)
        }
        viewBinding.rltBg4.setOnClickListener {
            checkSelected(4, viewBinding)
        }
        // Brightness is applied only when the drag ends, not while sliding.
        viewBinding.skLight.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                brightness = seekBar.progress
                // When writing is allowed, the new value goes straight into system settings.
                // Otherwise the write-settings screen for this package is opened, and the slider
                // goes back to the current system value, so it does not keep a brightness that was
                // never applied. context is cast to Activity on this path.
                val settingsCanWrite =
                    Settings.System.canWrite(context)
                if (settingsCanWrite) {
                    Settings.System.putInt(context?.contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS, brightness)
                } else {
                    // ask the user to allow changing system settings
                    val intent =
                        Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    intent.data = Uri.parse("package:" + context?.packageName)
                    (context as Activity).startActivityForResult(intent, 42)
                    brightness = Settings.System.getInt(
                        (context as Activity).contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS,
                        0
                    )
                    viewBinding.skLight.setProgress(brightness.toFloat())
                }
            }
        })
        // Drags by the user are applied on release in onStopTrackingTouch. Moves from code, such
        // as the anho and alon buttons, are applied in onSeeking, because fromUser is false for
        // them.
        viewBinding.seekSizeText.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (!seekParams.fromUser) // changes made by the size buttons
                    checkSizeText(seekParams.progress, true)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                checkSizeText(seekBar.progress, true)
            }
        })
        // Font taps save and broadcast the choice and move the tick to the chosen row.
        viewBinding.llarial.setOnClickListener { setFontType(0, true, true, viewBinding) }
        viewBinding.llnoto.setOnClickListener { setFontType(1, true, true, viewBinding) }
        return viewBinding
    }

    /**
     * Ends the loading state: the play icon is shown and the spinner is removed from the layout.
     */
    private fun hiddenLoadingAudio() {
        imgPlayAudio?.visibility = View.VISIBLE
        progressLoadAudio?.visibility = View.GONE
    }

    /**
     * Each setBackgroundN swaps its swatch between the selected and unselected drawables and shows
     * its tick only when selected. INVISIBLE keeps the tick's space, so the swatch row does not
     * shift.
     */
    @SuppressLint("ResourceAsColor")
    private fun setBackground1(selected: Boolean, viewBinding: DialogShowpopupBinding) {
        if (!selected) {
            viewBinding.rltBg1.setBackgroundResource(R.drawable.bg_background1_unselected)
            viewBinding.imageBg1.visibility = View.INVISIBLE
        } else {
            viewBinding.rltBg1.setBackgroundResource(R.drawable.bg_background1_selected)
            viewBinding.imageBg1.visibility = View.VISIBLE
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun setBackground2(selected: Boolean, viewBinding: DialogShowpopupBinding) {
        if (!selected) {
            viewBinding.rltBg2.setBackgroundResource(R.drawable.bg_background2_unselected)
            viewBinding.imageBg2.visibility = View.INVISIBLE
        } else {
            viewBinding.rltBg2.setBackgroundResource(R.drawable.bg_background2_selected)
            viewBinding.imageBg2.visibility = View.VISIBLE
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun setBackground3(selected: Boolean, viewBinding: DialogShowpopupBinding) {
        if (!selected) {
            viewBinding.rltBg3.setBackgroundResource(R.drawable.bg_background3_unselected)
            viewBinding.imageBg3.visibility = View.INVISIBLE
        } else {
            viewBinding.rltBg3.setBackgroundResource(R.drawable.bg_background3_selected)
            viewBinding.imageBg3.visibility = View.VISIBLE
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun setBackground4(selected: Boolean, viewBinding: DialogShowpopupBinding) {
        if (!selected) {
            viewBinding.rltBg4.setBackgroundResource(R.drawable.bg_background4_unselected)
            viewBinding.imageBg4.visibility = View.INVISIBLE
        } else {
            viewBinding.rltBg4.setBackgroundResource(R.drawable.bg_background4_selected)
            viewBinding.imageBg4.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the font choice. With sendEvent, it also saves the preference, posts an
     * ActionChangeTheme event and re-places the popup after 500 ms, using the same steps
     * checkSizeText uses after 100 ms. setIConTick decides whether the ticks change: 0 ticks Arial
     * and any other value ticks Noto. The popup builder passes sendEvent false, so opening the
     * popup only sets the tick.
     */
    private fun setFontType(i: Int, sendEvent: Boolean, setIConTick: Boolean, viewBinding: DialogShowpopupBinding) {
        fontType = i
        if (sendEvent) {
            PrefsUtil.getInstance(context).savePref(AppConstants.ThemeApp.SELECT_TYPE_FONT_POPUP, "$i")
            EventBus.getDefault().post(ActionChangeTheme(AppConstants.ThemeApp.ACTION_CHANGE_FONT_TEXT, i))
            val mainLooper = Looper.getMainLooper()
            Handler(mainLooper).postDelayed({
                val locationXY = PopupWindowUtil.calculatePopWindowPos(viewss, contentView)
                height = locationXY[3]
                width = locationXY[4]
                locationXY[0]=locationXY[0] - 20
                if (locationXY[2] == 0) {
                    contentView!!.setBackgroundResource(R.drawable.popup_bg_top)
                } else {
                    contentView!!.setBackgroundResource(R.drawable.popup_bg_bottom)
                }
                if (!CommonUtils.isNullOrEmpty(PopupWindowCommon.getInstance())) {
                    PopupWindowCommon.getInstance().update(locationXY[0], locationXY[1], width, height)
                }
            }, 500)
        }
        if (i == 0) {
            if (setIConTick) {
                viewBinding.imgFontNoto.visibility = View.INVISIBLE
                viewBinding.imgFontArial.visibility = View.VISIBLE
            }
        } else {
            if (setIConTick) {
                viewBinding.imgFontNoto.visibility = View.VISIBLE
                viewBinding.imgFontArial.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Colors the header for a background choice. 4 gives the night palette on the background4
     * color. 2 and 3 give their own background colors with day text. Every other value, including
     * 0 and 1, gives a white background. When context is null, nothing changes.
     */
    private fun setUpViewFirst(position: Int) {
        when (position) {
            4 -> {
                context?.let {
                    tvCategoryHeaderDetail?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_app
                        )
                    )
                    relContentHeader?.setBackgroundColor(it.resources.getColor(R.color.color_background4))
                    changeColorText(true)
                    btnChangeBackground?.setBackgroundColor(it.resources.getColor(R.color.color_background4))
                }
            }
            3 -> {
                context?.let {
                    tvCategoryHeaderDetail?.setTextColor(
                        Color.parseColor("#0079d3")
                    )
                    relContentHeader?.setBackgroundColor(it.resources.getColor(R.color.color_background3))
                    changeColorText(false)
                    btnChangeBackground?.setBackgroundColor(it.resources.getColor(R.color.transparent))
                }
            }
            2 -> {
                context?.let {
                    tvCategoryHeaderDetail?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_app
                        )
                    )
                    relContentHeader?.setBackgroundColor(it.resources.getColor(R.color.color_background2))
                    changeColorText(false)
                    btnChangeBackground?.setBackgroundColor(it.resources.getColor(R.color.transparent))
                }
            }
            else -> {
                context?.let {
                    tvCategoryHeaderDetail?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_app
                        )
                    )
                    relContentHeader?.setBackgroundColor(it.resources.getColor(R.color.white))
                    changeColorText(false)
                    btnChangeBackground?.setBackgroundColor(it.resources.getColor(R.color.transparent))
                }
            }
        }
    }

    /**
     * Shows the settings popup anchored at view. The anchor and the content root are kept in
     * viewss and contentView, because the delayed repositioning needs both.
     */
    private fun showPopupMenu(view: View) {
        viewss = view
        contentView = getPopupWindowContentView().root
        // These measured values are replaced below by the ones calculatePopWindowPos returns.
        height = contentView!!.measuredHeight
        width = contentView!!.measuredWidth
        PopupWindowCommon.init(contentView, -2, -2, true)
        PopupWindowCommon.getInstance().setBackgroundDrawable(ColorDrawable())

        // The returned array is used this way: indices 0 and 1 are x and y, index 2 picks between
        // the top and bottom background drawables, and indices 3 and 4 are height and width.
        val locationXY = PopupWindowUtil.calculatePopWindowPos(view, contentView)

        height = locationXY[3]
        width = locationXY[4]
        locationXY[0]=locationXY[0] - 20
        if (locationXY[2] == 0) {
            contentView!!.setBackgroundResource(R.drawable.popup_bg_top)
        } else {
            contentView!!.setBackgroundResource(R.drawable.popup_bg_bottom)
        }

        // Shown relative to view at the computed y and at the x that was moved 20 to the left.
        PopupWindowCommon
            .getInstance()
            .showAtLocation(view, 8388659, locationXY[0], locationXY[1])
    }

    fun hideAudio() {
        if (cardViewAudio != null) {
            cardViewAudio.visibility = View.GONE
        }
    }

    /**
     * Formats milliseconds as mm:ss with no hours field, so minutes can go past 59. Examples:
     * 125000 gives "02:05" and 3725000 gives "62:05". Negative input returns the fixed text
     * "0.00".
     */
    @SuppressLint("DefaultLocale")
    fun millisecondsToTime(milliseconds: Long): String {
        if (milliseconds < 0) {
            return "0.00"
        }
        return String.format(
            "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliseconds),
            TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(milliseconds)
            )
        )
    }

    /**
     * Binds an article and resyncs the audio strip with the controller. The whole body runs in one
     * try, so an exception at any step is printed and the steps after it are skipped. Passing
     * setAudioListener as false keeps whatever listener the controller already has.
     */
    @RequiresApi(23)
    fun setData(
        data: ChildNewsDetailNative,
        isNativeType: Boolean,
        callbackDetailNative: OnClickDetailNative?,
        setAudioListener: Boolean? = true
    ) {
        try {
            audioController = AudioController.getInstance(context)
            // Registering this holder means later playback callbacks update this row.
            if (setAudioListener == true) audioController?.setOnAudioListener(this)
            setImageAudio(audioController?.player)
            this.data = data
            // A new binding clears any error left over from the previous article.
            audioFirstFail = false
            // The audio strip is shown only when the article has an audioId.
            if (data.audioId.isNullOrEmpty()) {
                cardViewAudio?.visibility = View.GONE
            } else {
                cardViewAudio?.visibility = View.VISIBLE
            }

            imgPlayAudio?.setOnClickListener {
                // After a player error, the next play tap only shows a toast and clears
                // audioFirstFail, so a later tap tries again.
                if (audioFirstFail) {
                    Toast.makeText(
                        context,
                        "Không hỗ trợ giọng đọc này",
                        Toast.LENGTH_SHORT
                    ).show()
                    hiddenLoadingAudio()
                    audioFirstFail = false
                } else {
                    // A bar at its max is the state onFinishAudio leaves after playback finishes.
                    // In that case Module.rePlayVideo is called first, with the audio url, the
                    // article url and the player duration in seconds (185000 ms gives 185), and
                    // then playback is requested.
                    if (seekBarPlayAudio?.progress == seekBarPlayAudio?.max){
                        Module.getInstance(context)
                            .rePlayVideo(
                                data.audioUrl,
                                "10001", data.url, CommonUtils.returnVideoPlayID(context,data.audioUrl), 3, 2, CommonUtils.getCountVolume(context),
                                (audioController?.player?.duration ?: 0L) / 1000,
                                PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),"${CommonUtils.getAppVersion(context)}", 0,"null"
                            )
                    }
                    // Starting the audio itself is left to the callback, not to this holder.
                    callbackDetailNative?.playAudio()
                }
            }

            val params = imgHeaderDetail?.layoutParams
            // The article's saved theme replaces the holder's, so setUpViewFirst, the font calls
            // below and the popup all start from the article's values.
            positionSelectBackground = data.typeColorBackground
            positionSelectTextSize = data.sizeText
            fontType = data.font

            // Header image height comes from DeviceUtil, not from the layout.
            params?.height = DeviceUtil.getInstance().getHeightDetailNativeHeader(context)
            LogUtils.d("DetailHeaderHolder  ${data.avatar}")
            ImageUtils.loadGlide(context, data.avatar, imgHeaderDetail)
            data.zoneName?.let { string ->
                tvCategoryHeaderDetail?.text = string
            }
            data.title?.let { string ->
                tvTitleHeaderDetail?.text = string
            }
            data.sapo?.let { string ->
                tvSapoHeaderDetail?.text = string
            }
            data.author?.let { string ->
                tvAuthorHeaderDetail?.text = string
            }
            data.sourceObj?.let { string ->
                tvSourceHeaderDetail?.text = string
            }
            tvDateHeaderDetail?.text =TimeUtils.convertStringToTime(data.distributionDate)

            // Only native articles get the change-background button, the background colors and the
            // themed fonts. The button copies the row's own visibility, and other articles hide
            // it.
            if (isNativeType) {
                btnChangeBackground?.visibility = itemViewHolder.visibility
                btnChangeBackground?.setOnClickListener { view -> showPopupMenu(view) }
                setUpViewFirst(positionSelectBackground)
                // The title and source use the bold variant with 24 and 14 as last argument. The
                // sapo, author and theoText use the normal variant.
                CommonUtils.changeFontTextViewBold(itemViewHolder.context,
                    tvTitleHeaderDetail,
                    fontType,
                    positionSelectTextSize,
                    24)
                CommonUtils.changeFontTextViewBold(itemViewHolder.context,
                    tvSourceHeaderDetail,
                    fontType,
                    positionSelectTextSize,
                    14)

                CommonUtils.changeFontTextViewNormal(itemViewHolder.context,
                    tvSapoHeaderDetail,
                    fontType,
                    positionSelectTextSize,
                    false)
                CommonUtils.changeFontTextViewNormal(itemViewHolder.context,
                    tvAuthorHeaderDetail,
                    fontType,
                    positionSelectTextSize,
                    true)
                CommonUtils.changeFontTextViewNormal(itemViewHolder.context,
                    theoText,
                    fontType,
                    positionSelectTextSize,
                    true)
            } else {
                btnChangeBackground?.visibility = View.GONE
            }
            // When the controller reports playing, the spinner is hidden, the pause icon is shown,
            // and the duration, position and seek listener are synced.
            if (audioController?.isPlaying() == true) {
                progressLoadAudio.hide()
                imgPlayAudio.show()
                imgPlayAudio?.setImageDrawable(ContextCompat.getDrawable(itemViewHolder.context, R.drawable.ic_pause_audio))
                setUpTextMedia(audioController?.player)
                setText(audioController?.player)
            }
        }catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * The update is launched in lifecycleScope, so it runs only while that scope is active, and
     * setImageAudio1 compares the player state with this article.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setImageAudio(mediaPlayer: VCCPlayer?) {
        lifecycleScope.launch {
            setImageAudio1(mediaPlayer, this@DetailHeaderHolder)
        }
    }

    /**
     * Makes this holder the controller's listener again, so callbacks reach this row even if
     * another holder registered itself in between.
     */
    fun setListenerAgain() {
        LogUtils.e("DetailHeaderHolder data  ${data?.title}")
        audioController?.setOnAudioListener(this@DetailHeaderHolder)
    }

    /**
     * Takes the position from the controller's player and attaches the seek listener. Example:
     * currentPosition 65432 ms sets the bar to 65 and the label to "01:05".
     */
    fun setText(mediaPlayer: VCCPlayer?) {
        setListenerAgain()
        LogUtils.e("DetailHeaderHolder setText")

        audioController?.player?.let {
            val currentPosition = it.currentPosition

            val progress = (currentPosition / 1000).toInt()
            LogUtils.e("DetailHeaderHolder setText currentPosition $currentPosition progress $progress")
            seekBarPlayAudio?.progress = progress
            tvCurrentTimePlay?.text = millisecondsToTime(currentPosition)
        }

        seekBarPlayAudio?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek, and none while an ad is playing. Progress is in
                // seconds, so 65 becomes seekTo(65000).
                if (!fromUser) return
                if (audioController?.player?.isPlayingAd() == true) return
                audioController?.player?.seekTo((seekBar.progress * 1000).toLong())
                tvCurrentTimePlay?.text = millisecondsToTime(progress * 1000L)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                LogUtils.e("DetailHeaderHolder setText onStartTrackingTouch")
            }

            // After release, setText reads back the position the player actually reached.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                lifecycleScope.launch {setTextOnStopTrackingTouch1(this@DetailHeaderHolder)
                }
            }
        })
    }

    /**
     * The bar's max is the duration in whole seconds, truncated. Example: 185900 ms gives max 185
     * and the label "03:05".
     */
    fun setUpTextMedia(mediaPlayer: VCCPlayer?) {
        if (mediaPlayer != null) {
            val totalDuration = mediaPlayer.duration
            tvTotalDuration?.text = millisecondsToTime(totalDuration)
            seekBarPlayAudio?.max = (totalDuration / 1000).toInt()
        }
    }

    /**
     * Shows the ad click overlay and resets the icon to play.
     */
    fun showItemAds() {
        viewAdsClick?.visibility = View.VISIBLE
        imgPlayAudio?.setImageDrawable(context?.resources?.getDrawable(R.drawable.ic_play_audio))
    }

    /**
     * Left empty: this event changes nothing in the header.
     */
    override fun onSkipAds(position: Int) {

    }

    /**
     * Left empty: this event changes nothing in the header.
     */
    override fun onIdleAudio() {

    }

    @SuppressLint("DefaultLocale")
    override fun onUpdateProgress(progress: Long, length: Long) {
        LogUtils.e("DetailHeaderHolder onUpdateProgress  progress  $progress  length  $length")
        // The hh:mm:ss format is chosen by the total length, so it stays the same for the whole
        // playback. For example, length 4000000 and progress 100000 → "00:01:40", and progress
        // 3700000 → "01:01:40".
        if (TimeUnit.MILLISECONDS.toHours(length) > 0) {
            tvCurrentTimePlay?.text = String.format(
                "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(progress),
                TimeUnit.MILLISECONDS.toMinutes(progress) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(progress)),
                TimeUnit.MILLISECONDS.toSeconds(progress) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(progress)))
        } else {
            tvCurrentTimePlay?.text = String.format(
                "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(progress),
                TimeUnit.MILLISECONDS.toSeconds(progress) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(progress)))
        }
        // The bar stays in seconds: progress 100000 ms sets it to 100.
        seekBarPlayAudio?.progress = (progress / 1000).toInt()
        // Runs at most once per holder. It requires a total length above 39500 ms and a non-empty
        // vast. It then sets isFirstAdsAudio and empties data.vast, so neither condition can pass
        // again.
        if (length > 39500L && data?.vast?.isNotEmpty() == true && !isFirstAdsAudio) {
            isFirstAdsAudio = true
            LogUtils.e("------------vasts-----Handler----------------------------createAdsViews ${data?.vast}")
            data?.vast = ""
        }
    }

    /**
     * Left empty: the spinner is driven by showLoadingAudio and hiddenLoadingAudio instead.
     */
    override fun onLoadingAudio(loading: Boolean) {

    }

    /**
     * Marks the failure, so the next play tap shows a message instead of playing. The toast here
     * appears only when isUserSwitchTone was set, and that flag is then cleared.
     */
    override fun onPlayerError(exception: Exception?) {
        audioFirstFail = true
        hiddenLoadingAudio()
        if (isUserSwitchTone) {
            context?.let {
                Toast.makeText(it, "Không hỗ trợ giọng đọc này", Toast.LENGTH_SHORT).show()
            }
            isUserSwitchTone = false
        }
    }

    /**
     * When isCheckRunAudio is set, pending handlerAudio callbacks are cancelled and the loading
     * state ends. The visible changes are posted to the main looper. On an ad load or play error,
     * the ad overlay is hidden, and if the controller is not playing, audio starts through the
     * callback.
     */
    override fun onAdEvent(adsEvent: AdsEvent?) {
        LogUtils.e("dev_code_check onAdEvent ${adsEvent?.type?.name}")
        if (isCheckRunAudio) {
            isCheckRunAudio = false
            handlerAudio.removeCallbacksAndMessages(null)
            hiddenLoadingAudio()
        }
        val thread = Handler(Looper.getMainLooper())
        thread.post {
            try {
                if (adsEvent?.type == AdsEvent.AdsEventType.loadError || adsEvent?.type == AdsEvent.AdsEventType.playError) {
                    viewAdsClick?.visibility = View.GONE
                    if (audioController?.isPlaying() == false) {
                        callbackDetailNative?.playAudio()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Refreshes duration and position. After 500 ms, it swaps the spinner for the play icon.
     */
    override fun onStopAudio(currentPos: Long?, duration: Long?) {
        LogUtils.e("DetailHeaderHolder onStopAudio data  ${data?.title}")
        audioController?.player?.let {
            setUpTextMedia(it)
            setText(it)
        }
        val main = Looper.getMainLooper()
        Handler(main).postDelayed({
            progressLoadAudio?.visibility = View.GONE
            imgPlayAudio?.visibility = View.VISIBLE
            imgPlayAudio?.setImageResource(R.drawable.ic_play_audio)
        }, 500)
    }

    /**
     * Same refresh as onStopAudio. After 500 ms, it shows pause only when the controller's newsId
     * matches this article's; otherwise it shows play, because the controller can be busy with
     * another article's audio.
     */
    override fun onRunAudio(currentPos: Long?, duration: Long?) {
        LogUtils.e("DetailHeaderHolder onRunAudio data  ${data?.title}")
        audioController?.player?.let {
            setUpTextMedia(it)
            setText(it)
        }
        val main = Looper.getMainLooper()
        Handler(main).postDelayed({
            LogUtils.e("DetailHeaderHolder onRunAudio NewsId  ${data?.newsId}--NewsId Player ${audioController?.newsId}")
            LogUtils.e("DetailHeaderHolder onRunAudio ${data?.newsId == audioController?.newsId}")
            progressLoadAudio?.visibility = View.GONE
            imgPlayAudio?.visibility = View.VISIBLE
            if (data?.newsId == audioController?.newsId) {
                imgPlayAudio?.setImageResource(R.drawable.ic_pause_audio)
            } else {
                imgPlayAudio?.setImageResource(R.drawable.ic_play_audio)
            }
        }, 500)
    }

    /**
     * Resets the time label to 00:00 and leaves the seek bar at its max, which marks a finished
     * playback so the next tap is tracked as a replay.
     */
    override fun onFinishAudio(currentPos: Long?, duration: Long?) {
        LogUtils.e("DetailHeaderHolder onFinishAudio  ${data?.title}")
        tvCurrentTimePlay?.text = "00:00"
        seekBarPlayAudio?.progress = seekBarPlayAudio?.max ?: 0
        // Re-checks the icon against the player's state through setImageAudio.
        audioController?.player?.let { setImageAudio(it) }
    }

    /**
     * Hides the play icon but keeps its space, posting the change to the main looper. The spinner
     * is not changed here.
     */
    fun showLoadingAudio() {
        val thread = Handler(Looper.getMainLooper())
        thread.post {
            try {
                imgPlayAudio?.visibility = View.INVISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pause icon while the shared player plays this article's audio, play icon otherwise.
     */
    private fun setImageAudio1(mediaPlayer: VCCPlayer?, holder: DetailHeaderHolder) {
        val playing = mediaPlayer?.isPlaying == true && holder.data?.newsId == holder.audioController?.newsId
        holder.imgPlayAudio?.setImageResource(if (playing) R.drawable.ic_pause_audio else R.drawable.ic_play_audio)
    }

    /**
     * After a drag of the seek bar, the bar and time show where the player now is.
     */
    private fun setTextOnStopTrackingTouch1(holder: DetailHeaderHolder) = holder.setText(holder.audioController?.player)

}
