package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Wrapper around the [AccountIpModel] account summary returned by the API.
 */
data class GetAccountResponse(@SerializedName("AccountSummary") val account: AccountIpModel)
