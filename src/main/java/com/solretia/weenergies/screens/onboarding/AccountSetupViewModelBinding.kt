/*
 * Builds an AccountSetupViewModel by fetching the profile store, the accounts store and the
 * loading spinner from the caller's container, in constructor order.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.addaccount.AccountSetupViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object AccountSetupViewModelBinding : (DKodeinAware) -> AccountSetupViewModel {
  /**
   * Each dependency's type comes from the TypeReference passed to TT.
   */
  override fun invoke(bindViewModel: DKodeinAware): AccountSetupViewModel =
      AccountSetupViewModel(
          bindViewModel.dkodein.Instance(TT(ProfileDataStoreTypeReference())),
          bindViewModel.dkodein.Instance(TT(AccountsDataStoreTypeReference())),
          bindViewModel.dkodein.Instance(TT(LoadingSpinnerViewModelTypeReference()))
      )
}
