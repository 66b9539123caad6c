/*
 * Customer profile read from JSON: name, id and restricted-access flag by key, with contracts
 * taken as AccountKey entries from a nested path. The id is a String here, unlike the Int
 * customerId in ContactMethod.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.JsonPath

data class Customer(
    @JsonPath("Contracts/OnlineProfileContractDto") val contracts: List<AccountKey>,
    @SerializedName("CustomerName") val customerName: String,
    @SerializedName("CustomerId") val customerId: String,
    @SerializedName("IsRestrictedAccess") val isRestrictedAccess: Boolean
)
