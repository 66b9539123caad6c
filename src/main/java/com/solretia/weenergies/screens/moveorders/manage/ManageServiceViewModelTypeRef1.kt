/*
 * Gives Kodein a reified ManageServiceViewModel type for binding or lookup.
 */
package com.solretia.weenergies.screens.moveorders.manage

import org.kodein.di.TypeReference

class ManageServiceViewModelTypeRef1 : TypeReference<ManageServiceViewModel>()
