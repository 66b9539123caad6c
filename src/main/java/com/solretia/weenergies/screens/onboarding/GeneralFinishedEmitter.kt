/*
 * Sends uiModelUnit to the given navigator processor once per call. It carries no payload beyond
 * Unit and keeps no state of its own.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.utils.NavigatorProcessor

import kotlin.Unit

internal object GeneralFinishedEmitter : (NavigatorProcessor<Either<UIError, Unit>>) -> Unit {
    override fun invoke(processor: NavigatorProcessor<Either<UIError, Unit>>) {
        processor.onNext(uiModelUnit)
    }
}
