/*
 * Holds one marrying result without JSON annotations.
 */
package com.solretia.weenergies.models

import org.threeten.bp.LocalDate

/**
 * Has the same six properties as MarryingFieldOrder, plus the order number and order type that
 * MarryingResponse also carries.
 */
data class MarryingStatus (
  val canAutoComplete: Boolean,

  val marryingEligible: Boolean,

  val marryingDate: LocalDate?,

  val scheduledStartDate: LocalDate?,

  val scheduledEndDate: LocalDate?,

  val premiseServiceSequenceNumber: Int,

  val orderNumber: Int,

  val orderType: ServiceOrderType
)
