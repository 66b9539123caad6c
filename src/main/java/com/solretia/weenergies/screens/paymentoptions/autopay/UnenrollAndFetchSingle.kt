/*
 * Sends the autopay unenroll request for an account key and collects the nickname and the next
 * bill date alongside it. Single.zip waits for all three Singles and, through combine3 with
 * UnenrollmentResultTuple, yields the Tuple4 that UnenrollConfirmationMapper reads.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import arrow.core.Tuple4
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.combine3
import io.reactivex.Single
import kotlin.Pair

internal class UnenrollAndFetchSingle(private val viewModel: AutopayEnrollmentViewModel) :
    (Pair<String, Boolean>) -> Single<Either<DataError, Tuple4<Any, String, Boolean, String>>> {
    override fun invoke(pair: Pair<String, Boolean>): Single<Either<DataError, Tuple4<Any, String, Boolean, String>>> {
        // The first element is the key passed to unenrollFromAutopay; the flag goes both into the
        // request and into the tuple.
        val (unenrollResultKey, canCancelScheduledAutopay) = pair
        return Single.zip(
            viewModel.paymentOptionsDataStore.unenrollFromAutopay(unenrollResultKey, canCancelScheduledAutopay),
            viewModel.getAccountNickname().firstOrError(),
            viewModel.nextApplicableAutopayBillDate.firstOrError(),
            Either.combine3(UnenrollmentResultTuple(canCancelScheduledAutopay))
        )
    }
}
