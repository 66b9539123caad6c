package com.solretia.weenergies.models

/**
 * A card shown in the Overview page.
 */
sealed class OverviewCard() {
    /**
     * Computed once per instance from the subclass's simple name; it is also the toString value.
     */
    internal val cardId: String by lazy {
        this::class.simpleName!!
    }

    abstract val analyticsKey: String

    override fun toString(): String = cardId
}
