/*
 * Builds a form field from a label, an EditText, a tooltip button, an underline and an error text,
 * all inflated into one ConstraintLayout, and passes their events on to optional Kotlin callbacks.
 * The init block wires the child listeners and reads the XML attributes. Input type and length
 * limit go straight to the EditText. Label text and tooltip visibility are held in fields and
 * pushed through the public properties on the first onLayout. Setting errorVisible both shows or
 * hides the error text and recolours the underline, so callers should toggle it rather than
 * errorView.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.WecInputLayoutBinding
import com.solretia.weenergies.utils.Formatter
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.showKeyboard
import kotlin.properties.Delegates

class WecInputLayout @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: WecInputLayoutBinding

    lateinit var labelView: TextView

    lateinit var inputView: EditText

    lateinit var tooltipView: ImageButton

    lateinit var underlineView: View

    lateinit var errorView: TextView

    /**
     * Null until a setter registers one; each on* relay below invokes it only when present, so
     * events before registration are dropped.
     */
    private var inputChangedListener: ((CharSequence) -> Unit)? = null

    private var inputFocusChangeListener: ((Boolean) -> Unit)? = null

    private var tooltipClickListener: (() -> Unit)? = null

    /**
     * Defaults used when the XML attribute is absent; they are copied into the real properties
     * only in onLayout.
     */
    private var labelValueFromAttrs: CharSequence = ""

    private var tooltipVisibleFromAttrs = false

    /**
     * Set once the XML values have been applied, so later layout passes leave the label and
     * tooltip alone.
     */
    private var hasProcessAttrs = false

    init {
        inflate(context, R.layout.wec_input_layout, this)
        binding = WecInputLayoutBinding.bind(this)
        labelView = binding.wecInputLayoutLabel
        inputView = binding.wecInputLayoutEdittext
        tooltipView = binding.wecInputLayoutTooltip
        underlineView = binding.wecInputLayoutUnderline
        errorView = binding.wecInputLayoutError
        labelView.setOnClickListener { onTextViewClick() }
        tooltipView.setOnClickListener { onTooltipClick() }
        inputView.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged forwards, so the listener sees the complete text after each
            // edit.
            override fun afterTextChanged(s: Editable?) = onInputTextChanged(s.toString())

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        inputView.setOnFocusChangeListener { _, hasFocus -> onInputFocusChange(hasFocus) }

        // The TypedArray must be recycled, which the recycle() call at the end of this block does.
        context.obtainStyledAttributes(attrs, R.styleable.WecInputLayout, defStyleAttr, 0).apply {
            // Defaults to 0 when the attribute is absent.
            inputView.inputType =
                getInt(R.styleable.WecInputLayout_inputType, 0)
            // Append to the existing filters rather than replacing them.
            inputView.filters = inputView.filters + InputFilter.LengthFilter(
                getInt(R.styleable.WecInputLayout_inputMaxLength,
                    Int.MAX_VALUE)
            )
            // getText returns null for a missing attribute; the elvis keeps the empty default.
            labelValueFromAttrs = getText(R.styleable.WecInputLayout_labelText) ?: labelValueFromAttrs
            tooltipVisibleFromAttrs = getBoolean(R.styleable.WecInputLayout_tooltipVisibility,
                tooltipVisibleFromAttrs)
            recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Apply the values read from XML attributes once, on the first layout pass.
        if (!hasProcessAttrs) {
            // Assigning through the property setters also updates the tooltip's content
            // description and visibility. A labelValue or tooltipVisible set in code before the
            // first layout is overwritten here by the XML values.
            labelValue = labelValueFromAttrs
            tooltipVisible = tooltipVisibleFromAttrs
            hasProcessAttrs = true
        }
    }

    var labelValue: CharSequence
        get() = labelView.text
        set(value) {
            labelView.text = value
            // The tooltip's spoken description embeds the label, so it changes whenever the label
            // does.
            tooltipView.contentDescription = context.getString(R.string.accessibility_tooltip_descriptive, value)
        }

    var inputValue: CharSequence
        get() = inputView.text
        set(value) {
            // setText triggers the TextWatcher, so inputChangedListener also fires for values set
            // in code.
            inputView.setText(value)
        }
    /**
     * The JvmName annotations give these accessors JVM names distinct from the property's
     * generated getter and setter.
     */
    @JvmName("inputValueOf") fun getInputValue() = inputValue
    @JvmName("setInputValueText") fun setInputValue(value: CharSequence) { inputValue = value }

    var errorValue: CharSequence
        get() = errorView.text
        set(value) {
            errorView.text = value
        }
    @JvmName("setErrorValueText") fun setErrorValue(value: CharSequence) { errorValue = value }

    /**
     * Runs after every assignment, even to the same value. true shows the error and paints the
     * underline red; false sets it GONE, so it takes no space, and restores the gray underline.
     */
    var errorVisible by Delegates.observable(false) { _, _, newVisibility ->
        if (newVisibility) {
            errorView.visibility = View.VISIBLE
            underlineView.setBackgroundResource(R.color.error_red)
        } else {
            errorView.visibility = View.GONE
            underlineView.setBackgroundResource(R.color.card_border_gray)
        }
    }
    @JvmName("setErrorShown") fun setErrorVisible(visible: Boolean) { errorVisible = visible }

    /**
     * GONE removes the button from layout entirely instead of just hiding it.
     */
    var tooltipVisible by Delegates.observable(false) { _, _, newVisibility ->
        if (newVisibility) {
            tooltipView.visibility = View.VISIBLE
        } else {
            tooltipView.visibility = View.GONE
        }
    }

    private fun onTooltipClick() {
        tooltipClickListener?.invoke()
    }

    private fun onTextViewClick() {
        // Tapping the label brings up the keyboard for the input.
        inputView.showKeyboard()
    }

    private fun onInputTextChanged(newInput: CharSequence) {
        inputChangedListener?.invoke(newInput)
    }

    private fun onInputFocusChange(hasFocus: Boolean) {
        inputFocusChangeListener?.invoke(hasFocus)
    }

    fun setTooltipClickListener(listener: (() -> Unit)?) {
        tooltipClickListener = listener
    }

    fun setInputChangedListener(listener: ((CharSequence) -> Unit)?) {
        inputChangedListener = listener
    }

    fun setLabelViewHint(@StringRes hintResId: Int) {
        labelView.setHint(hintResId)
    }

    fun hideUnderlineView() {
        // INVISIBLE keeps the underline's space in the layout, and no method here makes it visible
        // again.
        underlineView.visibility = View.INVISIBLE
    }

    fun setInputType(type: Int) {
        inputView.inputType = type
    }

    fun setInputMaxLength(maxLength: Int) {
        // Every call appends another LengthFilter, and the strictest one applies. For example, an
        // XML limit of 10 followed by setInputMaxLength(20) still caps input at 10 characters.
        inputView.filters = inputView.filters + InputFilter.LengthFilter(maxLength)
    }

    fun setFilteringTextWatcher(formatter: Formatter) {
        inputView.addFilteringListener(formatter)
    }
}
