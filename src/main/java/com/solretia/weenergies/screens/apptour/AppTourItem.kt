/*
 * Holds the resource ids for one tour page's image, title and text.
 */
package com.solretia.weenergies.screens.apptour

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AppTourItem(
    @DrawableRes val image: Int,
    @StringRes val listTitle: Int,
    @StringRes val text: Int
)
