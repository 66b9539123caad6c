/*
 * Accepts a UiMode and discards it, so results become Unit.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

internal object UiModeIgnorer : (UiMode) -> Unit {

    override fun invoke(it: UiMode) {
        // do nothing
    }
}
