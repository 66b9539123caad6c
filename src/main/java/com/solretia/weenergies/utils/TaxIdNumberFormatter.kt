/*
 * Strips non-digits, keeps at most nine digits, and passes Formatter a dash paired with index 2.
 */
package com.solretia.weenergies.utils

object TaxIdNumberFormatter : Formatter(
    { sequence ->
        buildString {
            for (char in sequence) {
                if (char.isDigit()) {
                    append(char)
                }
            }
        }.take(9)
    },
    listOf(2 to "-")
)
