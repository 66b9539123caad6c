/*
 * Kodein type token for MoveOrdersCallCustomerServiceViewModel, with the same body as the BindType
 * token but a distinct class.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import org.kodein.di.TypeReference

class MoveOrdersCallCustomerServiceViewModelInstanceType : TypeReference<MoveOrdersCallCustomerServiceViewModel>()
