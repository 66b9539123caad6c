/*
 * Backs the manage-service screen by reading feature flags and texts from remote config, checking
 * whether the selected account is restricted, and turning user taps into events on the navigator's
 * processors. Flag and text getters wrap plain values as successful UI results in a Single or
 * Flowable, so callers handle them like any other loaded result. The two restricted-content
 * streams map one shared account check and bypass it when their feature flag is off. Click
 * handlers emit on the matching processor, and the three service-button handlers report analytics
 * before emitting.
 */
package com.solretia.weenergies.screens.moveorders.manage

import android.view.View

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.datastore.isSelectedAccountRestricted
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.view.WecPhoneNumber

import io.reactivex.Flowable
import io.reactivex.Single

class ManageServiceViewModel(
    private val remoteConfig: RemoteConfigService,
    private val accountsDataStore: AccountsDataStore,
    private val analyticsReporter: AnalyticsReporter
) :
    BaseViewModel<ManageServiceViewModel>() {

    /**
     * Holds the processors that the click handlers below push events onto.
     */
    val navigator = Navigator()

    class Navigator : BaseNavigator<Navigator>() {
        val moveService: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val stopService: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val startService: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val newConstruction: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showStopService: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showMoveService: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showStartService: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchPhoneNumberScreen: NavigatorProcessor<Either<UIError, WecPhoneNumber>> = NavigatorProcessor.create()
        val serviceOnlineScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showConfirmLeaveAppDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showIncreaseAccessScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }

    /**
     * Takes only the first restriction value the data store emits, or an error if it completes
     * without one, so the streams below get a single snapshot rather than live updates.
     */
    private val isRestrictedAccount =
        refresher.addSingle {
            accountsDataStore.isSelectedAccountRestricted().firstOrError()
        }

    /**
     * With move service switched off in remote config this emits false without touching the
     * account store. Otherwise the stored restriction value passes through, and a lookup failure
     * becomes a UI error via the mapper.
     */
    val showMoveServiceRestrictedContent: Flowable<Either<UIError, Boolean>> =
        if (!remoteConfig.isMoveServiceEnabled) Flowable.just((false).uiModelSuccess)
        else isRestrictedAccount.map(MoveServiceRestrictedContentMapper)

    /**
     * Same rule as the move stream, keyed on the stop-service flag and mapped by its own mapper.
     */
    val showStopServiceRestrictedContent: Flowable<Either<UIError, Boolean>> =
        if (!remoteConfig.isStopServiceEnabled) Flowable.just((false).uiModelSuccess)
        else isRestrictedAccount.map(StopServiceRestrictedContentMapper)

    /**
     * A getter, so every read builds a fresh one-shot Flowable carrying the fixed upgrades label.
     */
    val textConstructionUpdateButton: Flowable<Either<UIError, StringResource>> get() {
        return Flowable.just(StringResource(R.string.move_orders_new_construction_upgrades).uiModelSuccess)
    }

    /**
     * Emits View.GONE on every read, so the update button stays hidden whatever the flags are.
     */
    val visibilityUpdateButton: Flowable<Either<UIError, Int>> get() {
        return Flowable.just(View.GONE.uiModelSuccess)
    }

    fun getTextNewConstructionOrUpgrades(): Flowable<Either<UIError, StringResource>> {
        return Flowable.just(StringResource(R.string.landing_start_service_new_construction_upgrades_gas_opcos_text).uiModelSuccess)
    }

// Start Service

    fun isStartServiceEnabled(): Single<Either<UIError, Boolean>> {
        return Single.just(remoteConfig.isStartServiceEnabled.uiModelSuccess)
    }

    /**
     * When the flag is off the remote-configured text is shown, and when it is on the local
     * start-service description is shown. For example, with isStartServiceEnabled false the screen
     * receives startServiceDisabledText as a resource.
     */
    fun getStartServiceDisabledText(): Single<Either<UIError, StringResource>> {
        return Single.just(
            if (!remoteConfig.isStartServiceEnabled) remoteConfig.startServiceDisabledText.asResource.uiModelSuccess
            else StringResource(R.string.move_orders_start_service_content).uiModelSuccess
        )
    }

// Stop Service

    fun isStopServiceEnabled(): Single<Either<UIError, Boolean>> {
        return Single.just(remoteConfig.isStopServiceEnabled.uiModelSuccess)
    }

    /**
     * Mirrors the start-service rule with the stop-service flag and texts.
     */
    fun getStopServiceDisabledText(): Single<Either<UIError, StringResource>> {
        return Single.just(
            if (!remoteConfig.isStopServiceEnabled) remoteConfig.stopServiceDisabledText.asResource.uiModelSuccess
            else StringResource(R.string.move_orders_stop_service_content).uiModelSuccess
        )
    }

// Move Service

    fun isMoveServiceEnabled(): Single<Either<UIError, Boolean>> {
        return Single.just(remoteConfig.isMoveServiceEnabled.uiModelSuccess)
    }

    fun getMoveServiceDisabledText(): Single<Either<UIError, StringResource>> {
        return Single.just(
            if (!remoteConfig.isMoveServiceEnabled) remoteConfig.moveServiceDisabledText.asResource.uiModelSuccess
            else StringResource(R.string.move_orders_move_services_content).uiModelSuccess
        )
    }

    /**
     * Each tap handler pushes a unit success event with no payload beyond that.
     */
    fun onMoveServiceClick() = navigator.moveService.onNext(uiModelUnit)

    fun onStopServiceClick() = navigator.stopService.onNext(uiModelUnit)

    fun onStartServiceClick() = navigator.startService.onNext(uiModelUnit)

    fun onNewConstructionClick() = navigator.newConstruction.onNext(uiModelUnit)

    fun onConfirmDialogClick() = navigator.showConfirmLeaveAppDialog.onNext(uiModelUnit)

    /**
     * Both phone handlers share one processor and differ only in which number they send.
     */
    fun onServiceNumberClick() =
        navigator.launchPhoneNumberScreen.onNext(WecPhoneNumber.CUSTOMER_SERVICE.uiModelSuccess)

    fun onBusinessSolutionCenterClick() =
        navigator.launchPhoneNumberScreen.onNext(WecPhoneNumber.BUSINESS_SOLUTIONS_CENTER.uiModelSuccess)

    /**
     * Only an explicit true opens the online service screen, while false or null does nothing.
     */
    fun onLaunchBrowserClick(confirmed: Boolean?) {
        if (confirmed == true) {
            navigator.serviceOnlineScreen.onNext(uiModelUnit)
        }
    }

    /**
     * The click is tracked first and the show event emitted second, and the move and start
     * handlers below keep the same order.
     */
    fun onStopServiceButtonClick() {
        analyticsReporter.trackManageStopServiceClick()
        navigator.showStopService.onNext(uiModelUnit)
    }

    fun onMoveServiceButtonClick() {
        analyticsReporter.trackManageMoveServiceClick()
        navigator.showMoveService.onNext(uiModelUnit)
    }

    fun onStartServiceButtonClick() {
        analyticsReporter.trackManageStartServiceClick()
        navigator.showStartService.onNext(uiModelUnit)
    }

    fun onIncreaseAccessLinkClicked() {
        navigator.showIncreaseAccessScreen.onNext(uiModelUnit)
    }

}
