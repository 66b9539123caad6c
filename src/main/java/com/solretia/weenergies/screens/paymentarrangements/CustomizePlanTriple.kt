/*
 * Packs an id, default arrangement list and maxStressor value into one Triple.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.DefaultPayArrangement

internal val CustomizePlanTriple =

  { id: Int,

    default: List<DefaultPayArrangement>,

    maxStressor: Double ->

    Triple(id, default, maxStressor)
  }
