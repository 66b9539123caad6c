/*
 * Stateless function object that maps an add-bank-account navigator to its submit publisher,
 * returned unchanged, emitting either a UIError or a String.
 */
package com.solretia.weenergies.screens.carddetail

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object SubmitLive : (AddBankAccountViewModel.Navigator) -> Publisher<Either<UIError, String>> {
    override fun invoke(navigator: AddBankAccountViewModel.Navigator): Publisher<Either<UIError, String>> {
        return navigator.submit
    }
}
