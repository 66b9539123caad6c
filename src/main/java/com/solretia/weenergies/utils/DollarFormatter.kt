/*
 * The canonical form keeps only the digits of the input, capped at the first nine.
 */
package com.solretia.weenergies.utils

object DollarFormatter : Formatter(
  canonicalFunction = {
    buildString {
      it.forEach { char ->
        if (char.isDigit()) {
          append(char)
        }
      }    // digits only
    }.take(9)
  },
  pairs = listOf(
    0 to "$",
  )
)
