/*
 * Shows a contextual card that offers to manage a service, filled from the view model's card
 * state. setViewBindings caches the card's views and wires the call-to-action tap to the view
 * model. onViewCreated then shows the card and subscribes to two streams. A success on the
 * navigator stream opens the manage-service screen. Failures from either stream go to
 * onErrorSubmitted.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.ContextualCardLayoutBinding
import com.solretia.weenergies.databinding.ViewCardLoadingBinding
import com.solretia.weenergies.screens.moveorders.manage.ManageServiceActivity
import com.solretia.weenergies.view.ContextualCard
import org.kodein.di.generic.instance

class ManageServiceCardFragment : BaseMvvmFragment() {
    override val binding: ContextualCardLayoutBinding by FragmentViewBindingProperty {
        ContextualCardLayoutBinding.bind(it.requireView())
    }
    override val layoutResourceId: Int
        get() = R.layout.contextual_card_layout

    private lateinit var cardView: ContextualCard
    private lateinit var loadingView: ViewCardLoadingBinding
    private lateinit var fieldDivider: View
    /**
     * These lateinit views are read in onViewCreated, so setViewBindings must have assigned them
     * by then, or access throws.
     */
    private lateinit var primaryCta: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        cardView = binding.cardGroup
        loadingView = binding.cardLoading
        fieldDivider = binding.fieldDivider
        primaryCta = binding.primaryCta
        primaryCta.setOnClickListener {
            onUserTapCta()
        }
    }

    override val viewModel: ManageServiceCardViewModel by instance()

    private fun onUserTapCta(){
        throttle {
            viewModel.onManageServiceTap()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The card is shown at once with no loading state, and the divider stays hidden.
        loadingView.root.visibility = View.GONE
        fieldDivider.visibility = View.GONE
        cardView.visibility = View.VISIBLE

        viewModel.navigator
            .live { launchManageServiceScreen }
            .subscribe {
                // Right means navigation may proceed; Left carries an error to report instead.
                when(it){
                    is Either.Right -> {
                        ManageServiceActivity.start(requireContext())
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        // Cached under a fixed key so the card state survives re-subscription
        viewModel.live("UI Move Service Card") { uiCardState }
            .subscribe { uiState ->
                when(uiState){
                    is Either.Right -> {
                        // The Right value holds an optional card; when it is empty nothing is
                        // updated, so the card keeps whatever it showed before.
                        uiState.b.orNull()?.let { card ->
                            cardView.icon.setImageResource(card.iconId)
                            cardView.titleView.setText(card.title)
                            cardView.messagView.setText(card.message)
                            cardView.primaryButton.setText(card.primaryButton)
                            // setCompoundDrawablePadding takes pixels, so this gap does not scale
                            // with screen density.
                            cardView.primaryButton.compoundDrawablePadding = 20
                            // Only the primary action is offered, so the secondary button is
                            // hidden on every update.
                            cardView.secondaryButton.visibility = View.GONE
                        }
                    }
                    is Either.Left -> {
                        onErrorSubmitted(uiState.a)
                    }
                }
            }

    }
}
