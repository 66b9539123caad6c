/*
 * Captures the view model's full generic type for lookup in Kodein.
 */
package com.solretia.weenergies.screens.moveorders.manage

import org.kodein.di.TypeReference

class ManageServiceViewModelTypeReference : TypeReference<ManageServiceViewModel>()
