/*
 * Drops the UiMode from a successful result, keeping only success or the unchanged UIError.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.UIError

private object EitherUiModeToUnit : (Either<UIError, UiMode>) -> Either<UIError, Unit> {

    override fun invoke(it: Either<UIError, UiMode>) = it.map(UiModeIgnorer)
}
