/*
 * Supplies the storm mode intro screen's title and body text and its finish signal. Both texts are
 * built from the selected account stream of `accountsDataStore`, which is given
 * `loadingSpinnerViewModel`. On failure, each stream turns a data error into a `NoInternet` or
 * `General` UI error. The body text is chosen from the gas-only op-co flag, the account's services
 * and the remote config outages-only switch. Non-empty remote config text is preferred over a
 * bundled string.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import io.reactivex.Flowable

/**
 * `isGasOnlyOpCo` is fixed at construction and decides which of the two body text decision trees
 * is used for the life of this view model.
 */
class StormModeIntroViewModel(
    val accountsDataStore: AccountsDataStore,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val remoteConfig: RemoteConfigService,
    private val isGasOnlyOpCo: Boolean
) :
    BaseViewModel<StormModeIntroViewModel>() {

    class Navigator : BaseNavigator<Navigator>() {
        /**
         * Emits an `Either` so that listeners get the same success or error shape as the text
         * streams. `finish()` only ever pushes the unit success value.
         */
        val finish: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }

    val navigator = Navigator()

    /**
     * Call this when the user leaves the intro. It emits on `navigator.finish` and changes no
     * other state.
     */
    fun finish() {
        navigator.finish.onNext(uiModelUnit)
    }

    /**
     * This is a getter, so each read builds a new `Flowable` chain on `selectedAccount`. The
     * account's contents are ignored: every success maps to the same onboarding message.
     */
    val titleText: Flowable<Either<UIError, StringResource>> get() =
        accountsDataStore.selectedAccount(loadingSpinnerViewModel)
            .map { uiModel ->
                when (uiModel) {
                    is Either.Right -> {
                        getUiModelSuccess(StringResource(R.string.storm_mode_onboarding_card_message))
                    }
                    // A missing connection gets its own UI error; anything else is reported as general
                    is Either.Left -> getUiModelError(
                        if (uiModel.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                    )
                }
            }


    /**
     * This is a getter like `titleText`. The first `map` uses `Either.map`, so only a loaded
     * account reaches the decision tree and errors pass through untouched to the second `map`.
     */
    val bodyText: Flowable<Either<UIError, StringResource>> get() =
        accountsDataStore.selectedAccount(loadingSpinnerViewModel)
            .map { uiModel ->
                uiModel.map { account: Account ->
                    if (!isGasOnlyOpCo) {
                        // Branches are tested top to bottom, and the first match wins. An account
                        // with electric service is handled before the gas-only cases are checked.
                        when {
                            account.hasElectricService && remoteConfig.isStormModeOutagesOnlyEnabled -> when {
                                // For example, with electric service, outages-only on and an empty
                                // `outageOnlyElectricIntro`, the bundled electric outage default
                                // is shown. Any non-empty value is wrapped and shown as is.
                                remoteConfig.outageOnlyElectricIntro.isEmpty() -> StringResource(
                                    R.string.storm_mode_intro_electric_only_outage_default_text
                                )
                                else -> StringResource.wrap(remoteConfig.outageOnlyElectricIntro)
                            }
                            // Reached only when the account has no electric service but is
                            // gas-only, with the outages-only switch on.
                            account.isGasOnly && remoteConfig.isStormModeOutagesOnlyEnabled ->
                                when {
                                    remoteConfig.outageOnlyGasIntro.isEmpty() -> StringResource(
                                        R.string.storm_mode_intro_gas_only_contracts_outage,
                                    )
                                    else -> StringResource.wrap(remoteConfig.outageOnlyGasIntro)
                                }
                            // With outages-only off, electric accounts get outage and payment
                            // text. The fallback is the same bundled string as the final `else`.
                            account.hasElectricService && !remoteConfig.isStormModeOutagesOnlyEnabled ->
                                when {
                                    remoteConfig.outageAndPaymentElectricIntro
                                        .isEmpty() ->
                                        StringResource(
                                            R.string.storm_mode_intro_electric_and_gas_outage_payment
                                        )
                                    else ->
                                        StringResource.wrap(remoteConfig.outageAndPaymentElectricIntro)
                                }
                            // This is the gas-only counterpart of the branch above. An empty
                            // remote value falls back to the bundled gas-only default.
                            account.isGasOnly && !remoteConfig.isStormModeOutagesOnlyEnabled ->
                                when {

                                    remoteConfig.outageAndPaymentGasIntro.isEmpty() -> StringResource(
                                        R.string.storm_mode_intro_gas_only_outage_payment_default_text
                                    )
                                    else -> StringResource.wrap(remoteConfig.outageAndPaymentGasIntro)
                                }
                            else -> StringResource(
                                R.string.storm_mode_intro_electric_and_gas_outage_payment
                            )
                        }
                    } else {
                        // For a gas-only op-co, the account type is not consulted at all. With
                        // outages-only on, a bundled string is used and remote config text is
                        // never read.
                        when {
                            !remoteConfig.isStormModeOutagesOnlyEnabled ->
                                when {
                                    // An empty op-co remote value falls back to the bundled
                                    // default. Otherwise the remote text is wrapped.
                                    remoteConfig.outageAndPaymentGasOpCoIntro.isEmpty() -> StringResource(
                                        R.string.storm_mode_intro_gas_only_opcos_outage_payment_default_text
                                    )
                                else -> StringResource.wrap(remoteConfig.outageAndPaymentGasOpCoIntro)
                            }
                            else -> StringResource(
                                R.string.storm_mode_intro_gas_only_outage_payment
                            )
                        }
                    }
                }
            }.map { uiModel ->
                when (uiModel) {
                is Either.Right -> getUiModelSuccess(uiModel.b)
                // A missing connection gets its own UI error; anything else is reported as general
                is Either.Left -> getUiModelError(
                    if (uiModel.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                )
            }
            }


}
