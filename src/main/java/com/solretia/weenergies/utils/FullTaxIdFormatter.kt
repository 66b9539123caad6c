/*
 * A Formatter that keeps at most the first nine digits and inserts nothing.
 */
package com.solretia.weenergies.utils

object FullTaxIdFormatter : Formatter(
    canonicalFunction = {
        it.filter { char -> char.isDigit() }.take(9).toString()
    },
    pairs = listOf(),
)
