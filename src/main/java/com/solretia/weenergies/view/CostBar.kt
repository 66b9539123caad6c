package com.solretia.weenergies.view

import org.threeten.bp.LocalDate

/**
 * This data class represents the various individual bars in the graph.
 */
data class CostBar(val electricCharges: Float, val gasCharges: Float, val date: LocalDate)
