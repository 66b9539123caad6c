/*
 * Gives true only for a success whose UiMode fails the supplied show-last-four check, and any
 * UIError Left gives false.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.UIError

private class NotShowLastFourExists(
    private val showLastFour: (UiMode) -> Boolean
) : (Either<UIError, UiMode>) -> Boolean {

    override fun invoke(it: Either<UIError, UiMode>) = it.exists(ShowLastFourNegation(showLastFour))
}
