/*
 * Shows one promotional contextual card and routes its actions through the injected view model.
 * setViewBindings caches the card views and wires both buttons, and onViewCreated then subscribes
 * to two navigator streams and to the card state. One navigator stream opens a URL in a browser
 * and the other shows a leave-app confirmation dialog, whose answer goes back to the view model.
 * Card state fills the card's texts, icon and buttons, and a Left value on any stream goes to
 * onErrorSubmitted.
 */
package com.solretia.weenergies.screens.overview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ContextualCardLayoutBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.ConfirmationDialogFragment
import com.solretia.weenergies.view.ContextualCard
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class PromoteEnergyEfficiencyCardFragment : BaseMvvmFragment() {


    /**
     * These lateinit views must be assigned in setViewBindings before onViewCreated reads them, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var cardView: ContextualCard
    private lateinit var loadingView: View
    private lateinit var primaryButton: TextView
    private lateinit var secondaryButton : TextView

    override val layoutResourceId: Int
        get() = R.layout.contextual_card_layout

    override val viewModel: OverviewPromoteEnergyEfficiencyCardViewModel by instance()


    override val binding: ContextualCardLayoutBinding by FragmentViewBindingProperty { _: Fragment ->
        ContextualCardLayoutBinding.bind(requireView())
    }

    /**
     * Lazy, so requireContext runs only at the first dialog request, when the fragment is
     * attached; the same dialog and its single answer subscription are reused afterwards.
     */
    private val confirmLeaveAppDialog = lazy {
        ConfirmationDialogFragment.newInstance(requireContext(),
                StringResource(R.string.leave_app_dialog_title, StringResource(R.string.company_name_short)),
                StringResource(R.string.leave_app_dialog_message, StringResource(R.string.company_name_short)),
                StringResource(R.string.leave_app_dialog_positive),
                StringResource(R.string.leave_app_dialog_negative))
                .apply {
                    answer.subscribe { userResponse -> viewModel.onLeaveAppChoice(userResponse) }
                }
    }

    /**
     * The super call runs first, then the views are cached and the two buttons are wired.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        cardView = binding.cardGroup
        loadingView = binding.cardLoading.cardLoadingImage
        primaryButton = binding.primaryCta
        secondaryButton = binding.secondaryCta

        // The primary button leads to actOnCard and the secondary button to dismissCard, both
        // through the throttled handlers below.
        primaryButton.setOnClickListener {
            onButtonClick()
        }
        secondaryButton.setOnClickListener {
            onAskMeLater()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading image is hidden and the card shown at once, before any card state arrives.
        loadingView.visibility = View.GONE
        cardView.visibility = View.VISIBLE

        // On Right, the string resource is resolved with getString and opened with ACTION_VIEW, so
        // any app that handles that URI can take it.
        viewModel.navigator.live {
            launchPromoteEnergy
        }.subscribe {
            it.fold(
                    ifRight = { url ->
                        startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse(getString(url))))
                    },
                    ifLeft = ::onErrorSubmitted
            )
        }

        viewModel.navigator.live {
            showConfirmLeaveAppDialog
        }.subscribe {
            // On Right, the lazily built dialog is shown on the activity's fragment manager under
            // the tag "Launch Browser".
            it.fold(
                    ifRight = {
                        confirmLeaveAppDialog.value.show(requireActivity().supportFragmentManager, "Launch Browser")
                    },
                    ifLeft = ::onErrorSubmitted
            )
        }

        // Set drawable over the card - Displayed as a single drawable at the end of the button text
        val imageOverLink = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_leave_app)
        // The safe call skips the tint when no drawable is found, and a null drawable then leaves
        // the button with no end icon.
        imageOverLink?.setTint(ContextCompat.getColor(requireActivity(), R.color.blue))

        @Suppress("UNCHECKED_CAST")
        (viewModel.getOrPut("UI energy efficiency card ") {
            PublisherLiveData(Flowable.defer { viewModel.uiCardState })
        } as PublisherLiveData<Either<UIError, Option<UIPromoteEnergyEfficiencyCard>>>)
            .subscribe {
                it.fold(
                    ifRight = { cardUIModel ->
                        cardUIModel.orNull()?.let { card ->
                            cardView.apply {
                                icon.setImageResource(card.iconId)
                                titleView.setText(card.title)
                                messagView.setText(card.message)
                                secondaryButton.setText(card.secondaryButton)
                                primaryButton.setText(card.primaryButton)
                                // The padding is in pixels and sets the gap between the button
                                // text and the end drawable.
                                primaryButton.setCompoundDrawablePadding(20)
                                primaryButton.setCompoundDrawablesWithIntrinsicBounds(null, null, imageOverLink, null)
                            }
                        }
                    },
                    ifLeft = ::onErrorSubmitted)
            }

    }

    private fun onButtonClick() {
        // The view model call is made inside throttle.
        throttle { viewModel.actOnCard() }
    }

    private fun onAskMeLater() {
        throttle { viewModel.dismissCard() }
    }
}
