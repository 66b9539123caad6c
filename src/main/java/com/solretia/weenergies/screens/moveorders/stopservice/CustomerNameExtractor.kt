/*
 * Reads a customer's name, saves it to viewModel.customerName, and returns the same value.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.Customer

class CustomerNameExtractor(private val viewModel: StopServiceViewModel) : (Customer?) -> String by { customerData: Customer? ->
    viewModel.customerName = customerData?.customerName ?: ""
    customerData?.customerName ?: ""
}
