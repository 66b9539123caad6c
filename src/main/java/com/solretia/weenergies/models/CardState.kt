/*
 * Sealed base for card states, each with an overview card and a storage string.
 */
package com.solretia.weenergies.models

sealed class CardState {
    abstract val card: OverviewCard

    abstract fun forStorage(): String
}
