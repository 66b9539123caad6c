/*
 * Callback that passes each Either, an error or a visibility flag, unchanged to the held
 * activity's handleSelectorVisibility.
 */
package com.solretia.weenergies.screens.dashboard

import arrow.core.Either
import com.solretia.weenergies.base.UIError

internal class SelectorVisibilityHandler(
    private val activity: DashboardActivity
) : (Either<UIError, Boolean>) -> Unit {
    override fun invoke(selectorVisibleEither: Either<UIError, Boolean>): Unit =
        activity.handleSelectorVisibility(selectorVisibleEither)
}
