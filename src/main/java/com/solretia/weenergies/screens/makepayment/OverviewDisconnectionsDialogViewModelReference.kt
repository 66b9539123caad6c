/*
 * Captures the OverviewDisconnectionsDialogViewModel type as a Kodein TypeReference.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import org.kodein.di.TypeReference

private class OverviewDisconnectionsDialogViewModelReference : TypeReference<OverviewDisconnectionsDialogViewModel>()
