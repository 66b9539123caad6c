/*
 * Screen that lets the user book an appointment online, book one by phone, or close. The view
 * model is built through Kodein and scoped to this activity, views come from the generated layout
 * binding, and button clicks are forwarded to the view model. The view model answers on live
 * streams: a title string resource, and navigator events that show a support call dialog, open a
 * web page or finish the activity. Every stream sends its Left value to onErrorSubmitted. onCreate
 * reads the lateinit views after super.onCreate, so setViewBindings must have assigned them by
 * then, or access throws.
 */
package com.solretia.weenergies.screens.appointments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityScheduleAppointmentBinding
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.view.CallSupportDialogFragment
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ScheduleAppointmentActivity :
    BaseMvvmActivity<ScheduleAppointmentViewModel>() {

    companion object {
        /**
         * Uses a plain explicit intent with no extras, so the screen needs no input beyond the
         * context.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ScheduleAppointmentActivity::class.java)
            )
        }
    }

    override val viewModel: ScheduleAppointmentViewModel by kodein.instance()

    /**
     * Inflated once, on first access; no locking is used, so access must stay on the main thread.
     */
    override val binding: ActivityScheduleAppointmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityScheduleAppointmentBinding.inflate(layoutInflater)
    }

    private lateinit var appointmentTitle: TextView
    private lateinit var scheduleAppointmentOverviewMessage: TextView
    private lateinit var closeButton: Button
    private lateinit var scheduleOnlineButton: Button
    private lateinit var scheduleCallButton: Button

    override fun Kodein.Builder.configureKodein() {
        // Builds the view model with its four dependencies resolved from Kodein when the factory
        // runs.
        val factory: DKodeinAware.() -> ScheduleAppointmentViewModel = {
            ScheduleAppointmentViewModel(
                accountsDataStore = instance(),
                profileDataStore = instance(),
                analyticsReporter = instance(),
                loadingSpinnerViewModel = instance(),
            )
        }
        val owner: FragmentActivity = this@ScheduleAppointmentActivity
        // The view model is scoped to this activity's ViewModelStore
        bind<ScheduleAppointmentViewModel>() with provider {
            // wrapFactory may yield null, in which case the activity's default factory is used.
            // ViewModelProvider returns the instance already held in this activity's store if
            // there is one, so repeated lookups get the same view model.
            ViewModelProvider(owner, wrapFactory(factory) ?: owner.defaultViewModelProviderFactory)
                .get(ScheduleAppointmentViewModel::class)
        }
    }

    override fun setViewBindings() {
        super.setViewBindings()
        binding.apply {
            appointmentTitle = scheduleAppointmentHeader.appointmentTitle
            scheduleAppointmentOverviewMessage = scheduleAppointmentOverview.scheduleAppointmentOverviewMessage
            closeButton = scheduleAppointmentHeader.closeButton
            scheduleOnlineButton = scheduleAppointmentHeader.scheduleOnlineButton
            scheduleCallButton = scheduleAppointmentHeader.scheduleCallButton

            // Each handler goes through the throttled methods below rather than calling the view
            // model directly.
            closeButton.setOnClickListener { onCloseClick() }
            scheduleOnlineButton.setOnClickListener { onScheduleOnlineClick() }
            scheduleCallButton.setOnClickListener { onCallToScheduleClick() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup layout components
        scheduleAppointmentOverviewMessage.text = getString(
            R.string.schedule_appointment_overview_message,
            getString(R.string.company_name_short)
        )
        // Setup view models
        viewModel.live("Inspection header title") { inspectionHeaderTitle }
            .subscribe { either ->
                when (either) {
                    is Either.Right -> appointmentTitle.text = getString(either.b)
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
        val navigator = viewModel.navigator
        navigator.live { launchSupportCallDialog }
            .subscribe { either ->
                when (either) {
                    is Either.Right -> CallSupportDialogFragment(either.b)
                        .show(supportFragmentManager, null)
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
        navigator.live { launchWebsite }
            .subscribe { either ->
                when (either) {
                    is Either.Right -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(either.b))))
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
        navigator.live { finish }
            .subscribe { either ->
                when (either) {
                    is Either.Right -> finish()
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
    }

    /**
     * All three click handlers wrap the call in throttle; any resulting navigation comes back
     * through the navigator streams subscribed in onCreate.
     */
    private fun onCloseClick() {
        throttle { viewModel.onCloseClick() }
    }

    private fun onScheduleOnlineClick() {
        throttle { viewModel.onScheduleOnlineClick() }
    }

    private fun onCallToScheduleClick() {
        throttle { viewModel.onCallToScheduleClick() }
    }
}
