/*
 * Sealed overview card with a priority, an analytics key and a defer limit.
 */
package com.solretia.weenergies.models

sealed class ContextualCard(internal val priority: Int, override val analyticsKey: String) :
    OverviewCard() {
    internal val maxDeferCount = 2
}
