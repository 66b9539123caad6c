/*
 * Sealed base for service-choice overview cards.
 */
package com.solretia.weenergies.models

sealed class ServiceChoiceCard(override val analyticsKey: String) : OverviewCard() {
    /**
     * Limit on deferrals; the stored state clamps its count to this and then treats the card as
     * done.
     */
    internal val maxDeferCount = 2
}
