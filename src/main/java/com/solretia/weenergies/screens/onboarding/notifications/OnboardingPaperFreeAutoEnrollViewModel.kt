/*
 * When onboarding is finished, sets paper-free billing on the account resolved by
 * getPrimaryAccountKeyOrFirst and reports that enrollment to analytics. onDoneClicked chains the
 * key lookup, the account fetch and the enrollment call into one stream, with the loading spinner
 * shown while it runs. On success it signals the permission navigator that the notification
 * request step is complete. The subscription goes into disposables, which the view model owns.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import arrow.core.Either
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.datastore.getPrimaryAccountKeyOrFirst
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class OnboardingPaperFreeAutoEnrollViewModel(
    private val accountsDataStore: AccountsDataStore,
    private val analyticsReporter: AnalyticsReporter,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    settings: UserSettings
) : BaseNotificationPermissionViewModel<OnboardingPaperFreeAutoEnrollViewModel>(settings) {

    fun onDoneClicked() {
        disposables += accountsDataStore.getPrimaryAccountKeyOrFirst()
            .flatMapSingle { it.flatMapSingle { primaryAccountKey -> accountsDataStore.getAccount(primaryAccountKey.accountKey) } }
            .flatMap {
                // enrolls the account in paper-free billing and reports the enrollment
                it.flatMapSingle { account ->
                    accountsDataStore.setPrimaryAndPaperFree(account.id, account.isPrimary, true)
                        .doOnSuccess { analyticsReporter.trackPaperlessBillingEnrollmentEvent(
                            account.contractTypeCode, true, AnalyticsConstants.PaperFreeLocation.ONBOARDING) }
                }
            }.monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(
                onSuccess = {
                    either -> when(either) {
                        is Either.Right -> permissionNavigator.notificationRequestComplete.onNext(true.getUiModelSuccess())
                        is Either.Left -> either.a
                    }
                }
            )
    }

}
