/*
 * Captures the ManageServiceCardViewModel type as a Kodein TypeReference for dependency lookups.
 */
package com.solretia.weenergies.screens.overview

import org.kodein.di.TypeReference

class ManageServiceCardViewModelType: TypeReference<ManageServiceCardViewModel>()
