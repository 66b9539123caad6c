/*
 * Creates RoutingNumberViewModel with no dependencies. The Kodein-aware argument only satisfies
 * the function type and is unused.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.DKodeinAware

internal object RoutingNumberViewModelProvider: ((DKodeinAware) -> RoutingNumberViewModel) {
    override fun invoke(bindViewModel: DKodeinAware): RoutingNumberViewModel {
        return RoutingNumberViewModel()
    }
}
