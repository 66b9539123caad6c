/*
 * Inverts the wrapped show-last-four check for each UiMode it receives.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

internal class ShowLastFourNegation(
    private val showLastFour: (UiMode) -> Boolean
) : (UiMode) -> Boolean {

    override fun invoke(it: UiMode) = !showLastFour(it)
}
