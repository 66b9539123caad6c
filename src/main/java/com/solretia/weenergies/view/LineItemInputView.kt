package com.solretia.weenergies.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.NotificationsLineItemInputBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

/**
 * This custom view holds a title and a value text view. Taps on the value can be handled through
 * [setOnInputClickListener]. The view can have top and bottom borders configured through its
 * layout attributes.
 */
class LineItemInputView : ConstraintLayout {

    // region Layout to inflate
    lateinit var binding: NotificationsLineItemInputBinding
    lateinit var cardTitleView: TextView
    lateinit var cardValueView: TextView
    /**
     * This is read from attributes in init but applied in onFinishInflate, once the title view
     * exists. It is empty when the attribute is missing.
     */
    private lateinit var cardTitleSequence: CharSequence

    /**
     * This is 1dp in pixels, for example 2px at density 2.0.
     */
    private val borderWidth: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
    }

    private lateinit var topBorderColor: Paint
    private lateinit var bottomBorderColor: Paint
    // endregion

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    /**
     * Inflates [R.layout.notifications_line_item_input] and attaches to parent constraint layout
     */
    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        // Load attributes
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.LineItemInputView, defStyleAttr, 0)
        // Attaching to this view lets bind(this) in onFinishInflate find the title and value
        // views.
        LayoutInflater.from(context).inflate(R.layout.notifications_line_item_input, this, true)


        cardTitleSequence = attributes.getString(R.styleable.LineItemInputView_cardTitle) ?: ""

        // set background color
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        // The transparent default means no border, and onDraw skips any transparent paint.
        topBorderColor = Paint().apply {
            color = attributes.getColor(R.styleable.LineItemInputView_topBorder, Color.TRANSPARENT)
            strokeWidth = borderWidth
        }

        bottomBorderColor = Paint().apply {
            color = attributes.getColor(R.styleable.LineItemInputView_bottomBorder, Color.TRANSPARENT)
            strokeWidth = borderWidth
        }
        attributes.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only when the view is inflated from XML. The methods below need
        // binding and both text views set here.
        binding = NotificationsLineItemInputBinding.bind(this)
        cardTitleView = binding.title // this view is guaranteed to be initialized because root view is already inflated
        cardValueView = binding.value // this view is guaranteed to be initialized because root view is already inflated
        cardTitleView.text = cardTitleSequence
    }

    /**
     * The background set in init lets this ViewGroup's onDraw run at all.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Strokes are centred on the coordinate, so offsetting by half the width keeps the line
        // inside the view. For example, a 2px stroke at y = 1 covers 0 to 2.
        val yPositionHalfLineWidth = borderWidth / 2

        // top border
        if (topBorderColor.color != Color.TRANSPARENT) {
            canvas.drawLine(
                0f,
                yPositionHalfLineWidth,
                width.toFloat(),
                yPositionHalfLineWidth,
                topBorderColor
            )
        }

        // bottom border
        if (bottomBorderColor.color != Color.TRANSPARENT) {
            canvas.drawLine(
                0f,
                height - yPositionHalfLineWidth,
                width.toFloat(),
                height - yPositionHalfLineWidth,
                bottomBorderColor
            )
        }
    }

    fun updateView(resId: StringResource) {
        cardValueView.text = getString(this, resId)
    }

    fun setOnInputClickListener(onClickFunction: () -> Unit) {
        // Only the value text reacts to taps, not the whole row.
        cardValueView.setOnClickListener { onClickFunction() }
    }

    fun valueInputIsEnabled(isEnabled: Boolean) {
        cardValueView.isEnabled = isEnabled
    }

    fun cardTitleIsEnabled(isEnabled: Boolean) {
        cardTitleView.isEnabled = isEnabled
    }
}
