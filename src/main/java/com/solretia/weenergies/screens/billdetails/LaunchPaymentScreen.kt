/*
 * Function-object form of the Navigator's launchPaymentScreen; the success value its publisher
 * emits is a String.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

private object LaunchPaymentScreen : (BillDetailViewModel.Navigator) -> Publisher<Either<UIError, String>> by BillDetailViewModel.Navigator::launchPaymentScreen
