/*
 * Stateless function object that maps a payment-methods navigator to its showAddCardGoogleWallet
 * publisher, returned unchanged. Each success value is a Google Play services Task that resolves
 * to wallet PaymentData, and failures carry a UIError.
 */
package com.solretia.weenergies.screens.carddetail

import arrow.core.Either
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object ShowAddCardGoogleWalletLive : (PaymentMethodsViewModel.Navigator) -> Publisher<Either<UIError, Task<PaymentData>>> {
    override fun invoke(navigator: PaymentMethodsViewModel.Navigator): Publisher<Either<UIError, Task<PaymentData>>> {
        return navigator.showAddCardGoogleWallet
    }
}
