/*
 * Picks the Info Carousel button label from three enrollment flags and returns it as a string
 * resource.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * Selects the button text for the Info Carousel.
 */
object InfoCarouselButtonTextSelector : (Boolean, Boolean, Boolean) -> StringResource {
    /**
     * The flags are checked in order, so an enrolled account always gets the unenroll label. For
     * example, (false, true, true) gives the increase-access label, not the ineligibility one.
     */
    override fun invoke(
        isEnrolled: Boolean,
        canIncreaseAccess: Boolean,
        isIneligible: Boolean
    ): StringResource = when {
        isEnrolled -> StringResource(R.string.button_unenroll)
        canIncreaseAccess -> StringResource(R.string.button_increase_access_enroll)
        isIneligible -> StringResource(R.string.ineligibility_title_button)
        else -> StringResource(R.string.button_enroll)
    }
}
