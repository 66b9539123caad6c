/*
 * Turns the card's clicks and dialog answers into navigation events that the fragment subscribes
 * to through `navigator`. A click first records analytics and then requests the confirmation
 * dialog. Only a confirmed answer emits the URL resource to open.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource

class PromoteEnergyEfficiencyCardViewModel(
        private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<PromoteEnergyEfficiencyCardViewModel>() {


    class Navigator : BaseNavigator<Navigator>() {
        val showConfirmLeaveAppDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchPromoteEnergy = NavigatorProcessor.create<Either<UIError, StringResource>>()
    }

    val navigator = Navigator()

    /**
     * Both `null` and `false` emit nothing, so dismissing or declining the dialog leaves the user
     * on the card.
     */
    fun onLeaveAppChoice(confirm: Boolean?) {
        if (confirm == true) {
            navigator.launchPromoteEnergy.onNext(getUiModelSuccess(StringResource(R.string.ways_to_save_url)))
        }
    }

    /**
     * Analytics are tracked on every click, even when the user later declines to leave the app.
     */
    fun onClickLearnMore() {
        analyticsReporter.trackUsageEnergyEfficiencyPrograms()
        navigator.showConfirmLeaveAppDialog.onNext(getUiModelUnit())
    }
}
