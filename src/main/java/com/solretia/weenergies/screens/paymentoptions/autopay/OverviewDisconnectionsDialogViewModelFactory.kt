/*
 * Creates an OverviewDisconnectionsDialogViewModel with no arguments. It takes the Kodein receiver
 * only to match the factory function type and resolves nothing from it.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import org.kodein.di.DKodeinAware

internal object OverviewDisconnectionsDialogViewModelFactory : (DKodeinAware) -> OverviewDisconnectionsDialogViewModel {
  override fun invoke(kodeinAware: DKodeinAware): OverviewDisconnectionsDialogViewModel {
          return OverviewDisconnectionsDialogViewModel()
  }
}
