/*
 * Applies the wrapped show-last-four check unchanged, returning its answer for each UiMode.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

internal class ShowLastFourPredicate(
    private val showLastFour: (UiMode) -> Boolean
) : (UiMode) -> Boolean {

    override fun invoke(it: UiMode) = showLastFour(it)
}
