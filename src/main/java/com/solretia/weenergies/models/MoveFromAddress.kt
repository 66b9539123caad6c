/*
 * Spreads an address split into one to three parts over three lines. It then joins them back
 * either as one street line or as newline-separated text.
 */
package com.solretia.weenergies.models

data class MoveFromAddress(val splitAddress: List<String>) {

    var line1: String
    var line2: String
    var line3: String

    init {
        // With two parts, the second goes to line3 and line2 stays empty. Any other size,
        // including an empty list, blanks all three lines.
        when (splitAddress.size) {
            1 -> {
                line1 = splitAddress[0]
                line2 = ""
                line3 = ""
            }
            2 -> {
                line1 = splitAddress[0]
                line2 = ""
                line3 = splitAddress[1]
            }
            3 -> {
                line1 = splitAddress[0]
                line2 = splitAddress[1]
                line3 = splitAddress[2]
            }
            else -> {
                line1 = ""
                line2 = ""
                line3 = ""
            }
        }
    }

    /**
     * Puts line2 before line1 with a space: line1 "12 Main St" and line2 "Apt 4" give "Apt 4 12
     * Main St".
     */
    val unitNumberAndStreetInfo: String get() {
        return if (line2.trim().isEmpty()) {
             line1
        } else {
           "$line2 $line1"
        }
    }

    /**
     * Skips empty lines so the text has no blank rows.
     */
    fun formatted(): String {
        var str = if (line1.isNotEmpty()) line1 else ""
        if (line2.isNotEmpty()) {
            str += "\n$line2"
        }
        if (line3.isNotEmpty()) {
            str += "\n$line3"
        }
        return str
    }
}
