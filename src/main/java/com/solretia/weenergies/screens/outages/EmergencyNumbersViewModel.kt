/*
 * Exposes reactive state for the emergency-numbers card and turns its phone-number taps into
 * navigation events. The title, the gas icon flag and the downed-wire visibility all come from the
 * dashboard's selected navigation item, narrowed to Overview and the two outage tabs. The
 * downed-wire visibility also depends on whether the selected account is gas-only. Each stream
 * converts data errors to UI errors at its end, and the two click handlers emit a fixed emergency
 * number through the navigator.
 */
package com.solretia.weenergies.screens.outages

import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.screens.dashboard.DashboardViewModel
import com.solretia.weenergies.screens.dashboard.NavigationItem
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable

class EmergencyNumbersViewModel(
        private val accountsDataStore: AccountsDataStore,
        private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
        private val dashboardViewModel: DashboardViewModel
) : BaseViewModel<EmergencyNumbersViewModel>() {

    /**
     * Created once per view model; the click handlers below push into its processor.
     */
    val navigator = Navigator()

    class Navigator : BaseNavigator<Navigator>() {
        val launchPhoneNumberScreen: NavigatorProcessor<Either<UIError, WecPhoneNumber>> = NavigatorProcessor.create()
    }

    /**
     * Overview gives the overview card title and either outage tab gives the outage title;
     * Either.map leaves errors unchanged.
     */
    val emergencyTitle: Flowable<Either<UIError, StringResource>> get() {
        return selectedNavigationItem
                .map { either ->
                    either.map { navItemParam ->
                        if (navItemParam == NavigationItem.Overview) {
                            StringResource(R.string.overview_emergency_numbers_card_title)
                        } else {
                            StringResource(R.string.outage_emergency_numbers_card_title)
                        }
                    }
                }
                .mapToDomainModel()
    }

    /**
     * True only while Overview is selected; on Outages.Gas or Outages.Electric it is false.
     */
    val showGasOnlyIcon: Flowable<Either<UIError, Boolean>> get() {
        return selectedNavigationItem
                .map { either ->
                    either.map { navItemParam ->
                        navItemParam == NavigationItem.Overview
                    }
                }
                .mapToDomainModel()
    }

    /**
     * combineLatest emits only once both sources have emitted, then again on each new value from
     * either. The number is hidden only for a gas-only account on Overview, so a gas-only account
     * on Outages.Electric still shows it.
     */
    val downedWireVisibility: Flowable<Either<UIError, Int>> get() {
        return Flowable.combineLatest(isGasOnly(), selectedNavigationItem,
                Either.combine2 { isGasOnly: Boolean, currentNavigationItem: NavigationItem ->
                    if (isGasOnly && currentNavigationItem == NavigationItem.Overview) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                })
                .mapToDomainModel()
    }

    /**
     * Keeps the account error as it is and maps only a loaded account to its gas-only flag.
     */
    private fun isGasOnly(): Flowable<Either<DataError, Boolean>>  {
        return accountsDataStore.selectedAccount(loadingSpinnerViewModel).map {
            it.map { it.isGasOnly }
        }
    }

    /**
     * Being a getter, this builds a new chain on the dashboard processor at each access. Items
     * other than the three kept here are dropped, and a repeat of the same item is not emitted
     * again.
     */
    private val selectedNavigationItem: Flowable<Either<DataError, NavigationItem>>
        get() = dashboardViewModel.selectedNavigationProcessor
                .filter {
                    it == NavigationItem.Overview || it == NavigationItem.Outages.Gas || it == NavigationItem.Outages.Electric
                }
                .map { getDataModelSuccess(it) }
                .distinctUntilChanged()

    // Turns data results into UI results; a missing connection becomes NoInternet, any other error General.
    private fun <T> Flowable<Either<DataError, T>>.mapToDomainModel(): Flowable<Either<UIError, T>> {
        return map { either ->
            either.fold({ error ->
                getUiModelError(if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
            }, { value -> getUiModelSuccess(value) })
        }
    }

    /**
     * Both handlers push only successes, so this class never sends the error side of the
     * processor.
     */
    fun onDownedWireNumberClick() {
        navigator.launchPhoneNumberScreen.onNext(getUiModelSuccess(WecPhoneNumber.ELECTRIC_EMERGENCY))
    }

    fun onGasLeakNumberClick() {
        navigator.launchPhoneNumberScreen.onNext(getUiModelSuccess(WecPhoneNumber.GAS_EMERGENCY))
    }

}
