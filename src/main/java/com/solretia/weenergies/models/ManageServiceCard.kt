package com.solretia.weenergies.models

/**
 * Every subclass gets the same two-deferral limit, which ManageServiceCardState applies when
 * restoring.
 */
sealed class ManageServiceCard(override val analyticsKey: String) : OverviewCard() {
    /**
     * How many times the user can defer this card.
     */
    internal val maxDeferCount = 2
}
