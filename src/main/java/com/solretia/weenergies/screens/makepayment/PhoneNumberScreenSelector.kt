/*
 * Returns the Navigator's launchPhoneNumberScreen stream, where each success value is a
 * WecPhoneNumber and each failure is a UIError, as a Navigator-to-publisher function.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.makepayment.MakePaymentViewModel.Navigator
import com.solretia.weenergies.view.WecPhoneNumber
import org.reactivestreams.Publisher

internal object PhoneNumberScreenSelector :
  (Navigator) -> Publisher<Either<UIError, WecPhoneNumber>> {
  override fun invoke(navigator: Navigator): Publisher<Either<UIError, WecPhoneNumber>> {
    return navigator.launchPhoneNumberScreen
  }
}
