/*
 * Builds an AccountSelectorViewModel whose four constructor arguments Kodein resolves from each
 * parameter's type.
 */
package com.solretia.weenergies.screens.dashboard

import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

val ACCOUNT_SELECTOR_VIEW_MODEL: DKodeinAware.() -> AccountSelectorViewModel = {
    AccountSelectorViewModel(
        instance(),
        instance(),
        instance(),
        instance()
    )
}
