/*
 * Chooses the info carousel button text from three flags, with a plain enroll text when none is
 * set.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

internal object InfoCarouselButtonTextFlags :
  (Boolean, Boolean, Boolean) -> StringResource {
  override fun invoke(
    hasEnrolled: Boolean,
    canIncreaseAccess: Boolean,
    isIneligible: Boolean,
  ):
      StringResource {
    // The flags are checked in order, so enrolled always shows manage. For example, (false, true,
    // true) gives the increase-access text, not the ineligibility one.
    return if (hasEnrolled) {
      StringResource(R.string.button_manage)
    } else if (canIncreaseAccess) {
      StringResource(R.string.button_increase_access_enroll)
    } else if (isIneligible) {
      StringResource(R.string.ineligibility_title_button)
    } else {
      StringResource(R.string.button_enroll)
    }
  }
}
