/*
 * Shows a customer's upcoming and completed service appointments in two lists, along with an empty
 * state and a restricted-account panel, all driven by a view model. setViewBindings caches views
 * from the binding and wires the two call-to-action buttons. onViewCreated then attaches the
 * adapters and subscribes to seven view model streams, each wrapped in a PublisherLiveData that
 * getOrPut fetches or creates under a string key. Right values update adapters, visibility or
 * text, and Left values go to onErrorSubmitted. onDestroyView detaches the adapters before the
 * base teardown.
 */
package com.solretia.weenergies.screens.appointments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentServiceAppointmentsBinding
import com.solretia.weenergies.models.ServiceOrder
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class ServiceAppointmentsListFragment : BaseMvvmFragment() {
    override val layoutResourceId: Int = R.layout.fragment_service_appointments
    override val binding: FragmentServiceAppointmentsBinding by viewBinding(FragmentServiceAppointmentsBinding::bind)


    /**
     * These lateinit views are assigned only in setViewBindings. onViewCreated reads them after
     * super.onViewCreated returns, so they must be set by then, or the first access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var upcomingAppointmentRecycler: RecyclerView
    private lateinit var completedAppointmentRecycler: RecyclerView
    private lateinit var upcomingAppointmentsTitle: TextView
    private lateinit var completedAppointmentsTitle: TextView
    private lateinit var restrictedContentText: TextView
    private lateinit var linEmpty: LinearLayout
    private lateinit var linRestricted: LinearLayout
    private lateinit var primaryCta: Button
    private lateinit var increaseAccessCta: Button


    override val viewModel: ServiceAppointmentsViewModel by instance()

    /**
     * The adapters are created with the fragment, not the view, so they outlive each view
     * hierarchy. Both lists forward a tapped appointment to the same view model handler.
     */
    private val upcomingScheduleAdapter = AppointmentAdapter {
        viewModel.onAppointmentDetailSelected(it)
    }

    private val completedScheduleAdapter = AppointmentAdapter {
        viewModel.onAppointmentDetailSelected(it)
    }



    override fun setViewBindings() {
        // Base bindings are set up first so that the binding delegate is ready before the fields
        // below read from it.
        super.setViewBindings()

        upcomingAppointmentRecycler = binding.upcomingAppointmentRecycler
        completedAppointmentRecycler = binding.completedAppointmentList
        upcomingAppointmentsTitle = binding.newAppointmentsTitle
        completedAppointmentsTitle = binding.completedAppointmentsTitle
        restrictedContentText = binding.restrictedContentText
        linEmpty = binding.linEmpty
        linRestricted = binding.linRestricted
        primaryCta = binding.primaryCta
        increaseAccessCta = binding.increaseAccessCta


        primaryCta.setOnClickListener {
            onCallCustomerServiceButtonClick()
        }

        increaseAccessCta.setOnClickListener {
            onIncreaseAccessButtonClick()
        }



        adaptBottomViewToEdgeToEdge(primaryCta)
    }

    /**
     * The getOrPut results come back untyped and are cast to concrete generic PublisherLiveData
     * types. The type argument cannot be checked at runtime, so a key stored with a different
     * element type would only fail later, when a value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        upcomingAppointmentRecycler.adapter = upcomingScheduleAdapter
        completedAppointmentRecycler.adapter = completedScheduleAdapter
        // Each list gets its own LinearLayoutManager, because a layout manager cannot be shared
        // between RecyclerViews.
        completedAppointmentRecycler.layoutManager = LinearLayoutManager(context)
        upcomingAppointmentRecycler.layoutManager = LinearLayoutManager(context)

        (viewModel.getOrPut("Upcoming appointments") { PublisherLiveData(Flowable.defer { viewModel.upcomingList }) }
                as PublisherLiveData<Either<UIError, List<ServiceOrder>>>
        ).subscribe {
            // Flowable.defer means viewModel.upcomingList is only read when the publisher is
            // subscribed, not when the wrapper is created. A Right value replaces the adapter's
            // whole list.
            when (it) {
                is Either.Right -> upcomingScheduleAdapter.submitList(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Complete appointments") { PublisherLiveData(Flowable.defer { viewModel.completeList }) }
                as PublisherLiveData<Either<UIError, List<ServiceOrder>>>
        ).subscribe {
            when (it) {
                is Either.Right ->  completedScheduleAdapter.submitList(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Upcoming list visibility") { PublisherLiveData(Flowable.defer { viewModel.upcomingListVisibility }) }
                as PublisherLiveData<Either<UIError, Boolean>>
        ).subscribe {
            when (it) {
                is Either.Right -> {
                    // The title and its list always share one visibility. GONE removes both from
                    // layout, so the completed section moves up when there are no upcoming
                    // appointments.
                    upcomingAppointmentsTitle.visibility = if (it.b) View.VISIBLE else View.GONE
                    upcomingAppointmentRecycler.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Restricted account visibility") { PublisherLiveData(Flowable.defer { viewModel.restrictedStateVisibility }) }
                as PublisherLiveData<Either<UIError, Boolean>>
        ).subscribe {
            when (it) {
                is Either.Right -> {
                    // The restricted panel and the increase-access button are shown or hidden
                    // together from one Boolean.
                    linRestricted.visibility = if (it.b) View.VISIBLE else View.GONE
                    increaseAccessCta.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Restricted account text") { PublisherLiveData(Flowable.defer { viewModel.restrictedAccountText }) }
                as PublisherLiveData<Either<UIError, StringResource>>
        ).subscribe {
            when (it) {
                is Either.Right -> {
                    // The view model emits a StringResource rather than text, and it is resolved
                    // here against the fragment's resources.
                    restrictedContentText.text = getString(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Complete list visibility") { PublisherLiveData(Flowable.defer { viewModel.completeListVisibility }) }
                as PublisherLiveData<Either<UIError, Boolean>>
        ).subscribe {
            when (it) {
                is Either.Right -> {
                    completedAppointmentsTitle.visibility = if (it.b) View.VISIBLE else View.GONE
                    completedAppointmentRecycler.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Empty state visibility") { PublisherLiveData(Flowable.defer { viewModel.emptyStateVisibility }) }
                as PublisherLiveData<Either<UIError, Boolean>>
        ).subscribe {
            when (it) {
                is Either.Right -> {
                    // The empty state and the call-customer-service button share one visibility
                    // flag, so the button only appears when there is nothing to list.
                    linEmpty.visibility = if (it.b) View.VISIBLE else View.GONE
                    primaryCta.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar and selector are set on every resume, so they are restored after returning
        // from another screen.
        viewModel.setToolbarAndSelector()
    }


    override fun onDestroyView() {
        // Because the adapters are fields of the fragment, they would keep observers registered by
        // the destroyed RecyclerViews. Setting the adapter to null unregisters these before the
        // view is torn down.
        upcomingAppointmentRecycler.adapter = null
        completedAppointmentRecycler.adapter = null
        super.onDestroyView()
    }

    /**
     * Both button handlers go through throttle before reaching the view model.
     */
    private fun onCallCustomerServiceButtonClick() = throttle {
        viewModel.onEmptyStateCallCustomerClick()
    }

    private fun onIncreaseAccessButtonClick() = throttle {
        viewModel.onIncreaseAccessLinkClicked()
    }

}
