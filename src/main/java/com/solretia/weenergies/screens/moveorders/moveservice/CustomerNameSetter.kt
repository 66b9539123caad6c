/*
 * Stores the customer's name on the view model and returns it; a null customer or null name yields
 * an empty string.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.Customer

internal class CustomerNameSetter(
    private val viewModel: MoveServiceViewModel
) : (Customer?) -> String {
    override fun invoke(customer: Customer?): String {
        viewModel.customerName = customer?.customerName ?: ""
        return customer?.customerName ?: ""
    }
}
