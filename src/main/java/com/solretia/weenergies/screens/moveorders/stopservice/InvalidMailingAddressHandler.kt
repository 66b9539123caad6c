/*
 * Sends true to the mailing-address processor for one ApigeeError value and does nothing for the
 * rest.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.datastore.ApigeeError

/** Forwards an INVALID_MAILING_ADDRESS error to the ViewModel's processor. */
internal class InvalidMailingAddressHandler(
    private val viewModel: StopServiceViewModel
) : (ApigeeError) -> Unit? {

    override fun invoke(error: ApigeeError): Unit? =
        when (error) {
            // The result is non-null only when the processor got a value. Any other error gives
            // null.
            ApigeeError.INVALID_MAILING_ADDRESS -> viewModel.mailingAddressErrorProcessor.onNext(true)
            else -> null
        }
}
