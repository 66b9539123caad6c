/*
 * Holds the display state for one add-on row: its offering, description, monthly price and
 * selection, which is unchecked by default.
 */
package com.solretia.weenergies.screens.servicechoice

import com.solretia.weenergies.models.ServiceOffering
import com.solretia.weenergies.utils.StringResource

data class UIPlanDetailsAddOn(
    val data: ServiceOffering,
    val description: StringResource,
    val price: Double,
    val isChecked: Boolean = false
)
