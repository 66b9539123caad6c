/*
 * Supplies a Kodein binding function that constructs a new AccountSelectorChangeTrackerViewModel
 * with no dependencies on every invocation.
 */
package com.solretia.weenergies.screens.dashboard

import org.kodein.di.DKodeinAware

internal object AccountSelectorChangeTrackerBinding : (DKodeinAware) -> AccountSelectorChangeTrackerViewModel {
    override fun invoke(bindViewModel: DKodeinAware): AccountSelectorChangeTrackerViewModel {
        return AccountSelectorChangeTrackerViewModel()
    }
}
