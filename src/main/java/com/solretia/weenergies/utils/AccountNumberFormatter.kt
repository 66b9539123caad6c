/*
 * Canonical form keeps at most the first 15 digits and drops every other character.
 */
package com.solretia.weenergies.utils

object  AccountNumberFormatter : Formatter(
    canonicalFunction = { unformatted -> unformatted.filter { it.isDigit() }.take(15).toString() }, pairs = listOf(10 to "-")
)
