/*
 * Turns an add-profile result into a Maybe that emits once. Successes pass through as a new Right,
 * while failures bump the shared attempt counter on the view model and become a Left UIError.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.models.AttachedProfile

import io.reactivex.Maybe
import io.reactivex.MaybeSource

class AddProfileErrorTransformer(private val model: AccountSetupViewModel) :
    (Either<UIError, AttachedProfile>) -> MaybeSource<out Either<UIError, AttachedProfile>> {
    override fun invoke(result: Either<UIError, AttachedProfile>) = when (result) {
        is Either.Right -> Maybe.just(Either.right(result.b))
        is Either.Left -> {
            val error = Maybe.just(result.a)
            // Incremented before mapping so AttemptLimitMapper sees this attempt, e.g. going from
            // 2 to 3 replaces this very error.
            model.numAttempts = model.numAttempts + 1
            error
                .map(AttemptLimitMapper(model))
                .map(UiModelErrorMapper)
        }
    }
}
