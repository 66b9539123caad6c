/*
 * Builds the bank-account delete screen by mapping the stored payment method into display values
 * and, on confirmation, calling deleteAchAccount for paymentMethodId. Both streams pass through
 * monitoredBy, so the loading spinner follows each request. The delete subscription joins the
 * inherited disposables, and its result, either the account id as success or an error model, goes
 * to the navigator's leaveDeletePaymentMethodProcess.
 */
package com.solretia.weenergies.screens.carddetail.delete

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class DeleteBankAccountViewModel(
    bankAccountId: String,
    private val paymentMethodsDataStore: PaymentMethodsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseDeletePaymentMethodViewModel<DeleteBankAccountViewModel, DeleteBankAccountViewModel.Navigator>(
    bankAccountId,
    paymentMethodsDataStore,
    loadingSpinnerViewModel
) {

    override val navigator: Navigator = Navigator()

    /**
     * A getter, so each read builds a new Flowable from mapPaymentMethod rather than sharing one
     * stream.
     */
    val viewParameters: Flowable<Either<UIError, DeleteBankAccountViewParameters>> get() {
        return mapPaymentMethod {
            // A null bankName becomes an empty string with bankNameVisible false, so the view can
            // hide it, and the number shows only bankLastFour through the format string.
            DeleteBankAccountViewParameters(
                StringResource(R.string.bank_detail_format_number, it.bankLastFour),
                it.bankName ?: "",
                it.bankName != null
            )
        }.monitoredBy(loadingSpinnerViewModel)
    }

    override fun confirmDeletePaymentMethod() {
        disposables += paymentMethodsDataStore.deleteAchAccount(
            paymentMethodId
        )
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = {
                navigator.leaveDeletePaymentMethodProcess.onNext(
                    when (it) {
                        is Either.Right -> paymentMethodId.getUiModelSuccess()
                        is Either.Left -> {
                            // Any data failure shows this same dialog with a title, a message and
                            // an OK button.
                            val error: UIError = UIError.ConfirmationDialog(
                                StringResource(R.string.delete_bank_account_unable_to_delete_title),
                                StringResource(R.string.delete_bank_account_unable_to_delete_message),
                                StringResource(R.string.general_ok)
                            )
                            // A missing connection only replaces a general error
                            (if (it.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error)
                                .getUiModelError()
                        }
                    })
            })
    }

    class Navigator : BaseDeletePaymentMethodViewModel.DeletePaymentMethodNavigator<Navigator>()
}
