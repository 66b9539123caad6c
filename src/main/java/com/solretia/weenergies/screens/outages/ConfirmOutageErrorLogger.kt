/*
 * Writes the throwable's text to the Timber debug log and does nothing else.
 */
package com.solretia.weenergies.screens.outages

import timber.log.Timber

object ConfirmOutageErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d("Concat OnError $throwable")
    }
}
