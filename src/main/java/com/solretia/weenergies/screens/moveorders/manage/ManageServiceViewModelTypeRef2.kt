/*
 * A second type token for ManageServiceViewModel, carrying exactly the same type as
 * ManageServiceViewModelTypeRef1.
 */
package com.solretia.weenergies.screens.moveorders.manage

import org.kodein.di.TypeReference

class ManageServiceViewModelTypeRef2 : TypeReference<ManageServiceViewModel>()
