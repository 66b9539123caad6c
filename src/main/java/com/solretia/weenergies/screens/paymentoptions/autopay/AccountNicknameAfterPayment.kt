/*
 * Maps a made payment to the view model's account nickname stream.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Payment
import io.reactivex.Flowable

internal class AccountNicknameAfterPayment(private val viewModel: AutopayEnrollmentViewModel) : (Payment) -> Flowable<Either<DataError, String>> {
    /**
     * The payment itself is ignored; its arrival only triggers the nickname lookup.
     */
    override fun invoke(it: Payment): Flowable<Either<DataError, String>> = viewModel.getAccountNickname()
}
