/*
 * Shows a single contextual card about payment options and, when the view model's navigator emits,
 * opens the payment options, budget billing or autopay enrollment screen. setViewBindings caches
 * the card views and sends taps to the view model. onViewCreated then hides the views and
 * subscribes to the card stream and the three navigation events. onViewCreated reads the lateinit
 * view fields, so setViewBindings must have run before it. onResume asks the view model to reload.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ContextualCardLayoutBinding
import com.solretia.weenergies.screens.paymentoptions.PaymentOptionsActivity
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentActivity
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingEnrollmentActivity
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.ContextualCard
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import java.util.concurrent.Callable

class PaymentOptionsCardFragment : BaseMvvmFragment() {
    override val layoutResourceId: Int = R.layout.contextual_card_layout
    override val viewModel: PaymentOptionsCardViewModel by instance()
    override val binding: ContextualCardLayoutBinding by FragmentViewBindingProperty { ContextualCardLayoutBinding.bind(requireView()) }
    override val refreshesWithParent: Boolean = false

    private lateinit var loadingView: ImageView
    private lateinit var cardView: ContextualCard
    private lateinit var primaryCta: TextView
    private lateinit var secondaryCta: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        loadingView = binding.cardLoading.cardLoadingImage
        cardView = binding.cardGroup
        primaryCta = binding.primaryCta
        secondaryCta = binding.secondaryCta
        // Each listener is attached once per view binding, and each tap reaches the view model
        // only through throttle. The primary button leads to learn more and the secondary one
        // dismisses the card.
        primaryCta.setOnClickListener { throttle { viewModel.onUserTapsLearnMore() } }
        secondaryCta.setOnClickListener { throttle { viewModel.onUserDismissesCard() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views start hidden, and only a card emission makes the card visible. Nothing here
        // ever shows the loading image.
        loadingView.visibility = View.GONE
        cardView.visibility = View.GONE

        // Reuses the live data stored in the view model under this key, creating it on first use
        @Suppress("UNCHECKED_CAST")
        val paymentOptionCard = viewModel.getOrPut("Payment Option Card to show") {
            // defer reads viewModel.paymentOptionCard when the stream is subscribed, not when the
            // live data is built, so each subscription gets whatever flow the property returns at
            // that moment.
            PublisherLiveData(Flowable.defer(Callable { viewModel.paymentOptionCard }))
        } as PublisherLiveData<Either<UIError, Option<UIPaymentOptionCard>>>

        // The result is nested: a Left goes to the shared error handler, Right(None) hides the
        // card, and Right(Some) fills and shows it.
        subscribe(paymentOptionCard) { result ->
            result.fold({
                onErrorSubmitted(it)
            }, { data ->
                data.fold({
                    cardView.visibility = View.GONE
                }, {
                    cardView.apply {
                        visibility = View.VISIBLE
                        icon.setImageResource(it.iconId)
                        // title and message are string resource ids, so they are resolved with
                        // getString; the button labels are passed to setText as resource ids.
                        titleView.text = getString(it.title)
                        messagView.text = getString(it.message)
                        primaryButton.setText(it.primaryButtonText)
                        secondaryButton.setText(it.secondaryButtonText)
                    }
                })
            })
        }

        // Each navigator event maps to exactly one activity, and an error on any of them goes to
        // the same error handler.
        subscribe(viewModel.navigator.live { launchPaymentOptionsScreen }) {
            it.fold({
                onErrorSubmitted(it)
            }, {
                PaymentOptionsActivity.start(requireContext())
            })
        }

        subscribe(viewModel.navigator.live { launchBudgetBillingScreen }) {
            it.fold({
                onErrorSubmitted(it)
            }, {
                BudgetBillingEnrollmentActivity.start(requireContext())
            })
        }

        subscribe(viewModel.navigator.live { launchAutomaticPaymentsScreen }) {
            it.fold({
                onErrorSubmitted(it)
            }, {
                AutopayEnrollmentActivity.start(requireContext())
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // The card reloads every time the fragment resumes, including after one of the launched
        // activities closes.
        viewModel.refresh()
    }
}
