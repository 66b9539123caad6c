/*
 * Binds one account status row into a single TextView. The status text is built from an HTML
 * format string, with an image span over its first character. When the text contains the
 * disconnection support phone number, that number becomes a clickable span that calls the callback
 * passed in by the owner. The init block sets the movement method once, and every bind replaces
 * the whole text.
 */
package com.solretia.weenergies.screens.billdetails

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.uimodels.AccountStatusListItem
import com.solretia.weenergies.utils.CenteredImageSpan
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.parseHtml

class AccountStatusItemViewHolder(
    itemView: View,
    private val phoneNumberClickListener: () -> Unit
): BaseViewHolder<AccountStatusListItem>(itemView) {

    /**
     * The TextView is looked up once in init and reused on every bind.
     */
    var accountStatusDescriptor: TextView

    init {
        accountStatusDescriptor = itemView.findViewById(R.id.status_descriptor)
        // Without LinkMovementMethod, the ClickableSpan added in bind would never receive taps.
        accountStatusDescriptor.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind(item: AccountStatusListItem) {
        super.bind(item)

        val drawableIcon = ContextCompat.getDrawable(itemView.context, item.accountStatusIcon)!!
        drawableIcon.setBounds(0,0,drawableIcon.intrinsicWidth, drawableIcon.intrinsicHeight)

        // The icon resource id comes from the item, so each status can show its own icon.
        val imageSpan = CenteredImageSpan(itemView.context, item.accountStatusIcon)
        val accountStatusFormat = itemView.context.getString(
            R.string.bill_status_indicator_placeholder_text,
            itemView.context.getString(item.status)
        )

        // The status string is inserted into the placeholder format before HTML parsing, so markup
        // in the format survives into the spans.
        val spannableString = SpannableString.valueOf(accountStatusFormat.parseHtml())
        // The image span covers only index 0 to 1, so the format text must start with a character
        // that the icon can stand on.
        spannableString.setSpan(imageSpan,0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // look for the phone number text and make it clickable
        val phoneNumberText = itemView.context.getString(R.string.disconnected_support_phone_number)

        // Checking contains first keeps indexOf from returning -1 and giving a negative span
        // start.
        if (spannableString.contains(phoneNumberText)) {
            // Only the first occurrence of the number becomes clickable.
            val startSpan = spannableString.indexOf(phoneNumberText)
            val endSpan = startSpan + phoneNumberText.length
            spannableString.setSpan(
                object: ClickableSpan() {
                    override fun onClick(widget: View) {
                        phoneNumberClickListener.invoke()
                    }

                    // Keeps the default link colour from super but removes the underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                startSpan,
                endSpan,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Assigning a new text on every bind clears the spans from whatever item the recycled view
        // showed before.
        accountStatusDescriptor.text = spannableString
    }
}
