/*
 * Formats text as a dollar amount. It keeps only the digits, reads them as cents and prints them
 * with US grouping and two decimals, so "a12345" gives "123.45" and "123456" gives "1,234.56".
 */
package com.solretia.weenergies.utils

import java.math.BigDecimal
import java.util.Locale

object DollarWithCentsFormatter : Formatter(
    { str ->
        if (str.isNotEmpty()) {
            val digitsOnly = StringBuilder()
            str.forEach { if (it.isDigit()) digitsOnly.append(it) }
            val digitsString = digitsOnly.toString()
            val value = when {
                // Text that is not empty but has no digits falls back to zero and prints "0.00".
                // Empty text skips formatting and stays empty.
                digitsString.isNotEmpty() -> digitsString.toBigDecimal().movePointLeft(2)
                else -> BigDecimal.ZERO
            }
            String.format(Locale.US, "%,1.2f", value)
        } else {
            ""
        }
    },
    listOf(0 to "$")
)
