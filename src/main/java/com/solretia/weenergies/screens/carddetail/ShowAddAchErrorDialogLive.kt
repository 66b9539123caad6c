/*
 * Stateless function object that maps an add-bank-account navigator to its showAddAchErrorDialog
 * publisher, returned unchanged. Each success value carries a pair of StringResource values, and
 * failures carry a UIError.
 */
package com.solretia.weenergies.screens.carddetail

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import kotlin.Pair
import org.reactivestreams.Publisher

object ShowAddAchErrorDialogLive :
    (AddBankAccountViewModel.Navigator) -> Publisher<Either<UIError, Pair<StringResource, StringResource>>> {
    override fun invoke(navigator: AddBankAccountViewModel.Navigator): Publisher<Either<UIError, Pair<StringResource, StringResource>>> {
        return navigator.showAddAchErrorDialog
    }

}
