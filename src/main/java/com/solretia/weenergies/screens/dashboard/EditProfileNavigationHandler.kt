/*
 * Handles a yes or no answer for the dashboard activity it holds; false is ignored.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.settings.user.profile.EditProfileActivity

internal class EditProfileNavigationHandler(
    private val activity: DashboardActivity
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // On true, the view model is switched to the More item first, then the profile editor is
        // started on top.
        if (confirmed) {
            activity.viewModel.navigationItemSelected(NavigationItem.More)
            EditProfileActivity.start(activity)
        }
    }
}
