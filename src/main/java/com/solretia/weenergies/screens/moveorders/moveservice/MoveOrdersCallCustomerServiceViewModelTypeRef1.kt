/*
 * Kodein type reference to MoveOrdersCallCustomerServiceViewModel, capturing the same type as
 * MoveOrdersCallCustomerServiceViewModelTypeRef2.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import org.kodein.di.TypeReference

class MoveOrdersCallCustomerServiceViewModelTypeRef1 : TypeReference<MoveOrdersCallCustomerServiceViewModel>()
