/*
 * Builds a single-line text field with an error label from a view-binding layout, and reads its
 * hint and input type from custom XML attributes when constructed. Callers set and read the text
 * through setText and text, show a message with errEdt, and check a name with isValidName.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.JvmOverloads

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentEditTextCheckingBinding

class EditTextChecking @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before the init block, so the layout is inflated and attached to this view before
     * setupAttributes touches it.
     */
    var binding: FragmentEditTextCheckingBinding = FragmentEditTextCheckingBinding.inflate(LayoutInflater.from(context), this@EditTextChecking, true)
    var textInput: String = ""
    var textHint: String = ""
    var error = false

    init {
        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.EditTextChecking, 0, 0)
        // When the attribute is not set, getString returns null. The hint then falls back to an empty
        // string, while toString() turns a missing type input into the text "null".
        textHint = typedArray.getString(R.styleable.EditTextChecking_hint) ?: ""
        textInput = typedArray.getString(R.styleable.EditTextChecking_typeInput).toString()

        binding.inputText.apply {
            setLines(1)
            hint = textHint
            textSize = 17f
            setTextColor(Color.parseColor("#000000"))
        }

        // Returns the TypedArray to the framework once both attributes are read, and it must not
        // be used after this.
        typedArray.recycle()
    }

    fun errEdt(err: String) {
        binding.inputText.isSelected = true
        binding.inputText.setTextColor(resources.getColor(R.color.black))
        // Nothing in this class hides the label again.
        binding.txtEr.visibility = View.VISIBLE
        binding.txtEr.text = err
    }

    @Synchronized
    fun isValidName(name: String): Boolean {
        // The whole name must match one or more ASCII letters, digits, spaces and the accented
        // letters listed, so "An 2" passes while "" and "a_b" fail.
        return name.matches("^[0-9a-zA-ZẮẰẲẴẶĂẤẦẨẪẬÂÁÀÃẢẠĐẾỀỂỄỆÊÉÈẺẼẸÍÌỈĨỊỐỒỔỖỘÔỚỜỞỠỢƠÓÒÕỎỌỨỪỬỮỰƯÚÙỦŨỤÝỲỶỸỴắằẳẵặăấầẩẫậâáàãảạđếềểễệêéèẻẽẹíìỉĩịốồổỗộôớờởỡợơóòõỏọứừửữựưúùủũụýỳỷỹỵ ]+$".toRegex())
    }

    fun setText(textData: String) {
        binding.inputText.text = Editable.Factory.getInstance().newEditable(textData)
    }
    
    fun text(): String {
        return binding.inputText.text.toString()
    }
}
