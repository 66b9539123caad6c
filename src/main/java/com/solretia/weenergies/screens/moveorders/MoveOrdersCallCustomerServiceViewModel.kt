/*
 * Backs a customer-service phone screen in the move-order flow. When isTokenNeeded is true, the
 * constructor reads the selected account once and records whether it is residential.
 * showPhoneNumbers pairs that flag with showTwoPhones, and the click handlers either push a unit
 * success into a Navigator processor or call the supplied listener.
 */
package com.solretia.weenergies.screens.moveorders

import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class MoveOrdersCallCustomerServiceViewModel(
    private val listener: () -> Unit,
    private val showTwoPhones: Boolean = true,
    isTokenNeeded: Boolean = true,
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<MoveOrdersCallCustomerServiceViewModel>() {

    enum class NavigationFlag {
        EXIT,
        OVERVIEW
    }

    val navigator = Navigator()

    /**
     * Each processor carries an Either, so a subscriber can receive a UIError or a unit success;
     * the handlers below only ever send uiModelUnit.
     */
    class Navigator : BaseNavigator<MoveOrdersCallCustomerServiceViewModel.Navigator>() {
        val goBack = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchPhoneNumberScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchBusinessSolutionCenterPhoneNumberScreen =
            NavigatorProcessor.create<Either<UIError, Unit>>()
        val goToDashboard = NavigatorProcessor.create<Either<UIError, Unit>>()
        val goToServiceAppointmentList = NavigatorProcessor.create<Either<UIError, Unit>>()
    }

    /**
     * Starts at true, so its value is never null and the !! below holds even before the account
     * lookup finishes or when it is skipped.
     */
    private val isResidential = BehaviorProcessor.createDefault(true)

    init {
        if (isTokenNeeded) {
            // firstOrError uses only the first account emission; a Left result passes through map
            // untouched, leaving isResidential at its current value.
            disposables += accountsDataStore.selectedAccount().firstOrError()
                .monitoredBy(loadingSpinnerViewModel)
                .subscribeBy(
                    onSuccess = {
                        it.map { account ->
                            isResidential.onNext(account.contractTypeCode == "PE")
                        }
                    }
                )
        }
    }

    /**
     * As a getter, each access builds a new Single from the flag's value at that moment. For
     * example, showTwoPhones=false with a residential account gives Pair(false, true).
     */
    val showPhoneNumbers: Single<Either<UIError, Pair<Boolean, Boolean>>> get() {
        return Single.just(
            Pair(showTwoPhones, isResidential.value!!).uiModelSuccess
        )
    }

    fun onBackArrowClick() = navigator.goBack.onNext(uiModelUnit)
    fun onDoneClick() = listener.invoke()

    fun onBusinessSolutionCenterClick() {
        navigator.launchBusinessSolutionCenterPhoneNumberScreen.onNext(uiModelUnit)
    }

    fun onCustomerServiceNumberClick() = navigator.launchPhoneNumberScreen.onNext(uiModelUnit)
}
