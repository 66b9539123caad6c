/*
 * Keeps any Left error unchanged and turns a Right Boolean, true or false alike, into Unit through
 * NoOpBooleanConsumer.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import kotlin.Unit

internal object SkipResultToUnitMapper : Function1<Either<UIError, Boolean>, Either<UIError, Unit>> {
    override fun invoke(it: Either<UIError, Boolean>): Either<UIError, Unit> = it.map(NoOpBooleanConsumer)
}
