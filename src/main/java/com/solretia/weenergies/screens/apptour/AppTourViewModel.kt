/*
 * Drives a five-page app tour whose pages and tab bar depend on the primary account, and tracks
 * which page is shown. The current page lives in a single index processor; the page position, both
 * arrows and the done button all derive from it, and the tab, left, right and explicit index
 * requests all push into it. The page list and tab bar are rebuilt from the account on each
 * property access, and any data error is turned into a UI error before reaching the screen.
 * Calling finish emits once on the navigator's finish stream.
 */
package com.solretia.weenergies.screens.apptour

import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.screens.dashboard.NavigationItem
import com.solretia.weenergies.screens.datastore.getPrimaryAccount
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.combine2
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class AppTourViewModel(private val accountsDataStore: AccountsDataStore) :
    BaseViewModel<AppTourViewModel>() {

    val navigator = Navigator()
    /**
     * Starts at Overview and repeats a selection to navigationTabs only when it changes; the field
     * is typed as a plain Flowable, so nothing can push into it through this reference.
     */
    private val selectedNavigationDataModelItem =
        BehaviorProcessor.createDefault<Either<DataError, NavigationItem>>(NavigationItem.Overview.dataModelSuccess)
            .distinctUntilChanged()
    /**
     * Has no default, so the position, arrow and done-button streams emit nothing until a first
     * index is pushed.
     */
    private val currentIndexProcessor: FlowableProcessor<Either<DataError, Int>> = BehaviorProcessor.create()

    /**
     * The page order Overview, Usage, Bill, outages or gas, More matches the tab order in
     * navigationTabs, giving pages the indices 0 to 4 that the visibility streams assume.
     */
    val appTourItems: Flowable<Either<UIError, List<AppTourItem>>> get() {
        return accountsDataStore.getPrimaryAccount()
            .toFlowable()
            .map {
                it.map { account ->
                    val usageImage = when {
                        // Gas-only is checked before electric-only, so an account with both flags
                        // set gets the gas-only usage image.
                        account.isGasOnly -> R.drawable.usage_gas_only_app_tour
                        account.isElectricOnly -> R.drawable.usage_electric_only_app_tour
                        else -> R.drawable.usage_app_tour
                    }
                    // Gas-only accounts see a gas page in the fourth slot instead of outages,
                    // matching the Outages.Gas tab chosen in navigationTabs.
                    val thirdAppTourItem = if (account.isGasOnly) {
                        AppTourItem(
                            image = R.drawable.gas_leak_app_tour,
                            listTitle = R.string.gas_app_tour_status,
                            text = R.string.gas_app_tour_message
                        )
                    } else {
                        AppTourItem(
                            image = R.drawable.outages_app_tour,
                            listTitle = R.string.outages_app_tour_status,
                            text = R.string.outages_app_tour_message
                        )

                    }
                    listOf(
                        AppTourItem(
                            image = R.drawable.overview_app_tour,
                            listTitle = R.string.overview_app_tour_status,
                            text = R.string.overview_app_tour_message
                        ),
                        AppTourItem(
                            image = usageImage,
                            listTitle = R.string.usage_app_tour_status,
                            text = R.string.usage_app_tour_message
                        ),
                        AppTourItem(
                            image = R.drawable.my_bill_app_tour,
                            listTitle = R.string.my_bill_app_tour_status,
                            text = R.string.my_bill_app_tour_message
                        ),
                        thirdAppTourItem,
                        AppTourItem(
                            image = R.drawable.settings_app_tour,
                            listTitle = R.string.more_app_tour_status,
                            text = R.string.settings_app_tour_message
                        )
                    )
                }.getUiModelForDataModel()
            }

    }

    val navigationTabs: Flowable<Either<UIError, Pair<List<NavigationItem>, NavigationItem>>> get() {
        // Emits again whenever either the account or the selected item emits, pairing the latest
        // of each through combine2.
        return Flowable.combineLatest(
            accountsDataStore.getPrimaryAccount().toFlowable(),
            selectedNavigationDataModelItem,
            Either.combine2 { account: Account, navigationItem: NavigationItem -> account to navigationItem }
        ).map {
            it.map { (account, navigationItem) ->
                listOf(
                    NavigationItem.Overview,
                    NavigationItem.Usage,
                    NavigationItem.Bill,
                    when {
                        // Any account that is not gas-only, including electric-only, gets the
                        // electric outages tab.
                        account.isGasOnly -> NavigationItem.Outages.Gas
                        else -> NavigationItem.Outages.Electric
                    },
                    NavigationItem.More
                ) to navigationItem
            }.getUiModelForDataModel()
        }
    }

    val currentPosition: Flowable<Either<UIError, Int>> get() {
        return currentIndexProcessor.map {
            it.getUiModelForDataModel()
        }
    }

    /**
     * Index 0 is the first page and hides the left arrow; for example, index 2 gives VISIBLE.
     */
    val leftArrowVisibility: Flowable<Either<UIError, Int>> get() {
        return currentIndexProcessor.map {
            it.map { index ->
                if (index > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }.getUiModelForDataModel()
        }
    }

    /**
     * Index 4 is the last of the five pages, so it hides the right arrow; index 3 still shows it.
     */
    val rightArrowVisibility: Flowable<Either<UIError, Int>> get() {
        return currentIndexProcessor.map {
            it.map { index ->
                if (index < 4) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }.getUiModelForDataModel()
        }
    }

    /**
     * Shown only on index 4, so for indices 0 to 4 exactly one of the right arrow and the done
     * button is visible.
     */
    val doneButtonVisibility: Flowable<Either<UIError, Int>> get() {
        return currentIndexProcessor.map {
            it.map { index ->
                if (index == 4) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }.getUiModelForDataModel()
        }
    }

    fun finish() {
        navigator.finish.onNext(uiModelUnit)
    }

    fun navigationItemSelected(item: NavigationItem) {
        // Reuses the tab's own index as the page index, relying on tabs and pages sharing one
        // order.
        requestNewIndex(item.index)
    }

    fun requestNewIndex(index: Int) {
        currentIndexProcessor.onNext(index.dataModelSuccess)
    }

    fun navigateRight() {
        // Reads the latest index once and pushes index + 1, so 2 becomes 3; a Left is left as is,
        // and if no index exists yet the step waits for the first one. The subscription is held in
        // disposables.
        disposables += currentIndexProcessor.firstOrError()
            .subscribeBy { either ->
                either.map { index ->
                    currentIndexProcessor.onNext((index + 1).dataModelSuccess)
                }
            }
    }

    fun navigateLeft() {
        // Same as navigateRight but pushes index − 1, so 3 becomes 2.
        disposables += currentIndexProcessor.firstOrError()
            .subscribeBy { either ->
                either.map { index ->
                    currentIndexProcessor.onNext((index - 1).dataModelSuccess)
                }
            }
    }

    // Turns a data result into a UI result; a missing connection becomes a no-internet error, anything else a general one.
    private fun <T> Either<DataError, T>.getUiModelForDataModel(): Either<UIError, T> =
        when (this) {
            is Either.Right -> b.uiModelSuccess
            is Either.Left -> (if (a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
        }

    /**
     * Carries navigation events out of the view model; finish() is the only emitter of the finish
     * stream.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val finish = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
