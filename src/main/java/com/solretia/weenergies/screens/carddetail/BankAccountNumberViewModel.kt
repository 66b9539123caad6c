/*
 * Checks an account number and its confirmation on submit and emits the result on exitScreen,
 * either a form validation error or Unit for success. The length check runs first, so a number of
 * 3 characters gets the invalid error even when both fields match.
 */
package com.solretia.weenergies.screens.carddetail

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.toUiFormValidationError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource

class BankAccountNumberViewModel : BaseViewModel<BankAccountNumberViewModel>() {

    val navigator = Navigator()

    fun onSubmitClick(accountNumber: String, confirmAccountNumber: String) {
        // Length is counted after trimming, so "  123  " counts as 3 and fails, yet the match test
        // below compares the untrimmed strings.
        if (accountNumber.trim().length in 4..17) {
            if (accountNumber != confirmAccountNumber) {
                navigator.exitScreen.onNext(
                    StringResource(R.string.bank_account_number_confirm_error)
                        .toUiFormValidationError().uiModelError
                )
            } else {
                navigator.exitScreen.onNext(uiModelUnit)
            }
        } else {
            navigator.exitScreen.onNext(
                StringResource(R.string.bank_account_number_invalid)
                    .toUiFormValidationError().uiModelError
            )
        }
    }


    class Navigator : BaseNavigator<Navigator>() {
        /**
         * Carries Either, with Left holding the error message and Right meaning both fields
         * passed.
         */
        val exitScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
