/*
 * Runs the scheduled usage update step of onboarding. The chosen interval lives in a
 * BehaviorProcessor. It starts at 10 and is replaced by the stored preference once that loads. The
 * number picker reads the current value, the picker's result comes back through onDaysUpdated, and
 * accepting saves the value before the inherited notification check.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class NotificationOnboardingUsageUpdateViewModel(
    accountsDataStore: AccountsDataStore,
    private val settings: UserSettings,
    private val analyticsReporter: AnalyticsReporter,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseNotificationPermissionViewModel<NotificationOnboardingUsageUpdateViewModel>(settings) {
    /**
     * Carries the picker request with the current day count as a success.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val launchNumberPicker: NavigatorProcessor<Either<UIError, Int>> = NavigatorProcessor.create()
    }

    val navigator = Navigator()

    // 10 days is the default usage update interval
    private val days: BehaviorProcessor<Int> = BehaviorProcessor.createDefault(10)
    /**
     * Every value is wrapped as a success, so this stream never emits a UIError.
     */
    val currentDate: Flowable<Either<UIError, Int>> = days.map { it.uiModelSuccess }

    init {
        // The stored preference is converted with toInt, and any Left falls back to 10. Either way
        // the result replaces the processor's value.
        disposables += accountsDataStore
            .getPreferenceValue(
                NotificationType.SCHEDULED_USAGE_SUMMARY,
                10
            )
            .map {
                when (it) {
                    is Either.Right -> it.b.toInt()
                    is Either.Left -> 10
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = days::onNext)
    }

    fun onDaysUpdated(value: Int) {
        days.onNext(value)
    }

    /**
     * value is non-null here because the processor was created with a default.
     */
    fun onInsetClick() {
        navigator
            .launchNumberPicker
            .onNext(days.value!!.uiModelSuccess)
    }

    /**
     * Declining logs SCHEDULED_USAGE_UPDATE, saves nothing and ends the step with false.
     */
    fun onNegativeClick() {
        analyticsReporter.trackAskMeLater(OnboardingNotificationCategory.SCHEDULED_USAGE_UPDATE)

        permissionNavigator
            .notificationRequestComplete
            .onNext(false.uiModelSuccess)
    }

    fun onPositiveClick() {
        // The days are saved first, so they are stored before the permission check runs.
        settings.scheduledUsageUpdateDays = days.value!!

        checkNotificationSettings()
    }
}
