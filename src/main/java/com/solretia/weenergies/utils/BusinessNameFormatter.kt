/*
 * Canonical form keeps letters, spaces and the listed punctuation, and drops digits and all other
 * symbols; no pairs are passed.
 */
package com.solretia.weenergies.utils

object BusinessNameFormatter : Formatter(
    canonicalFunction = { businessName -> businessName
        .filter {
            char -> char.isLetter() || char == '.' || char == '_' || char == '-' || char == '\'' || char == ' ' || char == ',' || char == '&' || char == '#'
        }.toString()}, emptyList()
)
