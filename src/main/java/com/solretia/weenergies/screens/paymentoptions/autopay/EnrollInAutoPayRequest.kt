/*
 * Sends the autopay enrollment request for an identifier and bank account pair through the view
 * model's payment options data store.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.models.AutopayBankAccount
import io.reactivex.Single

class EnrollInAutoPayRequest(private val viewModel: AutopayEnrollmentViewModel):
    (Pair<String, AutopayBankAccount?>) -> Single<Either<DataError, Any>> {
    override fun invoke(it: Pair<String, AutopayBankAccount?>): Single<Either<DataError, Any>> {
        // With no bank account, no call is made and a DataError.Unknown error is emitted at once,
        // so the !! below is reached only when second is non-null.
        return if (it.second == null) Single.just(DataError.Unknown.dataModelError)
        else viewModel.paymentOptionsDataStore.enrollInAutoPay(it.first, it.second!!)
    }
}
