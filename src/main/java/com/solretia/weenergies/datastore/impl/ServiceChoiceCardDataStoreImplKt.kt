/*
 * Lists the cards the service-choice data store builds states for, in order.
 */
package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.models.ProtectionPlansCard

internal val SERVICE_CHOICE_CARDS = listOf(
    ProtectionPlansCard
)
