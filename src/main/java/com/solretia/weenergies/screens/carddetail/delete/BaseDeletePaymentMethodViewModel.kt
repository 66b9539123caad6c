/*
 * Loads one payment method by id and turns it into the data the delete screen needs, while
 * subclasses supply the navigator and the deletion itself. deleteClick reads the method once under
 * the loading spinner and emits a title and prompt pair on the confirmation event. The fragment
 * shows that pair in a dialog and calls confirmDeletePaymentMethod on approval. nicknameParameters
 * and mapPaymentMethod turn store results into UI success or error values.
 */
package com.solretia.weenergies.screens.carddetail.delete

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.submitResult
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign

abstract class BaseDeletePaymentMethodViewModel<V : BaseDeletePaymentMethodViewModel<V, N>, N : BaseDeletePaymentMethodViewModel.DeletePaymentMethodNavigator<N>>(
    protected val paymentMethodId: String,
    private val paymentMethodsDataStore: PaymentMethodsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<V>(){

    abstract val navigator: DeletePaymentMethodNavigator<N>

    /**
     * Each call builds a new stream; share only lets subscribers of that one stream reuse its
     * emissions.
     */
    private fun getPaymentMethod() =
        paymentMethodsDataStore.getPaymentMethod(paymentMethodId).toFlowable().share()

    val nicknameParameters: Flowable<Either<UIError, DeletePaymentMethodNicknameParameters>>
        get() = mapPaymentMethod {
            val nickname = it.nickname
            // A null or empty nickname gives ("", false), while "Home" gives ("Home", true).
            DeletePaymentMethodNicknameParameters(nickname ?: "", !nickname.isNullOrEmpty())
        }

    /**
     * Called from the dialog's positive button; how the deletion runs is left to subclasses.
     */
    abstract fun confirmDeletePaymentMethod()

    fun deleteClick() {
        disposables += getPaymentMethod()
            .take(1)
            .map { either ->
                either.map {
                    // A non-empty nickname is used as it is. Otherwise the default depends on
                    // cardType: a bank account without a nickname gives
                    // delete_bank_account_nickname_default, and a card or unknown type gives
                    // delete_card_nickname_default.
                    val nickname = it.nickname
                        ?.takeIf { it.isNotEmpty() }
                        ?.asResource
                        ?: if (it.cardType?.isBank == true) {
                            StringResource(R.string.delete_bank_account_nickname_default)
                        } else {
                            StringResource(R.string.delete_card_nickname_default)
                        }

                    val prompt = if (it.cardType?.isBank == true) {
                        StringResource(R.string.delete_bank_account_prompt)
                    } else {
                        StringResource(R.string.delete_card_prompt)
                    }

                    nickname to prompt
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribe { navigator.showDeleteConfirmation.submitResult(it) }
    }

    /**
     * Runs uiModelResult only on a loaded PaymentMethod and wraps its value as a UI success, so
     * load failures never reach it.
     */
    protected fun <T> mapPaymentMethod(uiModelResult: (PaymentMethod) -> T): Flowable<Either<UIError, T>> {
        return getPaymentMethod()
            .map {
                when (it) {
                    is Either.Right -> uiModelResult(it.b).uiModelSuccess
                    is Either.Left -> {
                        val error: UIError = UIError.General
                        // A missing connection is reported as its own error instead of the general one
                        (if (it.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
                    }
                }
            }
    }

    abstract class DeletePaymentMethodNavigator<N : DeletePaymentMethodNavigator<N>> : BaseNavigator<N>() {
        /**
         * Dialog asking the user to confirm the deletion of the payment method, with either a success showing the dialog
         * header and body string resources or failure on an error
         */
        val showDeleteConfirmation: NavigatorProcessor<Either<UIError, Pair<StringResource, StringResource>>> = NavigatorProcessor.create()

        /**
         * A success carries a String that the fragment passes to the coordinator's exitFlow to
         * leave the flow.
         */
        val leaveDeletePaymentMethodProcess: NavigatorProcessor<Either<UIError, String>> = NavigatorProcessor.create()
    }
}
