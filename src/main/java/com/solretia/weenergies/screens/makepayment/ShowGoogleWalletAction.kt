/*
 * Forwards a wallet result, success or error, to the navigator's showGoogleWallet stream.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.base.UIError

internal class ShowGoogleWalletAction(private val viewModel: MakePaymentViewModel) :
    (Either<UIError, Task<PaymentData>>) -> Unit {

    override fun invoke(wrapper: Either<UIError, Task<PaymentData>>) {
        // Errors are forwarded too, so whatever receives this stream has to handle both cases.
        viewModel.navigator.showGoogleWallet.onNext(wrapper)
    }
}
