/*
 * Builds tooltip info from a UI-mode result with UiModeTooltipMapper; a Left UIError passes
 * through unchanged and no mapping runs.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.UIError

object LastFourInfoResultMapper : (Either<UIError, UiMode>) -> Either<UIError, TooltipInfo> {
    override fun invoke(input: Either<UIError, UiMode>): Either<UIError, TooltipInfo> {
        return input.map(UiModeTooltipMapper)
    }
}
