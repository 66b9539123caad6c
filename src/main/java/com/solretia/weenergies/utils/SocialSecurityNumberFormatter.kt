/*
 * Strips non-digits and keeps the first nine, with dashes paired to positions 3 and 6.
 */
package com.solretia.weenergies.utils

object SocialSecurityNumberFormatter : Formatter({ text ->
    buildString {
        text.forEach {
            if (it.isDigit()) {
                append(it)
            }
        }
    }.take(9)
}, listOf(3 to "-", 6 to "-"))
