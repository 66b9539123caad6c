/*
 * Type token that lets Kodein look up the BillsDataStoreWithSelection binding by its exact type.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import org.kodein.di.TypeReference

class BillsDataStoreWithSelectionTypeReference : TypeReference<BillsDataStoreWithSelection>()
