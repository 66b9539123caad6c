/*
 * Maps an OverviewViewModel.Navigator to its launchCallForSupportDialog publisher, which emits
 * either a WecPhoneNumber or a UIError.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.view.WecPhoneNumber
import org.reactivestreams.Publisher

/**
 * Navigation subscription system for this ViewModel/Fragment pair
 */
internal object LaunchCallForSupportDialogSource : (OverviewViewModel.Navigator) -> Publisher<Either<UIError, WecPhoneNumber>> {
    /**
     * Holds no state, so the single object instance can serve every navigator.
     */
    override fun invoke(navigator: OverviewViewModel.Navigator): Publisher<Either<UIError, WecPhoneNumber>> {
        return navigator.launchCallForSupportDialog
    }
}
