/*
 * Immutable value holding a UsageServiceType plus five electricity and five gas string values,
 * each empty by default; being a data class, it supplies equality and copy.
 */
package com.solretia.weenergies.view

data class TickMarksInfo(
    val usageServiceType: UsageServiceType,
    val firstValueElectricity: String = "",
    val secondValueElectricity: String = "",
    val thirdValueElectricity: String = "",
    val fourthValueElectricity: String = "",
    val fifthValueElectricity: String = "",
    val firstValueGas: String = "",
    val secondValueGas: String = "",
    val thirdValueGas: String = "",
    val fourthValueGas: String = "",
    val fifthValueGas: String = "",
)
