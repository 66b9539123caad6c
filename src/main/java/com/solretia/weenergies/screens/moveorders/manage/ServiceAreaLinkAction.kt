/*
 * On invoke, stores the service-area link on the activity, then asks the view model to show the
 * leave-app confirmation.
 */
package com.solretia.weenergies.screens.moveorders.manage

import com.solretia.weenergies.R

internal class ServiceAreaLinkAction(private val activity: ManageServiceActivity) : () -> Unit {
    override fun invoke() {
        activity.urlService = activity.getString(R.string.move_orders_service_area_link)
        activity.viewModel.onConfirmDialogClick()
    }
}
