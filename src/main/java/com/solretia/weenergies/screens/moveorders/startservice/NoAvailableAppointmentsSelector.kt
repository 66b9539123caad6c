package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

/**
 * Property to access the [Publisher] emitted by
 * [StartServiceViewModel.Navigator.showNoAvailableAppointmentsDialog] so it can be consumed by
 * calling code.
 */
internal object NoAvailableAppointmentsSelector :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    /**
     * Returns the navigator's publisher as is; nothing is subscribed here, so when values are
     * emitted is up to the navigator.
     */
    override fun invoke(navigator: StartServiceViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        navigator.showNoAvailableAppointmentsDialog
}
