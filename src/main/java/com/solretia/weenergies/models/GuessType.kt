/*
 * Two guess kinds, one per identifier form, each with a fixed integer code.
 */
package com.solretia.weenergies.models

enum class GuessType(val code: Int) {
    LAST_4_SSN(3), FULL_SSN_FEIN(2)
}
