/*
 * Function object that forwards a tooltip click to the onPrimaryAccountTooltipClick method of the
 * fragment's view model.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

internal class PrimaryAccountTooltipClickAction(
    private val fragment: AccountNicknameFragment
) : () -> Unit {
    override fun invoke() = fragment.viewModel.onPrimaryAccountTooltipClick()
}
