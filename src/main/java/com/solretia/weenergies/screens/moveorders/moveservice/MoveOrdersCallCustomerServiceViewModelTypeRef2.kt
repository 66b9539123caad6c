/*
 * Kodein type reference to MoveOrdersCallCustomerServiceViewModel, capturing the same type as
 * MoveOrdersCallCustomerServiceViewModelTypeRef1.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import org.kodein.di.TypeReference

class MoveOrdersCallCustomerServiceViewModelTypeRef2 : TypeReference<MoveOrdersCallCustomerServiceViewModel>()
