/*
 * Each field's @JsonPath names its slash-separated location inside the nested response, and
 * outageIpModel is nullable.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class OutageIpWrapper(
        @JsonPath("CheckOutageStatusResponse/CheckOutageStatusResult/OrderExists")
        val doesOrderExist: Boolean,
        @JsonPath("CheckOutageStatusResponse/CheckOutageStatusResult/OutageStatusList/OutageStatusDto")
        val outageIpModel: OutageIpModel?)
