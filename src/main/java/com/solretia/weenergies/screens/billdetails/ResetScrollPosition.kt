/*
 * Function-object wrapper over the Navigator's resetScrollPosition, returning its publisher of
 * either UIError or Unit.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

private object ResetScrollPosition : (BillDetailViewModel.Navigator) -> Publisher<Either<UIError, Unit>> by BillDetailViewModel.Navigator::resetScrollPosition
