/*
 * Sets the activity's urlService to the service-area link string, then calls onConfirmDialogClick,
 * so the URL is already assigned when that call runs.
 */
package com.solretia.weenergies.screens.moveorders.manage

import com.solretia.weenergies.R

internal class ServiceAreaLinkClickAction(private val activity: ManageServiceActivity) : () -> Unit {
    override fun invoke() {
        activity.urlService = activity.getString(R.string.move_orders_service_area_link)
        activity.viewModel.onConfirmDialogClick()
    }
}
