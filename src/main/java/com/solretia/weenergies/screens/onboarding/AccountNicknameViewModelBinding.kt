/*
 * Factory that builds an AccountNicknameViewModel from three dependencies resolved out of the
 * caller's DKodeinAware container.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.addaccount.AccountNicknameViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object AccountNicknameViewModelBinding : (DKodeinAware) -> AccountNicknameViewModel {
  /**
   * Each call builds a new view model, and the Boolean matches only a binding tagged
   * "override_add_account".
   */
  override fun invoke(bindViewModel: DKodeinAware): AccountNicknameViewModel =
      AccountNicknameViewModel(
          bindViewModel.dkodein.Instance(TT(AccountsDataStoreTypeReference())),
          bindViewModel.dkodein.Instance(TT(LoadingSpinnerViewModelTypeReference())),
          bindViewModel.dkodein.Instance(TT(BooleanTypeReference()), "override_add_account")
      )
}
