/*
 * Builds the outage card for the overview screen and handles its two buttons. Each time the
 * selected account emits, refresh() is called. The streams registered with the refresher then
 * fetch the account's outage and check whether outage alerts reach this user. They combine the two
 * results and turn them into a UiOverviewOutageCard, wrapped in a success or error UI model. The
 * card's texts and buttons depend on three things: whether the user has just reported the outage,
 * whether a restoration estimate exists or has passed, and whether notifications are set up. The
 * buttons either open notification settings through the navigator or move the dashboard to the
 * electric outages tab.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.OutageDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NonReportedOutage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.RecentlyReportedOutage
import com.solretia.weenergies.models.ReportedOutage
import com.solretia.weenergies.screens.dashboard.DashboardViewModel
import com.solretia.weenergies.screens.dashboard.NavigationItem
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountPreferences
import com.solretia.weenergies.uimodels.UiOverviewOutageCard
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.monthDayTimeFormat
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class OutageCardViewModel(
    internal val outageDataStore: OutageDataStore,
    private val dashboardViewModel: DashboardViewModel,
    accountDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val dateProvider: DateProvider,
    pushDataStore: PushDataStore,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<OutageCardViewModel>() {

    /**
     * Stream of the selected account, each value wrapped in an Either. It feeds the outage lookup,
     * and the init block subscribes to it to trigger refresh().
     */
    private val selectedAccount = accountDataStore.selectedAccount()
    /**
     * Carries navigation events out to the view; launchNotificationSettings receives either a unit
     * model or an error model from onPrimaryButtonClicked.
     */
    val navigator = OverviewViewModel.Navigator()

    // True when the outage alert preference has a non-push contact or a push contact for this device
    private val hasOutageNotifications = refresher.addSingle {
        // combineLatest emits only after both the preferences and the device token have produced a
        // value, and firstOrError keeps only that first combined result. If no OUTAGE_ALERT
        // preference exists, or it has no matching contact, the result is false.
        Flowable.combineLatest(
            accountDataStore.selectedAccountPreferences(),
            pushDataStore.getToken().toFlowable(),
            Either.combine2 { accountPreferences: List<AccountPreference>, deviceToken: String ->
                accountPreferences.find { it.type == NotificationType.OUTAGE_ALERT }
                    ?.contacts
                    ?.find {
                        when (it.channel) {
                            // A push contact counts only when its text contains this device's
                            // token, ignoring case, so a push contact registered for another
                            // device does not count. Any other channel counts at once.
                            NotificationChannel.PUSH -> it.contactText.contains(deviceToken, ignoreCase = true)
                            else -> true
                        }
                    } != null
            }
        ).firstOrError()
    }

    /**
     * The outage for the selected account. Values are dropped if they are errors (Left) or a
     * NonReportedOutage, and firstElement takes the first outage that remains. If no such value
     * arrives before the stream ends, nothing is emitted and no card is built.
     */
    private val outage = refresher.addMaybe {
        selectedAccount
            .flatMapSingle {
                // Runs the outage lookup on the account inside the Either, so the outage result
                // stays wrapped in the same Either shape.
                it.flatMapSingle {
                    outageDataStore.getOutage(it)
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
            .filter { it.fold(
                { false },
                { it !is NonReportedOutage }
            ) }
            .firstElement()
    }

    /**
     * Turns the outage and the notification flag into the card model. With notifications off, the
     * card shows the confirmation text, makes "enable notifications" the primary button and "view
     * outage" the secondary. With notifications on, the card shows only "view outage" as the
     * primary button.
     */
    val outageObject = refresher.addMaybe {
        Flowable.combineLatest(
            outage,
            hasOutageNotifications,
            Either.combine2 { outage: Outage, hasNotification: Boolean ->
                val isUserReported = outage is RecentlyReportedOutage
                // Branches are checked from top to bottom. The two user-reported branches come
                // first, so every later branch handles an outage that is not a
                // RecentlyReportedOutage.
                when {
                    isUserReported && !hasNotification -> UiOverviewOutageCard(
                        lastUpdate = StringResource(
                            R.string.outage_last_updated,
                            dateProvider.now().monthDayTimeFormat()
                        ),
                        estimatedRestorationTime = StringResource(R.string.outage_status_reported_message),
                        notificationText = StringResource(R.string.outage_notification_confirmation),
                        primaryButtonText = StringResource(R.string.enable_notifications),
                        secondaryButtonText = StringResource(R.string.view_outage),
                        progress = OutageProgress.ONE
                    )
                    isUserReported && hasNotification -> UiOverviewOutageCard(
                        lastUpdate = StringResource(
                            R.string.outage_last_updated,
                            dateProvider.now().monthDayTimeFormat()
                        ),
                        estimatedRestorationTime = StringResource(R.string.outage_status_reported_message),
                        notificationText = null,
                        primaryButtonText = StringResource(R.string.view_outage),
                        secondaryButtonText = null,
                        progress = OutageProgress.ONE
                    )
                    else -> {
                        // The cast requires every outage reaching this branch to be a
                        // ReportedOutage. NonReportedOutage has already been filtered out in
                        // outage, and any other subtype fails the cast.
                        val reportedOutage = outage as ReportedOutage
                        val estimatedRestorationTime = reportedOutage.estimatedRestorationTime
                        // All reported-outage cards show progress TWO and take lastUpdated from
                        // the outage. Only the restoration text and the buttons change.
                        when {
                            // Case: the estimate has already passed. For example, with an estimate
                            // of 14:00 and now at 14:05, the card shows the expired-restoration
                            // message instead of the time.
                            estimatedRestorationTime != null
                                    && !hasNotification
                                    && dateProvider.now() > estimatedRestorationTime -> UiOverviewOutageCard(
                                lastUpdate = StringResource(
                                    R.string.outage_last_updated,
                                    reportedOutage.lastUpdated.monthDayTimeFormat()
                                ),
                                estimatedRestorationTime = StringResource(R.string.outage_estimated_restoration_expired),
                                notificationText = StringResource(R.string.outage_notification_confirmation),
                                primaryButtonText = StringResource(R.string.enable_notifications),
                                secondaryButtonText = StringResource(R.string.view_outage),
                                progress = OutageProgress.TWO
                            )
                            // Same expired-estimate case, for users who already get notifications,
                            // so only the view button is shown.
                            estimatedRestorationTime != null
                                    && hasNotification
                                    && dateProvider.now() > estimatedRestorationTime -> UiOverviewOutageCard(
                                lastUpdate = StringResource(
                                    R.string.outage_last_updated,
                                    reportedOutage.lastUpdated.monthDayTimeFormat()
                                ),
                                estimatedRestorationTime = StringResource(R.string.outage_estimated_restoration_expired),
                                notificationText = null,
                                primaryButtonText = StringResource(R.string.view_outage),
                                secondaryButtonText = null,
                                progress = OutageProgress.TWO
                            )
                            // Case: an estimate exists and has not passed. Because the earlier
                            // checks use a strict greater-than, a now exactly equal to the
                            // estimate also lands here and shows the time.
                            estimatedRestorationTime != null
                                    && !hasNotification -> UiOverviewOutageCard(
                                lastUpdate = StringResource(
                                    R.string.outage_last_updated,
                                    reportedOutage.lastUpdated.monthDayTimeFormat()
                                ),
                                estimatedRestorationTime = StringResource(
                                    R.string.outage_estimated_restoration,
                                    estimatedRestorationTime.monthDayTimeFormat()
                                ),
                                notificationText = StringResource(R.string.outage_notification_confirmation),
                                primaryButtonText = StringResource(R.string.enable_notifications),
                                secondaryButtonText = StringResource(R.string.view_outage),
                                progress = OutageProgress.TWO
                            )
                            // Estimate still ahead, for users with notifications. The formatted
                            // estimate is shown with a single view button.
                            estimatedRestorationTime != null
                                    && hasNotification -> UiOverviewOutageCard(
                                lastUpdate = StringResource(
                                    R.string.outage_last_updated,
                                    reportedOutage.lastUpdated.monthDayTimeFormat()
                                ),
                                estimatedRestorationTime = StringResource(
                                    R.string.outage_estimated_restoration,
                                    estimatedRestorationTime.monthDayTimeFormat()
                                ),
                                notificationText = null,
                                primaryButtonText = StringResource(R.string.view_outage),
                                secondaryButtonText = null,
                                progress = OutageProgress.TWO
                            )
                            // Case: no estimate at all, so the not-estimated message is shown. The
                            // else branch below covers the same case for users with notifications.
                            estimatedRestorationTime == null
                                    && !hasNotification -> UiOverviewOutageCard(
                                lastUpdate = StringResource(
                                    R.string.outage_last_updated,
                                    reportedOutage.lastUpdated.monthDayTimeFormat()
                                ),
                                estimatedRestorationTime = StringResource(R.string.outage_not_estimated_time),
                                notificationText = StringResource(R.string.outage_notification_confirmation),
                                primaryButtonText = StringResource(R.string.enable_notifications),
                                secondaryButtonText = StringResource(R.string.view_outage),
                                progress = OutageProgress.TWO
                            )
                            else -> UiOverviewOutageCard(
                                lastUpdate = StringResource(
                                    R.string.outage_last_updated,
                                    reportedOutage.lastUpdated.monthDayTimeFormat()
                                ),
                                estimatedRestorationTime = StringResource(R.string.outage_not_estimated_time),
                                notificationText = null,
                                primaryButtonText = StringResource(R.string.view_outage),
                                secondaryButtonText = null,
                                progress = OutageProgress.TWO
                            )
                        }
                    }
                }
            }
        )
            .map {
                // A NoInternetConnection data error becomes UIError.NoInternet. Every other error
                // becomes UIError.General, and a successful card becomes a success model.
                it.fold(
                    { error ->
                        getUiModelError(
                            if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                        )
                    },
                    { card -> getUiModelSuccess(card) }
                )
            }
            .firstElement()
    }

    /**
     * Rebuilds the card each time the selected account emits, including its first value. The
     * subscription is added to disposables, so its lifetime is tied to the view model.
     */
    init {
        disposables += selectedAccount
            .subscribe {
                refresh()
            }
    }

    /**
     * Reads the notification flag again instead of trusting the shown button text. If
     * notifications are on, the card's primary button reads "view outage", so the tap is handled
     * like the secondary button. If they are off, the notification settings screen is launched.
     */
    fun onPrimaryButtonClicked() {
        disposables += hasOutageNotifications.firstOrError().subscribeBy(
            onSuccess = {
                when (it) {
                    is Either.Left -> navigator.launchNotificationSettings.onNext(
                        getUiModelError(UIError.General)
                    )
                    is Either.Right -> when (it.b) {
                        // Matches the card, where the primary button reads "view outage" once
                        // notifications are set up.
                        true -> onSecondaryButtonClicked()
                        // An error from the flag lookup also launches settings, but with an error
                        // model, so the receiver can tell a failed lookup from a normal launch.
                        false -> navigator.launchNotificationSettings.onNext(
                            getUiModelUnit()
                        )
                    }
                }
            }
        )
    }

    fun onSecondaryButtonClicked() {
        // Switches the dashboard to the electric outages tab, then records the card tap.
        // onPrimaryButtonClicked reuses this path, so a primary "view outage" tap is tracked the
        // same way.
        dashboardViewModel.navigationItemSelected(NavigationItem.Outages.Electric)
        analyticsReporter.trackTapOutageCard()
    }

    /**
     * Records that the outage card was viewed. Nothing in this class calls it, so the caller
     * decides when a view counts.
     */
    fun logAnalytics() {
        analyticsReporter.trackViewOutageCard()
    }
}
