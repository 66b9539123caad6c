/*
 * Captures OverviewDisconnectionsDialogViewModel as a runtime generic type for Kodein lookups.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

class OverviewDisconnectionsDialogViewModelTypeRef9: org.kodein.di.TypeReference<com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel>()
