/*
 * Shows one contextual card on the overview screen by subscribing to the view model's card state
 * stream and switching between a loading image and a filled-in card. Errors from any stream go to
 * onErrorSubmitted. Three navigator streams open notification settings screens. The two
 * call-to-action taps send the last shown visible card back to the view model through throttle.
 */
package com.solretia.weenergies.screens.overview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ContextualCardLayoutBinding
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsBillingsAndPaymentsActivity
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsLandingActivity
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsOutagesActivity
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.ContextualCard
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class ContextualCardFragment: BaseMvvmFragment() {
    override val layoutResourceId = R.layout.contextual_card_layout

    override val binding: ContextualCardLayoutBinding by FragmentViewBindingProperty {
        ContextualCardLayoutBinding.bind(requireView())
    }

    override val viewModel: ContextualCardViewModel by instance()

    private lateinit var loadingView: ImageView

    private lateinit var cardView: ContextualCard

    private lateinit var primaryCta: TextView

    private lateinit var secondaryCta: TextView

    /**
     * Set only in showCard when a UIVisibleContextualCard arrives, so both click handlers read it;
     * reading it before the first visible card throws UninitializedPropertyAccessException.
     */
    private lateinit var card: UIVisibleContextualCard

    /**
     * Caches views from the binding and attaches the click listeners to primaryCta and
     * secondaryCta, which are separate from the cardView buttons whose text showCard sets.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        loadingView = binding.cardLoading.cardLoadingImage
        cardView = binding.cardGroup
        primaryCta = binding.primaryCta
        secondaryCta = binding.secondaryCta

        primaryCta.setOnClickListener { onPrimaryButtonClicked() }
        secondaryCta.setOnClickListener { onSecondaryButtonClicked() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Cached per view model under its key, so the card state survives view recreation
            @Suppress("UNCHECKED_CAST")
            val cardState = getOrPut("Contextual card state") {
                // Flowable.defer reads contextualCardState only when the live data is subscribed,
                // not when the cached entry is first built.
                PublisherLiveData(Flowable.defer { contextualCardState })
            } as PublisherLiveData<Either<UIError, UIContextualCard>>
            // Right carries a card to render; Left carries a UIError for the base error handler.
            subscribe(cardState) {
                when (it) {
                    is Either.Right -> showCard(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // Each navigator stream follows the same Right-opens, Left-reports pattern; this one
            // builds a plain Intent, while the next two use their activity's start helper.
            subscribe(navigator.live { launchNotificationSettingsScreen }) {
                when (it) {
                    is Either.Right -> startActivity(
                        Intent(requireActivity(), NotificationsLandingActivity::class.java)
                    )
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            subscribe(navigator.live { launchOutageNotifSettingsScreen }) {
                when (it) {
                    is Either.Right -> NotificationsOutagesActivity.start(requireActivity())
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            subscribe(navigator.live { launchBillingsAndPaymentsNotifSettingsScreen }) {
                when (it) {
                    is Either.Right -> NotificationsBillingsAndPaymentsActivity.start(requireActivity())
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
    }

    /**
     * A loading card shows the loading image and hides the card; a visible card does the reverse
     * and fills the icon, title, message and both button labels.
     */
    private fun showCard(card: UIContextualCard) {
        when (card) {
            is UIVisibleContextualCard -> {
                // Kept so later taps act on the card currently on screen.
                this.card = card
                loadingView.visibility = View.GONE
                cardView.visibility = View.VISIBLE
                cardView.icon.setImageResource(card.iconId)
                cardView.titleView.setText(card.title)
                // Unlike the title, the message is first resolved through the getString extension
                // on the card view.
                cardView.messagView.setText(cardView.getString(card.message))
                cardView.primaryButton.setText(card.primaryButtonText)
                cardView.secondaryButton.setText(card.secondaryButtonText)
            }
            is UILoadingContextualCard -> {
                loadingView.visibility = View.VISIBLE
                cardView.visibility = View.GONE
            }
            // A hidden card is taken off by the overview screen itself.
            else -> Unit
        }
    }

    /**
     * The primary tap reports the stored card as acted on, and the secondary tap reports it as
     * dismissed.
     */
    fun onPrimaryButtonClicked() {
        throttle { viewModel.onUserActsOnCard(card) }
    }

    fun onSecondaryButtonClicked() {
        throttle { viewModel.onUserDismissesCard(card) }
    }
}
