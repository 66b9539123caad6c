/*
 * Lists outage hazards, each pairing an optional code with a display string and an icon resource.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solretia.weenergies.R

enum class Hazard(val code: String?, @StringRes val text: Int, @DrawableRes val icon: Int) {
  /**
   * LOUD_NOISE carries a null code, so comparing against any non-null code string never matches
   * it. NONE uses icon 0 instead of a drawable.
   */
  FALLEN_TREE(
    code = "WT",
    text = R.string.outage_hazard_fallen_tree,
    icon = R.drawable.ic_fallen_tree,
  ), DOWNED_WIRE(
    code = "WD",
    text = R.string.outage_hazard_downed_wire,
    icon = R.drawable.ic_downed_wire,
  ), LOUD_NOISE(
    code = null,
    text = R.string.outage_hazard_loud_noise,
    icon = R.drawable.ic_loud_noise,
  ), NONE(
    code = "None",
    text = R.string.outage_hazard_none,
    icon = 0,
  )
}
