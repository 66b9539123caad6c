/*
 * Function object that takes a Navigator, calls its showPaperFreeScreen and returns that Publisher
 * of either a UIError or Unit.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

internal object PaperFreeScreenSelector : (AccountPreferencesViewModel.Navigator) -> Publisher<Either<UIError, Unit>>
        by AccountPreferencesViewModel.Navigator::showPaperFreeScreen
