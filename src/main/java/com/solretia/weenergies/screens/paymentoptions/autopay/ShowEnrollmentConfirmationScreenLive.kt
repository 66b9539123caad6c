/*
 * Selects the navigator's showEnrollmentConfirmationScreen stream, a Publisher of either a UIError
 * or Unit. Because this is a plain function object, it can be passed wherever a
 * navigator-to-publisher function is expected.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

internal object ShowEnrollmentConfirmationScreenLive :
    (AutopayEnrollmentViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
  override fun invoke(navigator: AutopayEnrollmentViewModel.Navigator): Publisher<Either<UIError, Unit>> {
          return navigator.showEnrollmentConfirmationScreen
  }
}
