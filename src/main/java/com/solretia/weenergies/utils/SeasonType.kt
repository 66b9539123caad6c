/*
 * Four season variants, each carrying a TimeOfDay, forming a closed hierarchy that a
 * when-expression can match exhaustively.
 */
package com.solretia.weenergies.utils

sealed class SeasonType {
    data class Spring(val timeOfDay: TimeOfDay) : SeasonType()
    data class Summer(val timeOfDay: TimeOfDay) : SeasonType()
    data class Fall(val timeOfDay: TimeOfDay) : SeasonType()
    data class Winter(val timeOfDay: TimeOfDay) : SeasonType()
}
