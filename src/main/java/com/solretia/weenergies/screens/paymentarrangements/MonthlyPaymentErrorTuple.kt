/*
 * Builds the Tuple4 that MonthlyPaymentErrorMapper destructures, and the ignored Unit argument
 * fills the last slot.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Tuple4

internal val MonthlyPaymentErrorTuple =

  { downPayment: Double,

    minimumPayment: Double,

    maximumPayment: Double,

    _: Unit ->

    Tuple4(

      downPayment, minimumPayment, maximumPayment, Unit
    )
  }
