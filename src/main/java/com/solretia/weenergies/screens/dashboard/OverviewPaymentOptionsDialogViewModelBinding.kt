/*
 * Builds an OverviewPaymentOptionsDialogViewModel whose single constructor argument Kodein
 * resolves from the type that parameter expects.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OverviewPaymentOptionsDialogViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

val OVERVIEW_PAYMENT_OPTIONS_DIALOG_VIEW_MODEL: DKodeinAware.() -> OverviewPaymentOptionsDialogViewModel = {
    OverviewPaymentOptionsDialogViewModel(instance())
}
