/*
 * A horizontal row that inflates a layout with a title, a payment icon and a value into itself and
 * exposes the two texts as properties. The initial title and value come from XML attributes read
 * in init and are applied in onFinishInflate. The icon's image and visibility are set only through
 * its two methods.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solretia.weenergies.R

/**
 * Horizontal line item showing a title, an optional payment type icon and a value.
 */
class PaymentConfirmationLineItemView : LinearLayout {

    /**
     * Each view is looked up on first use, which comes after init has inflated the layout into
     * this view, so the ids resolve to its children.
     */
    private val titleView: TextView by lazy { findViewById(R.id.title) }
    private val paymentIcon: ImageView by lazy { findViewById(R.id.payment_icon) }
    private val valueView: TextView by lazy { findViewById(R.id.value) }

    /**
     * These hold the XML attribute values between init and onFinishInflate; a missing attribute
     * becomes an empty string through orEmpty.
     */
    private var titleText: String = ""
    private var valueText: String = ""

    /**
     * Delegates straight to the TextView with no backing field, so a read returns whatever text
     * the view shows at that moment.
     */
    var title: CharSequence
        get() = titleView.text
        set (value) {
            titleView.text = value
        }

    var value: CharSequence
        get() = valueView.text
        set (value) {
            valueView.text = value
        }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        orientation = HORIZONTAL
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PaymentConfirmationLineItemView,
                defStyle,
                0
            )

        LayoutInflater.from(context).inflate(R.layout.payment_confirmation_line_item, this, true)
            .run {
                titleText = typedArray.getString(0).orEmpty()
                valueText = typedArray.getString(1).orEmpty()
            }

        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        title = titleText
        value = valueText
    }

    fun setPaymentTypeDrawable(resId: Int) {
        paymentIcon.setImageResource(resId)
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setPaymentTypeDrawableVisibility(iconVisibility: Int) {
        paymentIcon.visibility = iconVisibility
    }
}
