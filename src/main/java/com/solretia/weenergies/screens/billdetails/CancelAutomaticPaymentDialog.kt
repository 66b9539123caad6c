/*
 * Turns the Navigator's cancelAutomaticPaymentDialog member into a function object that takes a
 * navigator and returns its publisher of UIError or Unit.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

private object CancelAutomaticPaymentDialog : (BillDetailViewModel.Navigator) -> Publisher<Either<UIError, Unit>> by BillDetailViewModel.Navigator::cancelAutomaticPaymentDialog
