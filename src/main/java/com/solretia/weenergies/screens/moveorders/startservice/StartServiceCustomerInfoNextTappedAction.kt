/*
 * Acts as a function object that forwards each call to the fragment's onCustomerInfoNextTapped
 * handler.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class StartServiceCustomerInfoNextTappedAction(private val fragment: StartServiceCustomerInfoFragment) :
    () -> Unit {
    override fun invoke() =
        fragment.onCustomerInfoNextTapped()
}
