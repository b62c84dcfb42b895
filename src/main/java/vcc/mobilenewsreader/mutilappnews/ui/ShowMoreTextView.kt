/*
 * A collapsible text view that cuts its text to a set number of lines and ends it with a tappable
 * "more" label, or shows the full text with a tappable "less" label. The label texts, colours and
 * line count come from XML attributes or the setters, and should be in place before either button
 * method runs, because both spans are placed by the label's length. mainText holds the full text.
 * Tapping "more" restores mainText and calls showLessButton. Tapping "less" calls showMoreButton
 * again when the text is still longer than the limit.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import vcc.mobilenewsreader.mutilappnews.R

/**
 * class ShowMoreTextView is a custom TextView to handle "Show more/less" functionality
 */

class ShowMoreTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * These defaults hold unless the styled attributes or addShowMoreText/addShowLessText replace
     * them.
     */
    private var showMore = "Show more"
    private var showLess = "Show less"
    private var showMoreTextColor = Color.BLUE
    private var showLessTextColor = Color.BLUE
    /**
     * The init block only stores this value; maxLines changes only through setShowingLine or a tap
     * on the "less" label.
     */
    private var showingLine = 4
    /**
     * This holds the untruncated text that a tap on "more" puts back, so the label appended later
     * must never overwrite it.
     */
    private var mainText: String? = null
    private val threeDot = "\u2026"
    private var isCollapse = true
    /**
     * Once this is true, later calls to showMoreButton keep mainText as it is, even though
     * this.text then already carries a label.
     */
    private var isAlreadySet: Boolean = false

    init {
        // read the custom attributes, keeping the defaults when absent

        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ShowMoreTextView, 0, 0)
        ta.getString(R.styleable.ShowMoreTextView_showMoreText)?.let {
            showMore = it
        }

        ta.getString(R.styleable.ShowMoreTextView_showLessText)?.let {
            showLess = it
        }


        showMoreTextColor = ta.getColor(R.styleable.ShowMoreTextView_showMoreTextColor, Color.BLUE)
        showLessTextColor = ta.getColor(R.styleable.ShowMoreTextView_showLessTextColor, Color.BLUE)
        showingLine = ta.getInteger(R.styleable.ShowMoreTextView_showingLine, 4)
        // The TypedArray must be recycled after all values are read; a read after this line is not
        // allowed.
        ta.recycle()

    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        // This takes the XML text as the full text, in case no button method has run yet.
        mainText = text.toString()

    }

    fun addShowMoreText(text: String) {
        showMore = text
    }

    fun addShowLessText(text: String) {
        showLess = text
    }

    fun setShowMoreTextColor(color: Int) {
        showMoreTextColor = color
    }

    fun setShowLessTextColor(color: Int) {
        showLessTextColor = color
    }

    fun setShowingLine(lineNumber: Int) {

        // A value of 0 is ignored, so the previous limit and maxLines stay in place.
        if (lineNumber == 0) return

        showingLine = lineNumber
        maxLines = showingLine
    }

    fun loadButton() {
        // A text that already fits in showingLine lines gets only the "less" label; for example, 3
        // laid-out lines against a limit of 4 go this way.
        if (showingLine >= lineCount) {
            showLessButton()
        } else {
          showMoreButton()
        }
    }

    /**
     * function to show More/Less functionality
     */
    fun showMoreButton() {
        val text = this.text.toString()

        if (!isAlreadySet) {
            mainText = text
            isAlreadySet = true
        }
        // collect the text of the lines that stay visible
        var newTextSample=""
        var widthLine = 0
        var widthLine5 = 0
        var endIndex = 0
        var startIndex = 0

        // This needs a finished layout with at least showingLine lines; loadButton calls this
        // branch only when lineCount is larger.
        for (i in 0 until showingLine) {
            endIndex= layout.getLineEnd(i)
            val line: String = text.substring(startIndex, endIndex)
            startIndex = endIndex
            newTextSample+=line
            // widthLine ends up as the length of the last visible line that has no newline; lines
            // that end a paragraph are skipped.
            if(!line.contains("\n")){
                 widthLine = line.length
            }
            // This is set only for the sixth line, so with the default of 4 lines widthLine5 stays
            // 0.
            if (i == 5) {
                widthLine5 = line.length
            }
        }
        val moreStr = "$threeDot $showMore"

        // With the default "Show more", moreStr has 11 characters, so a 300-character sample gives
        // 289; a trim cuts the sample to 287.
        val trimmedLength = newTextSample.length - moreStr.length
        if(widthLine == 0){
            widthLine = 150 //average of max width
        }
        // When widthLine5 is 0, this trims only if widthLine is under 11; for example, a final
        // 8-character line triggers the cut.
        if(widthLine5 > widthLine-moreStr.length ){
            newTextSample = newTextSample.substring(0,trimmedLength - 2)
        }
        // Dropping the trailing newline keeps the ellipsis on the last visible line instead of on
        // a new one.
        if(newTextSample.endsWith("\n")){
            newTextSample = newTextSample.substring(0,newTextSample.length - 1)
        }
        this.text = "$newTextSample$moreStr"
        isCollapse = true
        setShowMoreColoringAndClickable()
    }

    /**
     * function to set clickable and coloring of Show more text
     */
    private fun setShowMoreColoringAndClickable() {
        // SpannableString for coloring Show more text
        val ss = SpannableString(text)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                //display full text
                maxLines = Integer.MAX_VALUE
                // Restoring mainText removes the ellipsis and the label before the "less" label is
                // added.
                text = mainText

                isCollapse = false
                showLessButton()
            }

            override fun updateDrawState(pain: TextPaint) {
                pain.isUnderlineText = false
            }
        }
        // The span covers exactly the last showMore.length characters, which is the label after "…
        // ".
        ss.setSpan(
            clickableSpan,
            (text.length - showMore.length),
            text.length, 0
        )
        ss.setSpan(
            ForegroundColorSpan(showMoreTextColor),
            text.length - showMore.length, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod, a ClickableSpan never receives taps.
        movementMethod = LinkMovementMethod.getInstance()
        setText(ss, TextView.BufferType.SPANNABLE)

    }

    /**
     * display Show less button
     */
    private fun showLessButton() {
        val text = this.text
        // The current text is used as it is, so after a "more" tap this is mainText plus a space
        // and the label.
        val sampleText = "$text $showLess"

        // SpannableString for coloring Show less text
        val ss = SpannableString(sampleText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                //collapse back to the configured number of lines

                maxLines = showingLine
                // After the text is collapsed to showingLine lines, the "more" label comes back
                // only if the layout still reports more lines than the limit.
                if (lineCount > showingLine) showMoreButton()
            }

            override fun updateDrawState(pain: TextPaint) {
                pain.isUnderlineText = false
            }
        }

        ss.setSpan(
            clickableSpan, (sampleText.length - showLess.length),
            sampleText.length, 0
        )
        // threeDot is one character, so for "Show less" the colour starts 10 characters from the
        // end and covers the space plus the label.
        ss.setSpan(
            ForegroundColorSpan(showLessTextColor),
            ((sampleText.length - (showLess.length + threeDot.length))), sampleText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        movementMethod = LinkMovementMethod.getInstance()
        setText(ss, TextView.BufferType.SPANNABLE)
    }

}
