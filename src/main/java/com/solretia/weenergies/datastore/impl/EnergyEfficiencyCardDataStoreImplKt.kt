/*
 * Lists the cards that energy efficiency states are built for.
 */
package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.models.PromoteEfficiencyCard

internal val PROMOTE_ENERGY_EFFICIENCY_CARDS = listOf(
        PromoteEfficiencyCard
)
