/*
 * Selects the newConstruction publisher of UIError-or-Unit events from a
 * ManageServiceViewModel.Navigator, packaged as a stateless function object.
 */
package com.solretia.weenergies.screens.moveorders.manage

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

internal object NavigatorNewConstruction : (ManageServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {

    override fun invoke(live: ManageServiceViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        live.newConstruction

}
