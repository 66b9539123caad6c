/*
 * Captures OverviewDisconnectionsDialogViewModel as a Kodein TypeReference, allowing generic
 * binding lookups to name this dialog view model type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import org.kodein.di.TypeReference

class KodeinOverviewDisconnectionsDialogViewModelType0_93 : TypeReference<OverviewDisconnectionsDialogViewModel>()
