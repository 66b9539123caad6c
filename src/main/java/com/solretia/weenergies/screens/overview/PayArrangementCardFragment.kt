/*
 * Shows a payment-arrangement contextual card driven by the view model and opens enrollment when
 * asked to. setViewBindings caches the card's views and wires the primary button, and
 * onViewCreated then hides everything and subscribes to two view model streams. The card stream
 * fills in and reveals the card, while the navigator stream launches the enrollment activity.
 * Errors from either stream go to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.ContextualCardLayoutBinding
import com.solretia.weenergies.screens.paymentarrangements.PayArrangementEnrollmentActivity
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.ContextualCard
import org.kodein.di.generic.instance

class PayArrangementCardFragment : BaseMvvmFragment() {

    private lateinit var buttonDivider: View
    override val viewModel: PaymentArrangementCardViewModel by instance()

    override val binding by viewBinding(ContextualCardLayoutBinding::bind)
    override val layoutResourceId = R.layout.contextual_card_layout
    override val refreshesWithParent: Boolean = false
    private lateinit var cardView: ContextualCard
    private lateinit var primaryCta: TextView
    private lateinit var loadingView: View

    /**
     * onViewCreated reads these lateinit fields after its super call, so they must be assigned by
     * then or the access throws.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        loadingView = binding.cardLoading.cardLoadingImage
        buttonDivider = binding.fieldDivider
        cardView = binding.cardGroup
        primaryCta = binding.primaryCta
        primaryCta.setOnClickListener { onPrimaryCtaClick() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card stays hidden until the view model emits one to show
        loadingView.visibility = View.GONE
        cardView.visibility = View.GONE
        buttonDivider.visibility = View.GONE

        subscribe(viewModel.live("UI Active Pay Arrangement card") { payArrangementCard }) {
            when (it) {
                is Either.Right -> {
                    // An empty value gives null here, so nothing is changed and the card stays
                    // hidden.
                    val payArrangement = it.b.orNull()
                    payArrangement?.let { card ->
                        cardView.visibility = View.VISIBLE
                        with(cardView){
                            icon.setImageResource(card.iconId)
                            titleView.setText(card.title)
                            messagView.setText(getString(card.message))
                            primaryButton.setText(card.primaryButton)
                            // Only the primary button has a click handler here, so the secondary
                            // one is kept gone.
                            secondaryButton.visibility = View.GONE
                        }
                    }
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // Each Right emission starts a new enrollment activity, whatever value it carries.
        subscribe(viewModel.navigator.live { launchPaymentArrangementDetails }){
            when(it){
                is Either.Right -> PayArrangementEnrollmentActivity.start(requireContext())
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    private fun onPrimaryCtaClick() {
        // Clicks go through throttle before the view model is asked to act on the card.
        throttle { viewModel.actOnCard() }
    }
}
