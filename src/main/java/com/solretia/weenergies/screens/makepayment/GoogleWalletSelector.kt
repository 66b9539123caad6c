/*
 * Returns the Navigator's showGoogleWallet stream. Each success value is a Play services Task that
 * completes with PaymentData, and each failure is a UIError.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.makepayment.MakePaymentViewModel.Navigator
import org.reactivestreams.Publisher

internal object GoogleWalletSelector : (Navigator) -> Publisher<Either<UIError, Task<PaymentData>>> {
  override fun invoke(
    navigator: Navigator
  ): Publisher<Either<UIError, Task<PaymentData>>> {
    return navigator.showGoogleWallet
  }
}
