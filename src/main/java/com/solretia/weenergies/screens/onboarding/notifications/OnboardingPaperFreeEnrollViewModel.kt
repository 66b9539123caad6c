/*
 * Turns the paper-free enrollment screen's actions into navigation events and, on enrollment,
 * updates the account through AccountsDataStore. Dismissing and finishing enrollment both emit on
 * the same enrollComplete channel, so the screen leaves the same way in both cases. Enrollment is
 * a single Rx chain whose subscription is held in disposables while the loading spinner tracks it.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.datastore.getPrimaryAccountKeyOrFirst
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class OnboardingPaperFreeEnrollViewModel(
        private val accountsDataStore: AccountsDataStore,
        private val analyticsReporter: AnalyticsReporter,
        private val loadingSpinnerViewModel: LoadingSpinnerViewModel
): BaseViewModel<OnboardingPaperFreeEnrollViewModel>() {

    val navigator: Navigator = Navigator()

    fun userDismissesScreen(){
        navigator.enrollComplete.onNext(uiModelUnit)
    }

    fun userClicksTerms(){
        navigator.launchTermsAndConditionsScreen.onNext(uiModelUnit)
    }

    /**
     * Looks up the primary account key (or the first account's), loads that account, then sets it
     * paper-free while passing its current isPrimary back unchanged. Each step's result stays
     * wrapped in Either, and the next call runs on the Right value.
     */
    fun userClicksEnroll() = disposables.plusAssign(
            accountsDataStore.getPrimaryAccountKeyOrFirst()
                    .flatMapSingle { accountKeyEither ->
                        accountKeyEither.flatMapSingle { accountKey -> accountsDataStore.getAccount(accountKey.accountKey) }
                    }
                    .flatMap { result ->
                        result.flatMapSingle { account ->
                            accountsDataStore.setPrimaryAndPaperFree(account.id, account.isPrimary, true)
                                    .doOnSuccess {
                                        // Analytics is recorded only after the update Single
                                        // succeeds, tagged with the account's contract type and
                                        // the onboarding location.
                                        analyticsReporter.trackPaperlessBillingEnrollmentEvent(account.contractTypeCode, true, AnalyticsConstants.PaperFreeLocation.ONBOARDING)
                                    }
                        }
                    }
                    .monitoredBy(loadingSpinnerViewModel)
                    .subscribeBy(
                            onSuccess = { enrollComplete ->
                                when(enrollComplete) {
                                    is Either.Left -> {}
                                    is Either.Right -> {
                                        navigator.enrollComplete.onNext(uiModelUnit)
                                    }
                                }
                            }
                    )

    )

    /**
     * Both channels carry Either<UIError, Unit> values, though this view model only ever sends
     * uiModelUnit on them.
     */
    class Navigator : BaseNavigator<Navigator>(){
        val enrollComplete = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchTermsAndConditionsScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }
}
