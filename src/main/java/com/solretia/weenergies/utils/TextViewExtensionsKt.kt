/*
 * Makes one part of a TextView's text clickable. Both the message and the clickable part are
 * resolved to strings and passed through parseHtml. The first occurrence of the part in the
 * message is then wrapped in a ClickableSpan drawn in the link color, either underlined or not.
 * LinkMovementMethod is installed afterwards, because without it the span receives no clicks.
 */
package com.solretia.weenergies.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solretia.weenergies.R
import com.solretia.weenergies.view.parseHtml

fun TextView.setClickableSpan(message: Any, clickablePart: Any, onClickAction: () -> Unit) {
    text = let {
        val messageString = parseString(message).parseHtml()
        val pressableString = parseString(clickablePart).parseHtml()
        // The match runs on the text after parseHtml, and only the first occurrence gets the span.
        // For example, the part "Terms" in "Read the Terms" starts at 9, so the span covers 9 to
        // 14.
        val pressablePartStart = messageString.indexOf(pressableString.toString())
        if (pressablePartStart < 0) {
            // A clickable part that is absent from the message throws, rather than leaving the
            // text without a link.
            throw IllegalArgumentException("Unable to locate \"$pressableString\" in \"$messageString\"")
        } else {
            SpannableString(messageString).apply {
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onClickAction()
                        }

                        // Runs whenever the span is drawn; it turns off the default underline and
                        // applies the link color.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                            ds.color = ContextCompat.getColor(context, R.color.clickable_text_link)
                        }
                    },
                    pressablePartStart,
                    pressablePartStart + pressableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setClickableSpanUnderline(message: Any, clickablePart: Any, onClickAction: () -> Unit) {
    text = let {
        val messageString = parseString(message).parseHtml()
        val pressableString = parseString(clickablePart).parseHtml()
        val pressablePartStart = messageString.indexOf(pressableString.toString())
        if (pressablePartStart < 0) {
            throw IllegalArgumentException("Unable to locate \"$pressableString\" in \"$messageString\"")
        } else {
            SpannableString(messageString).apply {
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onClickAction()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = true
                            ds.color = ContextCompat.getColor(context, R.color.clickable_text_link)
                        }
                    },
                    pressablePartStart,
                    pressablePartStart + pressableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Accepts a StringResource, a string resource id given as an Int, or any other object through its
 * toString.
 */
private fun TextView.parseString(input: Any): String {
    return when (input) {
        is StringResource -> getString(input)
        is Int -> resources.getString(input)
        else -> input.toString()
    }
}
