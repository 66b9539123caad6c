/*
 * Creates an OverviewDisconnectionsDialogViewModel for a factory that takes a DKodeinAware.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import org.kodein.di.DKodeinAware

internal object OverviewDisconnectionsDialogViewModelCreator :
    (DKodeinAware) -> OverviewDisconnectionsDialogViewModel {
    /**
     * Uses the no-argument constructor, and nothing is read from the receiver.
     */
    override fun invoke(bindViewModel: DKodeinAware) = OverviewDisconnectionsDialogViewModel()
}
