/*
 * A second Kodein type token for MoveOrdersCallCustomerServiceViewModel: it is a separate class
 * but names the same type.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import org.kodein.di.TypeReference

class MoveOrdersCallCustomerServiceViewModelReferenceAlt:
        TypeReference<MoveOrdersCallCustomerServiceViewModel>()
