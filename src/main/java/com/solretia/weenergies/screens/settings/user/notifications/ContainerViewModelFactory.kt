/*
 * Creates the bill-and-payment container view model from a Kodein container. Each of the eleven
 * instance() calls resolves by the type of the constructor parameter it fills, so all eleven
 * types, the eight child view models among them, must be bound.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

object ContainerViewModelFactory : (DKodeinAware) -> NotificationsBillingsAndPaymentsContainerViewModel {
    override fun invoke(bindViewModel: DKodeinAware) =
        NotificationsBillingsAndPaymentsContainerViewModel(
            bindViewModel.dkodein.instance(),
            bindViewModel.dkodein.instance(),
            bindViewModel.dkodein.instance(),
            bindViewModel.dkodein.instance(),
            bindViewModel.dkodein.instance(),
            bindViewModel.dkodein.instance(),
            bindViewModel.dkodein.instance(),
            bindViewModel.dkodein.instance(),
            bindViewModel.dkodein.instance(),
            bindViewModel.dkodein.instance(),
            bindViewModel.dkodein.instance()
        )
}
