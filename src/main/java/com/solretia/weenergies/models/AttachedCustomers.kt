/*
 * Gson reads the attached customers from an AttachedCustomerDto key.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class AttachedCustomers(
    @SerializedName("AttachedCustomerDto")
    val customers: List<Customer>
)
