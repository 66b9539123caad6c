/*
 * Models a bill history read from JsonPath locations, and adds an electric-plus-gas total for each
 * bill.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class Bills(
    @JsonPath("BillHistory/Bills/ContractBillDetailsDto")
    val bills: List<Bill>?,
    @JsonPath("BillHistory/Threshold")
    val threshold: Double?,
)

/**
 * A null bill or charge counts as zero, so electric 40.0 with null gas gives 40.0.
 */
val Bill?.commodityTotal: Double
    get() = (this?.electricCharges ?: 0.0) + (this?.naturalGasCharges ?: 0.0)

/**
 * JvmName keeps this function's JVM signature from clashing with the property getter.
 */
@JvmName("commodityTotalFun") fun Bill?.getCommodityTotal() = commodityTotal
