/*
 * Decides the first screen of the payment methods flow and publishes every navigation step as an
 * Either on its Navigator's processors, which the hosting activity subscribes to. Construction
 * alone picks between adding a method and deleting an existing one. Later calls request the add
 * card screen, load a Google Pay payment data request, or finish the flow with an id. A confirmed
 * Google Pay choice is saved in user settings before the flow exits.
 */
package com.solretia.weenergies.screens.carddetail

import arrow.core.Either

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.GoogleWalletDataStore
import com.solretia.weenergies.models.EmptyWalletPayment
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.NavigatorProcessor

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class PaymentMethodsViewModel(
    paymentMethodId: String,
    private val paymentMethodType: PaymentMethodType?,
    private val googleWalletDataStore: GoogleWalletDataStore,
    private val userSettings: UserSettings,
) : BaseViewModel<PaymentMethodsViewModel>() {

    /**
     * Declared before the init block so it is already assigned when that block emits; Kotlin runs
     * property initializers and init blocks in source order.
     */
    val navigator = Navigator()

    /**
     * An empty id means the add flow. A non-empty id with a null type emits nothing at all.
     */
    init {
        if (paymentMethodId.isEmpty()) {
            showSelectPaymentType()
        } else {
            showDeletePaymentMethod()
        }
    }

    fun showAddCard() =
        navigator.showAddCard.onNext(getUiModelUnit())

    /**
     * Maps the data store result into a UI model: a NoInternetConnection error becomes
     * UIError.NoInternet, any other error becomes UIError.General, and a success carries the Task.
     * Only an onSuccess callback is given to subscribeBy.
     */
    fun showAddCardGoogleWallet() {
        disposables += googleWalletDataStore
            .getPaymentDataRequest(EmptyWalletPayment)
            .map { dataStoreData ->
                when (dataStoreData) {
                    is Either.Left -> {
                        val dataStoreDataError = dataStoreData.a
                        val dataStoreDataUIErrorName: UIError = UIError.General
                        getUiModelError(
                            if ((dataStoreDataError is DataError.NoInternetConnection) &&
                                (dataStoreDataUIErrorName is UIError.General)
                            ) {
                                UIError.NoInternet
                            } else {
                                dataStoreDataUIErrorName
                            }
                        )
                    }
                    is Either.Right -> {
                        val dataStoreDataSuccessName =
                            dataStoreData.b
                        getUiModelSuccess(dataStoreDataSuccessName)
                    }
                }
            }
            .subscribeBy(
                onSuccess = { uiModel ->
                    navigator.showAddCardGoogleWallet.onNext(uiModel)
                },
            )
    }

    // this function is called when we're deleting a payment method
    private fun showDeletePaymentMethod() = paymentMethodType?.let {
        navigator.showDeletePaymentMethod.onNext(
            getUiModelSuccess(it),
        )
    }

    // this function is called when we're adding a new payment method
    private fun showSelectPaymentType() =
        navigator.showSelectPaymentType.onNext(getUiModelUnit())

    fun exitFlow(cardId: String) =
        navigator.exitFlow.onNext(getUiModelSuccess(cardId))

    fun enableGoogleWalletAndExitFlow() {
        userSettings.hasPreviouslySelectedGoogleWallet = true
        // Writes the setting first, then exits with the fixed id string "-35000" rather than an id
        // from a data store.
        navigator.exitFlow.onNext(getUiModelSuccess("-35000"))
    }

    /**
     * Each of the five processors carries an Either<UIError, T>, and the activity folds every Left
     * into its error handler.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showAddCard = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showAddCardGoogleWallet =
            NavigatorProcessor.create<Either<UIError, Task<PaymentData>>>()
        val showDeletePaymentMethod =
            NavigatorProcessor.create<Either<UIError, PaymentMethodType>>()
        val showSelectPaymentType = NavigatorProcessor.create<Either<UIError, Unit>>()
        val exitFlow = NavigatorProcessor.create<Either<UIError, String>>()
    }
}
