/*
 * Subclassing TypeReference keeps OverviewDisconnectionsDialogViewModel available at runtime as a
 * type token for Kodein.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import org.kodein.di.TypeReference

private class BindViewModelRef7 : TypeReference<OverviewDisconnectionsDialogViewModel>()
