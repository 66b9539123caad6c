/*
 * Sealed base for tappable edit-profile rows. Each subclass supplies texts, a style, an image and
 * an action lambda run against an EditProfileActions.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.DrawableRes
import com.solretia.weenergies.utils.StringResource

sealed class ClickableListItem : EditProfileListItem() {
  abstract val label: StringResource
  abstract val description: StringResource
  abstract val detail: StringResource
  abstract val style: Style
  abstract val action: (EditProfileActions) -> Unit
  abstract @get:DrawableRes val imageDescription: Int

  enum class Style {
    CONTACT,
    LINK,
  }
}
