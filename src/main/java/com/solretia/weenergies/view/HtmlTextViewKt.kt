@file:JvmName("HtmlTextViewKt")

package com.solretia.weenergies.view

import androidx.core.text.HtmlCompat

/**
 * Converts an HTML formatted string into styled text, dropping a trailing blank line.
 */
fun String.parseHtml(): CharSequence {
    // Legacy mode ends block elements such as paragraphs with two newlines.
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).removeSuffix("\n\n")
}

@JvmName("parseHtmlOf") fun parseHtml(html: String) = html.parseHtml()
