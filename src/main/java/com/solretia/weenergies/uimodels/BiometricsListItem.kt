/*
 * Builds the biometrics row of the edit-profile list from three resource ids. The name becomes the
 * label, the enable-state string becomes the detail, and the drawable becomes the image. The
 * description stays empty, and tapping calls editBiometrics.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solretia.weenergies.utils.StringResource

data class BiometricsListItem(
  @StringRes val nameOption: Int,
  @StringRes val isEnable: Int,
  @DrawableRes val rscImage: Int
) : ClickableListItem() {
  val name = StringResource(nameOption)
  override val label = name
  override val description = StringResource.EMPTY
  override val detail: StringResource = StringResource(isEnable)
  override val style = Style.CONTACT
  override val imageDescription = rscImage
  override val action: (EditProfileActions) -> Unit = { editProfileActions ->
    editProfileActions.editBiometrics()
  }
}
