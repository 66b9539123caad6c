/*
 * Creates BankAccountNumberViewModel directly. The Kodein-aware argument only fits the provider
 * signature and is never read.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.DKodeinAware

internal object BankAccountNumberViewModelProvider: ((DKodeinAware) -> BankAccountNumberViewModel) {
    override fun invoke(bindViewModel: DKodeinAware): BankAccountNumberViewModel {
        return BankAccountNumberViewModel()
    }
}
