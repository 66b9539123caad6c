/*
 * Stateless function object that maps an add-bank-account navigator to its showBankName publisher,
 * returned unchanged, emitting either a UIError or Unit.
 */
package com.solretia.weenergies.screens.carddetail

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object ShowBankNameLive : (AddBankAccountViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: AddBankAccountViewModel.Navigator): Publisher<Either<UIError, Unit>> {
        return navigator.showBankName
    }
}
