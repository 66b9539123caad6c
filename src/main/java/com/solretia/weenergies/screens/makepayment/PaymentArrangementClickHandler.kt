/*
 * Wraps a Boolean callback as a function object, forwarding each value unchanged.
 */
package com.solretia.weenergies.screens.makepayment

internal class PaymentArrangementClickHandler(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(goToPAClicked: Boolean) = callback(goToPAClicked)
}
