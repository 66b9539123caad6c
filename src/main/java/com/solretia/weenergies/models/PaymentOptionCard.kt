/*
 * Sealed family of overview cards whose id and toString give the concrete subclass name.
 */
package com.solretia.weenergies.models

sealed class PaymentOptionCard constructor(override val analyticsKey: String) : OverviewCard() {
    override fun toString(): String = id
    val id: String by lazy { this::class.simpleName!! }

    val maxDeferCount = 2
}
