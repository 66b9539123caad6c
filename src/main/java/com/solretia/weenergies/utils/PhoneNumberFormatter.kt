/*
 * The canonical form is the first ten digits, and Formatter receives hyphen pairs at indices 3 and
 * 7.
 */
package com.solretia.weenergies.utils

object PhoneNumberFormatter : Formatter(
    canonicalFunction = {
        buildString {
            for (i in it.indices)
                it[i].takeIf(Char::isDigit)?.let(::append)
        }
            .take(10)
    },
    pairs = listOf(
        3 to "-",
        7 to "-"
    )
)
