/*
 * Selects showUnenrollDialog from a ManageAutopayAccountsViewModel.Navigator and returns it
 * unchanged; its items are either a UIError or UnenrollDialogParams, a type from the budgetbilling
 * package.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.UnenrollDialogParams

import org.reactivestreams.Publisher

object UnenrollDialogPublisher :
    (ManageAutopayAccountsViewModel.Navigator) -> Publisher<Either<UIError, UnenrollDialogParams>> {
    override fun invoke(navigator: ManageAutopayAccountsViewModel.Navigator): Publisher<Either<UIError, UnenrollDialogParams>> =
        navigator.showUnenrollDialog
}
