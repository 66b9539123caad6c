/*
 * Click listener that ignores the clicked view and delegates to the fragment's
 * onToolbarNavigationClick.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.view.View

internal class AccountNicknameToolbarNavigationListener(
    private val fragment: AccountNicknameFragment
) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.onToolbarNavigationClick()
}
