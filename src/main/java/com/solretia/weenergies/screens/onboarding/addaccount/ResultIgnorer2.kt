/*
 * Consumes a data result and discards it, whether it succeeded or held a DataError.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError

private object ResultIgnorer2 : (Either<DataError, Unit>) -> Unit {
    override fun invoke(result: Either<DataError, Unit>) {
        return
    }
}
