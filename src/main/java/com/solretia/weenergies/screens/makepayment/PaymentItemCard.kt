/*
 * Shows one payment row: the constructor inflates the row layout into this view, and bind fills
 * the texts, colors, image and arrow from a PaymentItem. The view fields and colors are assigned
 * only in bind, so reading any lateinit field before the first bind throws.
 */
package com.solretia.weenergies.screens.makepayment

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemMakePaymentBinding
import com.solretia.weenergies.utils.getString

class PaymentItemCard @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var textColorNormal = 0
    private var textColorHighlight = 0
    lateinit var label: TextView
    lateinit var option: TextView
    lateinit var textValue: TextView
    lateinit var imageValue: ImageView
    lateinit var arrow: ImageView

    lateinit var binding: ListItemMakePaymentBinding


    init {
        // Using this as the root attaches the layout's children directly to the card, which is why
        // bind can call ListItemMakePaymentBinding.bind(this).
        inflate(context, R.layout.list_item_make_payment, this)
    }


    fun bind(item: PaymentItem) {

        binding = ListItemMakePaymentBinding.bind(this)

        label = binding.makePaymentItemLabel
        option = binding.makePaymentItemOption
        textValue = binding.makePaymentItemValue
        imageValue = binding.makePaymentItemImageValue
        arrow = binding.makePaymentItemArrow

        textColorNormal = ContextCompat.getColor(context, R.color.dark_gray)
        textColorHighlight = ContextCompat.getColor(context, R.color.blue)

        label.text = getString(context, item.labelText)

        option.text = getString(context, item.optionText)

        textValue.text = getString(context, item.valueText)

        // Highlighted text is shown in blue and everything else in dark gray.
        option.setTextColor( if (item.optionHighlight) textColorHighlight else textColorNormal)

        textValue.setTextColor( if (item.valueHighlight) textColorHighlight else textColorNormal)

        imageValue.setImageResource(item.valueImageType.imageId)

        // GONE, unlike INVISIBLE, also frees the arrow's space in the layout.
        arrow.visibility = if (item.arrowVisible) VISIBLE else GONE

        isEnabled = item.enabled

    }
}
