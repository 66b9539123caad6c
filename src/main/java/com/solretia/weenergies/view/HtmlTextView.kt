package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose plain string text is read as HTML, so markup in string resources shows styled.
 * Text that is already styled (a Spanned) is shown as it is.
 */
class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(if (text is String) text.parseHtml() else text, type)
    }
}
