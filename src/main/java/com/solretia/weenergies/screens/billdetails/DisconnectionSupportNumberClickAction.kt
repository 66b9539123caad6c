/*
 * Binds onDisconnectionSupportNumberClicked of the given view model as a no-argument action.
 */
package com.solretia.weenergies.screens.billdetails

private class DisconnectionSupportNumberClickAction(val receiver: BillDetailViewModel) :
    () -> Unit by receiver::onDisconnectionSupportNumberClicked
