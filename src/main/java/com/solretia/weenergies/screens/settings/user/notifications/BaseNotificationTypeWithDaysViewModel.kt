/*
 * Keeps the day count for a notification preference that needs a number of days. The count is
 * seeded once from the account's stored preference, or from defaultDays, and is exposed both as a
 * plain string and as a wrapped StringResource. User edits replace the count and flag the
 * preference as changed. Opening the picker sends the current count through the navigator, so a
 * count must already be stored when that happens.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import arrow.core.getOrElse
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.MAX_NOTIFICATION_PREF_DAYS
import com.solretia.weenergies.models.MIN_NOTIFICATION_PREF_DAYS
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.screens.settings.user.notifications.NotificationChangedState.NOTIFICATION_CHANGED
import com.solretia.weenergies.screens.settings.user.notifications.NotificationChangedState.NOTIFICATION_UNCHANGED
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign

/**
 * Base ViewModel for notification types that require the user to input
 * a number of days
 */
open class BaseNotificationTypeWithDaysViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: UserSettings,
    pushDataStore: PushDataStore,
    notificationType: NotificationType,
    analyticsReporter: AnalyticsReporter,
    defaultDays: Int,
    val minDays: Int = MIN_NOTIFICATION_PREF_DAYS,
    val maxDays: Int = MAX_NOTIFICATION_PREF_DAYS
) : BaseNotificationTypeViewModel<
        BaseNotificationTypeWithDaysViewModel,
        BaseNotificationTypeWithDaysViewModel.Navigator
        >(
    accountsDataStore = accountsDataStore,
    loadingSpinnerViewModel = loadingSpinnerViewModel,
    contactsDataStore = contactsDataStore,
    userSettings = userSettings,
    pushDataStore = pushDataStore,
    type = notificationType,
    analyticsReporter = analyticsReporter
) {

    override val navigator: Navigator = Navigator()

    // Created without a default, so it holds no value until init's subscription or onDaysUpdated
    // emits one.
    private val daysValue = BehaviorProcessor.create<Either<DataError, Int>>()

    // Turns each stored count into text, so 7 becomes "7", while errors pass through unchanged.
    override val currentInputValue: Flowable<Either<DataError, String?>> = daysValue
        .map { either -> either.map { it.toString() } }

    // Starts as unchanged, and only onDaysUpdated moves it to changed; nothing here sets it back.
    override val updatedInputValueState: BehaviorProcessor<Either<DataError, NotificationChangedState>> =
        BehaviorProcessor.createDefault(NOTIFICATION_UNCHANGED.dataModelSuccess)

    val daysStringResource = daysValue.map {
        when (it) {
            is Either.Right -> StringResource.wrap(it.b.toString()).uiModelSuccess
            is Either.Left -> {
                // Since error is always General, NoInternetConnection maps to NoInternet and every
                // other DataError maps to General.
                val error: UIError = UIError.General
                // A missing connection is reported as its own error instead of the general one
                (if (it.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
            }
        }
    }

    init {

        // take(1) reads only the first preference emission, so later preference updates cannot
        // overwrite a count the user has already edited.
        val accountPreferenceDays = accountPreferences
            .take(1)
            .map { listEither ->
                listEither.map {
                    // Only the first preference's inputs are read, so for example an inputs value
                    // of "14" gives 14, while an empty list gives defaultDays.
                    val preference = it.firstOrNull()?.inputs
                    // If the inputs already exist, you have a preference set, otherwise,
                    // you have the default preference
                    preference?.value?.toInt() ?: defaultDays
                }
            }

        // If loading preferences failed, the count falls back to defaultDays, so init always
        // stores a successful count.
        val daysFlowable = accountPreferenceDays
            .map { daysEither -> daysEither.getOrElse { defaultDays } }

        disposables += daysFlowable.subscribe { daysValue.onNext(it.dataModelSuccess) }

    }

    // The !! needs a count to be stored already, which holds once the first preference emission or
    // onDaysUpdated has run.
    fun onLaunchDaysSelection() {
        val uiModel = when (val days = daysValue.value!!) {
            is Either.Right -> days.b.uiModelSuccess
            is Either.Left -> {
                val error: UIError = UIError.General
                (if (days.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
            }
        }
        navigator.launchDaysPicker.onNext(uiModel)
    }

    // The value is stored as given and not clamped to minDays or maxDays here.
    fun onDaysUpdated(value: Int) {
        daysValue.onNext(value.dataModelSuccess)
        updatedInputValueState.onNext(NOTIFICATION_CHANGED.dataModelSuccess)
    }


    class Navigator : BaseNotificationNavigator<Navigator>() {
        /**
         * Carries either the current count or a UIError to whatever opens the days picker.
         */
        val launchDaysPicker = NavigatorProcessor.create<Either<UIError, Int>>()
    }


}
