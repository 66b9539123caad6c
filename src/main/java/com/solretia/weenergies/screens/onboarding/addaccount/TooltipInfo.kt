/*
 * Bundles the string and drawable resource ids that a tooltip screen needs: toolbar title, title,
 * description, image title and image.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TooltipInfo(
    @StringRes val toolbarTitleId: Int,
    @StringRes val titleId: Int,
    @StringRes val descriptionId: Int,
    @StringRes val imageTitleId: Int,
    @DrawableRes val imageDrawableId: Int
)
