/*
 * Resource ids for a bill tooltip's toolbar title and its description text.
 */
package com.solretia.weenergies.uimodels

data class BillTooltipInfo(
    val toolbarTitleId: Int,
    val descriptionId: Int
)
