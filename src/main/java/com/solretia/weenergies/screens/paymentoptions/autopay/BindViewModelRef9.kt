/*
 * Captures OverviewDisconnectionsDialogViewModel as a full generic type so Kodein can match its
 * binding.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import org.kodein.di.TypeReference

private class BindViewModelRef9 : TypeReference<OverviewDisconnectionsDialogViewModel>()
