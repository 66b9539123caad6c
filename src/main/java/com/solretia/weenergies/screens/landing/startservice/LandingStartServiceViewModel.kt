package com.solretia.weenergies.screens.landing.startservice

import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

class LandingStartServiceViewModel : BaseViewModel<LandingStartServiceViewModel>() {

    val navigator: Navigator = Navigator()

    val textConstructionUpdateButton: Flowable<Either<UIError, StringResource>> get() {
        return Flowable.just(StringResource(R.string.landing_start_service_new_construction_upgrades).uiModelSuccess)
    }

    val upgradeLinkVisibility: Flowable<Either<UIError, Int>> get() {
        // Constant: the upgrade link is never shown.
        return Flowable.just(View.GONE.uiModelSuccess)
    }

    val textNewConstructionOrUpgrades: Flowable<Either<UIError, StringResource>> get() {
        return Flowable.just(StringResource(R.string.landing_start_service_new_construction_upgrades_gas_opcos_text).uiModelSuccess)
    }

    /**
     * Each flag holds the value the next header click emits; both start false while the processors
     * start true.
     */
    private var startOpen= false
    private var newUpgdsOpen= false

    /**
     * BehaviorProcessor replays its latest value, so new subscribers see both sections open until
     * a click.
     */
    val startServiceOpen: FlowableProcessor<Either<UIError, Boolean>> = BehaviorProcessor.createDefault(true.uiModelSuccess)
    val newOrUpgradesOpen: FlowableProcessor<Either<UIError, Boolean>> = BehaviorProcessor.createDefault(true.uiModelSuccess)


    /**
     * Called when the start service header is clicked
     */
    fun onStartServiceClick() {
        // Clicking this header always emits closed for the other section and resets its flag.
        newUpgdsOpen = false
        newOrUpgradesOpen.onNext(newUpgdsOpen.uiModelSuccess)
        startServiceOpen.onNext(startOpen.uiModelSuccess)
        // Flipped after emitting, so the following click sends the opposite value.
        startOpen = !startOpen
    }

    /**
     * Called when the start service button is clicked
     */
    fun onStartServiceButtonClick() {
        navigator.showStartServiceScreen.onNext(uiModelUnit)
    }

    /**
     * Called when the New construction or upgrades header is clicked
     */
    fun onNewConstructionUpgradeClick() {
        // Same order as onStartServiceClick, with the sections swapped.
        startOpen = false
        startServiceOpen.onNext(startOpen.uiModelSuccess)
        newOrUpgradesOpen.onNext(newUpgdsOpen.uiModelSuccess)
        newUpgdsOpen = !newUpgdsOpen
    }

    /**
     * Called when someone wants to launch the external site; shows the leave app dialog first
     */
    fun onConfirmDialogClick() {
        navigator.showLeaveAppDialog.onNext(uiModelUnit)
    }

    /**
     * If the user cancelled the call to launch the external site, then we don't do anything. Otherwise, launch the
     * web site
     */
    fun onLeaveAppChoice(confirmed: Boolean?) {
        // Null or false counts as cancelled and emits nothing.
        if (confirmed == true) {
            navigator.launchExternalUrl.onNext(uiModelUnit)
        }
    }

    class Navigator : BaseNavigator<Navigator>() {
        val showLeaveAppDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchExternalUrl: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showStartServiceScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }
}
