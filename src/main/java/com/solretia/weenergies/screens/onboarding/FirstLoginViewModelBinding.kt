/*
 * Builds a FirstLoginViewModel from three dependencies that are resolved out of the caller's
 * DKodeinAware container.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.addaccount.FirstLoginViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object FirstLoginViewModelBinding : (DKodeinAware) -> FirstLoginViewModel {
  /**
   * Arguments are resolved in constructor order before the view model is created, so a failed
   * lookup stops construction and later lookups never run.
   */
  override fun invoke(bindViewModel: DKodeinAware): FirstLoginViewModel =
      FirstLoginViewModel(
          bindViewModel.dkodein.Instance(TT(PhotographyProviderTypeReference())),
          bindViewModel.dkodein.Instance(TT(ProfileDataStoreTypeReference())),
          bindViewModel.dkodein.Instance(TT(LoadingSpinnerViewModelTypeReference()))
      )
}
