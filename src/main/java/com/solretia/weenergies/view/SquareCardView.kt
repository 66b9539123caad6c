/*
 * A card layout that reads its title, message, icon, text styles and two border colours from XML
 * attributes, and can inflate a body layout into itself. Values are stored during construction and
 * pushed into the children with ids card_title, card_message and card_left_icon in
 * onFinishInflate. The title can carry an image label at its end. onDraw adds lines along the top
 * and bottom edges when their colours are non-zero, and the public helpers set up the message view
 * as an input field.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.Formatter
import com.solretia.weenergies.utils.InlineImageSpan
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.getString

class SquareCardView : ConstraintLayout {

    /**
     * One dp converted to pixels, for example 2px at density 2.0, used as the stroke width of both
     * border paints.
     */
    private val borderWidth by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F, context.resources.displayMetrics) }

    private var cardTitleText: String = ""
    var cardTitle: String
        get() = cardTitleText
        set(value) {
            // The title is rebuilt together with the current label, so the label image survives a
            // title change.
            cardTitleView?.text = createTitle(value, cardTitleLabel)
            cardTitleText = value
        }
    @JvmName("setCardTitleText") fun setCardTitle(title: String) { cardTitle = title }
    /**
     * Drawable resource shown after the title; 0 means no label, and the setter re-renders using
     * the stored title.
     */
    var cardTitleLabel: Int = 0
        set(value) {
            cardTitleView?.text = createTitle(cardTitle, value)
            field = value
        }
    @JvmName("setCardTitleLabelResource") fun setCardTitleLabel(labelResource: Int) { cardTitleLabel = labelResource }
    private var cardTitleStyle: Int = 0
    /**
     * Looked up on each access, so children added after init are found.
     */
    private val cardTitleView: TextView? get() = findViewById(R.id.card_title)

    private var cardMessageText: String = ""
    /**
     * Reads straight from the view, so it returns null when no card_message child exists;
     * cardMessageText only holds the attribute value.
     */
    var cardMessage: CharSequence?
        get() = cardMessageView?.text
        set(value) {
            cardMessageView?.text = value
        }
    @JvmName("setCardMessageText") fun setCardMessage(message: CharSequence?) { cardMessage = message }
    private var cardMessageStyle: Int = 0
    /**
     * The result is cached on first access, so this must not be read before the child is in the
     * hierarchy.
     */
    private val cardMessageView by lazy { findViewById<TextView?>(R.id.card_message) }

    private var cardLeftIconDrawable: Drawable? = null
    var cardLeftIcon: Drawable?
        get() = cardLeftIconView?.drawable
        set(value) {
            cardLeftIconView?.setImageDrawable(value)
        }
    private val cardLeftIconView by lazy { findViewById<ImageView?>(R.id.card_left_icon) }

    /**
     * Both paints are set in init before any draw; a colour of 0 switches that border off.
     */
    private lateinit var topBorderColor: Paint
    private lateinit var bottomBorderColor: Paint

    constructor(context: Context) : super(context) { init(null, 0) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) { init(attrs, 0) }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) { init(attrs, defStyle) }

    /**
     * Reads the styleable attributes, inflates the optional body layout, then sets title, style
     * and border state. The title label setter renders into the title view only if it already exists.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val array = context.obtainStyledAttributes(attrs, R.styleable.SquareCardView, defStyle, 0)

        // Card body layout
        array.getResourceId(7, 0).let {
            // A resource id of 0 means the attribute is absent, so no body is inflated.
            if (it == 0) { return@let }

            // Inflate the card body layout into this view.
            with(LayoutInflater.from(context)) {
                // Attaching to this view puts the body's views in the hierarchy that the id
                // lookups search.
                inflate(it, this@SquareCardView, true)
            }
        }

        setBackgroundResource(R.drawable.background_default_ripple)

        cardTitleText = array.getString(4) ?: ""
        // This goes through the label setter, which renders the title assigned just above into an
        // inflated title view; assigning the title first keeps that render correct.
        cardTitleLabel = array.getResourceId(5, 0)
        cardTitleStyle = array.getResourceId(6, 0)

        cardMessageText = array.getString(2) ?: ""
        cardMessageStyle = array.getResourceId(3, 0)

        cardLeftIconDrawable = array.getDrawable(1)

        // Cache top border color and initialize its paint
        topBorderColor = Paint().apply {
            // Colour 0 is the default when the attribute is missing, and it suppresses this border
            // in onDraw.
            color = array.getColor(8, 0)
            strokeWidth = borderWidth
        }

        // Cache bottom border color and initialize its paint
        bottomBorderColor = Paint().apply {
            color = array.getColor(0, 0)
            strokeWidth = borderWidth
        }

        // Cleanup obtained TypedArray
        array.recycle()

        // Built from the attribute strings, so later title or message changes do not update it.
        contentDescription = "$cardTitleText. $cardMessageText"
    }

    /**
     * Title, message and icon are applied here so that children declared in XML already exist.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Sending the stored values back through the setters writes them into children that now
        // exist.
        cardTitle = cardTitleText
        cardMessage = cardMessageText
        cardLeftIcon = cardLeftIconDrawable
        // A style of 0 means none was given, so the XML appearance of the child is kept.
        if (cardTitleStyle != 0) {
            cardTitleView?.run {
                TextViewCompat.setTextAppearance(this, cardTitleStyle)
            }
        }
        if (cardMessageStyle != 0) {
            cardMessageView?.run {
                TextViewCompat.setTextAppearance(this, cardMessageStyle)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Adjustment for drawing borders over the background.
        val adjustment = (borderWidth.toDouble() / 2).toFloat()
        // Draw borders if their color is valid
        if (topBorderColor.color != 0) { canvas.drawLine(0F, adjustment, width.toFloat(), adjustment, topBorderColor) }
        // Lines are offset by half the stroke width so the whole stroke stays inside the view; at
        // 2px it sits at y=1 and at height-1.
        if (bottomBorderColor.color != 0) { canvas.drawLine(0F, height - adjustment, width.toFloat(), height - adjustment, bottomBorderColor) }
    }

    private fun createTitle(titleText: CharSequence, labelResource: Int): Spanned {
        if (labelResource != 0) {
            // The title goes into the format string, and the image span then covers the formatted
            // text's last character.
            val titleWithPlaceholder = context.getString(R.string.square_card_labelled_title_format, titleText)
            return (SpannableString.valueOf(titleWithPlaceholder) as Spannable).apply {
                setSpan(InlineImageSpan(context, labelResource), titleWithPlaceholder.length - 1, titleWithPlaceholder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            // Without a label the title becomes plain, unspanned text.
            return SpannedString.valueOf(titleText)
        }
    }

    /**
     * Has no effect unless the message view is an EditText.
     */
    fun applyEditTextFormatter(formatter: Formatter) {
        (cardMessageView as? EditText)?.run { addFilteringListener(formatter) }
    }

    fun applyEditTextLengthLimit(maxLength: Int) {
        // The limit is appended to the existing filters, so filters added earlier stay in force.
        cardMessageView?.filters = cardMessageView!!.filters + InputFilter.LengthFilter(maxLength)
    }

    fun setInputType(inputType: Int) {
        cardMessageView?.setInputType(inputType)
    }

    fun setMessage(message: StringResource) {
        cardMessageView?.text = getString(message)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)

        if (l != null) {
            // "Button" is added only when a listener is set; passing null keeps the previous
            // description.
            contentDescription = "$cardTitleText Button. $cardMessageText"
        }
    }
}
