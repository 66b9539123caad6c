/*
 * Function object that ignores the Kodein container it receives and returns a new
 * OverviewDisconnectionsDialogViewModel, built with no arguments, on every call.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import org.kodein.di.DKodeinAware

private object OverviewDisconnectionsDialogViewModelProvider :
    (DKodeinAware) -> OverviewDisconnectionsDialogViewModel {
    override fun invoke(bindViewModel: DKodeinAware): OverviewDisconnectionsDialogViewModel {
        return OverviewDisconnectionsDialogViewModel()
    }
}
