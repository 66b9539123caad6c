/*
 * View holder for the nickname list that throttles tooltip clicks and forwards them to the
 * fragment's view model through PrimaryAccountTooltipClickAction.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.view.ViewGroup

class AccountNicknameFragmentViewHolder(
    parent: ViewGroup,
    private val fragment: AccountNicknameFragment
) : AccountNicknameViewHolder(parent) {

    override fun onPrimaryAccountTooltipClick() {
        throttle(PrimaryAccountTooltipClickAction(fragment))
    }
}
