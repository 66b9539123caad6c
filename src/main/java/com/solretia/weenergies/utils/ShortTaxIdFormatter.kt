/*
 * Keeps only the input's digits and cuts them to four, so "A1-2345" becomes "1234".
 */
package com.solretia.weenergies.utils

object ShortTaxIdFormatter : Formatter({ text ->
    buildString {
        text.forEach {
            if (it.isDigit()) {
                append(it)
            }
        }
    }.take(4)
}, emptyList())
