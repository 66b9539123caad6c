/*
 * Forwards a nullable Boolean click flag to the activity's view model and drops whatever
 * onLaunchBrowserClick returns, so the call fits a (Boolean?) -> Unit handler.
 */
package com.solretia.weenergies.screens.moveorders.manage

internal class ManageServiceLaunchBrowserClick(
    private val activity: ManageServiceActivity
) : (Boolean?) -> Unit {

    override fun invoke(b: Boolean?)
        = activity.viewModel.onLaunchBrowserClick(b).let { Unit }

}
