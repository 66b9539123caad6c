/*
 * Backs a notification setting that carries a whole-dollar threshold, adding an amount field to
 * the base notification view model. On creation it seeds the amount from the first account
 * preference, or from the default, and publishes it both as a number and as a formatted string
 * resource. Each edit through onAmountChange is stripped to digits, checked, and pushed into
 * dollarsValue. It is then compared with the last accepted amount, and the result is reported as
 * CHANGED or INVALID through updatedInputValueState.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import arrow.core.getOrElse
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.DEFAULT_NOTIFICATION_DOLLAR_LIMIT
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import kotlin.math.roundToInt

open class BaseNotificationTypeWithDollarsViewModel(
        accountsDataStore: AccountsDataStore,
        loadingSpinnerViewModel: LoadingSpinnerViewModel,
        contactsDataStore: ContactMethodsDataStore,
        userSettings: UserSettings,
        pushDataStore: PushDataStore,
        notificationType: NotificationType,
        analyticsReporter: AnalyticsReporter,
        defaultDollars: Int=DEFAULT_NOTIFICATION_DOLLAR_LIMIT
): BaseNotificationTypeViewModel<BaseNotificationTypeWithDollarsViewModel, NotificationNavigator>(accountsDataStore, loadingSpinnerViewModel, contactsDataStore, userSettings, pushDataStore, notificationType, analyticsReporter) {

    override val navigator = NotificationNavigator()

    /**
     * Current amount. After an invalid edit it holds DataError.NoResult, so currentInputValue
     * emits that error too.
     */
    private val dollarsValue = BehaviorProcessor.create<Either<DataError, Int>>()
    val dollarsStringResource = BehaviorProcessor.create<Either<UIError, StringResource>>()
    final override val currentInputValue: Flowable<Either<DataError, String?>> = dollarsValue.map { it.map { i -> i.toString() } }

    /**
     * Starts as UNCHANGED. The code here only pushes CHANGED or INVALID, so a later valid amount
     * that equals the previous one leaves an earlier INVALID in place.
     */
    override val updatedInputValueState =
            BehaviorProcessor.createDefault<Either<DataError, NotificationChangedState>>(
                    NotificationChangedState.NOTIFICATION_UNCHANGED.dataModelSuccess
            )

    /**
     * Last accepted amount. Until it has a value, changedInput cannot emit, because combineLatest
     * waits for both sources.
     */
    val previousDollarsValue = BehaviorProcessor.create<Either<DataError, Int>>()
    private val previousInputValue = previousDollarsValue.map { it.map { i -> i.toString() } }

    // True when the current amount differs from the previously entered one.
    private val changedInput = Flowable.combineLatest(
            currentInputValue,
            previousInputValue,
            Either.combine2 { current: String?, previous: String? -> current != previous && previous != null }
    )

    init {
        // Only the first preferences emission seeds the amount, and later emissions are ignored. A
        // stored 12.6 rounds to 13, while a missing input or an error result falls back to
        // defaultDollars.
        accountPreferences.take(1)
                .map {
                    it.map { list ->
                        list.firstOrNull()?.inputs?.value?.toDouble()?.roundToInt() ?: defaultDollars
                    }
                }.map { it.getOrElse { defaultDollars } }
                .subscribe { integer ->
                    dollarsValue.onNext(integer.dataModelSuccess)
                    dollarsStringResource.onNext(StringResource(R.string.notifications_dollar_amount_value, integer).uiModelSuccess)
                }.let { disposables += it }
    }

    fun onAmountChange(value: String) {
        // Non-digits are dropped, so "$1,250" becomes "1250" and "0012" is read as 12.
        value.filter { it.isDigit() }
                .let {
                    // Empty input, zero and a digit string beyond Int range are rejected.
                    if (it.isNotEmpty() && (it.toIntOrNull() ?: 0) > 0) {
                        dollarsValue.onNext(it.toInt().dataModelSuccess)
                        // This check must run before previousDollarsValue is updated. Both sources
                        // are BehaviorProcessors, so firstElement compares the new amount with the
                        // old one: 75 against 50 gives CHANGED. In the reverse order the two would
                        // always be equal.
                        changedInput
                                .firstElement()
                                .subscribe { either -> either.map { if (it) updatedInputValueState.onNext(NotificationChangedState.NOTIFICATION_CHANGED.dataModelSuccess) } }
                                .let { disposable -> disposables += disposable }

                        previousDollarsValue.onNext(it.toInt().dataModelSuccess)
                    } else {
                        dollarsValue.onNext(DataError.NoResult.dataModelError)
                        updatedInputValueState.onNext(NotificationChangedState.NOTIFICATION_INVALID.dataModelSuccess)
                    }
                }
    }
}
