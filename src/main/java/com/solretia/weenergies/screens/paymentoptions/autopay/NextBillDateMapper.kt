/*
 * Turns a successful AutopayStatus into its formatted next charge date using NextBillDateSelector,
 * keeping a DataError as it is.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AutopayStatus

internal object NextBillDateMapper : (Either<DataError, AutopayStatus>) -> Either<DataError, String> {
    override fun invoke(it: Either<DataError, AutopayStatus>): Either<DataError, String> {
        return it.map(NextBillDateSelector)
    }
}
