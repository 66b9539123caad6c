package com.solretia.weenergies.screens.apptour

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * All three fields are resource ids, resolved only when a page is bound.
 */
data class AppTourItem(
    @DrawableRes val imageId: Int,
    @StringRes val labelId: Int,
    @StringRes val descriptionId: Int
)
