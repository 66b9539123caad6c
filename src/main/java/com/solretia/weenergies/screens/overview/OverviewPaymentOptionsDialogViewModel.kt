/*
 * Holds the navigation stream for the payment options dialog and records analytics when the user
 * accepts. The fragment subscribes to Navigator's processor. onSetUpPayArrangementClick pushes
 * uiModelUnit onto that processor and then tracks the click.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.NavigatorProcessor

class OverviewPaymentOptionsDialogViewModel(
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<OverviewPaymentOptionsDialogViewModel>() {

    val navigator = Navigator()

    fun onSetUpPayArrangementClick() {
        // Emission comes before the analytics call, so subscribers react before the event is
        // tracked.
        navigator.launchPaymentArrangementScreen.onNext(uiModelUnit)
        analyticsReporter.trackPayArrangementPastDueClick()
    }

    class Navigator : BaseNavigator<Navigator>() {
        /**
         * The fragment reads this stream through navigator.live { launchPaymentArrangementScreen
         * }.
         */
        val launchPaymentArrangementScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }
}
