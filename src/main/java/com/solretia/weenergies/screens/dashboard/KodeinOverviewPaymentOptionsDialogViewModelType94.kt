/*
 * Captures OverviewPaymentOptionsDialogViewModel as a Kodein TypeReference, allowing generic
 * binding lookups to name this dialog view model type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OverviewPaymentOptionsDialogViewModel
import org.kodein.di.TypeReference

class KodeinOverviewPaymentOptionsDialogViewModelType0_94 : TypeReference<OverviewPaymentOptionsDialogViewModel>()
