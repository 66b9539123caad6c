/*
 * Adapts launchPaymentOptionsScreen into a function object taking the Navigator and returning its
 * publisher of UIError or Unit.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

private object LaunchPaymentOptionsScreen : (BillDetailViewModel.Navigator) -> Publisher<Either<UIError, Unit>> by BillDetailViewModel.Navigator::launchPaymentOptionsScreen
