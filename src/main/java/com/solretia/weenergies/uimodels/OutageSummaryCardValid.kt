/*
 * A summary card state with outage details. Customers affected and start time are plain strings,
 * the other texts are StringResource values, and isGlobalErt is a flag.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class OutageSummaryCardValid(
    val customersAffected: String,
    val outageStartTime: String,
    val lastUpdated: StringResource,
    val estimatedRestorationTime: StringResource,
    val status: StringResource,
    val cause: StringResource,
    val isGlobalErt: Boolean
) : OutageSummaryCard()
