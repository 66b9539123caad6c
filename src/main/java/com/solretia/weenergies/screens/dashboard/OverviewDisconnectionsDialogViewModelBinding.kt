/*
 * Constructs an OverviewDisconnectionsDialogViewModel, which takes no arguments, so the receiver's
 * container is never consulted.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import org.kodein.di.DKodeinAware

val OVERVIEW_DISCONNECTIONS_DIALOG_VIEW_MODEL: DKodeinAware.() -> OverviewDisconnectionsDialogViewModel = {
    OverviewDisconnectionsDialogViewModel()
}
