/*
 * Shows a service-appointments contextual card and links it to its view model. onViewCreated hides
 * the loading view and divider, then subscribes to two streams. The navigator stream opens the
 * appointments activity, and the card-state stream fills in the icon, title, message and primary
 * button. Primary-CTA taps pass through throttle to the view model. Errors from either stream go
 * to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ContextualCardLayoutBinding
import com.solretia.weenergies.databinding.ViewCardLoadingBinding
import com.solretia.weenergies.screens.appointments.ServiceAppointmentsActivity
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.ContextualCard
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class ServiceAppointmentsCardFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.contextual_card_layout
    override val binding by FragmentViewBindingProperty { ContextualCardLayoutBinding.bind(requireView()) }
    override val viewModel: ServiceAppointmentsCardViewModel by instance()

    private lateinit var cardView: ContextualCard
    private lateinit var fieldDivider: View
    private lateinit var loadingView: ViewCardLoadingBinding
    private lateinit var primaryCta: TextView

    /**
     * onViewCreated reads these lateinit fields after super.onViewCreated, so they must be
     * assigned by then or access throws.
     */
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial UI
        loadingView.root.visibility = View.GONE
        fieldDivider.visibility = View.GONE
        cardView.visibility = View.VISIBLE

        viewModel.navigator.run {
            // Left values are errors. Right values start ServiceAppointmentsActivity with this
            // fragment's context.
            this.live { launchServiceAppointmentsScreen }.subscribe { event ->
                event.fold(
                    ::onErrorSubmitted
                ) {
                    ServiceAppointmentsActivity.start(requireContext())
                }
            }
        }

        // The cast assumes the entry stored under this key holds Either<UIError,
        // Option<UIServiceAppointmentsCard>>.
        @Suppress("UNCHECKED_CAST")
        (viewModel.getOrPut("UI Appointment Card") {
            // Flowable.defer waits to read uiCardState until a subscriber arrives.
            PublisherLiveData(Flowable.defer { viewModel.uiCardState })
        } as PublisherLiveData<Either<UIError, Option<UIServiceAppointmentsCard>>>).subscribe {
            it.fold(
                ::onErrorSubmitted
            ) {
                // An empty Option leaves the card as it was.
                it.orNull()?.run {
                    cardView.icon.setImageResource(iconId)
                    cardView.titleView.setText(title)
                    cardView.messagView.setText(message)
                    cardView.primaryButton.setText(primaryButton)
                    // compoundDrawablePadding takes pixels, not dp.
                    cardView.primaryButton.compoundDrawablePadding = 20
                    cardView.secondaryButton.visibility = View.GONE
                }
            }
        }
    }

    private fun onUserTapCta() = throttle {
        viewModel.onViewAppointmentsTap()
    }

}
