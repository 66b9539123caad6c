/*
 * Forwards a click to the fragment's view model, whose onCollapseExpandClick handles it.
 */
package com.solretia.weenergies.screens.settings.user.notifications

internal class CollapseExpandClickAction(private val fragment: BaseNotificationTypeFragment<*>) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.onCollapseExpandClick()
    }
}
