/*
 * Constructs BankNameViewModel with no dependencies. The supplied Kodein-aware argument is
 * ignored.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.DKodeinAware

internal object BankNameViewModelProvider: ((DKodeinAware) -> BankNameViewModel) {
    override fun invoke(bindViewModel: DKodeinAware): BankNameViewModel {
        return BankNameViewModel()
    }
}
