/*
 * Keeps only letters, periods, underscores, hyphens, apostrophes and spaces, so "Visa 1234!"
 * becomes "Visa ".
 */
package com.solretia.weenergies.utils

object PaymentMethodNameFormatter : Formatter(
    canonicalFunction = {
        buildString {
            for (i in it.indices) {
                val c = it[i]
                c.takeIf { c.isLetter() || c == '.' || c == '_' || c == '-' || c == '\'' || c == ' ' }
                    ?.let { append(it) }
            }
        }
    },
    pairs = emptyList()
)
