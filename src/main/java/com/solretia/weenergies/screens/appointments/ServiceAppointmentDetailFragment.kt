/*
 * Shows the details of one service appointment: it binds the layout's views, sends button clicks
 * to the view model and draws the view model's streams as texts, visibility flags and a list of
 * dates. Each stream goes through live(), which stores a PublisherLiveData in the view model under
 * a string key. A Right value updates its view, and a Left value goes to onErrorSubmitted. The
 * lateinit views must be assigned in setViewBindings before any subscription delivers a value, or
 * the first access throws.
 */
package com.solretia.weenergies.screens.appointments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentServiceAppointmentDetailBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import org.reactivestreams.Publisher

class ServiceAppointmentDetailFragment : BaseMvvmFragment() {
    override val layoutResourceId = R.layout.fragment_service_appointment_detail
    /**
     * The binding wraps requireView(), so it can only be read while the fragment has a view.
     */
    override val binding by FragmentViewBindingProperty { _: Fragment ->
        FragmentServiceAppointmentDetailBinding.bind(requireView())
    }
    override val viewModel by instance<ServiceAppointmentsViewModel>()

    private lateinit var doneButton: Button
    private lateinit var title: TextView
    private lateinit var serviceAddress: TextView
    @Suppress("unused")
    private lateinit var contactInfoSeparator: View
    private lateinit var contactInfoTitle: TextView
    private lateinit var contactInfoContent: TextView
    private lateinit var dateRecyclerView: RecyclerView
    private lateinit var appointmentMessage: TextView
    private lateinit var secondaryButton: TextView
    private lateinit var primaryButton: TextView
    /**
     * The adapter lives as long as the fragment, not the view, so the same instance is attached
     * again each time the view is recreated.
     */
    private val adapter = SimpleMultipleAppointmentAdapter()

    override fun setViewBindings() {
        super.setViewBindings()
        doneButton = binding.toolbarDone
        title = binding.title
        serviceAddress = binding.serviceAddressContent
        contactInfoSeparator = binding.separator2
        contactInfoTitle = binding.contactInfoTitle
        contactInfoContent = binding.contactInfoContent
        dateRecyclerView = binding.recyclerDates
        appointmentMessage = binding.appointmentTimeMessage
        secondaryButton = binding.secondaryCta
        primaryButton = binding.primaryCta

        // Each click only notifies the view model; the fragment itself does not navigate or change
        // state.
        dateRecyclerView.adapter = adapter
        secondaryButton.setOnClickListener { viewModel.onDetailsCallCustomerScreenClick() }
        primaryButton.setOnClickListener { viewModel.onDetailsPrimaryButtonClick() }
        doneButton.setOnClickListener { viewModel.onDetailsDoneButtonClick() }
        // toolbar is nullable here, so the insets are adapted only when a toolbar exists.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryButton.adaptBottomViewToEdgeToEdge()
    }

    // Looks up, or creates and stores, the view model's live data for the given key.
    @Suppress("UNCHECKED_CAST")
    private fun <T> live(
        key: String,
        source: () -> Publisher<out Either<UIError, T>>
    ): PublisherLiveData<Either<UIError, T>> =
        viewModel.getOrPut(key) {
            // getOrPut runs this factory only the first time a key is seen, and later calls get
            // the stored instance. Flowable.defer delays reading the view model property until the
            // first subscription. The cast is unchecked, so each key must always be used with the
            // same value type.
            PublisherLiveData(Flowable.defer { source() })
        } as PublisherLiveData<Either<UIError, T>>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, Right(x) sets the title to getString(x), while Left(e) leaves the title
        // unchanged and reports e.
        live("Details title text") { viewModel.detailTitle }.subscribe {
            when (it) {
                is Either.Right -> title.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        live("Details service address") { viewModel.detailServiceAddress }.subscribe {
            when (it) {
                is Either.Right -> serviceAddress.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        live("Details phone contact number") { viewModel.detailContactPhoneNumber }.subscribe {
            when (it) {
                is Either.Right -> contactInfoContent.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // submitList hands the new items to the adapter, which then redraws the date rows.
        live("Details date items") { viewModel.detailDateItems }.subscribe {
            when (it) {
                is Either.Right -> adapter.submitList(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        live("Details appointment message text") { viewModel.detailAppointmentMessage }.subscribe {
            when (it) {
                is Either.Right -> appointmentMessage.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // With isVisible, true makes the view VISIBLE and false makes it GONE, so a hidden message
        // takes up no layout space.
        live("Details appointment message visibility") { viewModel.detailAppointmentMessageVisibility }.subscribe {
            when (it) {
                is Either.Right -> appointmentMessage.isVisible = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        live("Details call customer button visibility") { viewModel.callCustomerButtonVisibility }.subscribe {
            when (it) {
                is Either.Right -> secondaryButton.isVisible = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        live("Details primary button visibility") { viewModel.primaryButtonVisibility }.subscribe {
            when (it) {
                is Either.Right -> primaryButton.isVisible = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        live("Details primary button text") { viewModel.primaryButtonText }.subscribe {
            when (it) {
                is Either.Right -> primaryButton.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    override fun onDestroyView() {
        // Detaching before super runs keeps the long-lived adapter from holding on to the
        // destroyed RecyclerView.
        dateRecyclerView.adapter = null
        super.onDestroyView()
    }
}
