/*
 * Placeholder fragment that inflates the card loading layout and binds it, with no view model,
 * listeners or behaviour of its own.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.ViewCardLoadingBinding

class CardLoadingFragment : BaseMvvmFragment() {
  override val layoutResourceId = R.layout.view_card_loading

  override val binding by viewBinding(ViewCardLoadingBinding::bind)
}
