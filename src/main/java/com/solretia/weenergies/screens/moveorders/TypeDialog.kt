/*
 * Maps a dialog keyword string to its enum constant, falling back to UNKNOWN.
 */
package com.solretia.weenergies.screens.moveorders

import timber.log.Timber

enum class TypeDialog(val keyword: String) {
    MOVE("move"),
    STOP("stop"),
    START("start"),
    UNKNOWN("");

    companion object {
        operator fun invoke(key: String): TypeDialog {
            // Exact, case-sensitive match against each keyword; a miss is logged at debug level.
            val dialog = values().find { it.keyword == key }
            if (dialog == null) {
                Timber.d("Encountered an unknown type dialog keyword: $key")
            }
            return dialog ?: UNKNOWN
        }
    }
}
