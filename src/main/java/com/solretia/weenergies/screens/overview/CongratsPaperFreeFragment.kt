/*
 * Shows a fixed paper-free congratulations card and turns its two buttons into navigator events.
 * Each button click goes through throttle to the view model, which pushes onto the shared overview
 * navigator. The fragment listens only for launchAccountSettings and opens
 * AccountPreferencesActivity when that event succeeds. It leaves dismissCongratsCard to other
 * observers. View references are cached in setViewBindings and must be set before onViewCreated
 * fills the card.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.ContextualCardLayoutBinding
import com.solretia.weenergies.screens.settings.account.AccountPreferencesActivity
import com.solretia.weenergies.view.ContextualCard
import org.kodein.di.generic.instance

class CongratsPaperFreeFragment : BaseMvvmFragment() {
  override val layoutResourceId = R.layout.contextual_card_layout

  override val viewModel: CongratsPaperFreeViewModel by instance()

  override val binding by viewBinding(ContextualCardLayoutBinding::bind)

  /**
   * These lateinit fields are assigned in setViewBindings, and onViewCreated reads them after
   * super.onViewCreated; reading one before it is assigned throws.
   */
  lateinit var loadingView: View
  lateinit var cardView: ContextualCard
  lateinit var primaryCta: TextView
  lateinit var secondaryCta: TextView

  override fun setViewBindings() {
    super.setViewBindings()
    loadingView = binding.cardLoading.cardLoadingImage
    cardView = binding.cardGroup
    primaryCta = binding.primaryCta
    secondaryCta = binding.secondaryCta

    // The primary button dismisses the card and the secondary one opens preferences, which matches
    // the labels set in onViewCreated.
    primaryCta.setOnClickListener { onUserDismissesCard() }
    secondaryCta.setOnClickListener { onUserUpdatePreferences() }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Set card content
    loadingView.visibility = View.GONE
    cardView.visibility = View.VISIBLE
    cardView.icon.setImageResource(R.drawable.ic_paper_free)
    cardView.titleView.setText(R.string.congrats_card_title)
    cardView.messagView.setText(getString(R.string.congrats_card_message))
    cardView.primaryButton.setText(R.string.dismiss)
    cardView.secondaryButton.setText(R.string.congrats_card_secondary_button)

    subscribe(
        liveData = viewModel.navigator.live { launchAccountSettings },
        observer = {
          it.fold(
              this::onErrorSubmitted,
              { AccountPreferencesActivity.start(requireContext()) }
          )
        }
    )
  }

  private fun onUserDismissesCard() {
    throttle { viewModel.onUserDismissesCard() }
  }

  private fun onUserUpdatePreferences() {
    throttle { viewModel.onUserUpdatePreferences() }
  }
}
