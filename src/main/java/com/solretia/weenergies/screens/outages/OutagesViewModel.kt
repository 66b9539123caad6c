/*
 * Backs the outages screen by following the selected account, exposing streams for the gas-only
 * flag, safety cards and tips, and turning taps into navigation events. The account subscription
 * starts during construction, so each later account emission retitles the screen and resets its
 * scroll. Each data property builds a new stream on every read. These streams map data errors to
 * UI errors with this package's mappers. Taps publish on the Navigator's processors for the view
 * to consume.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.OutageDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign

class OutagesViewModel(
    private val outageDataStore: OutageDataStore,
    private val analyticsReporter: AnalyticsReporter,
    private val accountsDataStore: AccountsDataStore,
    internal val loadingSpinnerViewModel: LoadingSpinnerViewModel,
) : BaseViewModel<OutagesViewModel>() {
    val navigator = Navigator()

    init {
        // Runs for every account emission. After a failed load either.map skips the retitle, but
        // the scroll reset below still fires.
        disposables += accountsDataStore.selectedAccount()
            .subscribe { either ->
                either.map { account ->
                    loadingSpinnerViewModel.setScreenNameResId(
                        if (account.isGasOnly) {
                            R.string.bottom_nav_gas_leaks
                        } else {
                            R.string.bottom_nav_outages
                        }
                    )
                }
                navigator.resetScrollPosition.onNext(uiModelUnit)
            }
    }

    fun clearOutagesCache() {
        outageDataStore.outagesCache.clear()
    }

    fun onViewMapClick() {
        analyticsReporter.trackViewOutageMap()
        // Analytics is recorded before navigating. The event carries the string resource id of the
        // map URL, which the receiver must resolve.
        navigator.viewMap.onNext(R.string.full_outage_map_url.uiModelSuccess)
    }

    fun onViewSafetyInfoClick() {
        navigator.goToSafetyInfo.onNext(uiModelUnit)
    }

    fun openUrlLinkConfirmed(url: String) {
        navigator.launchWebLink.onNext(url.uiModelSuccess)
    }

    /**
     * Each read builds a new stream, and this overload of selectedAccount is given the spinner
     * model.
     */
    val gasOnlyAccount: Flowable<Either<UIError, Boolean>> get() {
        return accountsDataStore.selectedAccount(loadingSpinnerViewModel)
            .map(GasOnlyAccountMapper)
    }

    val safetyBasicsCards: Single<Either<UIError, List<SafetyBasicsCard>>> get() {
        return outageDataStore.getSafetyBasicCards().map(SafetyBasicsCardsMapper)
    }

    val tipsInfo: Single<Either<UIError, List<UIGasLeakTipBundle>>> get() {
        return outageDataStore.getTipsInfo().map(TipsInfoMapper)
    }

    class Navigator : BaseNavigator<Navigator>() {
        val viewMap: NavigatorProcessor<Either<UIError, Int>> = NavigatorProcessor.create()
        val goToSafetyInfo: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val resetScrollPosition: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor
            .create()
        val launchWebLink: NavigatorProcessor<Either<UIError, String>> = NavigatorProcessor.create()
    }
}
