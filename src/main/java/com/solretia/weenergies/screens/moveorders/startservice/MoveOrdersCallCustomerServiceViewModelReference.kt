/*
 * Subclassing Kodein's TypeReference captures MoveOrdersCallCustomerServiceViewModel as a type
 * token for binding and retrieval in this package.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import org.kodein.di.TypeReference

class MoveOrdersCallCustomerServiceViewModelReference:
        TypeReference<MoveOrdersCallCustomerServiceViewModel>()
