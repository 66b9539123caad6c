/*
 * Lists the cards whose states the card data store builds and returns.
 */
package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.models.ManageServicesCard

internal val MANAGE_SERVICE_CARDS = listOf(ManageServicesCard)
