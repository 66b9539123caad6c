/*
 * Forwards card button taps to the shared overview navigator as unit events, with one subject per
 * action, and keeps no state of its own.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.uiModelUnit

class CongratsPaperFreeViewModel(val navigator: OverviewViewModel.Navigator) :
    BaseViewModel<CongratsPaperFreeViewModel>() {

  fun onUserDismissesCard() {
    navigator.dismissCongratsCard.onNext(uiModelUnit)
  }

  fun onUserUpdatePreferences() {
    navigator.launchAccountSettings.onNext(uiModelUnit)
  }
}
