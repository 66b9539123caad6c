/*
 * Drives the bill-limit onboarding step: the stored dollar threshold and each typed amount go into
 * a private cache, and resetInput copies that cache into the visible text. Submitting saves the
 * parsed limit to settings and runs the inherited permission check, while declining reports false
 * to the permission navigator.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class NotificationOnboardingBillLimitViewModel(
    accountsDataStore: AccountsDataStore,
    private val settings: UserSettings,
    private val analyticsReporter: AnalyticsReporter,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseNotificationPermissionViewModel<NotificationOnboardingBillLimitViewModel>(settings) {
    /**
     * Starts at 100 so the field shows an amount before the stored preference arrives.
     */
    val inputText: FlowableProcessor<Either<UIError, StringResource>> = BehaviorProcessor.createDefault(StringResource(R.string.usd_format_no_cents, 100).uiModelSuccess)
    /**
     * Has no initial value, so resetInput waits for the stored preference or a typed amount.
     */
    private val cachedInputValue: FlowableProcessor<Either<UIError, StringResource>> = BehaviorProcessor.create()
    val buttonEnabled: FlowableProcessor<Either<UIError, Boolean>> = BehaviorProcessor.createDefault(true.uiModelSuccess)

    init {
        disposables += accountsDataStore.getPreferenceValue(
            NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT,
            100
        ).map { it.map { amount -> StringResource(R.string.usd_format_no_cents, amount.toInt()) } }
            .subscribeBy(onSuccess = { cachedInputValue.onNext(it) })
    }

    fun onAmountChanged(value: String) {
        // Non-digits are dropped, so "$1,250" becomes 1250; empty input or digits too long for Int
        // become 0, which disables the button.
        val amount = value.filter { it.isDigit() }.let {
            if (it.isEmpty()) 0 else it.toIntOrNull() ?: 0
        }
        buttonEnabled.onNext((amount > 0).uiModelSuccess)
        cachedInputValue.onNext(StringResource(R.string.usd_format_no_cents, amount).uiModelSuccess)
    }

    fun onAmountSubmitted(value: String) {
        // Unlike onAmountChanged, input with no digits or too long for Int returns here without
        // tracking or saving.
        val newLimit = value.filter { it.isDigit() }.toIntOrNull() ?: return
        analyticsReporter.trackSubmitDollarLimit()
        settings.billNotificationLimit = newLimit
        checkNotificationSettings()
    }

    fun onDollarLimitFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            analyticsReporter.trackEditDollarLimit()
        }
    }

    fun onNegativeButton() {
        analyticsReporter.trackAskMeLater(OnboardingNotificationCategory.DOLLAR_LIMIT)
        permissionNavigator.notificationRequestComplete.onNext(false.uiModelSuccess)
    }

    fun onKeyboardDismissed(input: String) {
        // One character or less, such as a lone "$", restores the cached amount.
        if (input.length <= 1) {
            resetInput()
        }
    }

    fun resetInput() {
        // firstOrError takes the cache's current value, or waits for its first one.
        disposables += cachedInputValue.firstOrError().monitoredBy(loadingSpinnerViewModel).subscribeBy(onSuccess = { inputText.onNext(it) })
    }
}
