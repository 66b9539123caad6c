/*
 * Shows a contextual card for choosing a service. The view model's card stream is cached, and each
 * value fills the card's icon, texts and buttons or reports an error. Button taps go through
 * throttle to the view model, which acts on or dismisses the card. A separate navigator stream
 * opens the service choice activity. setViewBindings assigns the lateinit views, so it must run
 * before onViewCreated reads them.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.ContextualCardLayoutBinding
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.ContextualCard
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class ServiceChoiceCardFragment : BaseMvvmFragment() {
    override val layoutResourceId: Int = R.layout.contextual_card_layout
    override val viewModel: ServiceChoiceCardViewModel by instance()
    override val binding: ContextualCardLayoutBinding by viewBinding(
        ContextualCardLayoutBinding::bind
    )
    override val refreshesWithParent: Boolean = false

    private lateinit var loadingView: View
    private lateinit var cardView: ContextualCard
    private lateinit var primaryCta: TextView
    private lateinit var secondaryCta: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        with(binding) {
            // Inside with(binding) the plain names refer to the binding's views, so the this@
            // qualifier is needed to assign the fragment's same-named fields.
            this@ServiceChoiceCardFragment.loadingView = cardLoading.cardLoadingImage
            this@ServiceChoiceCardFragment.cardView = cardGroup
            this@ServiceChoiceCardFragment.primaryCta = primaryCta
            this@ServiceChoiceCardFragment.secondaryCta = secondaryCta
        }
        primaryCta.setOnClickListener { onPrimaryCtaClick() }
        secondaryCta.setOnClickListener { onSecondaryCtaClick() }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading view is hidden at once. The card stays hidden until a Right value carrying
        // a card arrives.
        loadingView.visibility = View.GONE
        cardView.visibility = View.GONE

        // The card state is cached in the view model so it survives view recreation
        @Suppress("UNCHECKED_CAST")
        val cachedOrfetchCard = viewModel.getOrPut("UI card") {
            // Flowable.defer reads uiCardState only when the stream is subscribed, not when the
            // cache entry is created.
            PublisherLiveData(Flowable.defer { viewModel.uiCardState })
        } as PublisherLiveData<Either<UIError, Option<UIServiceChoiceCard>>>
        cachedOrfetchCard.subscribe { card ->
            when (card) {
                is Either.Right -> card.b.orNull().also {
                    // An empty Option becomes null here, so the card is hidden and the let block
                    // below is skipped. A present card is made visible before its fields are
                    // filled.
                    cardView.visibility = if (it == null) View.GONE else View.VISIBLE
                }?.let {
                    cardView.icon.setImageResource(it.iconId)

                    cardView.titleView.setText(it.title)
                    cardView.messagView.setText(it.message)

                    cardView.primaryButton.setText(it.primaryButton)
                    cardView.secondaryButton.setText(it.secondaryButton)
                }
                is Either.Left -> onErrorSubmitted(card.a)
            }
        }

        // A Right emission opens the service choice screen. A Left goes to the same error handler
        // as the card stream.
        viewModel.navigator.live { launchServiceChoiceScreen }
            .subscribe { either ->
                when (either) {
                    is Either.Right -> ServiceChoiceActivity.start(requireContext())
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }

    }


    private fun onPrimaryCtaClick() {
        throttle {
            viewModel.actOnCard()
        }
    }

    private fun onSecondaryCtaClick() {
        throttle {
            viewModel.dismissCard()
        }
    }
}
