package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

/**
 * Property to access the [Publisher] emitted by
 * [StartServiceViewModel.Navigator.showContactInfoFragment] so it can be consumed by calling code.
 */
internal object ContactInfoSelector :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    /**
     * Only selects the stream; subscribing and reacting to a Left error are left to the caller.
     */
    override fun invoke(navigator: StartServiceViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        navigator.showContactInfoFragment
}
