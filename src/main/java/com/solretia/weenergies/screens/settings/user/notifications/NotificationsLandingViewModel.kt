/*
 * Turns the selected account's preference stream into visibility flags for each notification
 * category on a landing screen, and routes taps to navigation processors. `accountPreferences`
 * wraps each datastore emission as an Either for the UI, and the four public visibility flows all
 * derive from it. Taps on a category push a unit success onto the matching processor in the nested
 * `Navigator`. The service drawer flag is read from `userSettings` through the base class's
 * `refresher` each time the property is accessed.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.screens.datastore.selectedAccountPreferences
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.uimodels.UINotificationCategory
import com.solretia.weenergies.utils.NavigatorProcessor
import io.reactivex.Flowable
import io.reactivex.Single

class NotificationsLandingViewModel(accountsDataStore: AccountsDataStore,
                                    private val userSettings: UserSettings)
    : BaseViewModel<NotificationsLandingViewModel>() {

    private val accountPreferences: Flowable<Either<UIError, List<AccountPreference>>> =
            accountsDataStore.selectedAccountPreferences().map {
                // A Left holds the data error in `a` and a Right holds the preference list in `b`;
                // for example, Left(NoInternetConnection) becomes a NoInternet UI error and any
                // other Left becomes General.
                when (it) {
                    is Either.Left -> {
                        // Data errors map to a general UI error, except a missing connection
                        val error: UIError = UIError.General
                        when {
                            it.a is DataError.NoInternetConnection &&
                                    error is UIError.General -> UIError.NoInternet
                            else -> error
                        }.uiModelError
                    }
                    is Either.Right -> it.b.uiModelSuccess
                }
            }

    val billingAndPaymentsVisible: Flowable<Either<UIError, Boolean>> = isVisible(
            UINotificationCategory.BILLING_AND_PAYMENTS)
    val outagesVisible: Flowable<Either<UIError, Boolean>> = isVisible(
            UINotificationCategory.OUTAGES)
    val newsAndUpdatesVisible: Flowable<Either<UIError, Boolean>> = isVisible(
            UINotificationCategory.NEWS_AND_UPDATES)
    val serviceCommunicationVisible: Flowable<Either<UIError, Boolean>> = isVisible(
            UINotificationCategory.SERVICE_COMMUNICATIONS)

    val navigator = Navigator()

    /**
     * The inner map only changes a success, so errors pass through unchanged; an empty preference
     * list yields false, and one matching type yields true.
     */
    private fun isVisible(category: UINotificationCategory): Flowable<Either<UIError, Boolean>> =
            accountPreferences.map { it.map { it.any { category.contains(it.type) } } }

    /**
     * This is a getter, so each read registers a new Single with `refresher` and re-reads the
     * setting; not yet seen gives true, meaning the drawer is still shown as new.
     */
    val isServiceDrawerNew: Flowable<Either<UIError, Boolean>> get() = refresher.addSingle {
        Single.just((!userSettings.hasSeenNewServiceNotificationSetting).uiModelSuccess)
    }

    fun onBillingAndPaymentsClick() {
        navigator.launchBillingAndPayments.onNext(uiModelUnit)
    }

    fun onOutagesClick() {
        navigator.launchOutages.onNext(uiModelUnit)
    }

    fun onServiceClick() {
        navigator.launchService.onNext(uiModelUnit)
    }

    fun onNewsAndUpdatesClick() {
        navigator.launchNewsAndUpdates.onNext(uiModelUnit)
    }

    /**
     * Holds one processor per destination screen, and the click handlers above are what emit on
     * them.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val launchBillingAndPayments = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchOutages = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchService = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchNewsAndUpdates = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
